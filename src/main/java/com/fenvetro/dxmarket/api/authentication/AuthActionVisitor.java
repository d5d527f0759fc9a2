package com.fenvetro.dxmarket.api.authentication;

/**
 * Receives an authentication action (see AuthActionTO.visitBy), optionally with its result.
 */
public interface AuthActionVisitor {
    AuthResultTO processLogin(CredentialsTO credentials);

    AuthResultTO processLogout();

    void processLoginWithResult(CredentialsTO credentials, AuthResultTO result);

    void processLogoutWithResult(AuthResultTO result);
}
