/*
 * Account header variant for details screens that shows only the account code as its title.
 */
package com.fenvetro.dxmarket.client.ui.account.common;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

public class DetailsAccountViewHolder extends AccountHeaderViewHolder {
    public DetailsAccountViewHolder(Context context, View itemView,
            UIEventListener uiEventListener) {
        super(context, itemView, uiEventListener);
    }

    /**
     * Skips the R.string.account formatting used by the parent; FPL text and colouring are
     * inherited unchanged.
     */
    @Override
    protected String getAccountHeaderTitle(AccountTO account) {
        return account.getAccountCode();
    }
}
