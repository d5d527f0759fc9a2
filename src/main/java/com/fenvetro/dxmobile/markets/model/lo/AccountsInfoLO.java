/*
 * Holds the manage-accounts live object, by default under the id "AccountsInfo", and hands out
 * manage-accounts requests stamped with the time they were built.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsRequest;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AccountsInfoLO extends AbstractLO {

    private AccountsInfoLO(String internalId) {
        super(internalId, new ManageAccountsResponse());
    }

    public static AccountsInfoLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "AccountsInfo");
    }

    public ManageAccountsRequest newManageAccountsRequest() {
        ManageAccountsRequest changeRequest = (ManageAccountsRequest) newChangeRequest();
        // Stamps the request with the current epoch milliseconds, so requests built in different
        // milliseconds carry different timestamps.
        changeRequest.setTimestamp(System.currentTimeMillis());
        return changeRequest;
    }

    /**
     * Lookup-or-create: a miss builds the object with an empty ManageAccountsResponse and
     * registers it, so it is created once per id.
     */
    public static AccountsInfoLO getInstance(LiveObjectRegistry registry, String internalId) {
        AccountsInfoLO result = (AccountsInfoLO)registry.getLiveObject(internalId);
        if (result == null) {
            result = new AccountsInfoLO(internalId);
            registry.register(result);
        }
        return result;
    }

}
