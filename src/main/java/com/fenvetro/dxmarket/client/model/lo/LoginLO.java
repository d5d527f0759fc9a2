/*
 * Live object for login, looked up in or added to a LiveObjectRegistry under "Login" by default.
 * It exposes the current value as LoginResponseTO and new requests as LoginRequestTO. It sets no
 * request fields itself.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.LoginRequestTO;
import com.fenvetro.dxmarket.api.LoginResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class LoginLO extends AbstractLO {

    public static LoginLO getInstance(LiveObjectRegistry liveObjectRegistry) {
        return getInstance(liveObjectRegistry, "Login");
    }

    /**
     * Creates and registers a LoginLO only when the registry has nothing under objectId; otherwise
     * it casts and returns the existing entry.
     */
    public static LoginLO getInstance(LiveObjectRegistry liveObjectRegistry, String objectId) {
        LoginLO loginLO = (LoginLO)liveObjectRegistry.getLiveObject(objectId);
        if (loginLO == null)
            liveObjectRegistry.register(loginLO = new LoginLO(objectId));
        return loginLO;
    }

    // ==== PUBLIC CONVENIENCE METHODS ====

    public LoginResponseTO getLogin() {
        return (LoginResponseTO)getCurrent();
    }

    public LoginRequestTO newLoginRequest() {
        return (LoginRequestTO)newChangeRequest();
    }

    // ==== PROTECTED ====

    private LoginLO(String objectId) {
        // The first response is a new LoginResponseTO.
        this(objectId, new LoginResponseTO());
    }

    protected LoginLO(String objectId, UpdateResponse firstResponse) {
        super(objectId, firstResponse);
    }

}
