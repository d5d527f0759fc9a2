package com.fenvetro.dxmarket.client.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.ui.account.event.OpenAccountListEvent;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.details.GenericDetailsFragment;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;

/**
 * Dispatcher fragment that determines next fragment to show depending on
 * number of accounts. This fragment never has focus
 */
public class AccountDispatcherFragment extends GenericDetailsFragment {

	/**
	 * Dispatch logic:
	 * <ul>
	 *     <li>if single account exists - show single account</li>
	 *     <li>if multiple accounts exist - show accounts list</li>
	 * </ul>
	 *
	 * @param liveObject live object with updated data. Note that this parameter can be different with {@link #getLiveObject()}
	 */
	@Override
	public void dataChanged(LiveObject liveObject) {
		// Accounts are read from getLiveObject(), not from the liveObject argument.
		ListTO accounts = getLiveObject().getAccounts().getAccounts();
		// Exactly one account opens it directly, as if it were clicked in the list. Zero or
		// several accounts open the account list.
		if (accounts.size() == 1) {
			getPerformer().fireEvent(new AccountsPage.AccountListClickedEvent(this, (AccountTO) accounts.get(0)));
		} else {
			getPerformer().fireEvent(new OpenAccountListEvent(this));
		}
	}

	@Override
	protected int getActionBarTitleId() {
		return R.string.accounts_tab;
	}

	@Override
	protected AccountLO getLiveObject() {
		return AccountLO.getInstance(getApp().getRegistry());
	}

	@Override
	public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// An empty placeholder view. This fragment shows no content of its own.
		return new View(getActivity());
	}

	/**
	 * Dispatcher should not have backstack, because it should be never added to navigation stack
	 */
	@Override
	public boolean addToBackstack() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		// No layout resource is used here. The view comes from onCreateViewImpl.
		return 0;
	}

	@Override
	protected GenericViewHolder[] newViewHolders(View viewRoot) {
		return new GenericViewHolder[0];
	}

}
