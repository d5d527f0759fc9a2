/*
 * Turns order types into display text from string resources. getName and getShortName test the
 * order's type against each known OrderTypeEnum value in turn and return the matching full or
 * short name, with null, UNDEFINED and any unlisted type all giving the undefined name.
 * resourceFromType instead maps the numeric editor codes 0 to 7 to resource ids rather than text.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.base;

import android.content.Context;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.BaseEnum;

public class BaseTypeNameProvider implements OrderTypeNameProvider {

    @Override
    public String getName(Context context, OrderTO order) {
        // The order must be non-null; only its type is read.
        BaseEnum type = order.getType();

        // A missing type is handled up front so the equals calls below never run on null.
        if (type == null || type.equals(OrderTypeEnum.UNDEFINED))
            return context.getResources().getString(R.string.order_type_undefined);

        if (type.equals(OrderTypeEnum.STOP_LIMIT))
            return context.getResources().getString(R.string.order_type_stop_limit);

        if (type.equals(OrderTypeEnum.TRAIL_STOP_LIMIT))
            return context.getResources().getString(R.string.order_type_trail_stop_limit);

        if (type.equals(OrderTypeEnum.TRAIL_STOP))
            return context.getResources().getString(R.string.order_type_trail_stop);

        if (type.equals(OrderTypeEnum.CANCEL))
            return context.getResources().getString(R.string.order_type_cancel);

        if (type.equals(OrderTypeEnum.MARKET))
            return context.getResources().getString(R.string.order_type_market);

        if (type.equals(OrderTypeEnum.STOP))
            return context.getResources().getString(R.string.order_type_stop);

        if (type.equals(OrderTypeEnum.LIMIT))
            return context.getResources().getString(R.string.order_type_limit);

        // Reached by any type not listed above, which is named the same as UNDEFINED instead of
        // failing.
        return context.getResources().getString(R.string.order_type_undefined);
    }

    @Override
    public String getShortName(Context context, OrderTO order) {
        // Mirrors getName branch for branch, only with the short string resources.
        BaseEnum type = order.getType();

        if (type == null || type.equals(OrderTypeEnum.UNDEFINED))
            return context.getResources().getString(R.string.order_type_short_undefined);

        if (type.equals(OrderTypeEnum.STOP_LIMIT))
            return context.getResources().getString(R.string.order_type_short_stop_limit);

        if (type.equals(OrderTypeEnum.TRAIL_STOP_LIMIT))
            return context.getResources().getString(R.string.order_type_short_trail_stop_limit);

        if (type.equals(OrderTypeEnum.TRAIL_STOP))
            return context.getResources().getString(R.string.order_type_short_trail_stop);

        if (type.equals(OrderTypeEnum.CANCEL))
            return context.getResources().getString(R.string.order_type_short_cancel);

        if (type.equals(OrderTypeEnum.MARKET))
            return context.getResources().getString(R.string.order_type_short_market);

        if (type.equals(OrderTypeEnum.STOP))
            return context.getResources().getString(R.string.order_type_short_stop);

        if (type.equals(OrderTypeEnum.LIMIT))
            return context.getResources().getString(R.string.order_type_short_limit);

        // Same fallback as getName, using the short undefined string.
        return context.getResources().getString(R.string.order_type_short_undefined);
    }

    @Override
    public int resourceFromType(int type) {
        // editor order type codes mapped to their display strings
        switch (type) {
            case 0: return R.string.editor_order_type_market;
            case 1: return R.string.editor_order_type_limit;
            case 2: return R.string.editor_order_type_stop;
            case 3: return R.string.editor_order_type_oco;
            case 4: return R.string.editor_order_type_pnc;
            case 5: return R.string.editor_order_type_take_profit;
            case 6: return R.string.editor_order_type_stop_loss;
            case 7: return R.string.protect_position;
        }
        // Any code outside 0 to 7 throws, so OrderTypeSpinnerItem.newOrderTypes fails for the
        // whole array if one code is unknown; for example, an array containing 8 throws while
        // building the items.
        throw new IllegalStateException("Unknown or unsupported order type");
    }
}
