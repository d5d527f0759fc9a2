/*
 * Provides the deposit amounts live object, by default under "depositAmountsLO", and sends deposit
 * amounts requests; requestDocumentStatusUpdate builds one with newDepositAmountsRequest and
 * passes it straight to requestChange.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsRequest;
import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class DepositAmountsLO extends AbstractLO {

    protected DepositAmountsLO(String internalId, UpdateResponse initialResponse) {
        super(internalId, initialResponse);
    }

    /**
     * depositAmountsLO is the predefined LiveObject URI.
     * Use this name to retrieve an instance of DepositAmountsLO. Do not use other names.
     *
     * @param registry live object registry.
     * @return The instance of DepositAmountsLO.
     */
    public static DepositAmountsLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "depositAmountsLO");
    }

    public DepositAmountsRequest newDepositAmountsRequest() {
        DepositAmountsRequest result = (DepositAmountsRequest) newChangeRequest();
        // The dummy is flipped against the value the new request itself was created with, not
        // against the current state: "a" becomes "b", anything else becomes "a"; it must be
        // non-null for equals.
        result.setDummy(result.getDummy().equals("a") ? "b" : "a");
        return result;
    }

    public void requestDocumentStatusUpdate() {
        requestChange(newDepositAmountsRequest());
    }

    private DepositAmountsLO(String internalId) {
        super(internalId, new DepositAmountsResponse());
    }

    /**
     * Lookup-or-create per id: a miss builds the object with an empty DepositAmountsResponse and
     * registers it, so repeated calls with one id share one instance.
     */
    public static DepositAmountsLO getInstance(LiveObjectRegistry registry, String internalId) {
        DepositAmountsLO result = (DepositAmountsLO) registry.getLiveObject(internalId);
        if (result == null) {
            result = new DepositAmountsLO(internalId);
            registry.register(result);
        }
        return result;
    }
}
