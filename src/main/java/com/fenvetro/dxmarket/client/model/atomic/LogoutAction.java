/*
 * Builds a logout request on the AuthLO for a connection id. The AuthManager's state is cleared
 * before the request runs and again when a disconnect is detected while disconnecting.
 */
package com.fenvetro.dxmarket.client.model.atomic;

import com.fenvetro.dxmarket.api.authentication.AuthActionRequestTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.client.application.auth.AuthManager;
import com.fenvetro.dxmarket.client.model.lo.AuthLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class LogoutAction extends AbstractAtomicRequestPerformer {

    /**
     * Kept here as well as handed to the base constructor, because the hooks below call
     * resetStates on it.
     */
    private final AuthManager authManager;

    public LogoutAction(
        AtomicRequestContext context,
        AuthManager authManager
    )
    {
        super(context, authManager);
        this.authManager = authManager;
    }

    @Override
    protected boolean preExecute() {
        // State is reset before the base check, so it is cleared even when super.preExecute
        // returns false.
        authManager.resetStates();
        return super.preExecute();
    }

    @Override
    protected void onDisconnectDetection(boolean disconnecting) {
        // Only a disconnect that is in progress resets state; false leaves it untouched.
        if (disconnecting) {
            authManager.resetStates();
        }
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        AuthLO authLO = (AuthLO) liveObject;

        AuthActionRequestTO request = authLO.constructAuthActionRequest();
        AuthActionTO authAction = newAuthAction();
        // Unlike login, no credentials or push-app data are attached, and setLogout alone marks
        // the action.
        authAction.setLogout();
        request.setAction(authAction);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String cid, LiveObjectRegistry registry) {
        return AuthLO.getInstance(registry, cid);
    }

    protected AuthActionTO newAuthAction() {
        return new AuthActionTO();
    }
}
