/*
 * Hosts the news list screen; its title comes from the localization service with the news title
 * resource as fallback, and its controller is a news list controller bound to the activity's
 * support fragment manager.
 */
package com.fenvetro.dxmobile.cosmos.feeds.news;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import app.resources.StringResourceIds;

public class NewsListFragment extends ViewControllerFragment {

    @Override
    public String getTitle() {
        return getApp().getLocalizationService().getTextWithDefault("news_title", getString(StringResourceIds.news_title));
    }

    @Override
    protected ViewController newViewController() {
        // getActivity() must return a non-null activity when this runs.
        return new NewsListViewController(getContext(), getActivity().getSupportFragmentManager());
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected int getActionBarTitleId() {
        return 0;
    }
}
