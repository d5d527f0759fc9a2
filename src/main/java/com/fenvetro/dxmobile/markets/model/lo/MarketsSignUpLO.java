/*
 * Keeps a sign-up live object per registry name, with "marketsSignUp" as the default name. On a
 * registry miss, getInstance builds an object seeded with an empty MarketsSignUpActionResponseTO
 * and registers it. newSignUpRequest returns the inherited change request cast to
 * MarketsSignUpActionRequestTO.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionRequestTO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class MarketsSignUpLO extends AbstractLO {

    /**
     * Lets a subclass choose its starting response. getInstance uses the private one-argument
     * constructor.
     */
    protected MarketsSignUpLO(String name, UpdateResponse initialResponse) {
        super(name, initialResponse);
    }

    public static MarketsSignUpLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "marketsSignUp");
    }

    public static MarketsSignUpLO getInstance(LiveObjectRegistry registry, String name) {
        MarketsSignUpLO instance = (MarketsSignUpLO) (registry.getLiveObject(name));
        if (instance == null) {
            instance = new MarketsSignUpLO(name);
            registry.register(instance);
        }
        return instance;
    }

    public MarketsSignUpActionRequestTO newSignUpRequest() {
        return (MarketsSignUpActionRequestTO) newChangeRequest();
    }

    private MarketsSignUpLO(String name) {
        super(name, new MarketsSignUpActionResponseTO());
    }
}
