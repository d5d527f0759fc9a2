/*
 * Holds two values that callers set separately: the trading account id the server asked for and
 * whether a switch is required. clear puts both back to their starting values.
 */
package com.fenvetro.dxmobile.cosmos.dataholders;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * Keeps the trading account that the server asked the client to switch to after sign-up, and
 * whether that switch is required.
 */
public class SwitchAccountDataHolder extends DataHolder {

    /**
     * Starts as an empty string, not null, and clear sets it back to one, so it is null only if a
     * caller sets null.
     */
    private String tradingAccountIdRequestedByServer = "";
    private boolean switchTradingAccountRequestedByServer;

    public SwitchAccountDataHolder(DXMarketApplication app) {
        super(app);
    }

    @Override
    public void clear() {
        tradingAccountIdRequestedByServer = "";
        switchTradingAccountRequestedByServer = false;
    }

    public String getTradingAccountIdRequestedByServer() {
        return tradingAccountIdRequestedByServer;
    }

    public boolean isSwitchAccountRequired() {
        return switchTradingAccountRequestedByServer;
    }

    /**
     * Independent of the id setter: setting an account id does not mark the switch as required,
     * and the reverse also holds.
     */
    public void setSwitchTradingAccountRequestedByServer(boolean switchTradingAccountRequestedByServer) {
        this.switchTradingAccountRequestedByServer = switchTradingAccountRequestedByServer;
    }

    public void setTradingAccountIdRequestedByServer(String tradingAccountIdRequestedByServer) {
        this.tradingAccountIdRequestedByServer = tradingAccountIdRequestedByServer;
    }
}
