/*
 * Gives the order list the selected filter; OrderListAdapter treats null like ALL.
 */
package com.fenvetro.dxmarket.client.ui.order;

public interface FilterHolder {

	public OrdersPage.OrderFilterEnum getFilter();
}
