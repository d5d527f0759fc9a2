/*
 * Drag-sortable list view that shows and edits the current favorites list and relays UI events.
 * Setup happens in two steps: the constructor creates the adapter and makes it the list's adapter,
 * scroll listener and drop listener, while the first addListener call on the FIFO performer binds
 * the adapter to the FavoritesManager's direct modification list, subscribes to its changes and
 * registers a scroll-to-bottom observer. After that, onSubscriptionChanged rebuilds the data
 * container whenever the direct modification list changes, and onEvent passes every event from
 * child listeners on through the same performer.
 */
package com.fenvetro.dxmarket.client.ui.quote.orderable;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;

import com.commonsware.cwac.tlv.TouchListView;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.conf.data.DefaultDataHoldersCache;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.FavoritesManager;
import com.fenvetro.dxmarket.client.util.QuotesDataHolder;
import com.fenvetro.dxmarket.library.R;

public class OrderableQuotesPage extends TouchListView implements UIEventListener, UIEventPerformerHolder, FavoritesManager.SubscriptionChangeListener {

    private OrderableQuotesListAdapter adapter;

    /**
     * Guards the one-time setup in addListener, so later listeners add no duplicate subscription
     * or observer.
     */
    private boolean firstListener = true;

    private final UIEventPerformer performer = new FifoUIEventPerformer() {
        @Override
        public void addListener(UIEventListener listener) {
            super.addListener(listener);
            if (firstListener) {
                // prepare adapter
                QuotesDataHolder dataHolder = BaseDataHolderHelper.getQuotesDataHolder(getApp());
                FavoritesManager favoritesManager = dataHolder.getCurrentFavoritesManager();
                // Depends on the constructor having created the adapter before the first listener
                // is added; the performer itself is built earlier, while adapter is still null.
                adapter.setListDataContainer(new SimpleListDataContainer<>(favoritesManager.getDirectModificationList()));
                favoritesManager.addSubscriptionChangeListener(OrderableQuotesPage.this);

                firstListener = false;

                // Registered once, so the scroll check runs on every later data change, including
                // drops and subscription reloads.
                adapter.registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        QuotesDataHolder dataHolder = BaseDataHolderHelper.getQuotesDataHolder(getApp());
                        // Scrolls only when the holder flags the watchlist as updated and the list
                        // has rows; with 5 rows the selection goes to index 4.
                        if (dataHolder != null && dataHolder.isWatchlistUpdated() && adapter.getCount() > 0) {
                            setSelection(adapter.getCount() - 1);
                            // Don't scroll list to bottom every time adapter is changed.
                            dataHolder.setWatchlistUpdated(false);
                        }
                    }
                });
            }
        }
    };

    /**
     * Field initializers run in order and before the constructor body, so performer already exists
     * here but adapter is still null.
     */
    private DataHoldersCache dataHolders = new DefaultDataHoldersCache(this, getPerformer());

    private DXMarketApplication getApp() {
        // Resolves the DXMarketApplication instance through the view's context, whatever kind of
        // context the view was inflated with.
        return (DXMarketApplication) getContext().getApplicationContext();
    }

    @Override
    public UIEventPerformer getPerformer() {
        return performer;
    }

    public OrderableQuotesPage(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Expanded item height becomes twice the normal height, for example 96 px when the normal
        // height is 48 px.
        mItemHeightExpanded = mItemHeightNormal * 2;

        adapter = new OrderableQuotesListAdapter(getContext(), R.layout.orderable_list_item, this);

        setAdapter(adapter);
        setOnScrollListener(adapter);
        setDropListener(adapter);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // just forward events from possible listeners
        return getPerformer().forwardEvent(this, event);
    }

    /**
     * Reloads the list when the direct modification list has changed.
     */
    @Override
    public void onSubscriptionChanged(FavoritesManager source, boolean directModificationChanged) {
        if (directModificationChanged) {
            // A fresh container is built from the source manager's list, which may differ from the
            // manager captured in addListener.
            adapter.setListDataContainer(new SimpleListDataContainer<>(source.getDirectModificationList()));
        }
    }

}
