package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * Remembers the method chosen on the revoke tab, so the tab can be restored after the user leaves
 * it to pick a document. Clear while no method is kept.
 */
public class RevokeMethodRestoreDataHolder extends DataHolder {

    private WithdrawalMethodTO method;

    public RevokeMethodRestoreDataHolder(DXMarketApplication application) {
        super(application);
    }

    @Override
    public void clear() {
        method = null;
    }

    public WithdrawalMethodTO getMethod() {
        return method;
    }

    public boolean isClear() {
        return method == null;
    }

    public void setMethod(WithdrawalMethodTO method) {
        this.method = method;
    }
}
