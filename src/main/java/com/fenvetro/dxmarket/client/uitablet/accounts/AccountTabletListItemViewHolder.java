/*
 * Renders one account row in the tablet list. The account code is the main title, the numeric id
 * is the subtitle, and AccountsDataHolder is the row's list holder.
 */
package com.fenvetro.dxmarket.client.uitablet.accounts;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.account.details.AccountDetailsDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.uitablet.generic.data.GenericListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListItemViewHolder;

public class AccountTabletListItemViewHolder extends GenericTabletListItemViewHolder<AccountTO> {

    public AccountTabletListItemViewHolder(Context context, View convertView, UIEventListener listener) {
        super(context, convertView, listener);
    }

    @Override
    protected CharSequence getValueForMainTitle(AccountTO item) {
        return item.getAccountCode();
    }

    @Override
    protected CharSequence getValueForSubTitle(AccountTO item) {
        return String.valueOf(item.getId());
    }

    @Override
    protected GenericListDataHolder getHolder() {
        return getDataHolder(AccountsDataHolder.class);
    }

    @Override
    protected boolean isSelected(AccountTO item) {
        // A row counts as selected when its id equals the account id stored in
        // AccountDetailsDataHolder, which AccountsListWidget sets on a row click. The holder is
        // looked up again on every call, so the highlight follows the latest selection.
        return item.getId() == getDataHolder(AccountDetailsDataHolder.class).getAccountId();
    }
}
