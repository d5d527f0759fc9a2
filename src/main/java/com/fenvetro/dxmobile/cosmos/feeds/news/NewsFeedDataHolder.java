/*
 * Fills in the two answers BaseFeedDataHolder asks of a subclass for the news feed: the name of
 * the event for a change of the current item, and whether fetching is allowed right now.
 */
package com.fenvetro.dxmobile.cosmos.feeds.news;

import androidx.annotation.NonNull;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedDataHolder;

import ua.gartevan.cosmos.utils.DataHolderProvider;

/**
 * The news feed. It is fetched only while the "news.enabled" feature is on.
 */
public class NewsFeedDataHolder extends BaseFeedDataHolder {

    public NewsFeedDataHolder(DXMarketApplication application) {
        super(application);
    }

    @NonNull
    @Override
    protected String getCurrentItemChangedEventName() {
        return ".CURRENT_NEWS_ITEM_CHANGED_EVENT";
    }

    @Override
    protected boolean configuredFetchAllowed() {
        // The flag is read again on each call; the cast throws ClassCastException if getApp() is
        // not a MarketsApplication.
        return DataHolderProvider.factory.getPropertiesDataHolder((MarketsApplication) getApp())
                .isFeatureEnabled("news.enabled");
    }
}
