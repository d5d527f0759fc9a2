/*
 * Fills an account details layout with the currency, FPL, margin, equity, cash and account code of
 * one account. getObjectFromUpdate selects that account from an AccountsResponseTO using the id in
 * AccountDetailsDataHolder, and setDataFromObject renders it. Money is formatted in the account's
 * own currency, and the FPL is coloured green or red by comparison with 1L.
 */
package com.fenvetro.dxmarket.client.ui.account.details;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.account.AccountsResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.LongDecimal;

public class AccountDetailsViewHolder extends GenericViewHolder<AccountTO> {
    /**
     * All views are looked up once here. currencyDescription, accountMargin and accountEquity may
     * be absent from the layout and are null-checked later.
     */
    public AccountDetailsViewHolder(Context context, View itemView,
            UIEventListener uiEventListener) {
        super(context, itemView, uiEventListener);
        currencyView = (TextView)itemView.findViewById(R.id.currency_code_text);
        currencyDescription = (TextView)itemView.findViewById(R.id.currency_description_text);
        accountFpl = (TextView)itemView.findViewById(R.id.account_fpl_text);
        accountMargin = (TextView)itemView.findViewById(R.id.account_margin_text);
        accountCode = (TextView)itemView.findViewById(R.id.account_code_text);
        accountCash = (TextView)itemView.findViewById(R.id.account_cash_text);
        accountEquity = (TextView)itemView.findViewById(R.id.account_equity_text);
    }

    @Override
    protected AccountTO getObjectFromUpdate(Object update) {
        if (update instanceof AccountsResponseTO) {
            AccountDetailsDataHolder holder = getDataHolder(AccountDetailsDataHolder.class);
            AccountsResponseTO accountsResponse = (AccountsResponseTO) update;
            // For example, id 7 returns the account with id 7, or null if the response has none,
            // while id 0 returns the first account, or null if the list is empty.
            int id = holder.getAccountId();
            // a non-positive id selects the first account
            for (AccountTO account : (Iterable<AccountTO>) accountsResponse.getAccounts()) {
                if (id > 0 && account.getId() != id) {
                    continue;
                }
                return account;
            }
        } else {
            return super.getObjectFromUpdate(update);
        }
        // Reached only for an accounts response with no matching account; setDataFromObject
        // ignores null.
        return null;
    }

    @Override
    public void setDataFromObject(AccountTO account) {
        if (account == null) {
            return;
        }
        currencyView.setText(account.getCurrencyCode());
        if (currencyDescription != null) {
            // Appends a space and an em dash after the description text.
            currencyDescription.setText(account.getCurrencyDescription() + " \u2014");
        }
        // The FPL is shown in fpl_green when it is at or above 1L by LongDecimal.compare and in
        // fpl_red otherwise, the same rule the account header uses.
        long fpl = account.getFpl();
        accountFpl.setText(account.formatCurrency(fpl));
        if (LongDecimal.compare(fpl, 1L) >= 0) {
            accountFpl.setTextColor(getContext().getResources().getColor(R.color.fpl_green));
        } else {
            accountFpl.setTextColor(getContext().getResources().getColor(R.color.fpl_red));
        }
        if (accountMargin != null) {
            accountMargin.setText(account.formatCurrency(account.getMargin()));
        }
        if (accountEquity != null) {
            accountEquity.setText(account.formatCurrency(account.getEquity()));
        }
        accountCash.setText(account.formatCurrency(account.getCash()));
        accountCode.setText(account.getAccountCode());
    }

    private TextView currencyView;
    private TextView currencyDescription;
    private TextView accountFpl;
    private TextView accountMargin;
    private TextView accountCode;
    private TextView accountCash;
    private TextView accountEquity;
}
