/*
 * Binds one tablet watchlist row: the instrument symbol is the title, the subtitle is empty, and
 * the row is selected when its symbol matches the instrument in ChartDataHolder. Row list state
 * comes from TabletQuotesDataHolder.
 */
package com.fenvetro.dxmarket.client.uitablet.quotes;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.quote.MiniChartTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.data.GenericListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListItemViewHolder;

public class QuotesTabletListItemViewHolder extends GenericTabletListItemViewHolder<MiniChartTO> {
    public QuotesTabletListItemViewHolder(Context context, View itemView, UIEventListener eventListener) {
        super(context, itemView, eventListener);
    }

    @Override
    protected CharSequence getValueForMainTitle(MiniChartTO item) {
        return item.getQuote().getInstrument().getSymbol();
    }

    @Override
    protected boolean isSelected(MiniChartTO item) {
        ChartDataHolder holder = getDataHolder(ChartDataHolder.class);
        InstrumentTO instrument = holder.getParams().getInstrument();
        // The comparison ignores case, so a charted "eurusd" selects the row "EURUSD"; if the
        // chart has no instrument, no row is selected.
        return instrument != null && item.getQuote().getInstrument().getSymbol().equalsIgnoreCase(instrument.getSymbol());
    }

    @Override
    protected CharSequence getValueForSubTitle(MiniChartTO item) {
        // An empty string keeps the subtitle slot blank for every quote row.
        return "";
    }

    @Override
    protected GenericListDataHolder getHolder() {
        return getDataHolder(TabletQuotesDataHolder.class);
    }
}
