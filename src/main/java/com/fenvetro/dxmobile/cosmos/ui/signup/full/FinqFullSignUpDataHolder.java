/*
 * Builds the list of full sign-up screens for this variant, choosing the steps after personal info
 * by a feature flag read from the application properties.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpScreenItem;

public class FinqFullSignUpDataHolder extends FullSignUpDataHolder {
    public FinqFullSignUpDataHolder(DXMarketApplication dxMarketApplication) {
        super(dxMarketApplication);
    }


    @Override
    public void initScreenItems() {
        // The personal info screen is always added first; each add appends, so the call order sets
        // each screen's position in the list.
        signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_PERSONAL_INFO, SignUpDataHolder.SIGN_UP_PERSONAL_INFO_TITLE));

        // With the flag on there are four screens (personal, financial, trading experience, quiz);
        // with it off there are two (personal, then tax/additional info), so no financial info
        // screen is listed.
        if (getApp().getProperties().isFeatureEnabled("full-registration.finq-old.enabled")) {
            signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_FINANCIAL_INFO, SignUpDataHolder.SIGN_UP_FINANCIAL_INFO_TITLE));
            signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_TRADING_EXPERIENCE, SignUpDataHolder.SIGN_UP_TRADING_EXPERIENCE_TITLE));
            signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_INVESTOR_INFO, SignUpDataHolder.SIGN_UP_QUIZ_TITLE));
        } else {
            signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_TAX_INFORMATION, SignUpDataHolder.SIGN_UP_ADDITIONAL_INFO_TITLE));
        }
    }
}
