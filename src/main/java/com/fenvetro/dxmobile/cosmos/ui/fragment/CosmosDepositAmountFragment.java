package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.ui.deposit.solidpayments.DepositAmountViewHolder;

import app.resources.LayoutIds;

public class CosmosDepositAmountFragment extends ViewControllerFragment {

    private int actionBarTitleId;
    private String amount;

    @Override
    protected int getActionBarTitleId() {
        return actionBarTitleId;
    }

    @Override
    protected ViewController newViewController() {
        return new DepositAmountViewController(getActivity());
    }

    public void setActionBarTitleId(int actionBarTitleId) {
        this.actionBarTitleId = actionBarTitleId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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
            return new GenericViewHolder[]{
                    new DepositAmountViewHolder(getContext(), rootView, this, amount),
            };
        }
    }
}
