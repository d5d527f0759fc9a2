package com.fenvetro.dxmobile.cosmos.feeds.news;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

/**
 * Shows the details of the news item selected in the news feed data holder.
 */
public class NewsDetailsFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.news_title;
    }

    @Override
    protected ViewController newViewController() {
        return new NewsDetailsViewController(getContext());
    }
}
