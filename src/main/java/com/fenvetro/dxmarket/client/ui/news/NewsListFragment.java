/*
 * Tabbed news screen that supplies a NewsListViewPagerAdapter for its pages and the action bar
 * title resource.
 */
package com.fenvetro.dxmarket.client.ui.news;

import android.content.Context;

import com.astuetz.viewpagertabs.TabbedPagerAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.spinner.GenericTabbedFragment;
import com.fenvetro.dxmarket.library.R;

public class NewsListFragment extends GenericTabbedFragment {

    @Override
    protected TabbedPagerAdapter newViewPagerAdapter(Context context) {
        // A new pager adapter is built for the given context on each call.
        return new NewsListViewPagerAdapter(context);
    }

    @Override
    protected int getActionBarTitleId() {
        return R.string.ab_news_title;
    }
}
