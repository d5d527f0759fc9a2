package com.fenvetro.dxmarket.client.application;

import com.fenvetro.dxmarket.api.authentication.AuthActionVisitor;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;

/**
 * The stored login of the current user: its credentials, whether one is stored, and the visitor
 * that keeps it in step with the results of login and logout actions.
 */
public interface LoginInfo {

    AuthActionVisitor getActionVisitor();

    CredentialsTO getCurrentCredentials();

    boolean isFilled();
}
