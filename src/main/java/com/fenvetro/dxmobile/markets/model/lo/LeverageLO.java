/*
 * Holds a leverage live object per registry name, with "Leverage" as the default name, seeded on
 * creation with an empty LeverageResponseTO. It overrides newChangeRequest so every request it
 * builds carries a dummy flipped from the current request's. newLeverageRequestTO goes through
 * that override.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.account.settings.LeverageRequestTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class LeverageLO extends AbstractLO {

    /**
     * Lets a subclass supply its own starting response. getInstance always uses the private
     * constructor instead.
     */
    protected LeverageLO(String name, UpdateResponse currentUpdateResponse) {
        super(name, currentUpdateResponse);
    }

    public static LeverageLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "Leverage");
    }

    public static LeverageLO getInstance(LiveObjectRegistry registry, String name) {
        LeverageLO instance = (LeverageLO) registry.getLiveObject(name);
        if (instance == null) {
            instance = new LeverageLO(name);
            registry.register(instance);
        }
        return instance;
    }

    /**
     * Reads the dummy from the current response's request, not from the copy. "a" there yields "b"
     * on the copy, and anything else yields "a", so the copy never matches that value. Being
     * synchronized, it cannot interleave with other synchronized methods on this object.
     */
    @Override
    public synchronized ChangeRequest newChangeRequest() {
        LeverageRequestTO copy = (LeverageRequestTO) super.newChangeRequest();
        final String dummyB = "b";
        String dummyA = ((LeverageRequestTO) getCurrent().getChangeRequest()).getDummy();
        copy.setDummy(dummyA.equals("a") ? dummyB : "a");
        return copy;
    }

    public LeverageRequestTO newLeverageRequestTO() {
        return (LeverageRequestTO) newChangeRequest();
    }

    private LeverageLO(String name) {
        super(name, new LeverageResponseTO());
    }
}
