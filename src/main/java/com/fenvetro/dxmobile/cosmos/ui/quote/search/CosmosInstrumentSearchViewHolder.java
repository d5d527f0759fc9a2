/*
 * Search view holder that builds a category list for CategoriesResponse data, without showing the
 * keyboard. It turns instrument clicks into quote-details events and handles a clear marker by
 * emptying the input and invalidating.
 */
package com.fenvetro.dxmobile.cosmos.ui.quote.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent;
import com.fenvetro.dxmarket.client.ui.quote.search.InstrumentSearchViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.search.event.InstrumentListClickedEvent;
import com.fenvetro.dxmobile.cosmos.api.response.CategoriesResponse;

import app.resources.LayoutIds;

public class CosmosInstrumentSearchViewHolder extends InstrumentSearchViewHolder {

    /**
     * Marker object passed to setDataFromObject to reset the search input.
     */
    public static final Object CLEAR_OBJECT = "CLEAR";

    public CosmosInstrumentSearchViewHolder(Context context,
            View mainLayout, UIEventListener listener) {
        super(context, mainLayout, listener);
    }

    @Override
    protected GenericViewHolder<?> newViewHolderImpl(Object object,
            LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The inflated navigation layout is attached to the given group before its view holder is
        // created; other data types go to the superclass.
        if (object instanceof CategoriesResponse) {
            View view = layoutInflater.inflate(
                    LayoutIds.navigation_list, null);
            viewGroup.addView(view);
            return new CosmosCategoriesListViewHolder(getContext(),
                    view, this);
        }
        return super.newViewHolderImpl(object, layoutInflater, viewGroup);
    }

    @Override
    protected boolean keyboardRequired() {
        return false;
    }

    @Override
    protected boolean processInstrumentClick(InstrumentListClickedEvent event) {
        // The clicked instrument is forwarded as a request to open its quote details, and the
        // forwarding result is returned.
        return getPerformer().forwardEvent(this,
                new OpenQuotesDetailsEvent(this, event.getItemClicked()));
    }
    
    @Override
    protected boolean isGroupContainingElements() {
        return false;
    }

    @Override
    public void setDataFromObject(Object object) {
        // equals is called on the argument, so a null object is not accepted here.
        if (object.equals(CLEAR_OBJECT)) {
            updateInput("");
            getPerformer().fireEvent(new InvalidateEvent(this));
            return;
        }
        super.setDataFromObject(object);
    }

}
