/*
 * Live list adapter for mini chart rows: data comes from the MiniChartLO found in the app registry
 * and is wrapped in a SimpleListDataContainer of MiniChartTO. Rows are bound by
 * MiniChartItemViewHolder, and the pinned header by BidAskChartHeaderViewHolder.
 */
package com.fenvetro.dxmarket.client.ui.quote.minichart;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.quote.MiniChartTO;
import com.fenvetro.dxmarket.client.model.lo.MiniChartLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.LiveGenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.list.data.ListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.LiveObject;

public class MiniChartListAdapter extends LiveGenericListAdapter<MiniChartTO> {
    @Override
    protected int getHeaderViewId() {
        // Must be the same id that BidAskChartHeaderViewHolder.init looks up inside the header
        // view.
        return R.id.bid_ask_chart_header;
    }

    public MiniChartListAdapter(Context context, int resource, UIEventListener listener) {
        super(context, resource, listener);
    }

    @Override
    protected ListDataContainer<MiniChartTO> getNewData(LiveObject liveObject) {
        // Builds a new container from the live object's current mini chart response on each call.
        return SimpleListDataContainer.newContainerForTO(getLiveObject().getMiniChartResponse().getMiniCharts(), MiniChartTO.class);
    }

    @Override
    protected PinnedHeaderViewHolder newHeaderViewHolder(Context context, View v, UIEventListener eventListener) {
        BidAskChartHeaderViewHolder holder = new BidAskChartHeaderViewHolder();
        // The holder's constructor binds no views, so init runs here before the holder is returned
        // and used.
        holder.init(context, v);
        return holder;
    }

    @Override
    protected GenericViewHolder<? extends MiniChartTO> newViewHolder(Context context, View v, UIEventListener eventListener) {
        return new MiniChartItemViewHolder(context, v, eventListener);
    }

    @Override
    protected MiniChartLO getLiveObject() {
        // Looked up from the registry on each call rather than kept in a field.
        return MiniChartLO.getInstance(getApp().getRegistry());
    }
}
