/*
 * Extends the market client application with a few account-level helpers: the first account in the
 * registry, a one-shot event to replay after an account switch, the shared properties holder and
 * an abstract currency source. The nested login handler reacts to an authentication result. On
 * failure it removes the account. On success it registers an Android account holding the password
 * and an optional token permission, then records the login in secure preferences and marks itself
 * filled. It then stores the password and a token-derived value, and finally keeps the result.
 */
package com.fenvetro.dxmobile.cosmos.common;

import android.accounts.Account;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.authentication.AuthDataTO;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.BaseLoginInfo;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder;
import com.fenvetro.dxmobile.cosmos.common.util.interfaces.Currencies;
import com.fenvetro.mobtr.api.ListTO;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public abstract class MarketsApplication extends DXMarketApplication {

    /**
     * Holds at most one pending event; getPostSwitchAccountEvent hands it out once and resets the
     * field to null.
     */
    private UIEvent postSwitchAccountEvent = null;

    public AccountTO getAccount() {
        ListTO<AccountTO> accounts = AccountLO.getInstance(getRegistry()).getAccounts().getAccounts();
        // With no accounts the shared EMPTY placeholder is returned instead of failing on get(0);
        // with several accounts only the first is used.
        if (accounts.size() == 0) {
            return AccountTO.EMPTY;
        }
        return accounts.get(0);
    }

    public UIEvent getPostSwitchAccountEvent() {
        // Read-then-clear: a second call returns null until setPostSwitchAccountEvent stores a new
        // event, so each stored event is delivered at most once.
        UIEvent event = postSwitchAccountEvent;
        postSwitchAccountEvent = null;
        return event;
    }

    public PropertiesDataHolder getProperties() {
        return DataHolderProvider.INSTANCE.getPropertiesDataHolder(this);
    }

    public abstract Currencies getCurrencies();

    public void setPostSwitchAccountEvent(UIEvent postSwitchAccountEvent) {
        this.postSwitchAccountEvent = postSwitchAccountEvent;
    }

    public static class MarketsLoginInfo extends BaseLoginInfo {

        public MarketsLoginInfo(DXMarketApplication app) {
            super(app);
        }

        @Override
        public final void processLoginWithResult(CredentialsTO credentials, AuthResultTO result) {
            if (!result.isSuccessful()) {
                removeAccount();
            } else {
                Bundle userData = null;
                // userData stays null unless a permission is resolved, and the account is then
                // added without extras; the resolve call runs a second time to fill the bundle.
                if (null != resolveTokenPermissionIfNeeded(credentials, result)) {
                    userData = new Bundle();
                    userData.putString("TokenPermissionKey", resolveTokenPermissionIfNeeded(credentials, result));
                }

                // The Android account is named by the login and carries the password; "last_login"
                // is written only after the account is added.
                getAccountManager().addAccountExplicitly(new Account(credentials.getLogin(), getAuthType()), credentials.getPassword(), userData);
                getApp().getSecureSharedPreferences().edit().putString("last_login", credentials.getLogin()).apply();
                // The filled flag and processSuccessfulLogin both run before setAuthResultTO
                // stores the result.
                setFilled(true);
                processSuccessfulLogin(credentials, result.getData());
                setAuthResultTO(result);
            }
        }

        @Override
        protected void processSuccessfulLogin(CredentialsTO credentials, AuthDataTO authData) {
            getApp().getSecureSharedPreferences().edit().putString("password", credentials.getPassword()).apply();
            String s = authData.getPermissions().lookup("auth_token");
            // Keeps the second space-separated token of auth_token, e.g. "a b" stores "b"; with
            // fewer than two tokens nothing is written and any earlier value stays.
            if (!TextUtils.isEmpty(s) && s.split(" ").length >= 2) {
                getApp().getSecureSharedPreferences().edit().putString("hashed_password", s.split(" ")[1]).apply();
            }
        }
    }
}
