/*
 * Follows the same template as the funds transfer action. constructLiveObject returns a
 * ManageAccountsAccountCreateLO for the registry and id, and constructActionRequest casts its
 * argument back to that type to create the account request. The request details live in a field
 * set by a chained setter, so the setter must be called before the request is constructed.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.action;

import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountRequest;
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.ManageAccountsAccountCreateLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Opens a new trading account for the user. The listener gets a CreateTradingAccountResponse.
 */
public class ManageAccountsCreateAccountAction extends AbstractAtomicRequestPerformer {

    /**
     * Stays null until setCreateTradingAccountRequestTO is called, and is then passed through
     * without validation.
     */
    private CreateTradingAccountRequestTO createTradingAccountRequestTO;

    public ManageAccountsCreateAccountAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    /**
     * Returns this for chaining. Calling it again replaces the earlier details.
     */
    public ManageAccountsCreateAccountAction setCreateTradingAccountRequestTO(CreateTradingAccountRequestTO createTradingAccountRequestTO) {
        this.createTradingAccountRequestTO = createTradingAccountRequestTO;
        return this;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // Casting to ManageAccountsAccountCreateLO matches the type returned by
        // constructLiveObject.
        CreateTradingAccountRequest request = ((ManageAccountsAccountCreateLO) lObject).newManageAccountsAccountCreateRequest();
        request.setCreateTradingAccountRequest(createTradingAccountRequestTO);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        // Uses the given registry and internal id. Only the live object class is chosen here.
        return ManageAccountsAccountCreateLO.getInstance(registry, internalId);
    }
}
