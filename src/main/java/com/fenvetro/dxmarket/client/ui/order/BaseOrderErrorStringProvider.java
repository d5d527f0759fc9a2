/*
 * Supplies localized order-entry validation messages by reading string resources through the held
 * Context on every call, with no caching. The stop-loss, take-profit and trail offset errors all
 * go through offsetError, and the four price errors go through priceError. A subclass that
 * overrides either method therefore changes the whole group at once.
 */
package com.fenvetro.dxmarket.client.ui.order;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.library.R;

public class BaseOrderErrorStringProvider implements OrderErrorStringProvider {
    private final Context context;

    /**
     * The Context is kept for the provider's lifetime and used for every lookup.
     */
    public BaseOrderErrorStringProvider(Context context) {
        this.context = context;
    }

    @Override
    public String atLeast() {
        return context.getString(R.string.oe_error_at_least);
    }

    @Override
    public String attachStopLossOffsetError() {
        return offsetError();
    }

    @Override
    public String attachStopLossPriceError(boolean isBuy) {
        return priceError(isBuy);
    }

    @Override
    public String attachTakeProfitOffsetError() {
        return offsetError();
    }

    @Override
    public String attachTakeProfitPriceError(boolean isBuy) {
        return priceError(isBuy);
    }

    /**
     * Lets subclasses resolve their own resources from the same Context.
     */
    protected Context getContext() {
        return context;
    }

    @Override
    public String lessOrEqualThan() {
        return context.getString(R.string.oe_error_less_or_equal_than);
    }

    @Override
    public String lessThan() {
        return context.getString(R.string.oe_error_less_than);
    }

    @Override
    public String moreOrEqualThan() {
        return context.getString(R.string.oe_error_more_or_equal_than);
    }

    @Override
    public String moreThan() {
        return context.getString(R.string.oe_error_more_than);
    }

    /**
     * Five offset-error methods share this method. It is protected, so a subclass can replace the
     * single message they all return.
     */
    protected String offsetError() {
        return context.getString(R.string.oe_error_offset_error);
    }

    @Override
    public String pips() {
        return context.getString(R.string.oe_error_pips);
    }

    @Override
    public String plAmount() {
        return context.getString(R.string.pl_amount);
    }

    @Override
    public String points() {
        return context.getString(R.string.oe_error_points);
    }

    @Override
    public String priceError(boolean buy) {
        return context.getString(R.string.oe_error_price_error);
    }

    @Override
    public String protectStopLossOffsetError() {
        return offsetError();
    }

    @Override
    public String protectStopLossPriceError(boolean isBuy) {
        return priceError(isBuy);
    }

    @Override
    public String protectTakeProfitOffsetError() {
        return offsetError();
    }

    @Override
    public String protectTakeProfitPriceError(boolean isBuy) {
        return priceError(isBuy);
    }

    @Override
    public String quantityError() {
        return context.getString(R.string.oe_error_quantity_error);
    }

    @Override
    public String quantityIncrementError() {
        return context.getString(R.string.oe_error_quantity_increment_error);
    }

    @Override
    public String trailOffsetError() {
        return offsetError();
    }
}
