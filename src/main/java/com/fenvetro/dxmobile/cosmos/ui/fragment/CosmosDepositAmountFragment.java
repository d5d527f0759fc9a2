/*
 * Shows the deposit-amount screen with a caller-supplied title and prefilled amount.
 * setActionBarTitleId and setAmount write into the fragment's arguments, and the title getter and
 * inner controller read them back when the screen is built, so both setters belong before display.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.ui.deposit.solidpayments.DepositAmountViewHolder;

import app.resources.LayoutIds;

public class CosmosDepositAmountFragment extends ViewControllerFragment {

    // Kept in the arguments, which Android hands to the fragment it makes again after a
    // configuration change or the process's death.
    private static final String TITLE_ID = "title_id";
    private static final String AMOUNT = "amount";

    @Override
    protected int getActionBarTitleId() {
        // Yields 0 when setActionBarTitleId was never called.
        return arguments().getInt(TITLE_ID);
    }

    @Override
    protected ViewController newViewController() {
        return new DepositAmountViewController(getActivity());
    }

    public void setActionBarTitleId(int actionBarTitleId) {
        arguments().putInt(TITLE_ID, actionBarTitleId);
    }

    public void setAmount(String amount) {
        arguments().putString(AMOUNT, amount);
    }

    /**
     * Creates the arguments bundle on first use, so either setter works on a freshly constructed
     * fragment.
     */
    private Bundle arguments() {
        if (getArguments() == null)
            setArguments(new Bundle());
        return getArguments();
    }

    private class DepositAmountViewController extends DetailsViewController {

        public DepositAmountViewController(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return LayoutIds.deposit_amount_layout;
        }

        @Override
        protected GenericViewHolder[] newViewHolders(View rootView) {
            // The amount is read only when the views are built; it is null if setAmount was never
            // called.
            return new GenericViewHolder[]{
                    new DepositAmountViewHolder(getContext(), rootView, this, arguments().getString(AMOUNT)),
            };
        }
    }
}
