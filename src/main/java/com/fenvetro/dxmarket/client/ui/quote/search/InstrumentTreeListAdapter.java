/*
 * List adapter for instrument tree nodes that gives every row an InstrumentTreeItemViewHolder.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.InstrumentTreeNodeTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;

public class InstrumentTreeListAdapter extends GenericListAdapter<InstrumentTreeNodeTO> {

	public InstrumentTreeListAdapter(Context context, int textViewId, UIEventListener listener) {
		super(context, textViewId, listener);
	}

	/**
	 * The listener is handed to each row holder unchanged, so row events go to whoever created the
	 * adapter, here the list view.
	 */
	@Override
	protected GenericViewHolder<? extends InstrumentTreeNodeTO> newViewHolder(Context context, View view,
            UIEventListener listener) {
		return new InstrumentTreeItemViewHolder(context, view, listener);
	}
}
