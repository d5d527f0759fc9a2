/*
 * Shows an instrument search row whose checkbox uses the favorites selector, and which applies the
 * subscription change after each toggle.
 */
package com.fenvetro.dxmobile.cosmos.ui.quote.search;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.quote.search.InstrumentSearchItemViewHolder;
import com.fenvetro.dxmarket.client.util.FavoritesManager;

import app.resources.DrawableIds;

public class CosmosInstrumentSearchItemViewHolder extends InstrumentSearchItemViewHolder {

    public CosmosInstrumentSearchItemViewHolder(Context context, View mainLayout,
            UIEventListener listener) {
        super(context, mainLayout, listener);
    }

    @Override
    protected int getDefaultCheckboxSelectorResId() {
        return DrawableIds.favorites_selector;
    }

    @Override
    protected void performSubscriptionModificationWithItem(boolean newChecked, FavoritesManager manager,
            InstrumentTO item) {
        super.performSubscriptionModificationWithItem(newChecked, manager, item);
        // After the superclass handles the toggle, the favorites manager applies the change with
        // this view's context.
        manager.applySubscriptionChange(getContext());
    }

}
