/*
 * Manages the basket instruments live object, by default under "basketInstrumentsLO", and builds
 * timestamped basket instruments requests. requestBasketInstruments both builds such a request and
 * submits it through requestChange, so callers need no separate send step.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.order.BasketInstrumentsRequestTO;
import com.fenvetro.dxmarket.api.order.BasketInstrumentsResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class BasketInstrumentsLO extends AbstractLO {

    /**
     * Lets a caller supply its own initial response; the private constructor below always starts
     * from an empty BasketInstrumentsResponseTO.
     */
    protected BasketInstrumentsLO(String internalId, UpdateResponse initialResponse) {
        super(internalId, initialResponse);
    }

    /**
     * basketInstrumentsLO is the predefined LiveObject URI.
     * Use this name to retrieve an instance of BasketInstrumentsLO. Do not use other names.
     *
     * @param registry live object registry.
     * @return The instance of BasketInstrumentsLO.
     */
    public static BasketInstrumentsLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "basketInstrumentsLO");
    }

    public BasketInstrumentsRequestTO newBasketInstrumentsRequest() {
        BasketInstrumentsRequestTO result = (BasketInstrumentsRequestTO) newChangeRequest();
        // The timestamp is the current epoch milliseconds at the moment the request is built.
        result.setTimestamp(System.currentTimeMillis());
        return result;
    }

    public void requestBasketInstruments() {
        requestChange(newBasketInstrumentsRequest());
    }

    private BasketInstrumentsLO(String internalId) {
        super(internalId, new BasketInstrumentsResponseTO());
    }

    /**
     * Returns the registered object for internalId, creating and registering one on a miss; the
     * cast throws ClassCastException if another type is registered under that id.
     */
    public static BasketInstrumentsLO getInstance(LiveObjectRegistry registry, String internalId) {
        BasketInstrumentsLO result = (BasketInstrumentsLO) registry.getLiveObject(internalId);
        if (result == null) {
            result = new BasketInstrumentsLO(internalId);
            registry.register(result);
        }
        return result;
    }
}
