/*
 * Feeds the bid/ask list with MiniChartTO rows from the shared MiniChartLO live object.
 * getLiveObject names that source and getNewData turns its mini chart response into a list
 * container; rows are bound by QuoteItemViewHolderForex and the pinned section header by
 * BidAskHeaderViewHolder.
 */
package com.fenvetro.dxmarket.client.ui.quote;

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

public class QuotesListAdapter extends LiveGenericListAdapter<MiniChartTO> {

    public QuotesListAdapter(Context context, int layoutId, UIEventListener uiEventListener) {
        super(context, layoutId, uiEventListener);
    }

    @Override
    protected int getHeaderViewId() {
        return R.id.bid_ask_header;
    }

    @Override
    protected LiveObject getLiveObject() {
        // The instance comes from the app registry, the same lookup QuoteListFragment uses for its
        // isUpToDate check.
        return MiniChartLO.getInstance(getApp().getRegistry());
    }

    @Override
    protected ListDataContainer<MiniChartTO> getNewData(LiveObject lo) {
        // lo is cast to MiniChartLO, so it must be the object getLiveObject returns.
        return SimpleListDataContainer.newContainerForTO(((MiniChartLO) lo).getMiniChartResponse().getMiniCharts(), MiniChartTO.class);
    }

    @Override
    protected PinnedHeaderViewHolder newHeaderViewHolder(Context context, View sectionView, UIEventListener uiEventListener) {
        BidAskHeaderViewHolder headerViewHolder = new BidAskHeaderViewHolder();
        // The holder is built without arguments and must be initialised with the section view
        // before it is returned.
        headerViewHolder.init(context, sectionView);
        return headerViewHolder;
    }

    @Override
    protected GenericViewHolder<? extends MiniChartTO> newViewHolder(Context context, View itemView, UIEventListener uiEventListener) {
        return new QuoteItemViewHolderForex(context, itemView, uiEventListener);
    }
}
