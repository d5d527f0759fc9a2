/*
 * Verification controller that uses the Cosmos layout with a single
 * CosmosCreditCardVerificationViewHolder. getViewHolders is declared public and delegates to the
 * base, which lets CosmosCreditCardVerificationFragment reach the holders to deliver its
 * CloseEvent.
 */
package com.fenvetro.dxmobile.cosmos.ui.creditcards;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmobile.cosmos.common.creditcard.CreditCardVerificationViewController;

import app.resources.LayoutIds;

public class CosmosCreditCardVerificationViewController extends CreditCardVerificationViewController {
    public CosmosCreditCardVerificationViewController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.cosmos_verify_credit_card_fragment;
    }

    @Override
    public GenericViewHolder[] getViewHolders() {
        return super.getViewHolders();
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        // A single holder, bound to the inflated view with this controller as its event listener.
        return new GenericViewHolder[] {
            new CosmosCreditCardVerificationViewHolder(getContext(), view, this)
        };
    }
}
