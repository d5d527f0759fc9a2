/*
 * Callbacks for auth progress and results, delivered through AuthListenerWrapper from
 * AuthManager's progress events and action responses.
 */
package com.fenvetro.dxmarket.client.application.auth;

import com.fenvetro.dxmarket.api.authentication.AuthActionTO;

public interface AuthListener {

    void hideProgress(AuthActionTO authActionTO);

    void onActionPerformed(AuthActionWithResult actionWithResult);

    void showProgress(AuthActionTO authActionTO);

}
