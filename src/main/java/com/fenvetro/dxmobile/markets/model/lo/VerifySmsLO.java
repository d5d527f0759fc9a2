/*
 * Live object for SMS verification: its current value starts as a new VerifySmsActionResponseTO,
 * and newVerifySmsRequest returns a change request cast to VerifySmsActionRequestTO. Instances are
 * shared per name through a LiveObjectRegistry, with getInstance creating and registering one on
 * the first lookup.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.VerifySmsActionRequestTO;
import com.fenvetro.dxmobile.markets.api.VerifySmsActionResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class VerifySmsLO extends AbstractLO {

    public VerifySmsActionRequestTO newVerifySmsRequest() {
        // The cast assumes the base class builds a VerifySmsActionRequestTO for this object; any
        // other type makes it throw ClassCastException.
        return (VerifySmsActionRequestTO) newChangeRequest();
    }

    /* -------------------- Constructors and their derivatives -------------------- */

    protected VerifySmsLO(String name, UpdateResponse updateResponse) {
        super(name, updateResponse);
    }

    private VerifySmsLO(String name) {
        super(name, new VerifySmsActionResponseTO());
    }

    public static VerifySmsLO getInstance(LiveObjectRegistry lor) {
        return getInstance(lor, "verifySms");
    }

    public static VerifySmsLO getInstance(LiveObjectRegistry lor, String name) {
        VerifySmsLO lo = (VerifySmsLO) lor.getLiveObject(name);
        if (lo == null) {
            lo = new VerifySmsLO(name);
            lor.register(lo);
        }
        return lo;
    }
}
