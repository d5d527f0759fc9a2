/*
 * News list view that exposes only the enabled categories. It acts as its own categories source,
 * which is handed to its adapter, and maps each visible position onto the vendor categories that
 * NewsDetailsDataHolder marks as enabled. A NEWS_FILTER change makes the adapter reload its data,
 * and a click event redraws the rows.
 */
package com.fenvetro.dxmarket.client.uitablet.news;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.news.NewsCategoriesHolder;
import com.fenvetro.dxmarket.client.ui.news.NewsCategory;
import com.fenvetro.dxmarket.client.ui.news.NewsListView;
import com.fenvetro.dxmarket.client.ui.news.NewsMessage;

public class TabletNewsListView extends NewsListView {

    private NewsCategoriesHolder categoriesHolder;
    /**
     * Set once this view is registered with the details holder, so it subscribes only once.
     */
    private boolean listen = false;

    public TabletNewsListView(Context context, AttributeSet attrs, NewsCategoriesHolder categoriesHolder) {
        // null is passed as the base categories holder because this view answers category queries
        // itself.
        super(context, attrs, null);

        this.categoriesHolder = categoriesHolder;
    }

    @Override
    public int getCategoriesCount() {
        NewsDetailsDataHolder detailsDataHolder = getDataHolder(NewsDetailsDataHolder.class);
        if (detailsDataHolder == null) {
            // Returns -1 when the details holder is unavailable, which is distinct from zero
            // enabled categories.
            return -1;
        }

        // Registration happens here on the first count query that finds the holder, not in the
        // constructor.
        if (!listen) {
            detailsDataHolder.addListener(this);
            listen = true;
        }
        int result = 0;

        // Counts the enabled flags. For example, flags [true, false, true] give 2.
        for (int i = 0; i < categoriesHolder.getCategoriesCount(); i++) {
            result += detailsDataHolder.isEnabled(i) ? 1 : 0;
        }
        return result;
    }

    @Override
    public NewsCategory getCategory(int position) {

        NewsDetailsDataHolder detailsDataHolder = getDataHolder(NewsDetailsDataHolder.class);

        // p counts the enabled categories seen so far. With flags [true, false, true], position 1
        // returns category index 2, and any position of 2 or more returns null.
        int p = 0;
        for (int i = 0; i < categoriesHolder.getCategoriesCount(); i++) {
            if (detailsDataHolder.isEnabled(i)) {

                if (p == position) {
                    return categoriesHolder.getCategory(i);
                }

                p++;
            }
        }

        return null;
    }

    @Override
    public GenericListAdapter<NewsMessage> newAdapter(int layoutResource) {
        // This view is both the event listener and the categories source of the adapter.
        return new TabletNewsListAdapter(getContext(), layoutResource, this, this);
    }

    @Override
    public TabletNewsListAdapter getAdapter() {
        return (TabletNewsListAdapter) super.getAdapter();
    }

    @Override
    public boolean onEvent(UIEvent event) {

        if (event instanceof DataHolderChangedEvent &&
                ((DataHolderChangedEvent) event).getDataName().equals(NewsDetailsDataHolder.NEWS_FILTER)) {
            // Reloads data so the adapter asks for the new set of enabled categories.
            getAdapter().updateData();
        } else if (event instanceof NewsListViewClickedEvent) {
            // Redraws the rows after a click; in both cases the event still goes on to the base
            // class.
            getAdapter().notifyDataSetChanged();
        }
        return super.onEvent(event);
    }

    @Override
    public GenericListView.UIListClickedEvent<NewsMessage> newUIListClickedEvent(final NewsMessage data, int clickedPosition) {
        // Wraps the clicked item in a NewsListViewClickedEvent, which NewsWidget handles.
        return new NewsListViewClickedEvent(TabletNewsListView.this, data);
    }
}
