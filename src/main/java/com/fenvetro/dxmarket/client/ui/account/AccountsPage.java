/*
 * List view of accounts that builds an AccountsListAdapter and turns row taps into
 * AccountListClickedEvent. It also watches its adapter: whenever the data changes to exactly one
 * account, that account opens as if its row were pressed.
 */
package com.fenvetro.dxmarket.client.ui.account;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;

import java.lang.ref.WeakReference;

public class AccountsPage extends GenericListView<AccountTO> {
    // Constructor
	public AccountsPage(Context context, AttributeSet attrs) {
		super(context, attrs);
        // Runs after the base constructor, which must already have created the adapter. The
        // observer holds this page only weakly, so the registration does not keep the page
        // reachable.
        getAdapter().registerDataSetObserver(new WeakObserver(this));
    }

//-------------------------- GENERIC LIST VIEW IMPLEMENTATION ----------------------------------------------------

    @Override
	public GenericListAdapter<AccountTO> newAdapter(int layoutId) {
		return new AccountsListAdapter(getContext(), layoutId, this);
	}

	@Override
	protected String getDefaultListItemLayoutName() {
		return "account_list_item";
	}

	@Override
	protected UIListClickedEvent<AccountTO> newUIListClickedEvent(AccountTO selectedItem, int index) {
		return new AccountListClickedEvent(this, selectedItem);
	}

    @SuppressWarnings("UnusedDeclaration") // represents just value object
    public static class AccountListClickedEvent extends UIListClickedEvent<AccountTO> {
        public AccountListClickedEvent(Object sender, AccountTO selectedItem) {
            super(sender, selectedItem);
        }

        @Override
        public boolean processBy(UIEventProcessor processor) {
            // Double dispatch: passing this with its concrete type selects the processor's
            // matching process overload.
            return processor.process(this);
        }
    }

    /**
     * Helper observer for auto navigation  on page data changed
     */
    private static class WeakObserver extends DataSetObserver {
        private final WeakReference<AccountsPage> mPage;
        private final GenericListAdapter<AccountTO> mAdapter;

        private WeakObserver(AccountsPage page) {
            mPage = new WeakReference<AccountsPage>(page);
            mAdapter = page.getAdapter();
        }

        @Override
        public void onChanged() {
            AccountsPage page = mPage.get();
            if (page == null) {
                // The page has been garbage-collected, so the observer removes itself on the first
                // change after that.
                mAdapter.unregisterDataSetObserver(WeakObserver.this);
            } else if (mAdapter.getCount() == 1) {
                // Index 0 with no view acts as a tap on the only row; with zero accounts or
                // several, nothing happens.
                page.onItemPressed(null, 0);
            }
        }
    }
}
