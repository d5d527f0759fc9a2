package com.fenvetro.mobtr.api;

/**
 * The int form of {@link LongDecimal}: a decimal packed into an int as mantissa << 4 | p, with
 * value = mantissa × MULTIPLIERS[p]. p 10..15 gives 1..6 decimal places and p 1..8 gives
 * multipliers of 1e8..1e1. p 0 is reserved for NaN (0) and ±infinity (±16).
 */
public final class Decimal {
    public static final int NaN = 0;
    public static final int POSITIVE_INFINITY = 16;
    public static final int NEGATIVE_INFINITY = -16;
    /**
     * Mantissa 0 with p 1.
     */
    public static final int ZERO = 1;
    public static final int MAX_VALUE = 0x7ffffff1;

    private static final int ZERO_PRECISION = 9;

    private static final double[] MULTIPLIERS = {
        Double.POSITIVE_INFINITY, // 0
        1e8, // 1
        1e7,
        1e6,
        1e5,
        1e4,
        1e3,
        1e2,
        1e1,
        1e0, // 9
        1e-1,
        1e-2,
        1e-3,
        1e-4,
        1e-5,
        1e-6
    };

    /**
     * compose picks the finest p for which |d| / MULTIPLIERS[p] stays within this bound.
     */
    private static final double MAX_MANTISSA = (double) MAX_VALUE / 16.0;

    private Decimal() {
    }

    public static int compose(double d) {
        return compose(d, -ZERO_PRECISION, MULTIPLIERS.length - 1 - ZERO_PRECISION, true);
    }

    /**
     * Composes with at least minp and at most maxp decimal places, as LongDecimal.compose does.
     */
    public static int compose(double d, int minp, int maxp) {
        return compose(d, minp, maxp, false);
    }

    private static int compose(double d, int minp, int maxp, boolean zeroAsZero) {
        if (Double.isNaN(d))
            return NaN;
        int pos = Math.min(MULTIPLIERS.length - 1, Math.max(0, maxp + ZERO_PRECISION));
        double b = (d >= 0 ? d : -d) / MAX_MANTISSA;
        while (b > MULTIPLIERS[pos])
            pos--;
        if (pos == 0)
            return d > 0 ? POSITIVE_INFINITY : NEGATIVE_INFINITY;
        int mn = (int) Math.floor(d / MULTIPLIERS[pos] + 0.5);
        if (mn == 0 && zeroAsZero)
            return ZERO;
        minp = Math.max(1, minp + ZERO_PRECISION);
        while (pos > minp && mn % 10 == 0) {
            pos--;
            mn /= 10;
        }
        return (mn << 4) | pos;
    }

    public static double toDouble(int decimal) {
        double mn = decimal >> 4;
        return mn * MULTIPLIERS[decimal & 0xf];
    }

    /**
     * Formats like LongDecimal: the int widens to the same mantissa and p.
     */
    public static String toString(int decimal) {
        return LongDecimal.toString((long) decimal);
    }

    /**
     * Returns whether the decimal represents an infinite value.
     */
    public static boolean isInfinite(int decimal) {
        return (decimal & 0xf) == 0 && decimal != NaN;
    }

    /**
     * Returns whether the decimal represents not a number.
     */
    public static boolean isNaN(int decimal) {
        return decimal == NaN;
    }

    /**
     * NaN gives 0 and infinities give ±1.
     */
    public static int sign(int decimal) {
        int m = decimal >> 4;
        return (m == 0) ? 0 : ((m > 0) ? 1 : -1);
    }
}
