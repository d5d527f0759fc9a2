/*
 * Fragment that hosts the commentary list. It sets the action bar title and builds a
 * CommentaryListViewController.
 */
package com.fenvetro.dxmobile.cosmos.feeds.commentary;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

public class CommentaryListFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.commentary_title;
    }

    @Override
    protected ViewController newViewController() {
        // Requires an attached activity, whose support fragment manager later holds the details
        // fragments.
        return new CommentaryListViewController(getContext(), getActivity().getSupportFragmentManager());
    }
}
