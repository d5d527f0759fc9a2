/*
 * Reuses the full sign-up final confirmation view holder and changes only the step number it
 * reports, which is 0. The constructor passes every argument unchanged to the parent.
 */
package com.fenvetro.dxmobile.cosmos.ui.risk.warning;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.risk.warning.interfaces.RiskWarningResources;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpFinalConfirmationViewHolder;

public class LoginFinalConfirmationViewHolder extends FullSignUpFinalConfirmationViewHolder {

    public LoginFinalConfirmationViewHolder(Context context, View root, UIEventListener perf, SignUpNextBtnInterface dataHolder, RiskWarningResources resources) {
        super(context, root, perf, dataHolder, resources);
    }

    /**
     * Always 0, whatever the flow. The parent decides how this number is used.
     */
    @Override
    protected int getSignUpStepNumber() {
        return 0;
    }

}
