/*
 * Runs the instrument search screen with one search view holder. At start the watchlist is made
 * read-only. An empty search field shows the categories tree, and any other state clears the
 * category navigation state first.
 */
package com.fenvetro.dxmobile.cosmos.ui.quote.search;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.search.InstrumentSearchViewController;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.model.lo.CategoriesLO;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.DrawableIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosInstrumentSearchViewController extends
        InstrumentSearchViewController {

    public CosmosInstrumentSearchViewController(Context context) {
        super(context);
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View mainView) {
        return new GenericViewHolder[] { new CosmosInstrumentSearchViewHolder(
                getContext(), mainView, this) };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks the quotes data holder as unable to modify the watchlist each time the screen
        // starts.
        DataHolderProvider.factory.getQuotesDataHolder(
                (MarketsApplication) getApp()).setCanModifyWatchlist(false);
    }

    @Override
    protected int getBackgroundResource() {
        return DrawableIds.transparent;
    }

    @Override
    protected void onSwitchState(State state) {
        // Rather than the default handling, an empty field feeds the categories live object to
        // dataChanged so the category tree is shown.
        if (state == State.EMPTY_FIELD_PROCESSING) {
            dataChanged(getInstrumentTreeLO());
        } else {
            // Clearing the navigation state before other states means the category list starts
            // without leftover expand or click state.
            DataHolderProvider.factory
                    .getCategoriesNavigationStateDataHolder(getApp()).clear();
            super.onSwitchState(state);
        }
    }

    @Override
    protected LiveObject getInstrumentTreeLO() {
        return CategoriesLO.getInstance(getApp().getRegistry());
    }

}
