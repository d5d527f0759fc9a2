package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObject;

/**
 * Base of the client's live objects: one registered id, starting from an empty first response.
 */
public abstract class AbstractLO extends LiveObject {
    protected AbstractLO(String liveObjectId, UpdateResponse firstResponse) {
        super(liveObjectId, firstResponse);
    }
}
