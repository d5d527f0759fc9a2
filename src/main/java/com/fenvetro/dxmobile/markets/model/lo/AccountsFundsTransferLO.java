/*
 * Provides the accounts funds transfer live object and typed transfer change requests; the
 * one-argument getInstance uses the fixed id "AccountsFundsTransferLO" and delegates to the
 * lookup-or-create variant.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.manageaccounts.AccountsFundsTransferRequest;
import com.fenvetro.dxmarket.api.manageaccounts.AccountsFundsTransferResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AccountsFundsTransferLO extends AbstractLO {

    private AccountsFundsTransferLO(String internalId) {
        super(internalId, new AccountsFundsTransferResponse());
    }

    public static AccountsFundsTransferLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "AccountsFundsTransferLO");
    }

    public AccountsFundsTransferRequest newAccountsFundsTransferRequest() {
        AccountsFundsTransferRequest changeRequest = (AccountsFundsTransferRequest)newChangeRequest();
        return changeRequest;
    }

    /**
     * Returns the object already registered under internalId, or creates one with an empty
     * transfer response and registers it, so later calls with that id get the same instance.
     */
    public static AccountsFundsTransferLO getInstance(LiveObjectRegistry registry, String internalId) {
        AccountsFundsTransferLO result = (AccountsFundsTransferLO) registry.getLiveObject(internalId);
        if (result == null) {
            result = new AccountsFundsTransferLO(internalId);
            registry.register(result);
        }
        return result;
    }

}
