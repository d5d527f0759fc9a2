/*
 * Supplies brand-dependent UI pieces for the app: the card verification controller, the deposit
 * screen, the main activity class, the menu list view holder and the terms-and-conditions label
 * used in the legal documents popup. Choices are made on every call from feature flags, either in
 * the application properties or in the properties data holder, so a changed flag applies to the
 * next call. Each call builds new objects and caches nothing.
 */
package com.fenvetro.dxmobile.cosmos.helpers.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.web.DefaultWebFragment;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.CosmosSideNavigationActivity;
import com.fenvetro.dxmobile.cosmos.common.creditcard.CreditCardVerificationViewController;
import com.fenvetro.dxmobile.cosmos.helpers.BrandResourceProvider;
import com.fenvetro.dxmobile.cosmos.ui.creditcards.CosmosCreditCardUploadVerificationViewController;
import com.fenvetro.dxmobile.cosmos.ui.creditcards.CosmosCreditCardVerificationViewController;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosDepositAmountFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.DepositWebFragment;
import com.fenvetro.dxmobile.cosmos.ui.menu.MenuListViewHolder;

import app.resources.StringResourceIds;

import ua.gartevan.cosmos.CosmosMainActivity;
import ua.gartevan.cosmos.utils.DataHolderProvider;

public class BaseBrandResourceProvider implements BrandResourceProvider {

    /**
     * Source of the properties, including feature flags, that the methods below read on each call;
     * it is protected, so subclasses can read the same flags.
     */
    protected CosmosApplication application;

    public BaseBrandResourceProvider(CosmosApplication application) {
        this.application = application;
    }

    @Override
    public CreditCardVerificationViewController getCreditCardVerificationViewController(Context context) {
        // Flag on gives the fast-mode controller, flag off gives the upload-based controller;
        // either way a new instance is bound to the caller's context.
        return application.getProperties().isFeatureEnabled("credit_card_verification.fast_mode.enabled") ?
                new CosmosCreditCardVerificationViewController(context) :
                new CosmosCreditCardUploadVerificationViewController(context);
    }

    @Override
    public GenericFragment getDepositFragment(int actionBarTitleId, String urlMarginal, String amountLabel) {
        // Both conditions must hold for the amount screen: the URL must be empty (null or "") and
        // the flag enabled. For example, an empty URL with the flag off still goes to the web
        // fragment, which is then given that empty URL.
        if (TextUtils.isEmpty(urlMarginal) && application.getProperties().isFeatureEnabled("deposit.other.specify.amount.dialog.enabled")) {
            return getDepositAmountFragment(actionBarTitleId, amountLabel);
        } else {
            return getDepositFragment(actionBarTitleId, urlMarginal);
        }
    }

    @Override
    public Class getMainActivity() {
        // Returns the class rather than an instance, so the caller starts it; the new-design flag
        // picks CosmosMainActivity, otherwise CosmosSideNavigationActivity.
        return DataHolderProvider.factory.getPropertiesDataHolder(application).isNewDesignEnabled()
                ? CosmosMainActivity.class
                : CosmosSideNavigationActivity.class;
    }

    @Override
    public GenericViewHolder getMenuListViewHolder(Context context, View view, UIEventListener uiEventListener) {
        return new MenuListViewHolder(context, view, uiEventListener);
    }

    @Override
    public int getTermsConditionsLinkText() {
        // The resource id here and the key from the next method name the same entry; the legal
        // documents popup passes both together, so an override should change them as a pair.
        return StringResourceIds.legal_documents_popup_terms_conditions;
    }

    @Override
    public String getTermsConditionsLinkStringKey() {
        return "legal_documents_popup_terms_conditions";
    }

    /**
     * The caller's amountLabel arrives here as depositSource and is set as the fragment's amount.
     */
    private GenericFragment getDepositAmountFragment(int actionBarTitleId, String depositSource) {
        CosmosDepositAmountFragment fragment = new CosmosDepositAmountFragment();
        fragment.setActionBarTitleId(actionBarTitleId);
        fragment.setAmount(depositSource);
        return fragment;
    }

    private GenericFragment getDepositFragment(int actionBarTitleId, String urlToLoad) {
        DepositWebFragment fragment = new DepositWebFragment();
        // Title and URL travel in the fragment's arguments bundle built by
        // DefaultWebFragment.prepareArguments, not through setters.
        fragment.setArguments(DefaultWebFragment.prepareArguments(actionBarTitleId, urlToLoad));
        return fragment;
    }
}
