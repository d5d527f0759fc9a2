/*
 * Reuses the protected-order editor for modifying a position, hiding the price panel and the
 * margin display once the parent constructor has set up the view.
 */
package com.fenvetro.dxmobile.cosmos.order.editor;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

import app.resources.ViewIds;

public class ModifyPositionViewHolder<T extends ProtectedOrder> extends CosmosProtectedOrderViewHolder<T> {
	public ModifyPositionViewHolder(final Context context, final View view, final UIEventListener uiEventListener) {
		super(context, view, uiEventListener);

		view.findViewById(ViewIds.order_price_panel).setVisibility(View.GONE);
		getMargin().setVisibility(View.GONE);
	}
}
