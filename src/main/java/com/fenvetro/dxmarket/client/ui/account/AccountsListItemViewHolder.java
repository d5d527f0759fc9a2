package com.fenvetro.dxmarket.client.ui.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.library.R;

/**
 * UI representation for Account table row
 * This represents the draft of row layout:
 *
 *         |-------------------------------------|
 *  phone  |         [ Account Id ]  TextView1   |
 *  etc    |                         TextView2   |
 *  icon   |         [ Currency ]    TextView3   |
 *  |----|-------------------------------------|-----------|
 *  |     |
 *  |     |												   |
 *  |     		 Actions icons container
 *  |			 with dynamic icons beyond screen
 *  |-------------------------------------------------------|
 *
 * That does not means that current layout must be used and can be even unique
 * for different types of accounts
 */

public class AccountsListItemViewHolder extends GenericViewHolder<AccountTO> {

    private TextView accountTitle;
    private TextView accountDescrView;
    private TextView accountEquity;

    public AccountsListItemViewHolder(Context context, View convertView, UIEventListener eventListener) {
        super(context, convertView, eventListener);
        // Views are looked up once for each row view and then reused. The item layout must define
        // all three ids.
        accountTitle = (TextView) convertView.findViewById(R.id.account_title_text);
        accountDescrView = (TextView) convertView.findViewById(R.id.account_description_text);
        accountEquity = (TextView) convertView.findViewById(R.id.account_equity_text);
    }

    /**
     * Sets the data representation for UI
     *
     * @param to account data
     */
    @Override
    public void setDataFromObject(AccountTO to) {
        // A null account returns without clearing anything, so a recycled row keeps the texts it
        // showed before.
        if (to == null) return;
        accountTitle.setText(to.getAccountCode());
        accountDescrView.setText(to.getCurrencyCode());
        // Equity is formatted by the account's own formatCurrency.
        accountEquity.setText(to.formatCurrency(to.getEquity()));

    }
}
