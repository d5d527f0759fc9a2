package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * The method to revoke and the trading account it belongs to. The account comes with each
 * withdrawal info; clear drops only the chosen method.
 */
public class RevokeMethodDataHolder extends DataHolder {

    private TradingAccountTO account;
    private WithdrawalMethodTO method;

    public RevokeMethodDataHolder(DXMarketApplication application) {
        super(application);
    }

    @Override
    public void clear() {
        method = null;
    }

    public TradingAccountTO getAccount() {
        return account;
    }

    public WithdrawalMethodTO getMethod() {
        return method;
    }

    public void setAccount(TradingAccountTO account) {
        this.account = account;
    }

    public void setMethod(WithdrawalMethodTO method) {
        this.method = method;
    }
}
