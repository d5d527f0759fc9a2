/*
 * Settings screen for the user's time zone: supplies the action bar title resource and a
 * PlatformSettingsViewController bound to the "userTimezone" setting key.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.ui;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

public class TimeZoneFragment extends ViewControllerFragment {
    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.my_account_settings_time_zone;
    }

    @Override
    protected ViewController newViewController() {
        return new PlatformSettingsViewController(getContext(), "userTimezone");
    }

}
