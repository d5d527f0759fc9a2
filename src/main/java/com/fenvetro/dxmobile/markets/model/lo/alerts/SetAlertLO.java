/*
 * Live object for setting a price alert: newSetAlertRequest returns a SetAlertRequest for the
 * caller to fill in, and the current value starts as a new SetAlertResponse. getInstance returns
 * the instance registered under the name and creates and registers it if absent.
 */
package com.fenvetro.dxmobile.markets.model.lo.alerts;

import com.fenvetro.dxmarket.api.pricealerts.SetAlertRequest;
import com.fenvetro.dxmarket.api.pricealerts.SetAlertResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * This Live Object is used for set price alert requests.
 */
public class SetAlertLO extends AbstractLO {

    public SetAlertRequest newSetAlertRequest() {
        return (SetAlertRequest) newChangeRequest();
    }

    /* -------------------- Constructors and their derivatives -------------------- */

    private SetAlertLO(String name) {
        super(name, new SetAlertResponse());
    }

    public static SetAlertLO getInstance(LiveObjectRegistry lor) {
        // Without a name argument every caller shares the object registered under this fixed
        // default name.
        return getInstance(lor, "setAlertLO");
    }

    public static SetAlertLO getInstance(LiveObjectRegistry lor, String name) {
        SetAlertLO lo = (SetAlertLO) lor.getLiveObject(name);
        if (lo == null) {
            lo = new SetAlertLO(name);
            lor.register(lo);
        }
        return lo;
    }
}
