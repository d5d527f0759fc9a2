/*
 * Commentary list view holder. It binds the base class's data holder, details fragment, container
 * and tag to the commentary feed, and each data update shows the full list from all sources.
 */
package com.fenvetro.dxmobile.cosmos.feeds.commentary;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedListViewHolder;

import app.resources.ViewIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CommentariesListViewHolder extends BaseFeedListViewHolder {

    public CommentariesListViewHolder(Context context, View viewBase, UIEventListener listener, FragmentManager fragmentManager) {
        super(context, viewBase, listener, fragmentManager);

        // Registers for data holder changes, which reach onEvent. A "feed_data_updated" change
        // then calls applyDataUpdate.
        getDataHolder().addListener(this);
    }

    @Override
    protected void applyDataUpdate() {
        // Always ALL, so commentaries are never filtered by source.
        sourceSelected(ALL);
    }

    @Override
    protected GenericFragment createDetailsFragment() {
        return new CommentaryDetailsFragment();
    }

    @Override
    protected int getDetailsContainerId() {
        return ViewIds.commentary_details_container;
    }

    @Override
    protected void initContentView(View rootView) {
        // Called from the base constructor, so the list is filled once before this constructor
        // registers the listener.
        applyDataUpdate();
    }

    @Override
    protected CommentaryFeedDataHolder getDataHolder() {
        return DataHolderProvider.factory.getCommentaryFeedDataHolder(getApp());
    }

    @Override
    protected String getDetailsFragmentTag() {
        return "~CommentaryDetailsFragmentTag";
    }
}
