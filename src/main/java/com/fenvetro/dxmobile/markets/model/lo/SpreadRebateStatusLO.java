/*
 * Holds a spread-rebate-status live object per registry name, with "SpreadRebateStatus" as the
 * default name, seeded with an empty SpreadRebateStatusResponseTO. The class does not override
 * newChangeRequest. Its status-request factory instead calls the inherited version directly and
 * flips the dummy itself.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.account.settings.SpreadRebateStatusRequestTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateStatusResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SpreadRebateStatusLO extends AbstractLO{

    protected SpreadRebateStatusLO(String name, UpdateResponse currentUpdateResponse) {
        super(name, currentUpdateResponse);
    }

    public static SpreadRebateStatusLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "SpreadRebateStatus");
    }

    public static SpreadRebateStatusLO getInstance(LiveObjectRegistry registry, String name) {
        SpreadRebateStatusLO instance = (SpreadRebateStatusLO) registry.getLiveObject(name);
        if (instance == null) {
            instance = new SpreadRebateStatusLO(name);
            registry.register(instance);
        }
        return instance;
    }


    /**
     * Compares against the current response's request. "a" there gives "b" on the new request, and
     * anything else gives "a". The method is not synchronized, so the read of getCurrent is not
     * guarded by this object's lock.
     */
    public SpreadRebateStatusRequestTO newSpreadRebateStatusRequest() {
        SpreadRebateStatusRequestTO copy = (SpreadRebateStatusRequestTO) super.newChangeRequest();
        final String dummyB = "b";
        String dummyA = ((SpreadRebateStatusRequestTO) getCurrent().getChangeRequest()).getDummy();
        copy.setDummy(dummyA.equals("a") ? dummyB : "a");
        return copy;
    }

    private SpreadRebateStatusLO(String name) {
        super(name, new SpreadRebateStatusResponseTO());
    }

}
