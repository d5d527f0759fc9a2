/*
 * List adapter that fills account rows from the registry's AccountLO. On each data change,
 * getNewData builds a container of the current accounts with an AccountByIdComparator. Rows are
 * bound by AccountsListItemViewHolder, and the pinned header uses AccountListHeaderViewHolder on
 * the view with the id from getHeaderViewId.
 */
package com.fenvetro.dxmarket.client.ui.account;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.LiveGenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.list.data.ListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.client.util.AccountByIdComparator;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;

public class AccountsListAdapter extends LiveGenericListAdapter<AccountTO> {
    public AccountsListAdapter(Context context, int layoutId, UIEventListener eventListener) {
        super(context, layoutId, eventListener);
    }

    @Override
    protected ListDataContainer<AccountTO> getNewData(LiveObject liveObject) {
        // The cast assumes the live object is the AccountLO given by getLiveObject; any other type
        // throws ClassCastException.
        ListTO accounts = ((AccountLO) liveObject).getAccounts().getAccounts();
        return SimpleListDataContainer.newContainerForTO(
                new ListTO(accounts), AccountTO.class, new AccountByIdComparator());
    }

    @Override
    protected GenericViewHolder<? extends AccountTO> newViewHolder(Context context,
                                                                   View view,
                                                                   UIEventListener eventListener) {
        return new AccountsListItemViewHolder(context, view, eventListener);
    }

    @Override
    protected PinnedHeaderViewHolder newHeaderViewHolder(Context context,
                                                         View root,
                                                         UIEventListener eventListener) {
        // The header holder has no constructor arguments, so it is initialised against root here
        // before it is returned.
        AccountListHeaderViewHolder holder = new AccountListHeaderViewHolder();
        holder.init(context, root);
        return holder;
    }

    @Override
    protected int getHeaderViewId() {
        // Must match the container id that AccountListHeaderViewHolder.init looks up.
        return R.id.account_list_header;
    }

    @Override
    protected LiveObject getLiveObject() {
        // Looked up from the application registry on every call rather than stored.
        return AccountLO.getInstance(getApp().getRegistry());
    }
}
