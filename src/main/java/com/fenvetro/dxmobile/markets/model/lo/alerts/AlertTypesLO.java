/*
 * One live object per registry name that requests the available alert types; newRequest builds an
 * AlertTypesRequest and stamps it with the time, and getInstance finds or creates the registered
 * instance.
 */
package com.fenvetro.dxmobile.markets.model.lo.alerts;

import com.fenvetro.dxmarket.api.pricealerts.AlertTypesRequest;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypesResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * This Live Object is used to obtain available {@link AlertTypesResponse alert types}.
 */
public class AlertTypesLO extends AbstractLO {

    public AlertTypesRequest newRequest() {
        AlertTypesRequest request = (AlertTypesRequest) newChangeRequest();
        // Sets the timestamp to the current time in milliseconds since the epoch, so requests
        // built in different milliseconds differ in this field, while two built in the same
        // millisecond share it.
        request.setTimestamp(System.currentTimeMillis());
        return request;
    }

    /* -------------------- Constructors and their derivatives -------------------- */

    private AlertTypesLO(String name) {
        super(name, new AlertTypesResponse());
    }

    public static AlertTypesLO getInstance(LiveObjectRegistry lor) {
        return getInstance(lor, "alertTypesLO");
    }

    public static AlertTypesLO getInstance(LiveObjectRegistry lor, String name) {
        AlertTypesLO lo = (AlertTypesLO) lor.getLiveObject(name);
        if (lo == null) {
            lo = new AlertTypesLO(name);
            lor.register(lo);
        }
        return lo;
    }
}
