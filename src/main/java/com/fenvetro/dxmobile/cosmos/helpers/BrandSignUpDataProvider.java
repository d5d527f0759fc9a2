/*
 * Lets each brand supply its own sign-up pieces: the full sign-up data holder, the short sign-up
 * view holder, the full sign-up pager, the company change manager and a view holder for each full
 * sign-up page. Page holders receive the screen's context, root view, event listener and
 * next-button interface, so a brand can swap a page without changing the flow that drives it. A
 * flag states whether CRM back-office password validation applies.
 */
package com.fenvetro.dxmobile.cosmos.helpers;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpCompanyChangeManager;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpPageViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpNextBtn;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpViewPagerHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.listeners.SignUpDataSendListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.shorts.ShortSignUpViewHolder;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

/**
 * signup stuff that varies for specific broker
 */
public interface BrandSignUpDataProvider {
    FullSignUpDataHolder getFullSignUpDataHolder(CosmosApplication app);

    /**
     * Returns the class alongside the instance factory, for callers that need the holder's type
     * without creating one.
     */
    Class<? extends FullSignUpDataHolder> getFullSignUpDataHolderClass();

    ShortSignUpViewHolder getShortSignUpViewHolder(Context context, View rootView, UIEventListener uiEventListener);

    FullSignUpViewPagerHolder getFullSignUpViewPagerHolder(Context context, View rootView, UIEventListener notifier, FullSignUpNextBtn nextBtn);

    /**
     * The company change manager gets the data holder and a send listener, tying it to the data
     * collected in the flow.
     */
    SignUpCompanyChangeManager getSignUpCompanyChangeManager(CosmosApplication app, Context context, SignUpDataHolder dataHolder, SignUpDataSendListener signUpDataSendListener);

    SignUpPageViewHolder getFullSignUpPersonalInfoViewHolder(Context context, View rootView, UIEventListener uiEventListener, SignUpNextBtnInterface nextBtn);

    SignUpPageViewHolder getFullSignUpProfessionalInfoViewHolder(Context context, View rootView, UIEventListener uiEventListener, SignUpNextBtnInterface nextBtn);

    SignUpPageViewHolder getFullSignUpTaxInfoViewHolder(Context context, View rootView, UIEventListener uiEventListener, SignUpNextBtnInterface nextBtn);

    SignUpPageViewHolder getFullSignUpFinancialInfoViewHolder(Context context, View rootView, UIEventListener uiEventListener, SignUpNextBtnInterface nextBtn);

    SignUpPageViewHolder getFullSignUpQuizViewHolder(Context context, View rootView, UIEventListener uiEventListener, SignUpNextBtnInterface nextBtn);

    /**
     * Only the trading experience page also receives the registration model.
     */
    SignUpPageViewHolder getFullSignUpTradingExperienceViewHolder(
        Context context, View rootView, UIEventListener uiEventListener, SignUpNextBtnInterface nextBtn, RegistrationModel model);

    /**
     * Brands return true to turn on CRM back-office password validation during sign-up.
     */
    boolean isCRMBOPasswordValidationEnabled();
}
