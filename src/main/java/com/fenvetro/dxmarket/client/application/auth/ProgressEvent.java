/*
 * Carries an auth action with a show or hide code to auth listeners; AuthListenerWrapper acts on
 * the code and ignores any other value.
 */
package com.fenvetro.dxmarket.client.application.auth;

import com.fenvetro.dxmarket.api.authentication.AuthActionTO;

class ProgressEvent {
    private final int action;
    static final int HIDE = 1;
    static final int SHOW = 2;

    private final AuthActionTO authActionTO;

    ProgressEvent(int action, AuthActionTO authActionTO) {
        this.action = action;
        this.authActionTO = authActionTO;
    }

    public int getAction() {
        return action;
    }

    public AuthActionTO getAuthActionTO() {
        return authActionTO;
    }
}
