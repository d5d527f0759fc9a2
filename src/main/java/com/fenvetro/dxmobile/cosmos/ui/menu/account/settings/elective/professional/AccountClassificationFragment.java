/*
 * Fragment host for the account classification screen: it supplies an
 * AccountClassificationViewController built from its context and the classification title string
 * resource for the action bar.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

public class AccountClassificationFragment extends ViewControllerFragment {
    @Override
    protected ViewController newViewController() {
        return new AccountClassificationViewController(getContext());
    }

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.account_classification_title;
    }
}
