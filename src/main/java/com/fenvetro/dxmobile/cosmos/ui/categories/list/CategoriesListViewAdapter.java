/*
 * Fills the category list with rows drawn by CategoryItemViewHolder. Each time a new data
 * container is set, it may report the viewed category to the analytics manager. It reports only
 * when the first item is not a leaf and its path is non-empty, so lists of instruments are not
 * tracked.
 */
package com.fenvetro.dxmobile.cosmos.ui.categories.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fenvetro.dxmarket.api.InstrumentTreeNodeTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.data.ListDataContainer;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import java.util.List;

public class CategoriesListViewAdapter extends GenericListAdapter<InstrumentTreeNodeTO> {

	private boolean isCategory = false;

	public CategoriesListViewAdapter(Context context, int layoutId, UIEventListener parentListener, boolean isCategory) {
		super(context, layoutId, parentListener);
		this.isCategory = isCategory;
	}

	@Override
	protected GenericViewHolder<? extends InstrumentTreeNodeTO> newViewHolder(Context context, View view,
	                                                                          UIEventListener parentListener) {
		return new CategoryItemViewHolder(context, view, parentListener);
	}
	
	@Override
	public void setListDataContainer(ListDataContainer<InstrumentTreeNodeTO> container) {
		super.setListDataContainer(container);

		// The first item stands for the whole list: a leaf first item means the list holds
		// instruments rather than subcategories. An empty list skips tracking entirely.
		List<InstrumentTreeNodeTO> items = container.getItemList();
		if (items.size() != 0) {
			boolean onlyInstruments = items.get(0).isLeaf();
			String path = items.get(0).getPath();
			if (!onlyInstruments && !TextUtils.isEmpty(path)) {
				getApp().getVendorFactory().getAnalyticsManager().trackCategoryCurrencies(path);
			}
		}
	}

	@Override
	protected CosmosApplication getApp() {
		// Narrows the application to CosmosApplication so the vendor factory's analytics manager
		// can be reached; the cast fails if the app is of another type.
		return (CosmosApplication) super.getApp();
	}
	
}
