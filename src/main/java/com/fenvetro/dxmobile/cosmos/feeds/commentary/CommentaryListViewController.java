/*
 * Commentary list controller. It binds the base feed list controller to the commentary data
 * holder, layout and details fragment, and builds one CommentariesListViewHolder. Updates are
 * requested by passing a FetchCommentariesFeedEvent with the real-time period to its own onEvent.
 */
package com.fenvetro.dxmobile.cosmos.feeds.commentary;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.events.FetchCommentariesFeedEvent;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedDataHolder;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedListViewController;

import app.resources.LayoutIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CommentaryListViewController extends BaseFeedListViewController {
    public CommentaryListViewController(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }

    @Override
    protected BaseFeedDataHolder getDataHolder() {
        return DataHolderProvider.factory.getCommentaryFeedDataHolder((MarketsApplication) getApp());
    }

    @Override
    protected GenericFragment getDetailsFragment() {
        return new CommentaryDetailsFragment();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.commentary_list_fragment_layout;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View base) {
        // The controller is registered as a data holder listener each time view holders are built,
        // before the list holder is created.
        getDataHolder().addListener(this);

        // Passes on the fragmentManager that was stored by the base controller's constructor.
        return new GenericViewHolder[] {
                new CommentariesListViewHolder(getContext(), base, this, fragmentManager)
        };
    }

    @Override
    protected void requestUpdate() {
        // The fetch event goes through this controller's own onEvent, with
        // BaseFeedDataHolder.REAL_TIME_UPDATE_PERIOD as its period.
        onEvent(new FetchCommentariesFeedEvent(this).withPeriod(BaseFeedDataHolder.REAL_TIME_UPDATE_PERIOD));
    }
}
