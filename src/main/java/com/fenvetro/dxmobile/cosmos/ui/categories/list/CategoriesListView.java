/*
 * A list view of instrument-tree nodes that fills in the category-specific parts of the generic
 * list. It supplies an adapter that builds category rows, a click event that carries the tapped
 * node, and a default row layout name. A tap on a row becomes a CategoryListClickedEvent, and only
 * a CosmosUIEventProcessor can handle that event.
 */
package com.fenvetro.dxmobile.cosmos.ui.categories.list;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.api.InstrumentTreeNodeTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * List of categories/instruments
 */
public class CategoriesListView extends GenericListView<InstrumentTreeNodeTO> {

	public static class CategoryListClickedEvent extends UIListClickedEvent<InstrumentTreeNodeTO> {
		public CategoryListClickedEvent(Object source, InstrumentTreeNodeTO data) {
			super(source, data);
		}

		@Override
		public boolean processBy(UIEventProcessor processor) {
			// Any other processor type gets false at once, without casting, so such processors
			// never handle this event.
			return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
		}
	}

	public CategoriesListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public GenericListAdapter<InstrumentTreeNodeTO> newAdapter(int layoutId) {
		// The adapter's isCategory flag is passed as false.
		return new CategoriesListViewAdapter(getContext(), layoutId, this, false);
	}

	@Override
	protected UIListClickedEvent<InstrumentTreeNodeTO> newUIListClickedEvent(InstrumentTreeNodeTO data, int index) {
		// The row index is dropped; only the node travels with the event.
		return new CategoryListClickedEvent(this, data);
	}

	@Override
	protected String getDefaultListItemLayoutName() {
		return "category_list_item";
	}

}
