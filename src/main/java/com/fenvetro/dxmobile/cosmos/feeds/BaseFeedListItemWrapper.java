package com.fenvetro.dxmobile.cosmos.feeds;

import com.fenvetro.dxmobile.cosmos.rest.model.FeedListItemModel;

/**
 * Pairs a feed model with a mutable selected flag that the adapter sets and the view holder draws;
 * the flag starts false.
 */
public class BaseFeedListItemWrapper {

    private FeedListItemModel feedListItem;
    private boolean selected;

    public BaseFeedListItemWrapper(FeedListItemModel feedListItem) {
        this.feedListItem = feedListItem;
    }

    public FeedListItemModel getFeedListItem() {
        return feedListItem;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
