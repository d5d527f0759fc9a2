/*
 * Holds a spread-rebate live object per registry name, with "SpreadRebate" as the default name,
 * seeded on creation with an empty SpreadRebateResponseTO. newChangeRequest is overridden to flip
 * the request's dummy relative to the current request. newLeverageRequestTO returns that result as
 * a SpreadRebateRequestTO.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.account.settings.SpreadRebateRequestTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SpreadRebateLO extends AbstractLO{

    protected SpreadRebateLO(String name, UpdateResponse currentUpdateResponse) {
        super(name, currentUpdateResponse);
    }

    public static SpreadRebateLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "SpreadRebate");
    }

    public static SpreadRebateLO getInstance(LiveObjectRegistry registry, String name) {
        SpreadRebateLO instance = (SpreadRebateLO) registry.getLiveObject(name);
        if (instance == null) {
            instance = new SpreadRebateLO(name);
            registry.register(instance);
        }
        return instance;
    }

    /**
     * Takes the dummy from the current response's request. "a" there gives "b" on the copy, and
     * anything else gives "a". A null dummy throws NullPointerException. The method is
     * synchronized with the object's other synchronized methods.
     */
    @Override
    public synchronized ChangeRequest newChangeRequest() {
        SpreadRebateRequestTO copy = (SpreadRebateRequestTO) super.newChangeRequest();
        final String dummyB = "b";
        String dummyA = ((SpreadRebateRequestTO) getCurrent().getChangeRequest()).getDummy();
        copy.setDummy(dummyA.equals("a") ? dummyB : "a");
        return copy;
    }

    /**
     * Goes through the overridden newChangeRequest, so the returned request already has its dummy
     * flipped.
     */
    public SpreadRebateRequestTO newLeverageRequestTO() {
        return (SpreadRebateRequestTO) newChangeRequest();
    }

    private SpreadRebateLO(String name) {
        super(name, new SpreadRebateResponseTO());
    }

}
