/*
 * Pairs the notification settings controller with its action bar title, through the two hooks of
 * the generic controller-hosting fragment.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

/**
 * Hosts NotificationSettingsViewController under the notification settings title.
 */
public class NotificationSettingsFragment extends ViewControllerFragment {
    @Override
    protected ViewController newViewController() {
        // Builds a new controller from the fragment's context each time this runs.
        return new NotificationSettingsViewController(getContext());
    }

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.my_account_settings_notification;
    }
}
