/*
 * Looks up trading accounts by platform account id and derives per-account display values:
 * currency symbol, format pattern, currency, markets currency enum and localized account type.
 * Each lookup scans the trading account list from AccountLO in order and takes the first account
 * whose platform account id equals the given code. When the code is empty or matches nothing, the
 * symbol, format pattern and markets currency come from the application's current account, and
 * getCurrencyTO returns CurrencyTO.EMPTY. accountCode must be non-null, because isEmpty is called
 * on it.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.content.Context;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum;
import com.fenvetro.mobtr.api.ListTO;

import app.resources.StringResourceIds;
import java.util.List;

public class ManageAccountUtils {
    /**
     * Starts from the symbol of the application's current account and replaces it with the matched
     * trading account's currency sign, so an empty or unknown code still yields the current
     * account's symbol.
     */
    public static String getAccountCurrencySymbol(CosmosApplication app, String accountCode){
        String result = getCurrencySymbol(app.getAccount());

        List<ManageAccountsTO> tradingAccounts = AccountLO.getInstance(app.getRegistry()).getAccounts().geTradingAccounts();
        if(accountCode.isEmpty()){
            return result;
        }

        for (int i = 0; i < tradingAccounts.size(); i++) {
            ManageAccountsTO manageAccountsTO = tradingAccounts.get(i);
            // The loop stops at the first match, so a later account with a duplicate platform
            // account id is never used.
            if(accountCode.equals(manageAccountsTO.getPlatformAccountId())){
                result = manageAccountsTO.getCurrency().getCurrencySign();
                break;
            }
        }

        return result;
    }

    /**
     * Gives the localized label for the CFD and SPREAD_BETTING types; the localization service is
     * asked by key, with the Android string resource as the default text.
     */
    public static String getAccountType(TradingAccountInstrumentTypeEnum tradingAccountInstrumentTypeEnum,
                                        CosmosApplication app, Context context) {

        if(tradingAccountInstrumentTypeEnum == TradingAccountInstrumentTypeEnum.CFD) {
            return app.getLocalizationService().getTextWithDefault("ma_account_type_cfd",
                    context.getString(StringResourceIds.account_type_cfd));
        } else if (tradingAccountInstrumentTypeEnum == TradingAccountInstrumentTypeEnum.SPREAD_BETTING) {
            return app.getLocalizationService().getTextWithDefault("ma_account_type_spread_betting",
                    context.getString(StringResourceIds.account_type_spread_betting));
        }
        // Any other type, such as UNDEFINED, gives an empty label rather than null.
        return "";
    }

    /**
     * When no trading account matches, falls back to the current account's pattern.
     */
    public static String getCurrencyFormatPattern(CosmosApplication app, String accountCode){
        ManageAccountsTO manageAccountsTO = getManageAccount(app, accountCode);

        if(manageAccountsTO.equals(ManageAccountsTO.EMPTY)) {
            return app.getAccount().getCurrencyFormatPattern();
        }

        return manageAccountsTO.getCurrencyFormatPattern();
    }

    /**
     * Removes the price placeholder and joins the text on either side. For example,
     * "$%priceValue%" gives "$" and "%priceValue% EUR" gives " EUR", keeping the space; a pattern
     * without the placeholder gives "".
     */
    private static String getCurrencySymbol(AccountTO account) {
        String currencyFormatPattern = account.getCurrencyFormatPattern();
        // the pattern holds the symbol around a price placeholder; removing it leaves the symbol
        String currencyToken = "%priceValue%";
        int index = currencyFormatPattern.indexOf(currencyToken);
        if (index < 0) {
            return "";
        }
        String prefix = currencyFormatPattern.substring(0, index);
        String postfix = currencyFormatPattern.substring(index + currencyToken.length());
        return prefix + postfix;
    }

    /**
     * Returns CurrencyTO.EMPTY, not null, when the code is empty or unmatched.
     */
    public static CurrencyTO getCurrencyTO(CosmosApplication app, String accountCode){
        ManageAccountsTO manageAccountsTO = getManageAccount(app, accountCode);

        if(manageAccountsTO.equals(ManageAccountsTO.EMPTY)) {
            return CurrencyTO.EMPTY;
        }
        return manageAccountsTO.getCurrency();
    }

    /**
     * Returns ManageAccountsTO.EMPTY as the "not found" value; callers detect that case with
     * equals against EMPTY.
     */
    public static ManageAccountsTO getManageAccount(CosmosApplication app, String accountCode){
        ManageAccountsTO result = ManageAccountsTO.EMPTY;

        List<ManageAccountsTO> tradingAccounts = AccountLO.getInstance(app.getRegistry()).getAccounts().geTradingAccounts();
        if(accountCode.isEmpty()){
            return result;
        }

        for (int i = 0; i < tradingAccounts.size(); i++) {
            ManageAccountsTO manageAccountsTO = tradingAccounts.get(i);
            if(accountCode.equals(manageAccountsTO.getPlatformAccountId())){
                result = manageAccountsTO;
                break;
            }
        }

        return result;
    }

    /**
     * Resolves the enum through the application's currency registry by name, using the current
     * account's currency code when no trading account matches.
     */
    public static MarketsCurrencyEnum getMarketsCurrencyEnum(CosmosApplication app, String accountCode){
        ManageAccountsTO manageAccountsTO = getManageAccount(app, accountCode);

        if(manageAccountsTO.equals(ManageAccountsTO.EMPTY)) {
            return app.getCurrencies().fromName(app.getAccount().getCurrencyCode());
        }
        return app.getCurrencies().fromName(manageAccountsTO.getCurrency().getCurrencyName());
    }

    /**
     * Calls equals on the current account's code, so that code must be non-null; the item's
     * platform account id may be null and then gives false.
     */
    public static boolean isCurrentAccount(CosmosApplication app, ManageAccountsTO sourceAccountItem) {
        return app.getAccount().getAccountCode().equals(sourceAccountItem.getPlatformAccountId());
    }
}
