package com.fenvetro.dxmarket.client.application.auth;

import com.fenvetro.dxmarket.api.authentication.AuthActionVisitor;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;

/**
 * Moves the auth half of the application state after a login or logout result: a successful
 * login logs in, a failed login and any logout log out.
 */
class StateModifierVisitor implements AuthActionVisitor {
    private final ApplicationStateHolder stateHolder;

    StateModifierVisitor(ApplicationStateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public AuthResultTO processLogin(CredentialsTO credentials) {
        return AuthResultTO.EMPTY;
    }

    @Override
    public void processLoginWithResult(CredentialsTO credentials, AuthResultTO result) {
        stateHolder.changeAuthStateTo(result.isSuccessful()
                ? ApplicationStateHolder.AUTH_LOGGED_IN : ApplicationStateHolder.AUTH_LOGGED_OUT);
    }

    @Override
    public AuthResultTO processLogout() {
        return AuthResultTO.EMPTY;
    }

    @Override
    public void processLogoutWithResult(AuthResultTO result) {
        stateHolder.changeAuthStateTo(ApplicationStateHolder.AUTH_LOGGED_OUT);
    }
}
