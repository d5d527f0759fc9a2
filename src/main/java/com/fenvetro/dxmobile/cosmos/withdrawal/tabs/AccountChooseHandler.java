/*
 * Binds a list of trading accounts to the withdrawal account spinner and reports the chosen
 * account to a callback. The constructor finds the spinner in the given layout. applyData installs
 * an adapter whose item titles combine platform type, account id, currency and, when a localized
 * text exists, the instrument type. It also installs a selection listener that remembers the
 * account and notifies the callback only when that account differs from the stored one. An empty
 * list or a lost selection is reported as null, and getCurrentAccount returns the remembered
 * account.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils;
import com.fenvetro.dxmobile.cosmos.withdrawal.callbacks.AccountChooserCallbacks;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.util.List;

public class AccountChooseHandler {

    private final CosmosApplication app;
    private final Context context;
    private final Spinner accountSpinner;
    private final AccountChooserCallbacks listener;

    /**
     * Starts as EMPTY rather than null, so the first selected account that is not equal to EMPTY
     * counts as a change and reaches the callback.
     */
    private TradingAccountTO currentAccount = TradingAccountTO.EMPTY;

    public AccountChooseHandler(AccountChooserCallbacks listener, View layout, CosmosApplication app) {
        this.listener = listener;
        this.app = app;
        context = layout.getContext();
        accountSpinner = (Spinner) layout.findViewById(ViewIds.withdrawal_account_chooser_spinner);
    }

    /**
     * Lower-cases the enum name into a key such as "withdrawal_instrument_type_abc" for a constant
     * ABC, then asks the localization service for that key's text.
     */
    private String getInstrumentType(String accountId) {
        String type = ManageAccountUtils.getManageAccount(app, accountId).getTradingAccountInstrumentType().name().toLowerCase();
        return app.getLocalizationService().getTextForKey(String.format("withdrawal_instrument_type_%s", type));
    }

    /**
     * Each call replaces both the adapter and the listener. For a non-empty list, the callback is
     * reached only through the spinner's own selection events.
     */
    public void applyData(List<TradingAccountTO> data) {
        accountSpinner.setAdapter(new PopupListAdapter<TradingAccountTO>(context, data) {
            @Override
            protected String getItemTitle(TradingAccountTO item) {
                String instrumentType = getInstrumentType(item.getAccountId());
                // A null or empty instrument text selects the shorter pattern, which omits the
                // instrument type.
                return TextUtils.isEmpty(instrumentType) ?
                        context.getString(StringResourceIds.withdrawal_trading_account_pattern, item.getPlatformType(), item.getAccountId(), item.getCurrency().getCurrencyName()) :
                        context.getString(StringResourceIds.withdrawal_trading_account_pattern_with_instrument, item.getPlatformType(), item.getAccountId(), item.getCurrency().getCurrencyName(), instrumentType);
            }
        });

        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TradingAccountTO acc = (TradingAccountTO) parent.getItemAtPosition(position);
                // The comparison uses equals, so re-selecting an equal account sends nothing. A
                // null item counts as a change only when the stored account is not null.
                boolean changed = acc == null ? currentAccount != null : !acc.equals(currentAccount);
                currentAccount = acc;
                if (changed) {
                    listener.onAccountChanged(currentAccount);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Reports null but leaves currentAccount unchanged, so getCurrentAccount still
                // returns the last selected account.
                listener.onAccountChanged(null);
            }
        });

        // An empty list gives the spinner no item to select, so the callback is told directly that
        // there is no account.
        if (data.isEmpty()) {
            listener.onAccountChanged(null);
        }
    }

    public TradingAccountTO getCurrentAccount() {
        return currentAccount;
    }

}
