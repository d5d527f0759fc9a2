/*
 * Live object for authentication actions, registered under "Auth" by default. It extends
 * AbstractLO directly rather than AbstractAutostartLO, so adding a listener triggers no request
 * here. Callers build requests through constructAuthActionRequest.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.authentication.AuthActionRequestTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AuthLO extends AbstractLO {

    public static AuthLO getInstance(LiveObjectRegistry liveObjectRegistry) {
        return getInstance(liveObjectRegistry, "Auth");
    }

    /**
     * Returns the registered instance for objectId, creating and registering one only when the
     * registry has none. The cast fails if another type holds that id.
     */
    public static AuthLO getInstance(LiveObjectRegistry liveObjectRegistry, String objectId) {
        AuthLO authLO = (AuthLO)liveObjectRegistry.getLiveObject(objectId);
        if (authLO == null)
            liveObjectRegistry.register(authLO = new AuthLO(objectId));
        return authLO;
    }

    // ==== PUBLIC CONVENIENCE METHODS ====

    public AuthActionRequestTO constructAuthActionRequest() {
        // Casts the base class's new request, so this relies on the base returning an
        // AuthActionRequestTO.
        return (AuthActionRequestTO)newChangeRequest();
    }

    // ==== PROTECTED ====
    private AuthLO(String objectId) {
        this(objectId, new AuthActionResponseTO());
    }

    protected AuthLO(String objectId, UpdateResponse firstResponse) {
        super(objectId, firstResponse);
    }
}
