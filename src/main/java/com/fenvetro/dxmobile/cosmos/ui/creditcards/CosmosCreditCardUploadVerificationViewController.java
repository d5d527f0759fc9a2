/*
 * Credit card verification controller whose one view holder is
 * CosmosCreditCardUploadVerificationViewHolder, with this controller as its event listener; the
 * layout and the other behaviour come from the base class.
 */
package com.fenvetro.dxmobile.cosmos.ui.creditcards;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmobile.cosmos.common.creditcard.CreditCardVerificationViewController;

public class CosmosCreditCardUploadVerificationViewController extends CreditCardVerificationViewController {

    public CosmosCreditCardUploadVerificationViewController(Context context) {
        super(context);
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[] {new CosmosCreditCardUploadVerificationViewHolder(getContext(), view, this)};
    }
}
