/*
 * Live object for account classification requests, registered once per name in a
 * LiveObjectRegistry. newAccountClassificationRequest goes through the overridden
 * newChangeRequest, so each request it returns carries the dummy value opposite to the one on the
 * request attached to the current response. The current value starts as a new
 * AccountClassificationResponse unless a subclass passes its own.
 */
package com.fenvetro.dxmobile.markets.model.lo.elective.professional;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationRequest;
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationResponse;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AccountClassificationLO extends AbstractLO {

    public AccountClassificationRequest newAccountClassificationRequest() {
        // Dispatches to the synchronized override below, so the dummy flip applies here too.
        return (AccountClassificationRequest) newChangeRequest();
    }

    /**
     * Alternates the dummy value between "a" and "b" so each request differs from the previous one
     */
    @Override
    public synchronized ChangeRequest newChangeRequest() {
        AccountClassificationRequest request = (AccountClassificationRequest) super.newChangeRequest();
        // Needs a non-null dummy on the current request; a null one would make equals throw
        // NullPointerException.
        String dummy = ((AccountClassificationRequest) getCurrent().getChangeRequest()).getDummy();
        // Example: a current dummy of "a" gives "b", and "b" or any other value gives "a".
        request.setDummy(dummy.equals("a") ? "b" : "a");
        return request;
    }

    /* -------------------- Constructors and their derivatives -------------------- */

    protected AccountClassificationLO(String name, UpdateResponse updateResponse) {
        super(name, updateResponse);
    }

    private AccountClassificationLO(String name) {
        super(name, new AccountClassificationResponse());
    }

    public static AccountClassificationLO getInstance(LiveObjectRegistry lor) {
        return getInstance(lor, "AccountClassification");
    }

    public static AccountClassificationLO getInstance(LiveObjectRegistry lor, String name) {
        AccountClassificationLO lo = (AccountClassificationLO) lor.getLiveObject(name);
        if (lo == null) {
            lo = new AccountClassificationLO(name);
            lor.register(lo);
        }
        return lo;
    }
}
