package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * Remembers the method type shown on the add-method tab, so the tab can be restored after the
 * user leaves it to pick a document. Clear while no type is kept.
 */
public class AddMethodRestoreDataHolder extends DataHolder {

    private WithdrawalMethodEnum methodType;

    public AddMethodRestoreDataHolder(DXMarketApplication application) {
        super(application);
    }

    @Override
    public void clear() {
        methodType = null;
    }

    public WithdrawalMethodEnum getMethodType() {
        return methodType;
    }

    public boolean isClear() {
        return methodType == null;
    }

    public void setMethodType(WithdrawalMethodEnum methodType) {
        this.methodType = methodType;
    }
}
