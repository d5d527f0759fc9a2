/*
 * Message texts for order entry errors, one per kind of check, some worded by the order's side,
 * plus units and comparison words used inside them.
 */
package com.fenvetro.dxmarket.client.model.order.base.i18n;

/**
 * Localized texts of order entry errors and of the comparison words used in them.
 */
public interface OrderErrorStringProvider {

    String atLeast();

    String attachStopLossOffsetError();

    /**
     * Takes the side so that buys and sells can get different text, as the other price error
     * methods also do.
     */
    String attachStopLossPriceError(boolean isBuy);

    String attachTakeProfitOffsetError();

    String attachTakeProfitPriceError(boolean isBuy);

    String lessOrEqualThan();

    String lessThan();

    String moreOrEqualThan();

    String moreThan();

    String pips();

    String plAmount();

    String points();

    String priceError(boolean buy);

    String protectStopLossOffsetError();

    String protectStopLossPriceError(boolean isBuy);

    String protectTakeProfitOffsetError();

    String protectTakeProfitPriceError(boolean isBuy);

    String quantityError();

    String quantityIncrementError();

    String trailOffsetError();
}
