/*
 * Compares orders by created time when the filter is WORKING and by closed time for any other
 * filter. The second order's time is passed to Utils.compare first, which reverses the result
 * Utils.compare gives for (first, second).
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.ui.order.OrdersPage;

import java.util.Comparator;

public class OrderByDateComparator implements Comparator<OrderTO> {

    private final OrdersPage.OrderFilterEnum filter;

    /**
     * The filter is fixed here, so one comparator always sorts by the same time field.
     */
    public OrderByDateComparator(OrdersPage.OrderFilterEnum filter) {
        this.filter = filter;
    }

    @Override
    public int compare(OrderTO fOrder, OrderTO sOrder) {
        if (filter == OrdersPage.OrderFilterEnum.WORKING) {
            return Utils.compare(sOrder.getCreatedTime(), fOrder.getCreatedTime());
        } else {
            return Utils.compare(sOrder.getClosedTime(), fOrder.getClosedTime());
        }
    }
}
