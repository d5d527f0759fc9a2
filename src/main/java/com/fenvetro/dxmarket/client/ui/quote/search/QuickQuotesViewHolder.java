/*
 * View holder for the quick-quotes screen, extending the instrument search holder. When handed the
 * LAST_SEARCH marker, it inflates a separate layout and creates a LastSearchViewHolder for it. On
 * CLEAR_OBJECT it empties the input and requests invalidation. It wraps the parent's event
 * processor: text-input events fill the search field, instrument clicks are forwarded as
 * OpenQuotesDetailsEvent, and every other event goes to the parent processor.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent;
import com.fenvetro.dxmarket.client.ui.quote.search.event.InstrumentListClickedEvent;
import com.fenvetro.dxmarket.client.ui.quote.search.event.TextInputChangedEvent;
import com.fenvetro.dxmarket.library.R;

public class QuickQuotesViewHolder extends InstrumentSearchViewHolder {

    /**
     * Marker string compared with equals, not identity. The controller sends it in the empty-field
     * state, and LastSearchViewHolder treats it as its own update.
     */
    static final String LAST_SEARCH = "LAST_SEARCH";

    public QuickQuotesViewHolder(Context context, View parentView, UIEventListener parentListener) {
        super(context, parentView, parentListener);
    }

    @Override
    protected boolean isGroupContainingElements() {
        return false;
    }

    @Override
    protected GenericViewHolder<?> newViewHolderImpl(Object data, LayoutInflater layoutInflater, ViewGroup parent) {
        if (data.equals(LAST_SEARCH)) {
            // Inflated without a parent and then added to parent by hand, so the new view sits
            // inside the given group.
            View instrumentItemsView = layoutInflater.inflate(R.layout.quick_quotes_last_search, null);
            parent.addView(instrumentItemsView);
            return new LastSearchViewHolder(getContext(), instrumentItemsView, this);
        } else {
            return super.newViewHolderImpl(data, layoutInflater, parent);
        }
    }

    @Override
    public void setDataFromObject(Object data) {
        // data must be non-null here, because equals is called on it. Any value other than
        // CLEAR_OBJECT falls through to the parent's handling.
        if (data.equals(QuickQuotesViewController.CLEAR_OBJECT)) {
            updateInput("");
            getPerformer().fireEvent(new InvalidateEvent(this));
        } else {
            super.setDataFromObject(data);
        }
    }

    @Override
    protected UIEventProcessor newProcessor() {
        // The parent processor is created once, captured, and used as the fallback for every event
        // type not overridden below.
        final UIEventProcessor parentProc = super.newProcessor();
        return new DefaultUIEventProcessor() {
            @Override
            public boolean process(TextInputChangedEvent event) {
                updateInput(event.getInput());
                return false;
            }

            @Override
            protected boolean processDefault(UIEvent event) {
                return event.processBy(parentProc);
            }

            @Override
            public boolean process(InstrumentListClickedEvent event) {
                return onInstrumentClick(event.getItemClicked());
            }
        };
    }

    protected boolean onInstrumentClick(InstrumentTO instrument) {
        OpenQuotesDetailsEvent event = new OpenQuotesDetailsEvent(this, instrument);
        // The result of forwardEvent becomes this processor's result for the click.
        return getPerformer().forwardEvent(this, event);
    }
}
