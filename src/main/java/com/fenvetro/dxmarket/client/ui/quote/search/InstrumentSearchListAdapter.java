/*
 * Adapts InstrumentTO lists into sectioned rows for the instrument search list. Item rows come
 * from the application's vendor factory, so a row holder may be a vendor subclass of the search
 * item holder. Section headers use a private holder that writes the SearchHeader title into
 * header_text_view.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;

/**
 * GenericListAdapter for instrument search results with section headers.
 */
public class InstrumentSearchListAdapter extends GenericListAdapter<InstrumentTO> {

    public InstrumentSearchListAdapter(Context context, int hidingMode,
                                       UIEventListener router) {
        super(context, hidingMode, router);
    }

    @Override
    protected int getHeaderViewId() {
        // The header view id handed to GenericListAdapter.
        return R.id.header_id;
    }

    @Override
    protected PinnedHeaderViewHolder newHeaderViewHolder(Context context, View view,
                                                         UIEventListener router) {
        // init runs before the holder is returned so that headerText is already found when opacity
        // or a section item is set.
        SearchResultHeaderViewHolder result = new SearchResultHeaderViewHolder();
        result.init(context, view);
        return result;
    }

    @Override
    protected GenericViewHolder<? extends InstrumentTO> newViewHolder(
            Context context, View view, UIEventListener router) {
        return getApp().getVendorFactory().newInstrumentSearchItemViewHolder(context, view,
                router);
    }

    private class SearchResultHeaderViewHolder implements PinnedHeaderViewHolder {
        private TextView headerText;

        @Override
        public void init(Context context, View parent) {
            headerText = (TextView) parent.findViewById(R.id.header_text_view);
        }

        @Override
        public void setOpaque(int first_section_pos) {
            // Hands the fading of the pinned header text, for the given section position, to
            // UIUtils.
            UIUtils.setTextViewOpaque(headerText, first_section_pos);
        }

        @Override
        public void setSectionItem(Object itemObject) {
            // The section object must be a SearchHeader, and anything else fails the cast.
            headerText
                    .setText(((SearchHeader) itemObject).getTitle(getContext()));
        }
    }

    @Override
    public void setShowHeaders(boolean show) {
        super.setShowHeaders(show);
    }
}
