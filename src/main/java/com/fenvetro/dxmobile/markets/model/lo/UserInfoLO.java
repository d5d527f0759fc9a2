/*
 * Live object holding a UserInfoResponse, kept once per name in a LiveObjectRegistry; getInstance
 * looks it up and creates and registers it on first use. Callers read the latest response with
 * getUserInfo and ask for a refresh with requestStateMachineUpdate, which builds a request through
 * the overridden newChangeRequest and passes it to requestChange.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractAutostartLO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoRequest;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class UserInfoLO extends AbstractAutostartLO {

    /**
     * Shortcut for {@code UserInfoResponse}
     */
    public UserInfoResponse getUserInfo() {
        return (UserInfoResponse) getCurrent();
    }

    /**
     * Alternates the dummy value between "a" and "b" so each request differs from the previous one
     */
    @Override
    public synchronized ChangeRequest newChangeRequest() {
        UserInfoRequest request = (UserInfoRequest) super.newChangeRequest();
        // Reads the dummy of the request attached to the current response; it must be non-null, or
        // equals throws NullPointerException.
        String dummy = ((UserInfoRequest) getCurrent().getChangeRequest()).getDummy();
        // Flips the value: "a" gives "b", while "b" or any other value gives "a".
        request.setDummy(dummy.equals("a") ? "b" : "a");
        return request;
    }

    public void requestStateMachineUpdate() {
        requestChange(newChangeRequest());
    }

    /* -------------------- Constructors and their derivatives -------------------- */

    protected UserInfoLO(String name) {
        super(name, new UserInfoResponse());
    }

    public static UserInfoLO getInstance(LiveObjectRegistry lor) {
        return getInstance(lor, "UserInfo");
    }

    public static UserInfoLO getInstance(LiveObjectRegistry lor, String name) {
        // The cast throws ClassCastException if a live object of another type is registered under
        // this name.
        UserInfoLO lo = (UserInfoLO) lor.getLiveObject(name);
        if (lo == null) {
            lo = new UserInfoLO(name);
            lor.register(lo);
        }
        return lo;
    }
}
