/*
 * Holds the list of screens for full sign-up mode and marks the sign-up transfer object as full
 * mode. setSignUpTO rebuilds the screen list each time a transfer object is set, and getViewsCount
 * reports the size of that list.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpScreenItem;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;

import app.resources.StringResourceIds;

public class FullSignUpDataHolder extends SignUpDataHolder {

    /**
     * Screen event ids taken from string resources; initScreenItems pairs some of them with page
     * titles.
     */
    public static final int GA_SCREEN_SIGN_UP_PERSONAL_INFO = StringResourceIds.event_screen_personal_info;
    public static final int GA_SCREEN_SIGN_UP_INVESTOR_INFO = StringResourceIds.event_screen_investor_info;
    public static final int GA_SCREEN_SIGN_UP_FINANCIAL_INFO = StringResourceIds.event_screen_financial_info;
    public static final int GA_SCREEN_SIGN_UP_TRADING_EXPERIENCE = StringResourceIds.event_screen_trading_experience;
    public static final int GA_SCREEN_SIGN_UP_FINAL_CONFIRMATION = StringResourceIds.event_screen_final_confirmation;
    public static final int GA_SCREEN_SIGN_UP_TAX_INFORMATION = StringResourceIds.event_screen_tax_info;
    public static final int GA_SCREEN_SIGN_UP_PROFESSIONAL_INFORMATION = StringResourceIds.event_screen_professional_info;
    public static final int GA_SCREEN_SIGN_UP_FINANCIAL_KNOWLEDGE = StringResourceIds.event_screen_financial_knowledge;

    public FullSignUpDataHolder(DXMarketApplication application) {
        super(application);
    }

    @Override
    public int getViewsCount() {
        return signUpScreenItems.size();
    }

    @Override
    public void initScreenItems() {
        signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_PERSONAL_INFO, SignUpDataHolder.SIGN_UP_PERSONAL_INFO_TITLE));
        signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_INVESTOR_INFO, SignUpDataHolder.SIGN_UP_INVESTOR_INFO_TITLE));
        signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_FINANCIAL_INFO, SignUpDataHolder.SIGN_UP_FINANCIAL_INFO_TITLE));
        signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_TRADING_EXPERIENCE, SignUpDataHolder.SIGN_UP_TRADING_EXPERIENCE_TITLE));
    }

    @Override
    public void setSignUpTO(MarketsSignUpTO signUpTO) {
        super.setSignUpTO(signUpTO);
        // Clearing before initScreenItems keeps the list from doubling. signUpTO must be non-null,
        // because setMode dereferences it.
        clearScreenItems();
        initScreenItems();
        signUpTO.setMode(MarketsSignUpModeEnum.FULL);
    }

}
