/*
 * Keeps the user's login in the Android AccountManager under an account type equal to the
 * application's package name, and acts as the login info's own auth action visitor. The first
 * account of that type counts as the current login: its name and stored password become the
 * current credentials, and whether it exists at construction sets the filled flag. A logout result
 * removes that account and clears the flag and the stored auth result. It also fills handshake
 * requests with a fixed language and platform, plus the device type, vendor and brand taken from
 * the app.
 */
package com.fenvetro.dxmarket.client.application;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Handler;

import com.fenvetro.dxmarket.api.DeviceTypeEnum;
import com.fenvetro.dxmarket.api.HandshakeRequestTO;
import com.fenvetro.dxmarket.api.LanguageEnum;
import com.fenvetro.dxmarket.api.PlatformEnum;
import com.fenvetro.dxmarket.api.authentication.AuthActionVisitor;
import com.fenvetro.dxmarket.api.authentication.AuthActionVisitorAdapter;
import com.fenvetro.dxmarket.api.authentication.AuthDataTO;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.auth.HandshakeFiller;
import com.fenvetro.dxmarket.library.R;

public class BaseLoginInfo extends AuthActionVisitorAdapter implements LoginInfo, HandshakeFiller {
    private final AccountManager accountManager;
    private final DXMarketApplication app;
    private final String authType;

    private boolean filled;
    private AuthResultTO resultTO;

    public static final String TOKEN_PERMISSION_KEY = "TokenPermissionKey";

    public BaseLoginInfo(DXMarketApplication app) {
        this.app = app;
        authType = app.getPackageName();
        accountManager = AccountManager.get(app);
        // Set from whether an account exists only here; after this it changes only through
        // setFilled or removeAccount.
        filled = getAccount() != null;
    }

    public void changePassword(String newPassword) {
        // Expects an account to exist, since getAccount returns null when there is none.
        accountManager.setPassword(getAccount(), newPassword);
    }

    @Override
    public void fillHandshakeRequest(HandshakeRequestTO request) {
        request.setLanguage(LanguageEnum.EN);
        request.setPlatform(PlatformEnum.ANDROID);
        request.setDeviceType(
                app.getResources().getBoolean(R.bool.isTablet) ? DeviceTypeEnum.TABLET : DeviceTypeEnum.PHONE);
        request.setVendor(app.getVendorFactory().getVendorEnumTO());
        request.setBrandName(app.getResources().getString(R.string.crmbo_brand_name));
    }

    protected final Account getAccount() {
        // With several accounts of this type only the first is used; with none the result is null.
        Account[] accounts = accountManager.getAccountsByType(authType);
        if (accounts.length > 0) {
            return accounts[0];
        } else {
            return null;
        }
    }

    protected final AccountManager getAccountManager() {
        return accountManager;
    }

    protected DXMarketApplication getApp() {
        return app;
    }

    public AuthResultTO getAuthResultTO() {
        return resultTO;
    }

    protected String getAuthType() {
        return authType;
    }

    @Override
    public CredentialsTO getCurrentCredentials() {
        Account account = getAccount();
        if (account != null) {
            CredentialsTO result = new CredentialsTO();
            result.setLogin(account.name);
            // The password is read from AccountManager each time, so a changePassword call shows
            // up in the next credentials.
            result.setPassword(accountManager.getPassword(account));
            result.setReadOnly();
            return result;
        } else {
            return CredentialsTO.EMPTY;
        }
    }

    @Override
    public final boolean isFilled() {
        return filled;
    }

    @Override
    public void processLoginWithResult(CredentialsTO credentials, AuthResultTO authResult) {
    }

    @Override
    public final void processLogoutWithResult(AuthResultTO authResult) {
        removeAccount();
    }

    public final void removeAccount() {
        // The flag is cleared even when no account exists; the stored auth result is cleared only
        // once an account removal has been started.
        filled = false;
        Account account = getAccount();
        if (account == null) {
            return;
        }
        // No callback is given; new Handler() binds to the calling thread's Looper, so this has to
        // run on a thread that has one.
        accountManager.removeAccount(account, null, new Handler());
        resultTO = null;
    }

    public void setAuthResultTO(AuthResultTO resultTO) {
        this.resultTO = resultTO;
    }

    protected void setFilled(boolean filled) {
        this.filled = filled;
    }

    protected void processSuccessfulLogin(CredentialsTO credentials, AuthDataTO authData) {
    }

    public void updateCurrentAppToken(String token) {
        // Saves the token as account user data under TOKEN_PERMISSION_KEY; needs an existing
        // account.
        accountManager.setUserData(getAccount(), TOKEN_PERMISSION_KEY, token);
    }

    protected String resolveTokenPermissionIfNeeded(CredentialsTO targetCredentials, AuthResultTO authResult) {
        return null;
    }

    @Override
    public final AuthActionVisitor getActionVisitor() {
        // AuthManager visits each auth action response with this object before its own state
        // visitor, so a logout removes the account first.
        return this;
    }
}
