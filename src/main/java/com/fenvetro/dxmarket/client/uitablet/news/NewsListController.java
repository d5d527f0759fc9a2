/*
 * Tablet list controller for news. It ties the list to NewsListDataHolder, builds a
 * TabletNewsListView that filters by the vendor's news categories, and turns the header row off.
 */
package com.fenvetro.dxmarket.client.uitablet.news;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.news.NewsMessage;
import com.fenvetro.dxmarket.client.uitablet.generic.data.GenericListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListController;

public class NewsListController extends GenericTabletListController<NewsMessage> {

    public NewsListController(Context context) {
        super(context);
    }

    @Override
    protected Class<? extends GenericListDataHolder> getListHolderClass() {
        return NewsListDataHolder.class;
    }

    @Override
    protected GenericListView<NewsMessage> newTabletListView(Context context) {
        // attrs is null because the view is created in code; the categories holder comes from the
        // vendor factory.
        return new TabletNewsListView(context, null,
                getApp().getVendorFactory().getNewsCategoriesHolder(context));
    }

    @Override
    protected boolean showHeader() {
        // The news list holder defines no columns, so there is no header to show.
        return false;
    }
}
