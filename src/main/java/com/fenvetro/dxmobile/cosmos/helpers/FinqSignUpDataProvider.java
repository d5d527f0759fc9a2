/*
 * Supplies the Finq sign-up pieces on top of BaseSignUpDataProvider, so any method not overridden
 * here keeps the base behaviour. Each factory method builds a new object on every call from the
 * arguments it is given. The personal info page is the only choice made at run time, picked by a
 * feature flag; password validation is turned off.
 */
package com.fenvetro.dxmobile.cosmos.helpers;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.helpers.impl.BaseSignUpDataProvider;
import com.fenvetro.dxmobile.cosmos.ui.signup.NewSignUpTradingExperienceViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpFinancialInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpPageViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FinqFullSignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FinqFullSignUpFinancialInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FinqFullSignUpPersonalInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FinqFullSignUpQuizViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FinqFullSignUpTaxInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpPersonalInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.shorts.FinqShortSignUpViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.shorts.ShortSignUpViewHolder;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

/**
 * signup stuff that varies for specific broker
 */
public class FinqSignUpDataProvider extends BaseSignUpDataProvider {
    @Override
    public FullSignUpDataHolder getFullSignUpDataHolder(CosmosApplication app) {
        // A new holder is built on each call, so callers that need shared state must keep the
        // returned instance.
        return new FinqFullSignUpDataHolder(app);
    }

    @Override
    public Class<? extends FullSignUpDataHolder> getFullSignUpDataHolderClass() {
        // Must name the same class that getFullSignUpDataHolder creates, so type checks on the
        // holder agree.
        return FinqFullSignUpDataHolder.class;
    }

    @Override
    public ShortSignUpViewHolder getShortSignUpViewHolder(Context context, View rootView, UIEventListener uiEventListener) {
        return new FinqShortSignUpViewHolder(context, rootView, uiEventListener);
    }

    @Override
    public FullSignUpPersonalInfoViewHolder getFullSignUpPersonalInfoViewHolder(Context context, View rootView, UIEventListener uiEventListener, SignUpNextBtnInterface nextBtn) {
        // The cast assumes the application context is a CosmosApplication; when the flag is on the
        // Finq personal info page is used, otherwise the shared full sign-up page.
        if (((CosmosApplication) context.getApplicationContext()).getProperties()
                .isFeatureEnabled("full-registration.finq-old.enabled")) {
            return new FinqFullSignUpPersonalInfoViewHolder(context, rootView, uiEventListener, nextBtn);
        } else {
            return new FullSignUpPersonalInfoViewHolder(context, rootView, uiEventListener, nextBtn);
        }
    }

    @Override
    public SignUpFinancialInfoViewHolder getFullSignUpFinancialInfoViewHolder(Context context, View rootView, UIEventListener uiEventListener, SignUpNextBtnInterface nextBtn) {
        return new FinqFullSignUpFinancialInfoViewHolder(context, rootView, uiEventListener, nextBtn);
    }

    @Override
    public SignUpPageViewHolder getFullSignUpTaxInfoViewHolder(Context context, View rootView, UIEventListener uiEventListener, SignUpNextBtnInterface nextBtn) {
        return new FinqFullSignUpTaxInfoViewHolder(context, rootView, uiEventListener, nextBtn);
    }

    @Override
    public FinqFullSignUpQuizViewHolder getFullSignUpQuizViewHolder(Context context, View rootView, UIEventListener uiEventListener, SignUpNextBtnInterface nextBtn) {
        return new FinqFullSignUpQuizViewHolder(context, rootView, uiEventListener, nextBtn);
    }

    @Override
    public NewSignUpTradingExperienceViewHolder getFullSignUpTradingExperienceViewHolder(
            Context context, View rootView, UIEventListener uiEventListener, SignUpNextBtnInterface nextBtn, RegistrationModel model) {
        // The registration model is accepted but not passed on; the view holder gets only the
        // screen arguments.
        return new NewSignUpTradingExperienceViewHolder(context, rootView, uiEventListener, nextBtn);
    }

    @Override
    public boolean isCRMBOPasswordValidationEnabled() {
        // Always false, so this brand's sign-up never uses CRM back-office password validation.
        return false;
    }
}
