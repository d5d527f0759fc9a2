/*
 * Maps an order status to a page index by testing three fixed groups in turn: filled (2), then
 * closed without a fill (0), then working (1); a status in none of them gives -1.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.order.OrderStatusEnum;
import com.fenvetro.dxmarket.client.model.order.OrderViewHelper;

/**
 * Pages by status: orders still waiting or being sent are working, completed ones are filled,
 * and those cancelled, expired, rejected or replaced are cancelled.
 */
public class BaseOrderViewHelper implements OrderViewHelper {
    @Override
    public int getPageForOrderStatus(OrderStatusEnum status) {
        // Each test calls equals on the constant, so a null status matches nothing and falls
        // through to -1.
        if (OrderStatusEnum.COMPLETED.equals(status) || OrderStatusEnum.NSFX_FILLED.equals(status)) {
            return 2;
        } else if (OrderStatusEnum.CANCELED.equals(status) || OrderStatusEnum.EXPIRED.equals(status)
                || OrderStatusEnum.REJECTED.equals(status) || OrderStatusEnum.REPLACED.equals(status)
                || OrderStatusEnum.NSFX_CANCELED.equals(status) || OrderStatusEnum.NSFX_CANCELING.equals(status)
                || OrderStatusEnum.NSFX_EXPIRED.equals(status) || OrderStatusEnum.NSFX_REJECTED.equals(status)) {
            // NSFX_CANCELING is in this group although the cancel is still under way, so such an
            // order leaves the working page as soon as it gets that status.
            return 0;
        } else if (OrderStatusEnum.NEW.equals(status) || OrderStatusEnum.ACCEPTED.equals(status)
                || OrderStatusEnum.WORKING.equals(status) || OrderStatusEnum.WAITING_TRIGGER.equals(status)
                || OrderStatusEnum.WAITING_STOP.equals(status) || OrderStatusEnum.WAITING_LIMIT.equals(status)
                || OrderStatusEnum.WAITING_HANDLER.equals(status) || OrderStatusEnum.NSFX_PENDING.equals(status)
                || OrderStatusEnum.NSFX_SENDING.equals(status) || OrderStatusEnum.NSFX_WORKING.equals(status)) {
            return 1;
        }
        return -1;
    }
}
