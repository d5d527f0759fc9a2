/*
 * List adapter for the favorites ordering list that creates an OrderableListItemViewHolder for
 * each row and takes drops from the TouchListView. A drop moves the item, refreshes the rows and
 * fires a subscription change on the current FavoritesManager.
 */
package com.fenvetro.dxmarket.client.ui.quote.orderable;

import android.content.Context;
import android.view.View;

import com.commonsware.cwac.tlv.TouchListView;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.FavoritesManager;
import com.fenvetro.dxmarket.client.util.QuotesDataHolder;

public class OrderableQuotesListAdapter extends GenericListAdapter<InstrumentTO> implements TouchListView.DropListener {

    public OrderableQuotesListAdapter(Context context, int resourceId, UIEventListener listener) {
        super(context, resourceId, listener);
    }

    @Override
    protected GenericViewHolder<? extends InstrumentTO> newViewHolder(Context context, View root, UIEventListener uiEventListener) {
        return new OrderableListItemViewHolder(context, root, uiEventListener);
    }

    @Override
    public void drop(int from, int to) {
        // from and to are adapter positions; notifyDataSetChanged redraws the rows and also calls
        // any registered DataSetObserver, such as the one OrderableQuotesPage adds.
        moveItem(from, to);
        notifyDataSetChanged();

        QuotesDataHolder dataHolder = BaseDataHolderHelper.getQuotesDataHolder(getApp());
        FavoritesManager favoritesManager = dataHolder.getCurrentFavoritesManager();
        // Listeners learn of the new order through the manager after the list has already been
        // refreshed.
        favoritesManager.fireSubscriptionChanged();
    }

}
