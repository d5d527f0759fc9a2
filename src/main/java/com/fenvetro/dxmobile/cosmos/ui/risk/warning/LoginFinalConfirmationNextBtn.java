/*
 * Gives a final confirmation screen its next-button behaviour. It attaches a click listener
 * supplied by the caller and returns the sign-up data holder it was built with. The footer title
 * comes from a string resource. All three values are set in the constructor and never reassigned.
 */
package com.fenvetro.dxmobile.cosmos.ui.risk.warning;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;

import app.resources.StringResourceIds;

public class LoginFinalConfirmationNextBtn implements SignUpNextBtnInterface {

    private final SignUpDataHolder dataHolder;
    private final View.OnClickListener listener;
    private final Context context;

    public LoginFinalConfirmationNextBtn(Context context, View.OnClickListener listener, SignUpDataHolder dataHolder) {
        this.context = context;
        this.listener = listener;
        this.dataHolder = dataHolder;
    }

    @Override
    public void addNextButtonListener(View btnNext) {
        btnNext.setOnClickListener(listener);
    }

    @Override
    public SignUpDataHolder getDataHolder() {
        return dataHolder;
    }

    /**
     * The performer is not stored, so a click reaches the caller only through the listener passed
     * to the constructor.
     */
    @Override
    public void setUIEventPerformer(UIEventPerformer perf) {

    }

    @Override
    public String getFooterButtonTitle() {
        // The string is looked up on every call, using the context's current resources.
        return context.getString(StringResourceIds.deposit_successful_positive_button_message);
    }

}
