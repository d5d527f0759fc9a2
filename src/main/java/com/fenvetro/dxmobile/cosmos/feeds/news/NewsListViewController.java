/*
 * Controls the news list screen on top of the shared feed list controller. It uses the news feed
 * data holder and inflates the news list layout. It builds a single news feed list view holder
 * that shares its fragment manager, and registers itself as a data holder listener in the same
 * step. Updates are requested by passing a news fetch event, carrying the real-time update period,
 * to its own onEvent.
 */
package com.fenvetro.dxmobile.cosmos.feeds.news;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.events.FetchNewsFeedEvent;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedDataHolder;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedListViewController;
import com.fenvetro.dxmobile.cosmos.feeds.commentary.CommentaryDetailsFragment;

import app.resources.LayoutIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class NewsListViewController extends BaseFeedListViewController {

    public NewsListViewController(Context context, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    protected BaseFeedDataHolder getDataHolder() {
        return DataHolderProvider.factory.getNewsFeedDataHolder((MarketsApplication) getApp());
    }

    @Override
    protected GenericFragment getDetailsFragment() {
        return new CommentaryDetailsFragment();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.news_list_fragment_layout;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View root) {
        // Registration happens each time the view holders are built, not once in the constructor.
        getDataHolder().addListener(this);
        return new GenericViewHolder[] {
                new NewsFeedListViewHolder(getContext(), root, this, fragmentManager)
        };
    }

    @Override
    protected void requestUpdate() {
        onEvent(new FetchNewsFeedEvent(this).withPeriod(BaseFeedDataHolder.REAL_TIME_UPDATE_PERIOD));
    }

}
