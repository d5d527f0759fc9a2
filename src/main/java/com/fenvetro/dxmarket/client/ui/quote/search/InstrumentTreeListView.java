/*
 * List view of instrument tree nodes whose adapter is an InstrumentTreeListAdapter that uses the
 * view itself as listener.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.api.InstrumentTreeNodeTO;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;

public class InstrumentTreeListView extends GenericListView<InstrumentTreeNodeTO> {

    public InstrumentTreeListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public GenericListAdapter<InstrumentTreeNodeTO> newAdapter(int textViewId) {
        // Passing this makes the list the listener for every row holder.
        return new InstrumentTreeListAdapter(getContext(), textViewId, this);
    }

    @Override
	protected String getDefaultListItemLayoutName() {
		// Names the default row layout by string; its rows must have the ids that
		// InstrumentTreeItemViewHolder looks up.
		return "quick_quote_item";
	}
}
