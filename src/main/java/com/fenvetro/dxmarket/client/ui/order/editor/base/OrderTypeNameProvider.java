/*
 * Supplies full and short localized names for an order's type, and maps numeric editor type codes
 * to string resource ids.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.base;

import android.content.Context;

import com.fenvetro.dxmarket.api.order.OrderTO;

public interface OrderTypeNameProvider {

    public String getName(Context context, OrderTO order);
    public String getShortName(Context context, OrderTO order);
    public int resourceFromType(int type);

}
