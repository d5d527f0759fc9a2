/*
 * Live object whose current value starts as a ValidateBonusCodeActionResponseTO and whose change
 * requests are ValidateBonusCodeActionRequestTO objects, kept once per name in a
 * LiveObjectRegistry. getInstance returns the registered object or creates and registers a new
 * one, and newValidateBonusCodeRequest hands out a typed request for callers to fill in.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.ValidateBonusCodeActionRequestTO;
import com.fenvetro.dxmobile.markets.api.ValidateBonusCodeActionResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class ValidateBonusCodeLO extends AbstractLO {

    public ValidateBonusCodeActionRequestTO newValidateBonusCodeRequest() {
        return (ValidateBonusCodeActionRequestTO) newChangeRequest();
    }

    /* -------------------- Constructors and their derivatives -------------------- */

    protected ValidateBonusCodeLO(String name, UpdateResponse updateResponse) {
        // Subclasses use this constructor to start from their own initial response object.
        super(name, updateResponse);
    }

    private ValidateBonusCodeLO(String name) {
        super(name, new ValidateBonusCodeActionResponseTO());
    }

    public static ValidateBonusCodeLO getInstance(LiveObjectRegistry lor) {
        return getInstance(lor, "verifySms");
    }

    public static ValidateBonusCodeLO getInstance(LiveObjectRegistry lor, String name) {
        ValidateBonusCodeLO lo = (ValidateBonusCodeLO) lor.getLiveObject(name);
        // Only the first lookup for a name creates the object; later calls get the same registered
        // instance.
        if (lo == null) {
            lo = new ValidateBonusCodeLO(name);
            lor.register(lo);
        }
        return lo;
    }
}
