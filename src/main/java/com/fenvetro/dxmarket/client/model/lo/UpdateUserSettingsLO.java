/*
 * A live object fetched by id from a LiveObjectRegistry and created there on first request, so
 * later getInstance calls with the same id and registry return that one object. It starts from a
 * fresh UpdateUserSettingsResponse.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmobile.markets.api.UpdateUserSettingsResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * No autostart: carries one user-settings change sent by UpdateUserSettingsAction.
 */
public class UpdateUserSettingsLO extends AbstractLO {

    public static UpdateUserSettingsLO getInstance(LiveObjectRegistry liveObjectRegistry) {
        return getInstance("UpdateUserSettings", liveObjectRegistry);
    }

    /**
     * Returns the object registered under objectId, creating and registering it on first use.
     */
    public static UpdateUserSettingsLO getInstance(String objectId, LiveObjectRegistry liveObjectRegistry) {
        // The cast throws ClassCastException if some other kind of live object is registered under
        // the same id.
        UpdateUserSettingsLO lo = (UpdateUserSettingsLO) liveObjectRegistry.getLiveObject(objectId);
        if (lo == null)
            liveObjectRegistry.register(lo = new UpdateUserSettingsLO(objectId));
        return lo;
    }

    private UpdateUserSettingsLO(String objectId) {
        this(objectId, new UpdateUserSettingsResponse());
    }

    protected UpdateUserSettingsLO(String objectId, UpdateResponse firstResponse) {
        super(objectId, firstResponse);
    }
}
