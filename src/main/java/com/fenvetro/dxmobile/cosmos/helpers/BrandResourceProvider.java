/*
 * Lets each brand supply its own terms link text, main activity, deposit screen, card verification
 * controller and menu list view holder, so shared code can ask for them without knowing the
 * brand's classes. Screen-bound items take the caller's context and views as parameters.
 */
package com.fenvetro.dxmobile.cosmos.helpers;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.common.creditcard.CreditCardVerificationViewController;

/**
 * <code>BrandResourceProvider</code> supplies brand-specific resources, screens and view holders.
 */
public interface BrandResourceProvider {
    @StringRes int getTermsConditionsLinkText();

    String getTermsConditionsLinkStringKey();

    /**
     * Returns a raw Class, so callers get no type check on what activity it names.
     */
    Class getMainActivity();

    GenericFragment getDepositFragment(int requestCode, String paymentMethod, String currency);

    CreditCardVerificationViewController getCreditCardVerificationViewController(Context screenContext);

    GenericViewHolder getMenuListViewHolder(Context screenContext, View screenRoot, UIEventListener uiEventListener);
}
