/*
 * Works out decimal magnitudes and rounds raw spacings up to a step of 1, 2, 2.5 or 5 times a
 * power of ten, which is used to choose evenly spaced chart labels. Powers of ten come from a
 * fixed table covering 10^-9 to 10^17 rather than from Math.pow.
 */
package com.fenvetro.dxmarket.client.model.chart;

public class Utils {
    private static final double POWER10[] = {
        1e-9, 1e-8, 1e-7, 1e-6, 1e-5, 1e-4, 1e-3, 1e-2, 1e-1,   // power = -9...-1
        1, 10, 100, 1000, 10000, 100000, 1e6, 1e7, 1e8, 1e9,   //         0...9
        1e10, 1e11, 1e12, 1e13, 1e14, 1e15, 1e16, 1e17         //        10...17
    };

    /**
     * Index of 10^0 in POWER10, since the table starts at 10^-9.
     */
    private static final int ZERO_POWER_INDEX = Math.abs(-9);

    public static int getDegree (double value) {
        double x = Math.abs(value);

        if ((x == 0) || Double.isNaN(x) || Double.isInfinite(x))
            return 0;

        // Walks up and then down from 0; pow10 returns infinities outside the table, which stops
        // both loops, so the result stays between -9 and 17. Example: 350 climbs to 2 because it
        // is at least 100 but below 1000.
        int deg = 0;
        while (x >= pow10(deg + 1)) deg++;
        while (x < pow10(deg)) deg--;
        return deg;
    }

    public static double pow10 (int degree) {
        int idx = degree + ZERO_POWER_INDEX;

        if (idx < 0) {
            return Double.NEGATIVE_INFINITY;
        } else if (idx >= POWER10.length) {
            return Double.POSITIVE_INFINITY;
        }

        return POWER10[degree + ZERO_POWER_INDEX];
    }

    // returns round step for given value
    public static double roundStep (double value) {
        // Taking one degree less keeps two leading digits: for 350, deg is 1, data is 35, the
        // weight is 50 and the step is 500.
        int deg = getDegree(value) - 1;
        int data = (int) (value / pow10(deg)); // digits
        data = getUnitWeight(data);
        return data * pow10(deg);
    }

    // 1, 2, 2.5, 5 * 10^n
    public static int getUnitWeight (double value) {
        if (value > 250) return 500;
        if (value > 200) return 250;
        if (value > 100) return 200;
        if (value > 50) return 100;
        if (value > 25) return 50;
        if (value > 20) return 25;
        if (value > 10) return 20;
        return 10;
    }
}
