/*
 * Keeps one registry-held sign-up info live object per id and builds sign-up info change requests
 * for it. Callers reach it through getInstance, which looks the id up and creates and registers
 * the object only on a miss.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.lo.AbstractAutostartLO;
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoRequest;
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SignUpInfoLO extends AbstractAutostartLO {

    protected SignUpInfoLO(String internalId, UpdateResponse initialResponse) {
        super(internalId, initialResponse);
    }
    
    /**
     * signUpInfo is the predefined LiveObject URI.
     * Use this name to retrieve an instance of SignUpInfoLO. Do not use other names.
     * 
     * @param registry live object registry.
     * @return The instance of SignUpInfoLO.
     */
    public static SignUpInfoLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "signUpInfo");
    }

    public SignUpInfoRequest newSignUpInfoRequest() {
        SignUpInfoRequest result = (SignUpInfoRequest) super.newChangeRequest();
        // The previous request comes from the current state, so its dummy must be non-null for the
        // equals call below.
        SignUpInfoRequest prev = (SignUpInfoRequest)getCurrent().getChangeRequest();
        String prevDummy = prev.getDummy();
        // Flips the dummy against the current one: "a" becomes "b", and "b" or any other value
        // becomes "a", so the new request's dummy always differs from the previous one.
        result.setDummy(prevDummy.equals("a") ? "b" : "a");
        return result;
    }
    
    private SignUpInfoLO(String internalId) {
        super(internalId, new SignUpInfoResponse());
    }

    public static SignUpInfoLO getInstance(LiveObjectRegistry registry, String internalId) {
        SignUpInfoLO result = (SignUpInfoLO) registry.getLiveObject(internalId);
        if (result == null) {
            result = new SignUpInfoLO(internalId);
            registry.register(result);
        }
        return result;
    }
}
