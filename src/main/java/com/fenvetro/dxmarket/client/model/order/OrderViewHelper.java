package com.fenvetro.dxmarket.client.model.order;

import com.fenvetro.dxmarket.api.order.OrderStatusEnum;

/**
 * Sorts orders into the pages of the order list by status.
 */
public interface OrderViewHelper {

    /**
     * 0 for cancelled (closed without a fill), 1 for working, 2 for filled; any other value for a
     * status that belongs to no page.
     */
    int getPageForOrderStatus(OrderStatusEnum status);
}
