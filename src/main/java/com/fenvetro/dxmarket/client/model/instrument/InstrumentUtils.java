/*
 * Static helpers for instruments. They turn a leverage value into a ratio string, test whether a
 * symbol is in a list ignoring case, and check trading state against the status and a feature
 * flag.
 */
package com.fenvetro.dxmarket.client.model.instrument;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentTradingStatusEnum;
import com.fenvetro.mobtr.api.LongDecimal;

import java.util.List;

public class InstrumentUtils {
    /**
     * The loop stops once n/d is within a relative error of one millionth of the leverage.
     * Example: 2.5 gives 2/1, then 5/2, which is exact, so the result is "5:2". A whole number
     * such as 100 stops after one step at 100/1.
     */
    public static String getLeverageRatio(long leverage) {
        double initialLeverage = LongDecimal.toDouble(leverage);
        double oldN = 0;
        double old_d = 1;
        double n = 1;
        double d = 0;
        double a = initialLeverage;
        double n0, d0;

        // continued fraction approximation of the leverage as n:d
        do {
            n0 = n;
            d0 = d;
            // Convergent recurrence: each new numerator and denominator is the whole part of a
            // times the previous value, plus the value before that.
            n = n * Math.floor(a) + oldN;
            d = d * Math.floor(a) + old_d;
            // a becomes the reciprocal of its fractional part. For an input of 0, the first step
            // gives n=0 and d=1, the check passes at once, and the result is 0:1.
            a = 1/(a - Math.floor(a));
            oldN = n0;
            old_d = d0;
        } while (Math.abs(initialLeverage - n/d) > 0.000001 * initialLeverage);

        return LongDecimal.toString(LongDecimal.compose(n, 0, 0)) + ":" + LongDecimal.toString(LongDecimal.compose(d, 0, 0));
    }

    public static boolean instrumentInList(List<InstrumentTO> list, InstrumentTO instrument) {
        for (InstrumentTO i : list) {
            if (i.getSymbol().equalsIgnoreCase(instrument.getSymbol())) {
                return true;
            }
        }
        return false;
    }

    /**
     * && binds tighter than ||. Trading must be open, and the status must be OPENED, or BUY_ONLY
     * with the flag set, or SELL_ONLY with the flag cleared.
     */
    public static boolean isInstrumentIsTradable(InstrumentTO instrument, boolean isHighPlacingFeatureEnabled) {
        return instrument.isTradingOpened() && (
                InstrumentTradingStatusEnum.OPENED.equals(instrument.getTradingStatus()) ||
                        InstrumentTradingStatusEnum.BUY_ONLY.equals(instrument.getTradingStatus()) && isHighPlacingFeatureEnabled ||
                        InstrumentTradingStatusEnum.SELL_ONLY.equals(instrument.getTradingStatus()) && !isHighPlacingFeatureEnabled);
    }

    /**
     * True only when trading is closed but the instrument is still marked as available outside
     * trading hours.
     */
    public static boolean isOutOfTradingHours(InstrumentTO instrument) {
        return !instrument.isTradingOpened() && instrument.isAvailableOutOfTradingHours();
    }
}
