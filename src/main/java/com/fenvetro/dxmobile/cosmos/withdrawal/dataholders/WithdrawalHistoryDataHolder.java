/*
 * Holds the withdrawal history filter: a from/to period and a status. A new holder and a cleared
 * holder are in the same state: both dates 0 and the status UNDEFINED.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalStatus;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * The period and status filter of the withdrawal history screen. A dateTo of 0 means no period has
 * been chosen yet.
 */
public class WithdrawalHistoryDataHolder extends DataHolder {

    /**
     * Both dates are plain longs; their unit and meaning are left to the callers, and 0 is the
     * unset value.
     */
    private long dateFrom;
    private long dateTo;
    /**
     * Starts as UNDEFINED rather than null, so getFilterStatus never returns null unless a caller
     * stores null.
     */
    private WithdrawalStatus filterStatus = WithdrawalStatus.UNDEFINED;

    public WithdrawalHistoryDataHolder(DXMarketApplication application) {
        super(application);
    }

    @Override
    public void clear() {
        // These are the same values as a newly built holder.
        dateFrom = 0;
        dateTo = 0;
        filterStatus = WithdrawalStatus.UNDEFINED;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public long getDateTo() {
        return dateTo;
    }

    public WithdrawalStatus getFilterStatus() {
        return filterStatus;
    }

    public void setDateFrom(long dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(long dateTo) {
        this.dateTo = dateTo;
    }

    public void setFilterStatus(WithdrawalStatus filterStatus) {
        this.filterStatus = filterStatus;
    }
}
