/*
 * Keeps a free-form live object per registry name, with "freeFormLO" as the default name. A miss
 * in the registry creates an object seeded with an empty FreeFormResponse and registers it.
 * newFreeFormRequest returns the inherited change request as a FreeFormRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormRequest;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class FreeFormLO extends AbstractLO {

    /**
     * Private, so instances are created only through getInstance.
     */
    private FreeFormLO(String name) {
        super(name, new FreeFormResponse());
    }

    public static FreeFormLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "freeFormLO");
    }

    public static FreeFormLO getInstance(LiveObjectRegistry registry, String name) {
        FreeFormLO instance = (FreeFormLO) (registry.getLiveObject(name));
        if (instance == null) {
            instance = new FreeFormLO(name);
            registry.register(instance);
        }
        return instance;
    }

    public FreeFormRequest newFreeFormRequest() {
        return (FreeFormRequest) newChangeRequest();
    }
}
