/*
 * Revokes a withdrawal method: chained setters store the account id, method id and document id,
 * and constructActionRequest copies them into a fresh RevokePaymentMethodRequest made by the
 * RevokeWithdrawalMethodLO that constructLiveObject takes from the registry.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.RevokePaymentMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.RevokeWithdrawalMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Removes a withdrawal method from an account.
 */
public class RevokeWithdrawalMethodAction extends AbstractAtomicRequestPerformer {

    private String accountId;

    /**
     * This int defaults to 0 when setMethodId is never called, so 0 is then sent as the payment
     * method id; the string fields default to null.
     */
    private int methodId;

    private String documentId;

    public RevokeWithdrawalMethodAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    public RevokeWithdrawalMethodAction setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public RevokeWithdrawalMethodAction setMethodId(int methodId) {
        this.methodId = methodId;
        return this;
    }

    public RevokeWithdrawalMethodAction setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        RevokePaymentMethodRequest request = ((RevokeWithdrawalMethodLO) lObject).newRequest();
        request.setAccountId(accountId);
        // methodId goes out as the payment method id; fields are read only here, so setters called
        // later do not change this request.
        request.setPaymentMethodId(methodId);
        request.setDocumentId(documentId);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return RevokeWithdrawalMethodLO.getInstance(registry, internalId);
    }
}
