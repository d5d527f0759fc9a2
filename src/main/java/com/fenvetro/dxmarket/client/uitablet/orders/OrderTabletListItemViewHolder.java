/*
 * Renders one order row in the tablet orders list, backed by OrdersDataHolder. The row shows the
 * instrument symbol as its main title and an empty subtitle. It counts as selected when its order
 * id equals the id stored in OrderDetailsDataHolder, the holder the details screen reads.
 */
package com.fenvetro.dxmarket.client.uitablet.orders;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.order.details.OrderDetailsDataHolder;
import com.fenvetro.dxmarket.client.uitablet.data.orders.OrdersDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.data.GenericListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListItemViewHolder;

public class OrderTabletListItemViewHolder extends GenericTabletListItemViewHolder<OrderTO> {

    public OrderTabletListItemViewHolder(Context context, View root, UIEventListener relay) {
        super(context, root, relay);
    }

    @Override
    protected GenericListDataHolder getHolder() {
        return getDataHolder(OrdersDataHolder.class);
    }

    @Override
    protected CharSequence getValueForMainTitle(OrderTO order) {
        return order.getInstrument().getSymbol();
    }

    @Override
    protected boolean isSelected(OrderTO order) {
        String orderId = order.getOrderId();
        OrderDetailsDataHolder detailsDataHolder =
                getDataHolder(OrderDetailsDataHolder.class);

        // The row's own id is the receiver, so a null selected id in the details holder simply
        // gives false.
        return orderId.equals(detailsDataHolder.getOrderId());
    }

    @Override
    protected CharSequence getValueForSubTitle(OrderTO order) {
        // The subtitle is always empty for orders.
        return "";
    }
}
