/*
 * Supplies the hooks of a request performer for logging in. constructLiveObject returns the AuthLO
 * for a connection id, and constructActionRequest turns that object into an auth action request
 * that carries the stored credentials and push-app data. A static flag shared by every instance
 * makes preExecute report false while a login is marked active, and stopAction clears that flag.
 */
package com.fenvetro.dxmarket.client.model.atomic;

import com.fenvetro.dxmarket.api.authentication.AuthActionRequestTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.api.authentication.PushAppTO;
import com.fenvetro.dxmarket.client.application.auth.AuthManager;
import com.fenvetro.dxmarket.client.model.lo.AuthLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class LoginAction extends AbstractAtomicRequestPerformer {

    private final CredentialsTO credentials;
    private final PushAppTO pushAppTO;

    /**
     * Static, so all LoginAction instances share it. It is set in preExecute and cleared only in
     * stopAction, so a login that never reaches stopAction keeps every later preExecute returning
     * false.
     */
    private static boolean isLoggingIn = false;

    public LoginAction(
        AtomicRequestContext context,
        AuthManager authManager,
        CredentialsTO credentials,
        PushAppTO pushAppTO
    )
    {
        super(context, authManager);
        this.credentials = credentials;
        this.pushAppTO = pushAppTO;
    }

    protected CredentialsTO getCredentials() {
        return credentials;
    }

    // Only one login may run at a time.
    @Override
    protected boolean preExecute() {
        // Returns true only when no login was marked active. The flag is set in either case, so
        // the next caller sees false until stopAction runs.
        boolean result = !isLoggingIn;
        isLoggingIn = true;
        return result;
    }

    @Override
    public void stopAction() {
        // Clears the shared flag after the base cleanup, so another LoginAction can pass
        // preExecute.
        super.stopAction();
        isLoggingIn = false;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // Relies on the live object being the AuthLO from constructLiveObject; any other type
        // fails here with ClassCastException.
        AuthLO authLO = (AuthLO) liveObject;

        AuthActionRequestTO request = authLO.constructAuthActionRequest();
        AuthActionTO authAction = newAuthAction();
        authAction.setLogin(credentials);
        authAction.setPushApp(pushAppTO);
        request.setAction(authAction);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String cid, LiveObjectRegistry registry) {
        return AuthLO.getInstance(registry, cid);
    }

    /**
     * Factory hook that subclasses can override to supply another AuthActionTO. The login fields
     * are set on whatever it returns.
     */
    protected AuthActionTO newAuthAction() {
        return new AuthActionTO();
    }
}
