/*
 * Editor view holder for market orders; all of its behaviour comes from ProtectedOrderViewHolder,
 * with the type fixed to MarketOrder.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.model.order.base.MarketOrder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

public class MarketOrderViewHolder extends ProtectedOrderViewHolder<MarketOrder> {
    public MarketOrderViewHolder(final Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
    }
}
