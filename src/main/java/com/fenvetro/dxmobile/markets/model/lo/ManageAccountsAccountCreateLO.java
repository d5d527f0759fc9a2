/*
 * Keeps a trading-account-creation live object per registry name, with
 * "ManageAccountsAccountCreateLO" as the default name. getInstance creates one seeded with an
 * empty CreateTradingAccountResponse and registers it only when the name is not found.
 * newManageAccountsAccountCreateRequest returns the inherited change request as a
 * CreateTradingAccountRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountRequest;
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class ManageAccountsAccountCreateLO extends AbstractLO {

    private ManageAccountsAccountCreateLO(String name) {
        super(name, new CreateTradingAccountResponse());
    }

    public static ManageAccountsAccountCreateLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "ManageAccountsAccountCreateLO");
    }

    /**
     * A different type registered under name makes the cast throw ClassCastException.
     */
    public static ManageAccountsAccountCreateLO getInstance(LiveObjectRegistry registry, String name) {
        ManageAccountsAccountCreateLO instance = (ManageAccountsAccountCreateLO) (registry.getLiveObject(name));
        if (instance == null) {
            instance = new ManageAccountsAccountCreateLO(name);
            registry.register(instance);
        }
        return instance;
    }

    public CreateTradingAccountRequest newManageAccountsAccountCreateRequest() {
        return (CreateTradingAccountRequest) newChangeRequest();
    }
}
