package com.fenvetro.dxmarket.client.ui.order.editor.base;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.misc.spinner.AbstractSpinnerViewPagerAdapter;

public class OrderTypeSpinnerItem implements AbstractSpinnerViewPagerAdapter.SlidingSpinnerItem<OrderTypeSpinnerItem> {

    /* Order type title */
    private final String  title;

    /* Corresponding order type */
    private final int orderType;

    /**
     * Create new order type item
     * @param title title that will be shown in slider
     * @param orderType instance order type of item
     */
    public OrderTypeSpinnerItem(String title, int orderType) {
        this.title = title;
        this.orderType = orderType;
    }

    /**
     * Builds one item per code, in input order, and resolves titles immediately. A single code the
     * provider rejects makes the whole call throw. Empty input gives an empty array.
     */
    public static OrderTypeSpinnerItem[] newOrderTypes(int[] orderTypes, Context context, OrderTypeNameProvider nameProvider) {
        OrderTypeSpinnerItem[] items = new OrderTypeSpinnerItem[orderTypes.length];
        for(int i = 0; i < orderTypes.length; ++i) {
            items[i] = new OrderTypeSpinnerItem(context.getResources().getString(nameProvider.resourceFromType(orderTypes[i])), orderTypes[i]);
        }
        return items;
    }

    /**
     * Get order type represented by current item
     */
    public int getOrderType() {
        return orderType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public OrderTypeSpinnerItem getValue() {
        // The item is its own value, so a selection yields the item together with its order type.
        return this;
    }
}
