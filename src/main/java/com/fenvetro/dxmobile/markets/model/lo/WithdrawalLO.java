/*
 * Live object for withdrawals: getWithdrawal reads the current value as a WithdrawalResponseTO,
 * and newWithDrawalRequest produces a WithdrawalRequestTO for the caller to fill in. One instance
 * per name lives in a LiveObjectRegistry, looked up or created and registered by getInstance.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalRequestTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class WithdrawalLO extends AbstractLO {

    /**
     * Shortcut for {@code WithdrawalResponseTO}
     */
    public WithdrawalResponseTO getWithdrawal() {
        return (WithdrawalResponseTO) getCurrent();
    }

    public WithdrawalRequestTO newWithDrawalRequest() {
        return (WithdrawalRequestTO) newChangeRequest();
    }

    /* -------------------- Constructors and their derivatives -------------------- */

    protected WithdrawalLO(String name, UpdateResponse updateResponse) {
        super(name, updateResponse);
    }

    private WithdrawalLO(String name) {
        // Called here only from getInstance; the object starts from a new WithdrawalResponseTO.
        super(name, new WithdrawalResponseTO());
    }

    public static WithdrawalLO getInstance(LiveObjectRegistry lor) {
        return getInstance(lor, "withdrawal");
    }

    public static WithdrawalLO getInstance(LiveObjectRegistry lor, String name) {
        // A null result means no object has this name yet, so one is created and registered before
        // it is returned.
        WithdrawalLO lo = (WithdrawalLO) lor.getLiveObject(name);
        if (lo == null) {
            lo = new WithdrawalLO(name);
            lor.register(lo);
        }
        return lo;
    }
}
