/*
 * Supplies the tablet account list: the generic tablet list controller gets an
 * AccountsTabletListView, created with no attributes, as its view, and AccountsDataHolder as the
 * holder class that defines its columns.
 */
package com.fenvetro.dxmarket.client.uitablet.accounts;

import android.content.Context;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.uitablet.generic.data.GenericListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListController;

public class AccountListController extends GenericTabletListController<AccountTO> {

    public AccountListController(Context context) {
        super(context);
    }

    @Override
    protected GenericListView<AccountTO> newTabletListView(Context context) {
        return new AccountsTabletListView(context, null);
    }

    @Override
    protected Class<? extends GenericListDataHolder> getListHolderClass() {
        return AccountsDataHolder.class;
    }
}
