/*
 * Drives the news details screen by inflating the shared feed details layout with a single news
 * details view holder. Once the network connects, it registers itself as a listener on the news
 * feed data holder. When that holder reports a current-item change, it requests commentary details
 * for the current item id and passes itself as the callback. Lifecycle callbacks show the default
 * indication when data goes stale and hide it when the controller becomes inactive.
 */
package com.fenvetro.dxmobile.cosmos.feeds.news;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedDataHolder;
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext;
import com.fenvetro.dxmobile.cosmos.rest.commentary.actions.GetCommentaryDetailsAction;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.LayoutIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class NewsDetailsViewController extends DetailsViewController {

    private final IndicationManager indicationManager;

    public NewsDetailsViewController(Context context) {
        super(context);
        this.indicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    /**
     * Only the current-item change name is consumed here; returning false sends every other data
     * holder event on to the superclass handler.
     */
    private boolean handleDataHolderEvent(DataHolderChangedEvent event) {
        if (event.getDataName().equals(".CURRENT_NEWS_ITEM_CHANGED_EVENT")) {
            requestDetailsForSelectedId();
            return true;
        }
        return false;
    }

    private void requestDetailsForSelectedId() {
        // The id is read when the event arrives, so the request targets whichever item the data
        // holder marks as current at that moment.
        new GetCommentaryDetailsAction(new DefaultRequestContext(getContext()), this)
                .addCommentaryId(getDataHolder().getCurrentItemId()).execute();
    }

    @Override
    public void becomeInactive(LiveObject base) {
        // Both indication callbacks check the shown state first, so a repeated callback neither
        // hides nor shows the indication twice.
        if (indicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject base) {
        if (!indicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    protected BaseFeedDataHolder getDataHolder() {
        return DataHolderProvider.factory.getNewsFeedDataHolder((MarketsApplication) getApp());
    }

    @Override
    public IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.feed_details_layout;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View viewRoot) {
        return new GenericViewHolder[]{
                new NewsDetailsViewHolder(getContext(), viewRoot, this)
        };
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            if (handleDataHolderEvent((DataHolderChangedEvent) event)) {
                return true;
            }
        }
        return super.onEvent(event);
    }

    @Override
    protected void onNetworkConnected() {
        // This is the only listener registration in this controller, so item-change events reach
        // onEvent only after a connection.
        getDataHolder().addListener(this);
    }
}
