/*
 * News list adapter for tablets that keeps NewsListAdapter's behaviour but builds each row with
 * NewsItemTabletViewHolder. The categories holder is passed straight through to the base.
 */
package com.fenvetro.dxmarket.client.uitablet.news;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.news.NewsCategoriesHolder;
import com.fenvetro.dxmarket.client.ui.news.NewsListAdapter;
import com.fenvetro.dxmarket.client.ui.news.NewsMessage;

public class TabletNewsListAdapter extends NewsListAdapter {

    public TabletNewsListAdapter(Context context, int layoutResource, UIEventListener listener, NewsCategoriesHolder holder) {
        super(context, layoutResource, listener, holder);
    }

    @Override
    protected GenericViewHolder<? extends NewsMessage> newViewHolder(Context context, View layout, UIEventListener eventListener) {
        // This row holder decides which message fields a tablet row shows.
        return new NewsItemTabletViewHolder(context, layout, eventListener);
    }
}
