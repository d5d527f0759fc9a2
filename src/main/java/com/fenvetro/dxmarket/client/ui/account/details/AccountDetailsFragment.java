/*
 * Configures the generic details screen for an account by supplying its title, layout, the account
 * live object and a single view holder built by the vendor factory.
 */
package com.fenvetro.dxmarket.client.ui.account.details;

import android.view.View;

import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.details.GenericDetailsFragment;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.LiveObject;

public class AccountDetailsFragment extends GenericDetailsFragment {
    @Override
    protected int getActionBarTitleId() {
        return R.string.ab_account_details_title;
    }

    @Override
    protected LiveObject getLiveObject() {
        // Taken from the application's registry through AccountLO.getInstance.
        return AccountLO.getInstance(getApp().getRegistry());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_details_item;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View rootView) {
        // Passing this fragment as the UI event listener routes the holder's events back here, and
        // the vendor factory decides the concrete holder class.
        return new GenericViewHolder[]{getApp().getVendorFactory().newAccountDetailsViewHolder(
            rootView.getContext(), rootView, this)};
    }
}
