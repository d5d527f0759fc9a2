/*
 * Default factory for sign-up screens and helpers: the full sign-up data holder, each page of the
 * full flow, its view pager holder, the short sign-up holder and the company change manager. Every
 * method builds a new object on each call and passes its arguments straight to the constructor, so
 * callers own and must keep any instance whose state they need later. All six full sign-up page
 * holders take the same context, page view, event listener and next-button interface.
 * getFullSignUpDataHolderClass reports the type that getFullSignUpDataHolder creates, and the
 * CRMBO password validation switch is off here.
 */
package com.fenvetro.dxmobile.cosmos.helpers.impl;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.helpers.BrandSignUpDataProvider;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpCompanyChangeManager;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpPageViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpFinancialInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpNextBtn;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpPersonalInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpProfessionalInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpQuizViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpTaxInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpTradingExperienceViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpViewPagerHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.listeners.SignUpDataSendListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.shorts.ShortSignUpViewHolder;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

public class BaseSignUpDataProvider implements BrandSignUpDataProvider {
    /**
     * A fresh holder is created per call; two calls give two separate holders, so shared sign-up
     * state depends on the caller reusing one instance.
     */
    @Override
    public FullSignUpDataHolder getFullSignUpDataHolder(CosmosApplication application) {
        return new FullSignUpDataHolder(application);
    }

    /**
     * Must name the same type that getFullSignUpDataHolder builds; a subclass that overrides only
     * one of the two would report a class that differs from the objects it hands out.
     */
    @Override
    public Class<? extends FullSignUpDataHolder> getFullSignUpDataHolderClass() {
        return FullSignUpDataHolder.class;
    }

    /**
     * Each page holder gets its own page view but the caller's next-button interface, so the page
     * can act on the shared next button.
     */
    @Override
    public SignUpPageViewHolder getFullSignUpFinancialInfoViewHolder(Context context, View page,
                                                                     UIEventListener uiEventListener,
                                                                     SignUpNextBtnInterface nextBtnInterface) {
        return new FullSignUpFinancialInfoViewHolder(context, page, uiEventListener, nextBtnInterface);
    }

    /**
     * Same construction as the other full sign-up pages: context, inflated page, event listener
     * and next-button interface, in that order.
     */
    @Override
    public SignUpPageViewHolder getFullSignUpPersonalInfoViewHolder(Context context, View page,
                                                                    UIEventListener uiEventListener,
                                                                    SignUpNextBtnInterface nextBtnInterface) {
        return new FullSignUpPersonalInfoViewHolder(context, page, uiEventListener, nextBtnInterface);
    }

    /**
     * Built like the financial and personal pages; the caller supplies the page view for this
     * step.
     */
    @Override
    public SignUpPageViewHolder getFullSignUpProfessionalInfoViewHolder(Context context, View page,
                                                                        UIEventListener uiEventListener,
                                                                        SignUpNextBtnInterface nextBtnInterface) {
        return new FullSignUpProfessionalInfoViewHolder(context, page, uiEventListener, nextBtnInterface);
    }

    /**
     * Built with the same four arguments as the other pages.
     */
    @Override
    public SignUpPageViewHolder getFullSignUpQuizViewHolder(Context context, View page, UIEventListener uiEventListener,
                                                            SignUpNextBtnInterface nextBtnInterface) {
        return new FullSignUpQuizViewHolder(context, page, uiEventListener, nextBtnInterface);
    }

    /**
     * Built with the same four arguments as the other pages.
     */
    @Override
    public SignUpPageViewHolder getFullSignUpTaxInfoViewHolder(Context context, View page, UIEventListener uiEventListener,
                                                               SignUpNextBtnInterface nextBtnInterface) {
        return new FullSignUpTaxInfoViewHolder(context, page, uiEventListener, nextBtnInterface);
    }

    /**
     * The holder is constructed from the context, page, listener and next-button interface.
     */
    @Override
    public SignUpPageViewHolder getFullSignUpTradingExperienceViewHolder(Context context, View page,
                                                                         UIEventListener uiEventListener,
                                                                         SignUpNextBtnInterface nextBtnInterface,
                                                                         RegistrationModel registrationModel) {
        return new FullSignUpTradingExperienceViewHolder(context, page, uiEventListener, nextBtnInterface);
    }

    /**
     * The pager holder takes a FullSignUpNextBtn rather than the SignUpNextBtnInterface that the
     * individual pages receive.
     */
    @Override
    public FullSignUpViewPagerHolder getFullSignUpViewPagerHolder(Context context, View page,
                                                                  UIEventListener uiEventListener,
                                                                  FullSignUpNextBtn fullSignUpNextBtn) {
        return new FullSignUpViewPagerHolder(context, page, uiEventListener, fullSignUpNextBtn);
    }

    /**
     * The short flow's holder takes no next-button argument, only context, view and listener.
     */
    @Override
    public ShortSignUpViewHolder getShortSignUpViewHolder(Context context, View view, UIEventListener uiEventListener) {
        return new ShortSignUpViewHolder(context, view, uiEventListener);
    }

    /**
     * The manager receives both the application and the context, plus the data holder it works on
     * and the listener to notify about sending data.
     */
    @Override
    public SignUpCompanyChangeManager getSignUpCompanyChangeManager(CosmosApplication application, Context context,
                                                                    SignUpDataHolder dataHolder,
                                                                    SignUpDataSendListener signUpDataSendListener) {
        return new SignUpCompanyChangeManager(application, context, dataHolder, signUpDataSendListener);
    }

    /**
     * Constant false in this default; a brand subclass can override it to return true.
     */
    @Override
    public boolean isCRMBOPasswordValidationEnabled() {
        return false;
    }
}
