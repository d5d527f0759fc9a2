/*
 * Builds the change request that submits a withdrawal, on top of AbstractAtomicRequestPerformer.
 * The caller fills the account id, payment method id, amount and target currency through chained
 * setters, each of which returns this. constructLiveObject supplies a SubmitWithdrawalLO.
 * constructActionRequest casts the live object it receives to that type, draws a new request from
 * it and copies the four values in.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.SubmitWithdrawalRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.SubmitWithdrawalLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Submits a withdrawal of an amount (LongDecimal) from an account to one of its methods, in the
 * given target currency.
 */
public class SubmitWithdrawalAction extends AbstractAtomicRequestPerformer {

    private String accountId;

    private int methodId;

    /**
     * Passed to the request as the same long, with no scaling or conversion here.
     */
    private long amount;

    private String currencyCode;

    public SubmitWithdrawalAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    public SubmitWithdrawalAction setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public SubmitWithdrawalAction setMethodId(int methodId) {
        this.methodId = methodId;
        return this;
    }

    public SubmitWithdrawalAction setAmount(long amount) {
        this.amount = amount;
        return this;
    }

    public SubmitWithdrawalAction setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast relies on constructLiveObject returning a SubmitWithdrawalLO. A setter that was
        // never called leaves null or zero in its request field.
        SubmitWithdrawalRequest request = ((SubmitWithdrawalLO) lObject).newRequest();
        request.setAccountId(accountId);
        request.setPaymentMethodId(methodId);
        request.setAmount(amount);
        request.setTargetCurrencyCode(currencyCode);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return SubmitWithdrawalLO.getInstance(registry, internalId);
    }
}
