/*
 * Drives the footer button of the full sign up. The listener it attaches and the label it shows
 * both depend on whether the data holder's current step is the last one, meaning the step equals
 * the view count minus one. Each listener asks the user info for a state machine update and logs
 * an analytics event with the one-based step. If a performer has been set through
 * setUIEventPerformer, it also fires a SignUpNextPressedEvent whose flag is false for next and
 * true for finish.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpNextPressedEvent;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

import app.resources.StringResourceIds;

/**
 * Next/finish button logic of the full sign up.
 */
public class FullSignUpNextBtn implements SignUpNextBtnInterface {

    private final SignUpDataHolder dataHolder;
    private final CosmosApplication application;
    /**
     * Both listeners are created once, in the constructor, and addNextButtonListener picks one of
     * them for each button.
     */
    protected View.OnClickListener nextListener;
    protected View.OnClickListener finishListener;

    /**
     * Stays null until setUIEventPerformer is called, and clicks before that fire no event.
     */
    private UIEventPerformer performer;

    public FullSignUpNextBtn(CosmosApplication app, SignUpDataHolder dataHolder) {
        application = app;
        this.dataHolder = dataHolder;

        initListeners();
    }

    private void initListeners() {
        nextListener = new View.OnClickListener() { // go to next step
            @Override
            public void onClick(View v) {
                UserInfoLO.getInstance(application.getRegistry()).requestStateMachineUpdate();
                // The stored step is zero-based, so one is added; at step 0 the event reports step
                // 1.
                application.getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                        application.getString(StringResourceIds.onBoardFlow_category),
                        application.getString(StringResourceIds.registrationWizard_subCategory),
                        application.getString(StringResourceIds.action_registration_step_next, getDataHolder().getSignUpStep() + 1));

                if (performer != null) {
                    // The false flag marks a move to another step, not the end of the wizard.
                    performer.fireEvent(new SignUpNextPressedEvent(this, false));
                }
            }
        };

        finishListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoLO.getInstance(application.getRegistry()).requestStateMachineUpdate();
                application.getVendorFactory().getAnalyticsManager()
                        .trackEventsHubEvent(
                                application.getString(StringResourceIds.onBoardFlow_category),
                                application.getString(StringResourceIds.registrationWizard_subCategory),
                                application.getString(StringResourceIds.action_registration_step_next,
                                        getDataHolder().getSignUpStep() + 1));
                if (performer != null) {
                    // The true flag marks the last step.
                    performer.fireEvent(new SignUpNextPressedEvent(this, true));
                }
            }
        };
    }

    @Override
    public void addNextButtonListener(View btn) {
        // if current step is last step, add finishListener instead of nextListener
        if (dataHolder.getSignUpStep() == dataHolder.getViewsCount() - 1) {
            // With 4 views, step 3 gets finishListener and steps 0 to 2 get nextListener.
            btn.setOnClickListener(finishListener);
        } else {
            btn.setOnClickListener(nextListener);
        }
    }

    @Override
    public SignUpDataHolder getDataHolder() {
        return dataHolder;
    }

    @Override
    public String getFooterButtonTitle() {
        // Uses the same last-step test as addNextButtonListener, so the label and the attached
        // listener agree.
        if (getDataHolder().getSignUpStep() == getDataHolder().getViewsCount() - 1) {
            return application.getString(StringResourceIds.sign_up_button_finish);
        } else {
            return application.getString(StringResourceIds.sign_up_button_next);
        }
    }

    @Override
    public void setUIEventPerformer(UIEventPerformer performer) {
        this.performer = performer;
    }

}
