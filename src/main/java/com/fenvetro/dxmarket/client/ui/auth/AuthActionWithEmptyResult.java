package com.fenvetro.dxmarket.client.ui.auth;

import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionVisitor;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult;

/**
 * An auth action still waiting for its result: visiting it reports the action itself (e.g.
 * processLogin), not a result.
 */
public class AuthActionWithEmptyResult extends AuthActionWithResult {

    public AuthActionWithEmptyResult(AuthActionTO action) {
        super(action, AuthResultTO.EMPTY);
    }

    @Override
    public void visit(AuthActionVisitor visitor) {
        getAction().visitBy(visitor);
    }
}
