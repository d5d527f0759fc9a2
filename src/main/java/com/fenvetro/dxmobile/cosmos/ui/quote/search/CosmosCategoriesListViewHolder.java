/*
 * Shows the category tree from a CategoriesResponse as a two-level navigation list. Top-level
 * nodes that have subcategories become expandable groups mapped to their child items, and the
 * other nodes map to an empty list. The ordered map is flattened into one list under the empty
 * key, with the expanded group's children placed after it, and handed to the adapter. Changes in
 * the categories navigation state holder drive the list: "cec" triggers an animated re-population,
 * and ".categories_item_clicked" records a category name that is opened once a matching item
 * exists.
 */
package com.fenvetro.dxmobile.cosmos.ui.quote.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.data.MappedListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationListView;
import com.fenvetro.dxmarket.client.ui.generic.navigation.event.NavigationListClickedEvent;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.CategoryTO;
import com.fenvetro.dxmobile.cosmos.api.response.CategoriesResponse;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CategoryExpandableNavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CategoryNavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CosmosNavigationAdapter;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.data.CategoriesNavigationStateDataHolder;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;

import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosCategoriesListViewHolder extends GenericViewHolder<CategoriesResponse> {

	/**
	 * Insertion-ordered map from each top-level item to its children, with an empty list for leaf
	 * categories; its key order sets display order and the result of indexOf.
	 */
	private final LinkedHashMap<NavigationItem<?>, List<NavigationItem<?>>> mCategoriesNavigationItems = new LinkedHashMap<NavigationItem<?>, List<NavigationItem<?>>>();

	/**
	 * Starts as EMPTY so the first response is compared by tree version against it; the list is
	 * rebuilt only when the version differs.
	 */
	private CategoriesResponse mLastResponse = CategoriesResponse.EMPTY;

	/**
	 * Set by a "cec" change so the next updateNavMap goes through animation setup; it stays true
	 * only while an expand still waits behind a collapse.
	 */
	private boolean mSetupAnimationsBeforePopulate;

	/**
	 * Category name waiting to be opened; cleared once its item is clicked or after the next
	 * rebuild.
	 */
	private String mCachedCategoryName;

	private NavigationListView mNavigationList;

	public CosmosCategoriesListViewHolder(Context context, View layout,
			UIEventListener listener) {
		super(context, layout, listener);
		mNavigationList = (NavigationListView) layout
				.findViewById(ViewIds.navigation_list);
		// Registers with the list's performer and the navigation state holder, so clicks and state
		// changes both reach onEvent.
		mNavigationList.getPerformer().addListener(this);

		DataHolderProvider.factory.getCategoriesNavigationStateDataHolder(
				getApp()).addListener(this);
	}

	/**
	 * Determines the index of the specified group item among the top-level
	 * category items.
	 * 
	 * @param expandedGroup
	 *            the group item to look up.
	 * @return the group item index or <tt>-1</tt> if no such group found.
	 */
	private int indexOf(NavigationItem<?> expandedGroup) {
		// Counts top-level keys only, compared by identity, so the children of an expanded group
		// are not counted; for keys A, B, C, looking up C gives 2.
		int i = 0;
		for (Map.Entry<NavigationItem<?>, List<NavigationItem<?>>> entry : mCategoriesNavigationItems
				.entrySet()) {
			if (entry.getKey() == expandedGroup) {
				return i;
			}
			i++;
		}
		return -1;
	}

	private CategoryNavigationItem newCategoryNavigationItem(CategoryTO item,
			final CategoryTO node) {
		// Top-level leaf categories pass a null node, so they get no parent name.
		return new CategoryNavigationItem(CosmosUtils.pathToIcon(item
				.getPath()), item.getCategoryName(),
				item.getPath(), node == null ? null : node
						.getCategoryName(), item
						.getCategoryId());
	}

	private void openCachedCategory() {
		if (mCachedCategoryName == null)
			return;
		// Searches the flattened list, including expanded children, comparing item ids
		// case-insensitively; the first match is clicked at position 0, and with no match the name
		// is kept.
		List<NavigationItem> list = getNavigationItemsMap().get("");
		for (NavigationItem item : list) {
			if (mCachedCategoryName.equalsIgnoreCase(item.getId())) {
				getPerformer().fireEvent(
						new NavigationListClickedEvent(this, item, 0));
				mCachedCategoryName = null;
				break;
			}
		}
	}

	private void updateNavMap() {
		Map<String, List<NavigationItem>> map = getNavigationItemsMap();
		CosmosNavigationAdapter adapter = (CosmosNavigationAdapter) mNavigationList
				.getAdapter();
		// The data container is replaced only when the hook allows it; during a collapse the old
		// data stays until the collapse Runnable calls updateNavMap again.
		if (beforeUpdatingNavMapAdapter(adapter)) {
			adapter.setListDataContainer(new MappedListDataContainer<String, NavigationItem>(
					map));
		}
	}

	protected boolean beforeUpdatingNavMapAdapter(
			CosmosNavigationAdapter adapter) {
		// With only an expand pending, its children are animated in and true is returned. With
		// only a collapse, the collapse is animated and false is returned. With both, the collapse
		// runs first, the flag stays set, and the Runnable's updateNavMap then sets up the expand.
		if (mSetupAnimationsBeforePopulate) {
			NavigationItem<?> elem = DataHolderProvider.factory
					.getCategoriesNavigationStateDataHolder(getApp())
					.getCategoriesExpandItem();
			boolean expanding = elem != null;
			boolean animationsDone;
			NavigationItem<?> collapseItem = DataHolderProvider.factory
					.getCategoriesNavigationStateDataHolder(getApp())
					.getCategoriesCollapseItem();
			if (collapseItem != null) {
				// A pending collapse is animated first; a pending expand
				// keeps the animation setup for the next pass.
				animationsDone = !expanding;
				elem = collapseItem;
				expanding = false;
			} else {
				animationsDone = true;
			}
			adapter.setupAnimationItems(
					indexOf(elem) + 1,
					mCategoriesNavigationItems.get(elem).size(),
					ViewIds.animatable_layout,
					expanding,
					!expanding ? new Runnable() {
						@Override
						public void run() {
							DataHolderProvider.factory
									.getCategoriesNavigationStateDataHolder(
											CosmosCategoriesListViewHolder.this
													.getApp()).clearCollapseItem();
							updateNavMap();
						}
					} : null);
			mSetupAnimationsBeforePopulate = !animationsDone;
			if (!expanding) {
				// On a collapse, no new data is set; the current rows are only refreshed so the
				// animation can run.
				adapter.notifyDataSetChanged();
			}
			return expanding;
		}
		return true;
	}

	/**
	 * Provides the flat list of category items, including the children of the
	 * expanded group, under the empty key.
	 * 
	 * @return the map holding the category items.
	 */
	protected Map<String, List<NavigationItem>> getNavigationItemsMap() {
		// Keys A, B, C with B expanded to b1 and b2 give A, B, b1, b2, C, all under the key "".
		Map<String, List<NavigationItem>> result = new HashMap<String, List<NavigationItem>>();
		List<NavigationItem> items = new ArrayList<NavigationItem>();
		NavigationItem expandedItem = DataHolderProvider.factory
				.getCategoriesNavigationStateDataHolder(getApp())
				.getCategoriesExpandItem();
		for (NavigationItem<?> item : mCategoriesNavigationItems.keySet()) {
			items.add(item);
			if (item.equals(expandedItem)) {
				items.addAll(mCategoriesNavigationItems.get(expandedItem));
			}
		}
		result.put("", items);
		return result;
	}

	@Override
	public boolean onEvent(UIEvent event) {
		if (event instanceof DataHolderChangedEvent) {
			String dataName = ((DataHolderChangedEvent) event).getDataName();
			if (dataName.equals("cec")) {
				// Arms animation setup before re-populating, so the expand or collapse item in the
				// state holder is animated.
				mSetupAnimationsBeforePopulate = true;
				updateNavMap();
			} else if (dataName.equals(".categories_item_clicked")) {
				String categoryName = DataHolderProvider.factory
						.getCategoriesNavigationStateDataHolder(getApp())
						.getCategoryName();
				if (categoryName == null)
					return true;
				// Cached before opening, so a name with no item yet is retried when the next
				// response is set.
				mCachedCategoryName = categoryName;
				openCachedCategory();
			}
			// Every DataHolderChangedEvent is consumed, including names not handled here.
			return true;
		}
		return super.onEvent(event);
	}

	@Override
	protected CosmosApplication getApp() {
		return (CosmosApplication) super.getApp();
	}

	@Override
	protected CategoriesResponse getObjectFromUpdate(Object updated) {
		// Any update that is not a CategoriesResponse invalidates the view and yields null.
		if (updated instanceof CategoriesResponse)
			return (CategoriesResponse) updated;
		getPerformer().fireEvent(new InvalidateEvent(this));
		return null;
	}

	@Override
	public void setDataFromObject(CategoriesResponse object) {
		if (mLastResponse.getTree().getObjectVersion() == object.getTree()
				.getObjectVersion()) {
			return;
		}
		mLastResponse = object;
		mCategoriesNavigationItems.clear();
		List<CategoryTO> nodes = object.getTree().getSubCategories();
		for (final CategoryTO node : nodes) {
			List<CategoryTO> items = node.getSubCategories();
			if (items.size() > 0) {
				CategoryExpandableNavigationItem expandableGroup = new CategoryExpandableNavigationItem(
						CosmosUtils.pathToIcon(node.getPath()),
						node.getCategoryName());
				CategoriesNavigationStateDataHolder dataHolder = DataHolderProvider.factory
						.getCategoriesNavigationStateDataHolder(getApp());

				// A group is offered as the default expansion only while nothing is expanded and
				// only if its first child has a non-empty id.
				if (dataHolder.getCategoriesExpandItem() == null) {
					// When no group is expanded yet, expand this one by
					// default.
					CategoryTO firstItem = items.get(0);
					if (!TextUtils.isEmpty(firstItem.getCategoryId()))
						dataHolder
								.setCategoriesExpandByDefault(expandableGroup);
				}

				mCategoriesNavigationItems
						.put(expandableGroup,
								Utils.transform(
										items,
										new Utils.Transformator<CategoryTO, NavigationItem<?>>() {

											public NavigationItem<?> transform(
													CategoryTO item) {
												return newCategoryNavigationItem(
														item, node);
											}
										}));
			} else {
				mCategoriesNavigationItems.put(newCategoryNavigationItem(node,
						null), Collections.<NavigationItem<?>> emptyList());
			}
		}
		updateNavMap();
		// The cached name gets one try against the new items and is then dropped, matched or not.
		openCachedCategory();
		mCachedCategoryName = null;
	}
}
