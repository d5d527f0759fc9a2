package com.fenvetro.dxmobile.cosmos.feeds.commentary;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

/**
 * Shows the details of the commentary item selected in the commentary feed data holder.
 */
public class CommentaryDetailsFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.commentary_title;
    }

    @Override
    protected ViewController newViewController() {
        return new CommentaryDetailsViewController(getContext());
    }
}
