/*
 * Binds pending-bonus items to list rows for the bonus list views. Each row inflated from the
 * given layout resource gets its own PendingBonusesItemViewHolder.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;

public class PendingBonusesAdapter extends GenericListAdapter<PendingBonusTO> {

	public PendingBonusesAdapter(Context context, int resourceId, UIEventListener listener) {
		super(context, resourceId, listener);
	}

	@Override
	protected GenericViewHolder<? extends PendingBonusTO> newViewHolder(Context context, View root, UIEventListener listener) {
		// The context, row view and listener are passed straight through, so the row holder's
		// events go to the listener given to this adapter.
		return new PendingBonusesItemViewHolder(context, root, listener);
	}

	@Override
	protected CosmosApplication getApp() {
		return (CosmosApplication) super.getApp();
	}
}
