/*
 * Switches between three detail panes (graph, details, and positions/orders) with a row of tabs.
 * Each tab is paired by index with its pane, which it keeps as its tag. Each tab has its own
 * listener: it deselects every tab and hides every pane, then selects its own tab, shows its pane
 * and reports its index to analytics. On construction the holder opens the graph tab when the
 * charted instrument has no orders or positions, and the positions/orders tab otherwise.
 */
package com.fenvetro.dxmobile.cosmos.ui.quote;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;

import app.resources.ViewIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosDetailsTabsViewHolder extends SimpleViewHolder {

    /**
     * TAB_IDS and CONTENT_IDS must keep the same length and order, because index i ties a tab to
     * its pane and to the index sent to analytics.
     */
    private static final int[] TAB_IDS = new int[]{ViewIds.tab_graph, ViewIds.tab_details, ViewIds.tab_positions_orders};
    private static final int[] CONTENT_IDS = new int[]{ViewIds.graph, ViewIds.details, ViewIds.assets};

    private final View[] tabs;

    public CosmosDetailsTabsViewHolder(Context context, View view, UIEventListener eventListener) {
        super(context, view, eventListener);
        // Details is marked selected first, but the initial performClick below resets every tab,
        // so it ends up deselected.
        view.findViewById(ViewIds.tab_details).setSelected(true);
        tabs = new View[TAB_IDS.length];
        for (int i = 0; i < TAB_IDS.length; i++) {
            tabs[i] = view.findViewById(TAB_IDS[i]);
            tabs[i].setOnClickListener(new TabClickListener(i));
            tabs[i].setTag(view.findViewById(CONTENT_IDS[i]));
        }
        // Finds the favourites trading item for the symbol currently held by the chart data
        // holder. The item must be non-null, because its orders and positions are read straight
        // away.
        TradingInstrumentItemTO item = CosmosUtils.resolveMyTradingItem(MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.FAVORITES), DataHolderProvider.factory.getChartDataHolder(getApp()).getParams().getInstrument().getSymbol());
        int myTradingObjects = item.getOrders().size() + item.getPositions().size();
        // With zero orders and zero positions, the graph tab (index 0) opens; otherwise the
        // positions/orders tab (index 2) opens. performClick runs the listener, so the opening tab
        // is also tracked in analytics.
        if (myTradingObjects == 0) {
            tabs[0].performClick();
        } else {
            tabs[2].performClick();
        }
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * Holds the tab's position in TAB_IDS, which is the value reported to analytics.
     */
    private class TabClickListener implements View.OnClickListener {

        private int index;

        public TabClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Every tab is reset to normal typeface and unselected, and its pane is hidden, so
            // only the clicked tab's pane is visible afterwards.
            for (View tab : tabs) {
                if (tab instanceof TextView) {
                    ((TextView) tab).setTypeface(null, Typeface.NORMAL);
                }
                tab.setSelected(false);
                ((View) tab.getTag()).setVisibility(View.GONE);
            }
            if (v instanceof TextView) {
                ((TextView) v).setTypeface(null, Typeface.BOLD);
            }
            v.setSelected(true);
            ((View) v.getTag()).setVisibility(View.VISIBLE);
            getApp().getVendorFactory().getAnalyticsManager().trackDetailsTab(index);
        }
    }
}
