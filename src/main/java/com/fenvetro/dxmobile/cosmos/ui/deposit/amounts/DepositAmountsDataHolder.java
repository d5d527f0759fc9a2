/*
 * Holds the deposit amount setup that the deposit screen reads: a global list of preset options
 * with min, max and default values, plus optional per-account maps of options and limits keyed by
 * account id. Once the per-account limits map is set to anything other than MapTO.EMPTY, the
 * getters switch from the global fields to that map's entry for the selected trading account. When
 * no account id is set, they use the application account's code. It also keeps a one-shot last
 * selected position that is reset each time it is read.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.amounts;

import android.text.TextUtils;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.dataholders.WatchableDataHolder;
import com.fenvetro.dxmobile.markets.api.deposit.AtmOptionTO;
import com.fenvetro.dxmobile.markets.api.deposit.RoundedDepositAmountsTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.struct.MapTO;

import app.resources.StringResourceIds;

public class DepositAmountsDataHolder extends WatchableDataHolder {
    private ListTO depositAmounts;
    private int minAmount;
    private int maxAmount;
    private int defaultAmount;
    private String lastSelectedPosition;
    private String tradingAccountId;
    private MapTO tradingAccountsDepositAmounts;
    private MapTO tradingAccountsAtmOptions;

    public DepositAmountsDataHolder(DXMarketApplication app) {
        super(app);
        lastSelectedPosition = getApp().getString(StringResourceIds.atmAmount_na);
        // Both maps start as MapTO.EMPTY, the value the getters compare against to decide whether
        // to use the global fields.
        tradingAccountsAtmOptions = tradingAccountsDepositAmounts = MapTO.EMPTY;
        depositAmounts = ListTO.EMPTY;
        tradingAccountId = "";
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    private ListTO getAccountAtmOptionsList() {
        // The choice depends on the limits map, not the options map. If limits are set but the
        // options lookup for the account yields null, the list falls back to ListTO.EMPTY below.
        final ListTO listTO = tradingAccountsDepositAmounts.equals(MapTO.EMPTY)
                ? getDepositAmounts() : (ListTO) tradingAccountsAtmOptions.get(TextUtils.isEmpty(tradingAccountId)
                ? getApp().getAccount().getAccountCode() : tradingAccountId);
        return listTO == null ? ListTO.EMPTY : listTO;
    }

    private RoundedDepositAmountsTO getAccountDepositAmounts() {
        // Unlike the options list, this has no null fallback, and callers use the result directly,
        // so per-account mode expects an entry for the selected account.
        return (RoundedDepositAmountsTO) tradingAccountsDepositAmounts.get(TextUtils.isEmpty(tradingAccountId)
                ? getApp().getAccount().getAccountCode() : tradingAccountId);
    }

    public void clearTradingAccountId() {
        tradingAccountId = "";
    }

    /**
     * The screen counts as available only when the options list for the current account, as
     * resolved by getAccountAtmOptionsList, is non-empty.
     */
    public boolean depositAmountsScreenAvailable() {
        final ListTO atmOptions = getAccountAtmOptionsList();
        return !atmOptions.isEmpty();
    }

    public int getDefaultAmount() {
        return tradingAccountsDepositAmounts.equals(MapTO.EMPTY)
                ? defaultAmount : getAccountDepositAmounts().getDefaultAmount();
    }

    public AtmOptionTO getDepositAmount(int pos) {
        // A position equal to the list size is the extra cell the adapter adds, and it returns
        // AtmOptionTO.EMPTY. With three options, positions 0 to 2 return them and position 3
        // returns the empty option.
        if (tradingAccountsDepositAmounts.equals(MapTO.EMPTY)) {
            return pos == getDepositAmounts().size() ? AtmOptionTO.EMPTY :
                    ((AtmOptionTO) getDepositAmounts().get(pos));
        } else {
            final ListTO atmOptions = getAccountAtmOptionsList();
            return pos == atmOptions.size() ? AtmOptionTO.EMPTY : ((AtmOptionTO) atmOptions.get(pos));
        }
    }

    public ListTO getDepositAmounts() {
        return depositAmounts;
    }

    /**
     * Counts only the real options; the adapter adds one more for the extra cell.
     */
    public int getDepositAmountsSize() {
        return getAccountAtmOptionsList().size();
    }

    public String getLastSelectedPosition() {
        // Reading is destructive: the stored value is returned once and then reset to the
        // atmAmount_na string, so a second call returns that string.
        String pos = lastSelectedPosition;
        lastSelectedPosition = getApp().getString(StringResourceIds.atmAmount_na);
        return pos;
    }

    public int getMaxAmount() {
        return tradingAccountsDepositAmounts.equals(MapTO.EMPTY)
                ? maxAmount : getAccountDepositAmounts().getMaxAmount();
    }

    public int getMinAmount() {
        return tradingAccountsDepositAmounts.equals(MapTO.EMPTY)
                ? minAmount : getAccountDepositAmounts().getMinAmount();
    }

    public String getTradingAccountId() {
        return tradingAccountId;
    }

    public void setDefaultAmount(int defaultAmount) {
        this.defaultAmount = defaultAmount;
    }

    public void setDepositAmounts(ListTO depositAmounts) {
        this.depositAmounts = depositAmounts;
    }

    public void setLastSelectedPosition(String lastSelectedPosition) {
        // An empty selection, which is the tag of the free-entry cell, is stored as the
        // other_header string instead.
        this.lastSelectedPosition = TextUtils.isEmpty(lastSelectedPosition) ?
                getApp().getString(StringResourceIds.other_header) : lastSelectedPosition;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public void setTradingAccountId(String tradingAccountId) {
        this.tradingAccountId = tradingAccountId;
    }

    public void setTradingAccountsAtmOptions(MapTO tradingAccountsAtmOptions) {
        this.tradingAccountsAtmOptions = tradingAccountsAtmOptions;
    }

    public void setTradingAccountsDepositAmounts(MapTO tradingAccountsDepositAmounts) {
        this.tradingAccountsDepositAmounts = tradingAccountsDepositAmounts;
    }
}
