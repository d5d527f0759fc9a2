/*
 * Asks a CosmosUIEventProcessor to start a deposit, optionally naming a currency and a platform
 * account. Values are set after construction through chained setters and read by the processor
 * through the getters.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class ManageAccountsDepositEvent extends AbstractUIEvent {
    /**
     * Both fields stay null until their setters are called, because the constructor sets neither
     * of them.
     */
    private String currencyName;
    private String platformAccountId;

    public ManageAccountsDepositEvent(Object source) {
        super(source);
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getPlatformAccountId() {
        return platformAccountId;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }

    /**
     * Returns this so both values can be set in one chained expression.
     */
    public ManageAccountsDepositEvent setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
        return this;
    }

    public ManageAccountsDepositEvent setPlatformAccountId(String platformAccountId) {
        this.platformAccountId = platformAccountId;
        return this;
    }
}
