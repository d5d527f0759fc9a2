package com.fenvetro.dxmobile.cosmos.model.order;

import com.fenvetro.dxmarket.api.order.OrderStatusEnum;
import com.fenvetro.dxmarket.client.model.order.base.BaseOrderViewHelper;

/**
 * Cosmos shows only the cancelled (closed) and working order pages, so filled orders are listed
 * on the closed page with the other finished orders.
 */
public class CosmosOrderViewHelper extends BaseOrderViewHelper {

    @Override
    public int getPageForOrderStatus(OrderStatusEnum status) {
        int page = super.getPageForOrderStatus(status);
        return page == 2 ? 0 : page;
    }
}
