/*
 * Fills in the two answers BaseFeedDataHolder asks of a subclass for the commentary feed: the name
 * of the event for a change of the current item, and whether fetching is allowed right now.
 */
package com.fenvetro.dxmobile.cosmos.feeds.commentary;

import androidx.annotation.NonNull;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedDataHolder;

import ua.gartevan.cosmos.utils.DataHolderProvider;

/**
 * The commentary feed. It is fetched only while the "commentary.enabled" feature is on.
 */
public class CommentaryFeedDataHolder extends BaseFeedDataHolder {

    public CommentaryFeedDataHolder(DXMarketApplication application) {
        super(application);
    }

    @NonNull
    @Override
    protected String getCurrentItemChangedEventName() {
        return ".CURRENT_COMMENTARY_ITEM_CHANGED_EVENT";
    }

    @Override
    protected boolean configuredFetchAllowed() {
        // The flag is read again on each call, so a change in the properties takes effect at the
        // next check; the cast throws ClassCastException if getApp() is not a MarketsApplication.
        return DataHolderProvider.factory.getPropertiesDataHolder((MarketsApplication) getApp())
                .isFeatureEnabled("commentary.enabled");
    }
}
