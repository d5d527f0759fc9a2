/*
 * Builds one tab page per order filter from the vendor's list. Each page is an OrdersPage for that
 * filter, with this adapter listening to its performer, wrapped for pinned account headers.
 */
package com.fenvetro.dxmarket.client.ui.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.viewpagertabs.TabbedPagerAdapter;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.android.PinnedHeaderListViewWrapper;

public class OrderListViewPagerAdapter extends TabbedPagerAdapter {

	private OrdersPage.OrderFilterEnum[] tabs;

	public OrderListViewPagerAdapter(Context context) {
		super(context);
		DXMarketApplication application = (DXMarketApplication) context.getApplicationContext();
		// This array fixes the tab count, titles and page filters, and its order is the tab order.
		tabs = application.getVendorFactory().getOrderPages();
	}

	@Override
	public int getCount() {
		return tabs.length;
	}

	@Override
	public String getTitle(int position) {
		return getContext().getResources().getString(tabs[position].getTextId());
	}

	@SuppressWarnings("deprecation")
	@Override
	protected View instantiateItemImpl(View container, int position) {
		OrdersPage page = new OrdersPage(getContext(), null, tabs[position]);
		page.getPerformer().addListener(this);
		page.setCacheColorHint(getContext().getResources().getColor(android.R.color.transparent));
		page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		return PinnedHeaderListViewWrapper.wrap(getContext(), page);
	}

	@Override
	public int getStartPosition() {
		// Opens on the second tab, so the vendor's page list needs at least two entries.
		return 1;
	}

}
