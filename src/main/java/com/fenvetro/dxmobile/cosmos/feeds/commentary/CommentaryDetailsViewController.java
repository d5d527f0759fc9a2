/*
 * Details controller for one commentary. Each time the network connects, and each time the data
 * holder reports ".CURRENT_COMMENTARY_ITEM_CHANGED_EVENT", it sends a GetCommentaryDetailsAction
 * for the data holder's current item id. The screen is one CommentaryDetailsViewHolder. A default
 * indication manager is shown when a live object stops being up to date and hidden when it becomes
 * inactive.
 */
package com.fenvetro.dxmobile.cosmos.feeds.commentary;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext;
import com.fenvetro.dxmobile.cosmos.rest.commentary.actions.GetCommentaryDetailsAction;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.LayoutIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CommentaryDetailsViewController extends DetailsViewController {
    private final IndicationManager indicationManager;

    public CommentaryDetailsViewController(Context context) {
        super(context);
        indicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    private boolean handleDataHolderEvent(DataHolderChangedEvent event) {
        // Exact, case-sensitive match. Any other data name returns false, and onEvent passes the
        // event on to the superclass.
        if (event.getDataName().equals(".CURRENT_COMMENTARY_ITEM_CHANGED_EVENT")) {
            requestDetailsForSelectedId();
            return true;
        }
        return false;
    }

    private void requestDetailsForSelectedId() {
        GetCommentaryDetailsAction action =
                new GetCommentaryDetailsAction(new DefaultRequestContext(getContext()), this);
        // Reads the current item id at call time and passes this controller as the action's second
        // argument.
        action.addCommentaryId(getDataHolder().getCurrentItemId()).execute();
    }

    @Override
    public void becomeInactive(LiveObject object) {
        // Checks isIndicationShown first so hide is called only when an indication is actually
        // showing.
        if (indicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject object) {
        // Likewise, show is called only when nothing is shown yet.
        if (!indicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    protected CommentaryFeedDataHolder getDataHolder() {
        return DataHolderProvider.factory.getCommentaryFeedDataHolder((MarketsApplication) getApp());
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
    protected GenericViewHolder[] newViewHolders(View base) {
        return new GenericViewHolder[]{new CommentaryDetailsViewHolder(getContext(), base, this)};
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent
                && handleDataHolderEvent((DataHolderChangedEvent) event)) {
            return true;
        }
        return super.onEvent(event);
    }

    @Override
    protected void onNetworkConnected() {
        // The listener is registered only on network connect, so item-change events are not
        // handled before the first connection. A request then goes out right away for the item
        // already selected.
        getDataHolder().addListener(this);

        requestDetailsForSelectedId();
    }
}
