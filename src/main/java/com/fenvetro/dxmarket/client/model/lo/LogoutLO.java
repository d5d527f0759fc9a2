/*
 * Live object for logout, registered under "Logout" by default. Its requests are LogoutRequestTO
 * with the dummy fixed at "a", built through the synchronized newChangeRequest. Adding a listener
 * sends no request.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.LogoutRequestTO;
import com.fenvetro.dxmarket.api.LogoutResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class LogoutLO extends AbstractLO {

    public static LogoutLO getInstance(LiveObjectRegistry liveObjectRegistry) {
        return getInstance(liveObjectRegistry, "Logout");
    }

    /**
     * Looks up objectId first, and creates and registers a LogoutLO only when nothing is found. A
     * different type stored under that id makes the cast throw.
     */
    public static LogoutLO getInstance(LiveObjectRegistry liveObjectRegistry, String objectId) {
        LogoutLO logoutLO = (LogoutLO)liveObjectRegistry.getLiveObject(objectId);
        if (logoutLO == null)
            liveObjectRegistry.register(logoutLO = new LogoutLO(objectId));
        return logoutLO;
    }

    // ==== PUBLIC CONVENIENCE METHODS ====

    public LogoutResponseTO getLogout() {
        return (LogoutResponseTO)getCurrent();
    }

    @Override
    public synchronized ChangeRequest newChangeRequest() {
        LogoutRequestTO ch = (LogoutRequestTO)super.newChangeRequest();
        ch.setDummy("a");
        return ch;
    }

    public LogoutRequestTO newLogoutRequest() {
            // Relies on the override above, so the dummy is set before the request is returned.
            return (LogoutRequestTO)newChangeRequest();
    }

    // ==== PROTECTED ====

    public LogoutLO(String objectId) {
        // This constructor is public, so a LogoutLO can be built without the registry. It starts
        // from a new LogoutResponseTO.
        this(objectId, new LogoutResponseTO());
    }

    protected LogoutLO(String objectId, UpdateResponse firstResponse) {
        super(objectId, firstResponse);
    }

}
