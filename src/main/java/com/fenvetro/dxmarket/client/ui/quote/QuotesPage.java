/*
 * The bid/ask page of the quotes pager: a MiniChartTO list using QuotesListAdapter, the
 * quote_list_item row layout and the bid_ask_header section layout. Clicking an item raises a
 * QuotesListClickedEvent, and passing this page as the adapter's listener routes row events back
 * to it.
 */
package com.fenvetro.dxmarket.client.ui.quote;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.quote.MiniChartTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;

public class QuotesPage extends AbstractQuotesPage<MiniChartTO> {

    public QuotesPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getDefaultListItemLayoutName() {
        return "quote_list_item";
    }

    @Override
    protected InstrumentTO getInstrumentTOFromAdapter(int position) {
        // The instrument is reached through the item's quote, so position must be a valid adapter
        // index.
        return getAdapter().getItem(position).getQuote().getInstrument();
    }

    @Override
    public GenericListAdapter<MiniChartTO> newAdapter(int item_list) {
        return new QuotesListAdapter(getContext(), item_list, this);
    }

    @Override
    protected GenericListView.UIListClickedEvent<MiniChartTO> newUIListClickedEvent(MiniChartTO item, int position) {
        // Position is not carried; the event holds only the source and the item.
        return new QuotesListClickedEvent(this, item);
    }

    @Override
    protected String getDefaultSectionHeaderLayoutName() {
        return "bid_ask_header";
    }

    public static class QuotesListClickedEvent extends GenericListView.UIListClickedEvent<MiniChartTO> {

        public QuotesListClickedEvent(Object source, MiniChartTO item) {
            super(source, item);
        }

        @Override
        public boolean processBy(UIEventProcessor evt) {
            // Calling process with this, statically typed as QuotesListClickedEvent, selects the
            // processor overload for this event type.
            return evt.process(this);
        }
    }
}
