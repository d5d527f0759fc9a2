/*
 * Feeds a ViewPager with the news categories from the application's vendor factory. Each category
 * gets one tab, titled from its string resource. Each page is a new NewsListView for that
 * category, wrapped for pinned headers, and the adapter registers itself as a listener on the
 * list's event performer.
 */
package com.fenvetro.dxmarket.client.ui.news;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.viewpagertabs.TabbedPagerAdapter;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.android.PinnedHeaderListViewWrapper;

public class NewsListViewPagerAdapter extends TabbedPagerAdapter {

    private final NewsCategoriesHolder filterHolder;

    public NewsListViewPagerAdapter(Context context) {
        super(context);
        this.filterHolder = getApp().getVendorFactory().getNewsCategoriesHolder(context);
    }

    /**
     * The cast requires the application context to be a DXMarketApplication and throws
     * ClassCastException otherwise.
     */
    private DXMarketApplication getApp() {
        return (DXMarketApplication) getContext().getApplicationContext();
    }

    @Override
    public int getCount() {
        return filterHolder.getCategoriesCount();
    }

    @Override
    public int getStartPosition() {
        return 0;
    }

    @Override
    public String getTitle(int position) {
        return getContext().getString(filterHolder.getCategory(position).getTitleResId());
    }

    @Override
    protected View instantiateItemImpl(View container, int position) {
        NewsListView newsListView = new NewsListView(getContext(), null, filterHolder.getCategory(position));
        newsListView.getPerformer().addListener(this);
        // A transparent cache color hint keeps the ListView from painting a solid background while
        // it scrolls.
        newsListView.setCacheColorHint(getContext().getResources().getColor(android.R.color.transparent));
        newsListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return PinnedHeaderListViewWrapper.wrap(getContext(), newsListView);
    }
}
