/*
 * Editor view holder for limit orders; all of its behaviour comes from ProtectedOrderViewHolder,
 * with the type fixed to LimitOrder.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.model.order.base.LimitOrder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

public class LimitOrderViewHolder extends ProtectedOrderViewHolder<LimitOrder> {
    public LimitOrderViewHolder(final Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
    }
}
