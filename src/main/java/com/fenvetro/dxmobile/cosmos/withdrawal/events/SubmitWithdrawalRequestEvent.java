/*
 * A mutable UI event that is filled field by field through setters after construction, then
 * dispatched to a CosmosUIEventProcessor. No setter validates its input, and the event never
 * checks that the account, currency and listener are all set. The only transformation happens to
 * the amount, which is converted on the way in.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.events;

import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * Submits a withdrawal of the amount in the target currency from the account, to the method when
 * one is set. The amount is kept as the request sends it, a LongDecimal. The listener receives the
 * submit response.
 */
public class SubmitWithdrawalRequestEvent extends AbstractUIEvent {

    /**
     * The account, method, currency code and listener stay null until their setters run, and the
     * amount stays 0.
     */
    private TradingAccountTO account;
    private WithdrawalMethodTO method;
    /**
     * Holds the encoded value returned by LongDecimal.compose, not the double the caller passed
     * in.
     */
    private long amount;
    private String targetCurrencyCode;
    private LiveObjectListener loListener;

    public SubmitWithdrawalRequestEvent(Object source) {
        super(source);
    }

    public TradingAccountTO getAccount() {
        return account;
    }

    public long getAmount() {
        return amount;
    }

    public LiveObjectListener getLoListener() {
        return loListener;
    }

    public WithdrawalMethodTO getMethod() {
        return method;
    }

    public String getTargetCurrencyCode() {
        return targetCurrencyCode;
    }

    public void setAccount(TradingAccountTO account) {
        this.account = account;
    }

    /**
     * Converts the double once, here, so getAmount returns the encoded long; callers that need the
     * plain number must decode it with LongDecimal.
     */
    public void setAmount(double amount) {
        this.amount = LongDecimal.compose(amount);
    }

    public void setLoListener(LiveObjectListener loListener) {
        this.loListener = loListener;
    }

    public void setMethod(WithdrawalMethodTO method) {
        this.method = method;
    }

    public void setTargetCurrencyCode(String targetCurrencyCode) {
        this.targetCurrencyCode = targetCurrencyCode;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Returns false for other processor types; otherwise it returns the Cosmos overload's
        // result.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
