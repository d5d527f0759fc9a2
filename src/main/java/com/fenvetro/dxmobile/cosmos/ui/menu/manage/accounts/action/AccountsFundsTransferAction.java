/*
 * The two overrides of the atomic request performer pair up. constructLiveObject yields an
 * AccountsFundsTransferLO from the registry, and constructActionRequest casts the live object it
 * receives to that type and builds the transfer request from it. The transfer details must be set
 * with the chained setter before the request is built, because they are read from the field at
 * that point.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.action;

import com.fenvetro.dxmarket.api.manageaccounts.AccountFundsTransferRequestTO;
import com.fenvetro.dxmarket.api.manageaccounts.AccountsFundsTransferRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.AccountsFundsTransferLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Transfers funds between two of the user's trading accounts. The listener gets an
 * AccountsFundsTransferResponse.
 */
public class AccountsFundsTransferAction extends AbstractAtomicRequestPerformer {

    /**
     * Null until the setter runs. It is handed to the request as is, with no check here.
     */
    private AccountFundsTransferRequestTO accountFundsTransferRequestTO;

    public AccountsFundsTransferAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    /**
     * Returns this so the setter can be chained right after construction.
     */
    public AccountsFundsTransferAction setAccountFundsTransferRequestTO(AccountFundsTransferRequestTO accountFundsTransferRequestTO) {
        this.accountFundsTransferRequestTO = accountFundsTransferRequestTO;
        return this;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast succeeds only for the live object type that constructLiveObject produces.
        AccountsFundsTransferRequest request = ((AccountsFundsTransferLO) lObject).newAccountsFundsTransferRequest();
        request.setFundsTransferRequest(accountFundsTransferRequestTO);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        // The registry and internal id come from the caller. This action only picks the live
        // object type.
        return AccountsFundsTransferLO.getInstance(registry, internalId);
    }
}
