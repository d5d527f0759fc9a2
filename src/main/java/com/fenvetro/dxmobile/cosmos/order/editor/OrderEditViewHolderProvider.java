/*
 * Declares a factory that builds the order-editor view holder matching a holder id, over an
 * already inflated view and with the given event listener.
 */
package com.fenvetro.dxmobile.cosmos.order.editor;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.order.editor.GenericOrderViewHolder;

public interface OrderEditViewHolderProvider {
	public abstract GenericOrderViewHolder<?> buildViewHolder(
            int holderId, Context context, View view, UIEventListener uiEventListener);
}
