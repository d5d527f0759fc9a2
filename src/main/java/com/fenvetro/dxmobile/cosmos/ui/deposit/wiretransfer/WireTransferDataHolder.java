/*
 * Builds wire-transfer account details for the current trading account's currency by composing
 * Android resource names from the lowercased currency code at runtime. The constructor fills a
 * one-entry map from account display name to short name, choosing one of two accounts by whether
 * the currency is ZAR. getAccountsId names the string array the spinner shows, and getAccount
 * reads one entry of it. getAccountData maps that entry back to its short name to find the
 * matching details string.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.wiretransfer;

import android.content.Context;
import android.content.res.Resources;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import app.resources.StringResourceIds;

import java.util.HashMap;

public class WireTransferDataHolder extends DataHolder {

    /**
     * Application context taken from the app; every string and identifier lookup below resolves
     * through it.
     */
    private final Context context;

    // Key - value of currency account (CBA & NBKP)
    // Value - script name of currency account (cba & nbkp)
    // Used to define id of a value(account), which is used in spinner
    private HashMap<String, String> accounts = new HashMap<>();

    public WireTransferDataHolder(DXMarketApplication app) {
        super(app);
        this.context = getApp().getApplicationContext();
        initAccounts();
    }

    private void initAccounts() {
        // For ZAR we need only NBKP account
        // For other currencies only CBA account
        if (getApp().getAccount().getCurrencyCode().toLowerCase().equals("zar")) {
            accounts.put(context.getString(StringResourceIds.wire_transfer_account_nbkp), context.getString(StringResourceIds.wire_transfer_account_nbkp_short));
        } else {
            accounts.put(context.getString(StringResourceIds.wire_transfer_account_cba), context.getString(StringResourceIds.wire_transfer_account_cba_short));
        }
    }

    /**
     * pos indexes the same currency array the spinner adapter was built from, so spinner positions
     * and entries line up.
     */
    public String getAccount(int pos) {
        return context.getResources().getStringArray(getAccountsId())[pos];
    }

    public String getAccountData(String account) {
        // account must be the display name put by initAccounts; any other key gives null from the
        // map and toLowerCase throws. For currency EUR the name becomes wire_transfer_eur_account_
        // followed by the lowercased short name and _data.
        String resName = "wire_transfer_" + getApp().getAccount().getCurrencyCode().toLowerCase() + "_account_" + accounts.get(account).toLowerCase() + "_data";
        Resources res = context.getResources();
        // getIdentifier returns 0 when no such string resource exists, and getString(0) then
        // throws Resources.NotFoundException.
        String msg = res.getString(res.getIdentifier(resName, "string", context.getPackageName()));
        return msg;
    }

    public int getAccountsId() {
        // For currency code EUR this looks up the array resource
        // wire_transfer_eur_currency_accounts; an unknown name yields 0.
        String resName = "wire_transfer_" + getApp().getAccount().getCurrencyCode().toLowerCase() + "_currency_accounts";
        Resources res = context.getResources();
        return res.getIdentifier(resName, "array", context.getPackageName());
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }
}
