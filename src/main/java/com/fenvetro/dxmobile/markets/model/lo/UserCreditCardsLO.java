/*
 * Holds a credit-card live object per registry name, with "withdrawal" as the default name, seeded
 * with an empty UserCreditCardsResponseTO. getCreditCards exposes the current response, and
 * newCreditCardsRequest builds a request with a flipped dummy. requestUserCreditCardsUpdate
 * submits that request through the inherited requestChange.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsRequestTO;
import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class UserCreditCardsLO extends AbstractLO {

    protected UserCreditCardsLO(String name, UpdateResponse initialResponse) {
        super(name, initialResponse);
    }

    public static UserCreditCardsLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "withdrawal");
    }

    public static UserCreditCardsLO getInstance(LiveObjectRegistry registry, String name) {
        UserCreditCardsLO instance = (UserCreditCardsLO) (registry.getLiveObject(name));
        if (instance == null) {
            instance = new UserCreditCardsLO(name);
            registry.register(instance);
        }
        return instance;
    }

    /**
     * Throws ClassCastException if the current response is not a UserCreditCardsResponseTO.
     */
    public UserCreditCardsResponseTO getCreditCards() {
        return (UserCreditCardsResponseTO) getCurrent();
    }

    /**
     * Reads the dummy from the current response's request. "a" gives "b" on the copy, and any
     * other value gives "a". A null dummy throws NullPointerException.
     */
    public UserCreditCardsRequestTO newCreditCardsRequest() {
        UserCreditCardsRequestTO copy = (UserCreditCardsRequestTO) newChangeRequest();
        copy.setDummy(((UserCreditCardsRequestTO) getCurrent().getChangeRequest()).getDummy().equals("a") ? "b" : "a");
        return copy;
    }

    /**
     * Each call builds a new request, so its dummy is always computed from the current response's
     * request at that moment.
     */
    public void requestUserCreditCardsUpdate() {
        requestChange(newCreditCardsRequest());
    }

    private UserCreditCardsLO(String name) {
        super(name, new UserCreditCardsResponseTO());
    }
}
