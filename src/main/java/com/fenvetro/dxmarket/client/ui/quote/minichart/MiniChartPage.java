/*
 * Quotes page whose rows are mini charts: it supplies the MiniChartListAdapter, the default item
 * and header layout names, the instrument for a row position, and the click event for a row.
 */
package com.fenvetro.dxmarket.client.ui.quote.minichart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.quote.MiniChartTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.quote.AbstractQuotesPage;

public class MiniChartPage extends AbstractQuotesPage<MiniChartTO> {

    public MiniChartPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected InstrumentTO getInstrumentTOFromAdapter(int position) {
        // Goes from position to item, then to its quote and to that quote's instrument.
        return getAdapter().getItem(position).getQuote().getInstrument();
    }

    @Override
    public GenericListAdapter<MiniChartTO> newAdapter(int layoutId) {
        return new MiniChartListAdapter(getContext(), layoutId, this);
    }

    @Override
    protected String getDefaultListItemLayoutName() {
        // Given as a layout name string, not a resource id.
        return "mini_chart_list_item";
    }

    @Override
    protected String getDefaultSectionHeaderLayoutName() {
        return "bid_ask_chart_header";
    }

    @Override
    protected GenericListView.UIListClickedEvent<MiniChartTO> newUIListClickedEvent(MiniChartTO object, int position) {
        // Only the clicked object goes into the event; the position is not kept.
        return new MiniChartQuotesListClickedEvent(this, object);
    }

    /**
     * Own event type, so processBy calls the processor's process overload for
     * MiniChartQuotesListClickedEvent rather than a general list-click one.
     */
    public static class MiniChartQuotesListClickedEvent extends GenericListView.UIListClickedEvent<MiniChartTO> {
        public MiniChartQuotesListClickedEvent(Object source, MiniChartTO object) {
            super(source, object);
        }

        @Override
        public boolean processBy(UIEventProcessor processor) {
            return processor.process(this);
        }
    }
}
