/*
 * Maps an order-editor view type number to the view holder that binds it, through one shared
 * instance.
 */
package com.fenvetro.dxmobile.cosmos.order.editor;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.order.editor.GenericOrderViewHolder;

public class CBOrderEditViewHolderProvider implements OrderEditViewHolderProvider {
	public static final CBOrderEditViewHolderProvider INSTANCE = new CBOrderEditViewHolderProvider();
	
	/**
	 * Private, so INSTANCE is the only instance.
	 */
	private CBOrderEditViewHolderProvider() {
	}
	
	@Override
	public GenericOrderViewHolder<?> buildViewHolder(int viewType, Context context, View view, UIEventListener uiEventListener) {
		switch (viewType) {
		case 0:
		case 1:
		case 2:
			return new CosmosProtectedOrderViewHolder<>(context, view, uiEventListener);
		case 5:
		case 6:
			return new CosmosAttachOrderViewHolder<>(context, view, uiEventListener);
		case 7:
			return new ModifyPositionViewHolder<>(context, view, uiEventListener);
		// Types 3, 4 and any other number fall through to null, so callers must handle a null
		// holder.
		default:
			break;
		}
		return null;
	}
	
}
