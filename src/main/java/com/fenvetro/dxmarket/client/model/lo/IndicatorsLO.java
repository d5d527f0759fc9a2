/*
 * Live object for indicator studies that starts when its first listener is added. While listeners
 * remain, it answers reconcile with new requests. Requests are StudiesRequestTO with a fixed dummy
 * value.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.studies.StudiesRequestTO;
import com.fenvetro.dxmarket.api.studies.StudiesResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class IndicatorsLO extends AbstractAutostartLO {

    public static IndicatorsLO getInstance(LiveObjectRegistry liveObjectRegistry) {
        return getInstance(liveObjectRegistry, "Indicators");
    }

    /**
     * Same lookup-or-register pattern: a new IndicatorsLO is created only when the registry holds
     * nothing for objectId.
     */
    public static IndicatorsLO getInstance(LiveObjectRegistry liveObjectRegistry, String objectId) {
        IndicatorsLO indicatorsLO = (IndicatorsLO)liveObjectRegistry.getLiveObject(objectId);
        if (indicatorsLO == null)
            liveObjectRegistry.register(indicatorsLO = new IndicatorsLO(objectId));
        return indicatorsLO;
    }

    @Override
    public synchronized ChangeRequest newChangeRequest() {
        StudiesRequestTO ch = (StudiesRequestTO)super.newChangeRequest();
        // Always "a", unlike the objects here that flip the dummy between "a" and "b".
        ch.setDummy("a");
        return ch;
    }

    // ==== PROTECTED ====

    protected IndicatorsLO(String objectId) {
        // Seeds the object with a new StudiesResponseTO as its first response.
        this(objectId, new StudiesResponseTO());
    }

    protected IndicatorsLO(String objectId, UpdateResponse firstResponse) {
        super(objectId, firstResponse);
    }

}
