/*
 * Builds the tablet account list view and its adapter. A click on a row becomes an
 * AccountListClickedEvent carrying the clicked AccountTO, which AccountsListWidget handles. On its
 * first data request, the inner adapter subscribes to both the accounts holder and the account
 * details holder. It then redraws the list from the live object whenever either holder reports a
 * change, keeping columns and selection highlighting current.
 */
package com.fenvetro.dxmarket.client.uitablet.accounts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.account.AccountsListAdapter;
import com.fenvetro.dxmarket.client.ui.account.AccountsPage;
import com.fenvetro.dxmarket.client.ui.account.details.AccountDetailsDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.generic.list.data.EmptyListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.list.data.ListDataContainer;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListView;
import com.fenvetro.mobtr.model.LiveObject;

public class AccountsTabletListView extends GenericTabletListView<AccountTO> {

    public AccountsTabletListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GenericListAdapter<AccountTO> newAdapter(int viewItemLayout) {
        return new AdapterImpl(getContext(), viewItemLayout, this);
    }

    @Override
    protected GenericListView.UIListClickedEvent<AccountTO> newUIListClickedEvent(
            AccountTO item, int position) {
        // The position is not used; the event carries only the item, with this view as its source.
        return new AccountsPage.AccountListClickedEvent(this, item);
    }

    private class AdapterImpl extends AccountsListAdapter implements UIEventListener {
        private AccountsDataHolder holder;

        public AdapterImpl(Context context, int rowViewResourceId,
                           UIEventListener helperEventProcessor) {
            super(context, rowViewResourceId, helperEventProcessor);
        }

        /**
         * The first call registers the adapter with both holders. If the accounts holder is not
         * yet available, it returns an empty container and leaves holder null, so the next call
         * tries again rather than registering twice.
         */
        @Override
        protected ListDataContainer<AccountTO> getNewData(LiveObject liveObject) {
            // Subscribe to data holder changes on first request
            if (holder == null) {
                holder = getDataHolder(AccountsDataHolder.class);
                if (holder == null) {
                    return new EmptyListDataContainer<AccountTO>();
                }
                holder.addListener(this);
                getDataHolder(AccountDetailsDataHolder.class).addListener(this);
            }
            return super.getNewData(liveObject);
        }

        @Override
        public boolean onEvent(UIEvent event) {
            // Any holder change event, from either holder, triggers a full refresh and is
            // consumed. Other events are left unhandled.
            if (event instanceof DataHolderChangedEvent) {
                notifyDataSetChangedInternal(getLiveObject());
                return true;
            }
            return false;
        }

        @Override
        protected GenericViewHolder<? extends AccountTO> newViewHolder(
                Context context, View convertView, UIEventListener helperEventProcessor) {
            // Rows use the tablet item holder, which reads titles and selection state for each
            // account.
            return new AccountTabletListItemViewHolder(context, convertView, helperEventProcessor);
        }

    }
}
