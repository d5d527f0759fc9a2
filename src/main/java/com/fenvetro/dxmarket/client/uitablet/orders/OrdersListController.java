/*
 * Builds the tablet orders list: it creates an OrderTabletListView and binds it to
 * OrdersDataHolder. Creating the controller also sends a change request to the quotes cache live
 * object held in the app registry.
 */
package com.fenvetro.dxmarket.client.uitablet.orders;

import android.content.Context;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.model.lo.QuotesCacheLO;
import com.fenvetro.dxmarket.client.uitablet.data.orders.OrdersDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.data.GenericListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListController;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListView;

public class OrdersListController extends GenericTabletListController<OrderTO> {

    public OrdersListController(Context context) {
        super(context);

        // A fresh change request is made from the same registry instance and submitted to it.
        QuotesCacheLO.getInstance(getApp().getRegistry()).requestChange(QuotesCacheLO.getInstance(getApp().getRegistry()).newChangeRequest());
    }

    @Override
    protected GenericTabletListView<OrderTO> newTabletListView(Context context) {
        return new OrderTabletListView(context, null);
    }

    @Override
    protected Class<? extends GenericListDataHolder> getListHolderClass() {
        return OrdersDataHolder.class;
    }
}
