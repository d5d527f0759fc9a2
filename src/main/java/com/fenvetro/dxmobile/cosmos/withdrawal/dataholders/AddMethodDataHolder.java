package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * The type of the withdrawal method being added; null until one is chosen and after clear.
 */
public class AddMethodDataHolder extends DataHolder {

    private WithdrawalMethodEnum methodType;

    public AddMethodDataHolder(DXMarketApplication application) {
        super(application);
    }

    @Override
    public void clear() {
        methodType = null;
    }

    public void setMethodType(WithdrawalMethodEnum methodType) {
        this.methodType = methodType;
    }
}
