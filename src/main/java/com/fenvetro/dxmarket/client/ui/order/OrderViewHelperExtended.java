/*
 * Extends OrderViewHelper with lookups of a display name and a drawable for an order status, each
 * taking a Context along with the status.
 */
package com.fenvetro.dxmarket.client.ui.order;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.fenvetro.dxmarket.api.order.OrderStatusEnum;
import com.fenvetro.dxmarket.client.model.order.OrderViewHelper;

public interface OrderViewHelperExtended extends OrderViewHelper {

	public abstract String getNameForStatus(Context context, OrderStatusEnum status);

	public abstract Drawable getDrawableForStatus(Context context, OrderStatusEnum status);

}
