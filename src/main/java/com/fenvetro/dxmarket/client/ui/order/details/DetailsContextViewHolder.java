/*
 * Supplies the order and the position for the inherited order entry context view. It resolves each
 * one through the matching details data holder, which picks the item out of the live response,
 * instead of resolving them here. Only the two resolve methods are overridden.
 */
package com.fenvetro.dxmarket.client.ui.order.details;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEntryContextViewHolder;
import com.fenvetro.dxmarket.client.util.PositionDetailsDataHolder;
import com.fenvetro.dxmarket.client.util.SectionedResponseHelper;

public class DetailsContextViewHolder extends OrderEntryContextViewHolder {
    public DetailsContextViewHolder(Context context, View root, UIEventListener listener) {
        super(context, root, listener);
    }

    @Override
    protected SectionedResponseHelper.SectionedItem<AccountTO, OrderTO> resolveOrder(OrdersResponseTO response) {
        OrderDetailsDataHolder dataHolder = getDataHolder(OrderDetailsDataHolder.class);
        // The order holder matches each order's id against the selected order id and returns the
        // item with its account section.
        return dataHolder.getFromResponse(response);
    }

    @Override
    protected SectionedResponseHelper.SectionedItem<AccountTO, PositionTO> resolvePosition(PositionsResponseTO response) {
        PositionDetailsDataHolder dataHolder = getDataHolder(PositionDetailsDataHolder.class);
        // Delegates the same lookup for positions to the position details holder.
        return dataHolder.getFromResponse(response);
    }

}
