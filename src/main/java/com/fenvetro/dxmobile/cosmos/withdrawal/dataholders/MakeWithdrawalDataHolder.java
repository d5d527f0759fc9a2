/*
 * Tracks a withdrawal being prepared: the trading account, the method, a base and a current
 * currency, and the amount expressed in every withdrawal currency at once. The map must first be
 * filled with zero amounts through resetCurrencyCache or the ListTO overload. After that, the
 * double overload converts an amount typed in the current currency to every other currency.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import android.os.Bundle;

import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalUtils;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;

import java.util.LinkedHashMap;
import java.util.Map;

public class MakeWithdrawalDataHolder extends DataHolder {

    private TradingAccountTO account;
    private WithdrawalMethodTO method;
    private CurrencyTO baseCurrency;
    private CurrencyTO currentCurrency;
    private Map<CurrencyTO, Double> amountMap = new LinkedHashMap<>();

    public MakeWithdrawalDataHolder(DXMarketApplication application) {
        super(application);
    }

    /**
     * Undoes the current currency's rate by dividing by it; the == check skips this only for the
     * very same object. Example: 100 entered at a rate of 2.0 gives 50 in the base currency.
     */
    private double getBaseCurrencyAmount(double currentCurrencyAmount) {
        if (currentCurrency == baseCurrency) return currentCurrencyAmount;
        CurrencyTO currentCurrencyTO = currentCurrency;
        double conversionRate = LongDecimal.toDouble(currentCurrencyTO.getConversionRate());
        return currentCurrencyAmount/conversionRate;
    }

    public TradingAccountTO getAccount() {
        return account;
    }

    public double getAmountForCurrentCurrency() {
        if (amountMap.containsKey(currentCurrency)) {
            return amountMap.get(currentCurrency);
        }
        return 0;
    }

    public CurrencyTO getCurrentCurrency() {
        return currentCurrency;
    }

    public WithdrawalMethodTO getMethod() {
        return method;
    }

    public double getСurrentCurrencyAmount() {
        if (amountMap.containsKey(currentCurrency)) {
            return amountMap.get(currentCurrency);
        }
        return 0;
    }

    /**
     * Uses an exact double comparison with the amount stored for the current currency, so any tiny
     * difference counts as invalid.
     */
    public boolean isAmountValid(double amountEntered) {
        return getСurrentCurrencyAmount() == amountEntered;
    }

    /**
     * Rebuilds the map from the account's withdrawal currencies, all set to zero; it does not
     * store the account in the account field.
     */
    public void resetCurrencyCache(TradingAccountTO account) {
        ListTO currencies = account.getWithdrawalCurrencies();
        updateAmountForEachCurrencies(currencies);
    }

    @Override
    public void restore(Bundle bundle) {
        super.restore(bundle);
    }

    @Override
    public Bundle save() {
        return super.save();
    }

    public void setAccount(TradingAccountTO account) {
        this.account = account;
    }

    public void setBaseCurrency(CurrencyTO baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public void setCurrentCurrency(CurrencyTO currentCurrency) {
        this.currentCurrency = currentCurrency;
    }

    public void setMethod(WithdrawalMethodTO method) {
        this.method = method;
    }

    public void updateAmountForEachCurrencies(ListTO currencies) {
            amountMap.clear();
        for (CurrencyTO currencyWithdrawalInfoTO : (Iterable<CurrencyTO>) currencies) {
            amountMap.put(currencyWithdrawalInfoTO, 0d);
        }
    }

    /**
     * Returns early when no currencies are loaded or the amount already matches the one stored for
     * the current currency. Otherwise each other currency gets the base amount times its own rate,
     * passed through WithdrawalUtils.getRoundedDownValue, while the current currency keeps the
     * exact amount typed. Example: 100 at a current rate of 2.0 gives a base of 50, so a currency
     * with rate 4.0 receives 200.
     */
    public void updateAmountForEachCurrencies(double amount) {
        if (amountMap.isEmpty()) return;
        if (amountMap.get(currentCurrency) == amount) return;
        for (CurrencyTO currencyWithdrawalInfoTO : amountMap.keySet()) {
            double currentCurrencyAmount = getBaseCurrencyAmount(amount);
            double convertedAmount = currentCurrencyAmount * LongDecimal.toDouble(currencyWithdrawalInfoTO.getConversionRate());
            if (currencyWithdrawalInfoTO.equals(currentCurrency)) {
                amountMap.put(currencyWithdrawalInfoTO, amount);
            } else {
                amountMap.put(currencyWithdrawalInfoTO, WithdrawalUtils.getRoundedDownValue(convertedAmount));
            }
        }
    }
}
