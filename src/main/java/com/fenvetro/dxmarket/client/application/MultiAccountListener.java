/*
 * Keeps a cached flag saying whether the user has more than one account, recomputed from the
 * accounts live object on every data change. The constructor registers the listener and takes the
 * first count; activity and up-to-date changes are ignored.
 */
package com.fenvetro.dxmarket.client.application;

import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * Follows the accounts live object and tells whether the user holds more than one account.
 */
public class MultiAccountListener implements LiveObjectListener {
    private final AccountLO accountLO;
    private boolean multiAccount;

    public MultiAccountListener(AccountLO accountLO) {
        this.accountLO = accountLO;
        accountLO.addLiveObjectListener(this);
        // The test is strictly more than one: zero or one account gives false, two or more give
        // true.
        multiAccount = countAccounts() > 1;
    }

    public boolean isMultiAccount() {
        return multiAccount;
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
    }

    @Override
    public void becomeUpToDate(LiveObject liveObject) {
    }

    @Override
    public void dataChanged(LiveObject liveObject) {
        multiAccount = countAccounts() > 1;
    }

    private int countAccounts() {
        return accountLO.getAccounts().getAccounts().size();
    }
}
