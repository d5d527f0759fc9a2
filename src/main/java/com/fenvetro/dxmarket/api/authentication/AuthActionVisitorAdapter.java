package com.fenvetro.dxmarket.api.authentication;

/**
 * Every callback goes to processDefault, which does nothing and returns null. Override only the
 * cases you need.
 */
public class AuthActionVisitorAdapter implements AuthActionVisitor {
    public AuthResultTO processLogin(CredentialsTO credentials) {
        return processDefault();
    }

    public AuthResultTO processLogout() {
        return processDefault();
    }

    public void processLoginWithResult(CredentialsTO credentials, AuthResultTO result) {
        processDefault();
    }

    public void processLogoutWithResult(AuthResultTO result) {
        processDefault();
    }

    public AuthResultTO processDefault() {
        return null;
    }
}
