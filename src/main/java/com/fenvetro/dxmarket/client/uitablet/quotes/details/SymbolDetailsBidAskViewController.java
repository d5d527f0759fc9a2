/*
 * Shows the symbol header for quote details on tablets. It inflates the symbol_details_header
 * layout, follows the MultiQuoteDetailsLO of the app registry, and hands its updates to a single
 * SymbolDetailsBidAskViewHolder.
 */
package com.fenvetro.dxmarket.client.uitablet.quotes.details;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.LiveObject;

public class SymbolDetailsBidAskViewController extends DetailsViewController {

    public SymbolDetailsBidAskViewController(Context aContext) {
        super(aContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.symbol_details_header;
    }

    @Override
    protected LiveObject getLiveObject() {
        return MultiQuoteDetailsLO.getInstance(getApp().getRegistry());
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View aView) {
        // The controller passes itself as the holder's event listener, so events the holder fires
        // go to this controller.
        return new GenericViewHolder[] { new SymbolDetailsBidAskViewHolder(getContext(), aView, this) };
    }
}
