package com.fenvetro.mobtr.api;

public class LongDecimal {
    public static final long NaN = 0L;
    public static final String NAN_STRING = "N/A";

    public static final long NEGATIVE_INFINITY = -16L;
    public static final String NEGATIVE_INFINITY_STRING = "-Inf";

    /**
     * The largest positive mantissa and its negation, both at index 1, the coarsest finite scale.
     */
    public static final long MAX_VALUE = 0x7ffffffffffffff1L;
    public static final long MIN_VALUE = 0x8000000000000011L;

    public static final long ZERO = 1L;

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
    }

    ;

    /**
     * Mantissa 1 at index 0; NEGATIVE_INFINITY is mantissa -1 at index 0.
     */
    public static final long POSITIVE_INFINITY = 16L;
    public static final String POSITIVE_INFINITY_STRING = "Inf";

    private static final double MAX_MANTISSA = (double) MAX_VALUE / 16.0;
    protected final long decimal;

    public LongDecimal(long bits) {
        decimal = bits;
    }

    public static long abs(long bits) {
        return (bits < 0) ? neg(bits) : bits;
    }

    public static int compare(long bits1, long bits2) {
        // the most common case
        if (bits1 == bits2)
            return 0;
        // NaN is greater than any other value
        if (bits1 == 0)
            return 1;
        if (bits2 == 0)
            return -1;
        // compare as a double
        double d1 = toDouble(bits1);
        double d2 = toDouble(bits2);
        double diff = d1 - d2;
        // Differences smaller than half the finest step, 1e-6, count as equal.
        double diff1 = diff / MULTIPLIERS[MULTIPLIERS.length - 1];
        return (diff1 > 0.5) ? 1 :
              ((diff1 < -0.5) ? -1 : 0);
    }

    /**
     * Starts at the finest scale, 1e-6, and moves coarser while the mantissa would exceed
     * MAX_MANTISSA, then rounds and strips trailing zeros. Example: 12.5 rounds to 12500000 at
     * index 15, and stripping leaves 125 at index 10, giving (125 << 4) | 10 = 2010.
     */
    public static long compose(double d) {
        if (Double.isNaN(d))
            return NaN;
        int pos = MULTIPLIERS.length - 1;
        double b = (d >= 0 ? d : -d) / MAX_MANTISSA;
        while (b > MULTIPLIERS[pos])
            pos--;
        if (pos == 0)
            return d > 0 ? POSITIVE_INFINITY : NEGATIVE_INFINITY;
        long mn = (long) Math.floor(d / MULTIPLIERS[pos] + 0.5);
        if (mn == 0)
            return ZERO;
        while (pos > 1 && mn % 10 == 0) {
            pos--;
            mn /= 10;
        }
        return (mn << 4) | pos;
    }

    public static long parse(String str) {
        double d = Double.parseDouble(str);
        return compose(d);
    }

    public static double toDouble(long bits) {
        double mn = (bits >> 4);
        int p = (int) (bits & 0xf);
        return mn * MULTIPLIERS[p];
    }

    public static String toString(long bits) {
        int p = (int) (bits & 0xf);
        if (p == 0) {
            // NaN or infinity
            return (bits == 0) ? NAN_STRING :
                  ((bits > 0) ? POSITIVE_INFINITY_STRING :
                   NEGATIVE_INFINITY_STRING);
        }
        long m = bits >> 4;
        // Integer scales print the mantissa times the multiplier: mantissa 3 at index 7 gives 300.
        if (p <= ZERO_PRECISION)
            return Long.toString(m * (long) MULTIPLIERS[p]);
        StringBuffer buf = new StringBuffer(15);
        if (m < 0) {
            buf.append('-');
            m = -m;
        }
        // Example: mantissa 125 at index 10 gives integer part 12 and fraction 125 - 120 = 5; the
        // loop below pads the fraction to p - 9 digits, so 5 at index 11 prints 0.05.
        long int_m = (long) Math.floor(m * MULTIPLIERS[p] + 4e-7);
        int fract_m = (int) (m - (long) Math.floor(int_m / MULTIPLIERS[p] + 0.5));
        buf.append(Long.toString(int_m));
        buf.append('.');
        String fract_s = Integer.toString(fract_m);
        for (int i = p - ZERO_PRECISION - fract_s.length(); --i >= 0;)
            buf.append('0');
        buf.append(fract_s);
        return buf.toString();
    }

    public byte byteValue() {
        return (byte) (int) toDouble(decimal);
    }

    public int compareTo(Object o) {
        return (o == this) ? 0 : compare(decimal, ((LongDecimal) o).decimal);
    }

    public double doubleValue() {
        return toDouble(decimal);
    }

    public float floatValue() {
        return (float) toDouble(decimal);
    }

    public int hashCode() {
        return (int) (decimal ^ (decimal >>> 32));
    }

    public int intValue() {
        return (int) toDouble(decimal);
    }

    public long longValue() {
        return (long) toDouble(decimal);
    }

    public short shortValue() {
        return (short) (int) toDouble(decimal);
    }

    public LongDecimal(String str) {
        this(parse(str));
    }

    /**
     * Here maxp decimal places set the starting index to maxp + 9, clamped to 0..15, and stripping
     * stops at minp + 9, at least 1. Example: maxp 2 starts at 1e-2, so 1.234 becomes mantissa 123
     * at index 11; a zero keeps index minp + 9 instead of becoming ZERO.
     */
    public static long compose(double d, int minp, int maxp) {
        if (Double.isNaN(d))
            return NaN;
        int pos = Math.min(MULTIPLIERS.length - 1, Math.max(0, maxp + ZERO_PRECISION));
        double b = (d >= 0 ? d : -d) / MAX_MANTISSA;
        while (b > MULTIPLIERS[pos])
            pos--;
        if (pos == 0)
            return d > 0 ? POSITIVE_INFINITY : NEGATIVE_INFINITY;
        long mn = (long) Math.floor(d / MULTIPLIERS[pos] + 0.5);
        minp = Math.max(1, minp + ZERO_PRECISION);
        while (pos > minp && mn % 10 == 0) {
            pos--;
            mn /= 10;
        }
        return (mn << 4) | pos;
    }

    public String toString() {
        return toString(decimal);
    }

    /**
     * Decimal places: index 10 gives 1, index 7 gives -2.
     */
    public static int getPrecision(long bits) {
        return (int) ((bits & 0xf) - ZERO_PRECISION);
    }

    /**
     * Returns whether the specified <code>decimal</code> represents infinite value.
     */
    public static boolean isInfinite(long bits) {
        return (bits & 0xf) == 0 && bits != NaN;
    }

    /**
     * Returns whether the specified <code>decimal</code> represents not a number.
     */
    public static boolean isNaN(long bits) {
        return bits == NaN;
    }

    /**
     * Flipping the mantissa bits and adding 0x10 negates the mantissa in two's complement and
     * keeps the index; NaN maps to itself, and the infinities map to each other.
     */
    public static long neg(long bits) {
        return 0x10L + (0xfffffffffffffff0L ^ bits);
    }

    /**
     * Reads only the mantissa, so NaN gives 0 and the infinities ±1.
     */
    public static int sign(long bits) {
        long m = bits >> 4;
        return (m == 0) ? 0 : ((m > 0) ? 1 : -1);
    }
}
