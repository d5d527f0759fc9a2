/*
 * Hosts the recent-searches list inside the quick-quotes screen and turns user actions on it into
 * UI events. Tapping a row fires a TextInputChangedEvent carrying that search string, and
 * scrolling hides the soft keyboard. An empty list is reported with a ShowIndicationEvent whenever
 * the adapter's data changes or is invalidated, or when data is pushed through setDataFromObject.
 * Updates other than the LAST_SEARCH marker make this holder fire an InvalidateEvent.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.ui.quote.search.event.TextInputChangedEvent;
import com.fenvetro.dxmarket.client.util.RecentSearchesDataHolder;
import com.fenvetro.dxmarket.library.R;

public class LastSearchViewHolder extends SimpleViewHolder {

    private final ListView recentlyUsedListView;
    private final LastSearchAdapter recentlyUsedAdapter;

    public LastSearchViewHolder(Context context, View parentView, UIEventListener parentListener) {
        super(context, parentView, parentListener);

        // The adapter is fed from the RecentSearchesDataHolder obtained through getDataHolder, and
        // it listens to that holder for changes.
        recentlyUsedAdapter = new LastSearchAdapter(context, getDataHolder(RecentSearchesDataHolder.class));
        // Observing the adapter lets the empty indication follow later changes to the recent list,
        // not only its state at construction.
        recentlyUsedAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                reportIfAdapterEmpty();
            }

            @Override
            public void onInvalidated() {
                reportIfAdapterEmpty();
            }
        });

        recentlyUsedListView = (ListView) parentView.findViewById(R.id.quick_quotes_list_view_recentlyUsed);
        recentlyUsedListView.setAdapter(recentlyUsedAdapter);
        recentlyUsedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped string is sent as new text input. QuickQuotesViewHolder's processor
                // handles this event type by passing the string to updateInput.
                getPerformer().fireEvent(new TextInputChangedEvent(LastSearchViewHolder.this, recentlyUsedAdapter.getItem(position)));
            }
        });
        recentlyUsedListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state, including the start of a drag, closes the keyboard
                // for this list's window.
                InputMethodManager imm = (InputMethodManager) getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(recentlyUsedListView.getWindowToken(), 0);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Only the empty case fires an event. A non-empty list fires nothing, so nothing here hides
     * the indication again.
     */
    private void reportIfAdapterEmpty() {
        if (recentlyUsedAdapter.getCount() == 0) {
            getPerformer().fireEvent(new ShowIndicationEvent(this, DefaultIndicationTypes.RECENT_SEARCHES_EMPTY));
        }
    }

    @Override
    protected Object getObjectFromUpdate(Object update) {
        // LAST_SEARCH is the marker the controller sends to show this list, and any other update
        // makes this holder request invalidation. In both cases the update is returned unchanged.
        if (!update.equals(QuickQuotesViewHolder.LAST_SEARCH)) {
            getPerformer().fireEvent(new InvalidateEvent(this));
        }

        return update;
    }

    @Override
    public void setDataFromObject(Object data) {
        reportIfAdapterEmpty();
    }

}
