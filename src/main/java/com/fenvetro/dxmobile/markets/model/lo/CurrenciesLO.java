/*
 * Holds the sign-up currencies live object, by default under "currencies", builds currency change
 * requests and reads the currency list from its current state. getInstance registers a new object
 * only on a miss, so each id maps to one instance.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyRequestTO;
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyResponseTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class CurrenciesLO extends AbstractLO {

    protected CurrenciesLO(String internalId, UpdateResponse initialResponse) {
        super(internalId, initialResponse);
    }
    
    /**
     * currencies is the predefined LiveObject URI.
     * Use this name to retrieve an instance of CurrenciesLO. Do not use other names.
     * 
     * @param registry live object registry.
     * @return The instance of CurrenciesLO.
     */
    public static CurrenciesLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "currencies");
    }

    public SignUpCurrencyRequestTO createCurrenciesRequest() {
        SignUpCurrencyRequestTO r = (SignUpCurrencyRequestTO) newChangeRequest();
        // Reads the dummy of the request behind the current state; it must be non-null for the
        // equals call below.
        String d = ((SignUpCurrencyRequestTO)getCurrent().getChangeRequest()).getDummy();
        // "a" gives "b" and anything else gives "a", so the new dummy always differs from the
        // current one.
        r.setDummy(d.equals("a") ? "b" : "a");
        return r;
    }

    private CurrenciesLO(String internalId) {
        super(internalId, new SignUpCurrencyResponseTO());
    }

    public static CurrenciesLO getInstance(LiveObjectRegistry registry, String internalId) {
        CurrenciesLO result = (CurrenciesLO) registry.getLiveObject(internalId);
        if (result == null) {
            result = new CurrenciesLO(internalId);
            registry.register(result);
        }
        return result;
    }

    public ListTO getCurrenciesList() {
        // Casts the current state, so it must be a SignUpCurrencyResponseTO or the cast throws
        // ClassCastException.
        return ((SignUpCurrencyResponseTO)getCurrent()).getSignUpCurrenciesList();
    }
}
