/*
 * Per-screen state for the account classification page: a single first-launch flag, true until
 * changed, that the view controller reads to decide whether to show its loading indication.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

public class AccountClassificationDataHolder extends DataHolder {
    boolean isFirstLaunch = true;

    public AccountClassificationDataHolder(DXMarketApplication app) {
        super(app);
    }

    public boolean isFirstLaunch() {
        return isFirstLaunch;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        isFirstLaunch = firstLaunch;
    }
}
