/*
 * Holds the selected account id, keeps it across a Bundle save and restore, and reports changes to
 * it through dataChanged under SELECTED_ACCOUNT_PROPERTY.
 */
package com.fenvetro.dxmarket.client.ui.account.details;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * Id of the account whose details are shown; a non-positive id stands for the first account.
 */
public class AccountDetailsDataHolder extends DataHolder {

    public static final String SELECTED_ACCOUNT_PROPERTY = "selected_account";

    private int accountId;

    public AccountDetailsDataHolder(DXMarketApplication app) {
        super(app);
    }

    @Override
    public void clear() {
        // Clear always reports a change, even when the id was already 0.
        accountId = 0;
        dataChanged(SELECTED_ACCOUNT_PROPERTY);
    }

    public int getAccountId() {
        return accountId;
    }

    @Override
    public void restore(Bundle bundle) {
        super.restore(bundle);
        // A bundle without the key yields 0, the first account.
        accountId = bundle.getInt(SELECTED_ACCOUNT_PROPERTY);
    }

    @Override
    public Bundle save() {
        Bundle bundle = super.save();
        bundle.putInt(SELECTED_ACCOUNT_PROPERTY, accountId);
        return bundle;
    }

    public void setAccountId(int accountId) {
        // Setting the same id again reports nothing.
        if (this.accountId != accountId) {
            this.accountId = accountId;
            dataChanged(SELECTED_ACCOUNT_PROPERTY);
        }
    }
}
