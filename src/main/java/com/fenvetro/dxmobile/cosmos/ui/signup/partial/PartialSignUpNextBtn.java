/*
 * Supplies the partial sign-up footer button's click action and title. It chooses between a next
 * and a finish listener by comparing the data holder's current step with the last step index,
 * which is the views count minus one. Both listeners fire SignUpNextPressedEvent through the
 * performer, with true meaning finish. A click made before setUIEventPerformer has set a performer
 * does nothing.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.partial;

import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpNextPressedEvent;

import app.resources.StringResourceIds;

public class PartialSignUpNextBtn implements SignUpNextBtnInterface {
    private final CosmosApplication application;

    private final PartialSignUpDataHolder dataHolder;

    private UIEventPerformer performer;

    protected View.OnClickListener finishListener;

    protected View.OnClickListener nextListener;

    public PartialSignUpNextBtn(CosmosApplication application, PartialSignUpDataHolder dataHolder) {
        this.application = application;
        this.dataHolder = dataHolder;
        initListeners();
    }

    /**
     * Both listeners are created once in the constructor and reused on every call to
     * addNextButtonListener.
     */
    private void initListeners() {
        nextListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (performer != null) {
                    performer.fireEvent(new SignUpNextPressedEvent(this, false));
                }
            }
        };

        finishListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (performer != null) {
                    performer.fireEvent(new SignUpNextPressedEvent(this, true));
                }
            }
        };
    }

    @Override
    public void addNextButtonListener(View btnNext) {
        // With 3 views, step 2 gets the finish listener and steps 0 and 1 get next. The listener
        // is fixed when this is called, so it has to be called again after the step changes.
        if (dataHolder.getSignUpStep() == dataHolder.getViewsCount() - 1) {
            btnNext.setOnClickListener(finishListener);
        } else
            btnNext.setOnClickListener(nextListener);
    }

    @Override
    public String getFooterButtonTitle() {
        // Uses the same last-step test as addNextButtonListener, so the title always matches the
        // attached action.
        return dataHolder.getSignUpStep() == dataHolder.getViewsCount() - 1 ?
                application.getString(StringResourceIds.sign_up_button_finish) :
                application.getString(StringResourceIds.sign_up_button_next);
    }

    @Override
    public void setUIEventPerformer(UIEventPerformer performer) {
        this.performer = performer;
    }

    @Override
    public PartialSignUpDataHolder getDataHolder() {
        return dataHolder;
    }
}
