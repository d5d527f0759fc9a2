/*
 * Editor for a standalone take-profit attached order. It adds nothing to AttachedOrderViewHolder
 * beyond fixing its order type to AttachedLimitOrder.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenvetro.dxmarket.client.model.order.base.AttachedLimitOrder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

public class TakeProfitOrderViewHolder extends AttachedOrderViewHolder<AttachedLimitOrder> {

	public TakeProfitOrderViewHolder(@NonNull Context context, @NonNull View view, @Nullable UIEventListener uiEventListener) {
		super(context, view, uiEventListener);
	}
}
