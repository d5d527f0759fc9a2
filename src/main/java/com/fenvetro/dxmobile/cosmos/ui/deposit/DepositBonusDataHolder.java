package com.fenvetro.dxmobile.cosmos.ui.deposit;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.mobtr.api.ListTO;

/**
 * The first deposit bonuses offered to the user, as received from the deposit url request. Empty
 * until they arrive and again after clear.
 */
public class DepositBonusDataHolder extends DataHolder {

    private ListTO depositBonusesList = ListTO.EMPTY;

    public DepositBonusDataHolder(DXMarketApplication app) {
        super(app);
    }

    public ListTO getDepositBonusesList() {
        return depositBonusesList;
    }

    public void setDepositBonusesList(ListTO depositBonusesList) {
        this.depositBonusesList = depositBonusesList;
    }

    @Override
    public void clear() {
        depositBonusesList = ListTO.EMPTY;
    }
}
