/*
 * Carries the parameters for requesting a deposit URL to a CosmosUIEventProcessor. Values come
 * from the constructor or from chained setters, and the getters read them back.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class DepositUrlRequestEvent extends AbstractUIEvent {
    /**
     * The strings default to empty rather than null, so a caller using only the one-argument
     * constructor reads "" from both getters.
     */
    private String openAmount = "";
    private boolean isBonusApproval = false;
    private String tradingAccountId = "";

    public DepositUrlRequestEvent(Object source) {
        super(source);
    }

    /**
     * Leaves tradingAccountId at its empty default; callers chain setTradingAccountId to supply
     * it.
     */
    public DepositUrlRequestEvent(Object source, String amount, boolean bonus) {
        super(source);
        openAmount = amount;
        isBonusApproval = bonus;
    }

    public String getOpenAmount() {
        return openAmount;
    }

    public String getTradingAccountId() {
        return tradingAccountId;
    }

    public boolean isBonusApproval() {
        return isBonusApproval;
    }

    /**
     * Returns false without dispatching when the processor is not a CosmosUIEventProcessor.
     */
    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        return
                uiEventProcessor instanceof CosmosUIEventProcessor &&
                        ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }

    /**
     * Each setter returns this so calls can be chained onto the constructor, e.g. new
     * DepositUrlRequestEvent(src).setOpenAmount("100").setTradingAccountId(id).
     */
    public DepositUrlRequestEvent setBonusApproval(boolean bonusApproval) {
        isBonusApproval = bonusApproval;
        return this;
    }

    public DepositUrlRequestEvent setOpenAmount(String openAmount) {
        this.openAmount = openAmount;
        return this;
    }

    public DepositUrlRequestEvent setTradingAccountId(String tradingAccountId) {
        this.tradingAccountId = tradingAccountId;
        return this;
    }
}
