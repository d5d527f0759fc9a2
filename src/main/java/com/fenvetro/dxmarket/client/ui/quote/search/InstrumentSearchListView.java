/*
 * A sectioned list of InstrumentTO rows for instrument search, using the quick_quote_item row
 * layout and the simple_header section header layout. It builds an InstrumentSearchListAdapter
 * routed back to itself and turns clicks into InstrumentListClickedEvent objects that carry the
 * section.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.generic.list.SectionedListView;
import com.fenvetro.dxmarket.client.ui.quote.search.event.InstrumentListClickedEvent;

/**
 * Extended GenericListView naming the default item list and section header
 * layout resources.
 *
 */
public class InstrumentSearchListView extends
        GenericListView<InstrumentTO> implements
        SectionedListView<SearchHeader, InstrumentTO> {

    public InstrumentSearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GenericListAdapter<InstrumentTO> newAdapter(
            int layout) {
        // Passing this as the router sends events from the adapter's row holders to this view.
        return new InstrumentSearchListAdapter(getContext(), layout, this);

    }

    @Override
    protected String getDefaultListItemLayoutName() {
        return "quick_quote_item";
    }

    @Override
    protected String getDefaultSectionHeaderLayoutName() {
        return "simple_header";
    }

    @Override
    public InstrumentSearchListAdapter getAdapter() {
        // The cast assumes the adapter was made by newAdapter.
        return (InstrumentSearchListAdapter) super.getAdapter();
    }

    @Override
    public SectionedUIListClickedEvent<SearchHeader, InstrumentTO> newSectionedUIListClickedEvent(SearchHeader section, InstrumentTO clickedObject, int position) {
        // The position is dropped, so handlers get only the section and the instrument.
        return new InstrumentListClickedEvent(this, section, clickedObject);

    }
}
