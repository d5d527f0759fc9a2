package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlRequestTO;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class DepositUrlLO extends AbstractLO {

    /**
     * Lets a caller supply its own initial response. getInstance uses the private constructor,
     * which starts from an empty DepositUrlResponseTO.
     */
    protected DepositUrlLO(String internalId, UpdateResponse initialResponse) {
        super(internalId, initialResponse);
    }
    
    /**
     * DepositUrl is the predefined LiveObject URI.
     * Use this name to retrieve an instance of DepositUrlLO. Do not use other names.
     * 
     * @param registry live object registry.
     * @return The instance of DepositUrlLO.
     */
    public static DepositUrlLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "DepositUrl");
    }

    public DepositUrlRequestTO newDepositUrlRequest() {
        // Returns the new request unchanged, and DepositUrlAction sets its fields.
        return (DepositUrlRequestTO) newChangeRequest();
    }
    
    private DepositUrlLO(String internalId) {
        super(internalId, new DepositUrlResponseTO());
    }

    public static DepositUrlLO getInstance(LiveObjectRegistry registry, String internalId) {
        // Reuses the instance registered under this id, or creates and registers one. An id held
        // by another type makes the cast fail.
        DepositUrlLO result = (DepositUrlLO) registry.getLiveObject(internalId);
        if (result == null) {
            result = new DepositUrlLO(internalId);
            registry.register(result);
        }
        return result;
    }
}
