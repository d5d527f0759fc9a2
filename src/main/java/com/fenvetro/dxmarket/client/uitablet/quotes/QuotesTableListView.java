/*
 * List view for the tablet watchlist. A row click becomes a MiniChartQuotesListClickedEvent, which
 * QuotesListWidget's processor handles. The adapter builds its items from the MiniChartLO
 * response. On first load it subscribes to the tablet and chart holders, and it rebuilds when one
 * of three named properties changes.
 */
package com.fenvetro.dxmarket.client.uitablet.quotes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenvetro.dxmarket.api.quote.MiniChartTO;
import com.fenvetro.dxmarket.client.model.lo.MiniChartLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.generic.list.data.EmptyListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.list.data.ListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.minichart.MiniChartListAdapter;
import com.fenvetro.dxmarket.client.ui.quote.minichart.MiniChartPage;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListView;
import com.fenvetro.mobtr.model.LiveObject;

public class QuotesTableListView extends GenericTabletListView<MiniChartTO> {

    public QuotesTableListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected GenericListView.UIListClickedEvent<MiniChartTO> newUIListClickedEvent(MiniChartTO item, int position) {
        // The position is not used; the click event carries only the item.
        return new MiniChartPage.MiniChartQuotesListClickedEvent(this, item);
    }

    @Override
    public GenericListAdapter<MiniChartTO> newAdapter(int itemLayoutId) {
        // The list view is passed as the adapter's event listener, so the adapter's holder lookups
        // and item events go through the view.
        return new AdapterImpl(getContext(), itemLayoutId, this);
    }

    private class AdapterImpl extends MiniChartListAdapter implements UIEventListener {
        /**
         * Stays null until a TabletQuotesDataHolder lookup succeeds; from then on it shows that
         * listeners are registered.
         */
        private TabletQuotesDataHolder holder;

        public AdapterImpl(Context context, int itemLayoutId, UIEventListener eventListener) {
            super(context, itemLayoutId, eventListener);
        }

        @Override
        protected ListDataContainer<MiniChartTO> getNewData(LiveObject liveObject) {
            // Holders are looked up lazily on the first data request. If the tablet holder is not
            // available yet, an empty container is returned and the lookup is retried on the next
            // call. Once it is found, the adapter registers on both holders exactly once, because
            // holder is then non-null.
            if (holder == null) {
                holder = getDataHolder(TabletQuotesDataHolder.class);
                if (holder == null) {
                    return new EmptyListDataContainer<MiniChartTO>();
                }
                holder.addListener(this);
                ChartDataHolder chartHolder = getDataHolder(ChartDataHolder.class);
                chartHolder.addListener(this);
            }
            // The live object must be a MiniChartLO; any other type throws ClassCastException at
            // this cast.
            return SimpleListDataContainer.newContainerForTO(((MiniChartLO) liveObject).getMiniChartResponse().getMiniCharts(), MiniChartTO.class);
        }

        @Override
        protected GenericViewHolder<? extends MiniChartTO> newViewHolder(Context context, View layoutView, UIEventListener eventListener) {
            return new QuotesTabletListItemViewHolder(context, layoutView, eventListener);
        }

        @Override
        public boolean onEvent(UIEvent event) {
            // Any of the three property names rebuilds the list from the current live object, and
            // all other events are ignored. Returning false leaves the event unconsumed for other
            // listeners.
            if (event instanceof DataHolderChangedEvent) {
                String dataName = ((DataHolderChangedEvent) event).getDataName();
                if (dataName.equals("chart_profile")) {
                    notifyDataSetChangedInternal(getLiveObject());
                } else if (dataName.equals("list_detials_screen_property")) {
                    notifyDataSetChangedInternal(getLiveObject());
                } else if (dataName.equals("columns_property")) {
                    notifyDataSetChangedInternal(getLiveObject());
                }
            }
            return false;
        }
    }
}
