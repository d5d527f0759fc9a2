/*
 * Feeds the order list. It reads the orders live object, groups each account's orders under that
 * account, and drops orders outside the current filter. It then hands the map to a container that
 * sorts accounts by id and orders by date. Account header rows come from the vendor factory and
 * order rows from OrderItemViewHolder; a vendor setting decides whether headers show at all.
 */
package com.fenvetro.dxmarket.client.ui.order;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.dxmarket.client.model.lo.OrdersLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.LiveGenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.list.data.ListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.list.data.MappedListDataContainer;
import com.fenvetro.dxmarket.client.util.AccountByIdComparator;
import com.fenvetro.dxmarket.client.util.OrderByDateComparator;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;

import java.util.HashMap;
import java.util.Map;

public class OrderListAdapter extends LiveGenericListAdapter<OrderTO> {

	private final FilterHolder filter;

	public OrderListAdapter(Context context, int layout, UIEventListener listener, FilterHolder filter) {
		super(context, layout, listener);
		this.filter = filter;
		setShowHeaders(getApp().getVendorFactory().isShowHeadersInOrderList());
	}

	/**
	 * With no filter or with ALL, the list comes back through change() unfiltered. Otherwise a new
	 * list keeps, in their original order, only the orders whose category from
	 * OrderFilterEnum.fromOrder equals the selected filter.
	 */
	private ListTO filter(ListTO list) {
		if (filter.getFilter() == null || filter.getFilter() == OrdersPage.OrderFilterEnum.ALL) {
			return (ListTO) list.change();
		}
		ListTO filteredList = new ListTO(list.size());
		for (Object item : list) {
			OrderTO order = (OrderTO) item;
			if (filter.getFilter() == OrdersPage.OrderFilterEnum.fromOrder(getApp(), order)) {
				filteredList.add(order);
			}
		}
		return filteredList;
	}

	@Override
	protected int getHeaderViewId() {
		return R.id.account_header;
	}

	@Override
	protected LiveObject getLiveObject() {
		return OrdersLO.getInstance(getApp().getRegistry());
	}

	@SuppressWarnings("unchecked")
	@Override
	protected ListDataContainer<OrderTO> getNewData(LiveObject liveObject) {
		OrdersResponseTO response = ((OrdersLO) liveObject).getOrders();
		ListTO allAccounts = response.getAccounts();
		ListTO accountLists = response.getOrders();
		Map dataMap = new HashMap();
		// The account list and the orders list are parallel: the list at index i belongs to the
		// account at index i. The orders list therefore needs at least as many entries as there
		// are accounts. Accounts that are equal under equals overwrite one another in the HashMap.
		for (int i = 0; i < allAccounts.size(); i++) {
			dataMap.put((AccountTO) allAccounts.get(i), filter((ListTO) accountLists.get(i)));
		}
		return MappedListDataContainer.newContainerForTO(dataMap, new AccountByIdComparator(),
				new OrderByDateComparator(filter.getFilter()), OrderTO.class);
	}

	@Override
	protected PinnedHeaderViewHolder newHeaderViewHolder(Context context, View headerView, UIEventListener listener) {
		return getApp().getVendorFactory().newAccountHeaderViewHolder(context, headerView, listener);
	}

	@Override
	protected GenericViewHolder<? extends OrderTO> newViewHolder(Context context, View contentView,
			UIEventListener listener) {
		return new OrderItemViewHolder(context, contentView, listener);
	}

}
