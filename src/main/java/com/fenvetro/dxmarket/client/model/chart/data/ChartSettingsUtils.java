/*
 * Supplies the fixed lists of chart aggregation periods and ranges, a default list of favorite
 * period–range pairs, and the rule for which pairs are valid. A pair is valid when the period is
 * shorter than the range and fewer than 1050 periods fit in it; one minute over TODAY or DAY1 is
 * always allowed. getValidPeriod and getValidRange scan the cached lists from one end, chosen by
 * comparing the current value with the other side, and return the first valid entry or a fixed
 * fallback. The static block fills the unit lengths and the cached lists that these lookups read.
 */
package com.fenvetro.dxmarket.client.model.chart.data;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.mobtr.util.ArrayList;

public class ChartSettingsUtils {
    public static final int FAVORITES_MAX_SIZE = 20;

    /**
     * Seconds per range unit, indexed by ChartRangeEnum.getUnit(); only indices 1, 2, 3 and 5 are
     * set, so any other unit gives a range value of 0.
     */
    private static long[] rangeValues = new long[6];
    private static ArrayList periods;
    private static ArrayList ranges;

    private ChartSettingsUtils() {
    }

    public static ArrayList getDefaultFavorites(ChartParamsStringProvider stringProvider) {
        ArrayList result = new ArrayList();
        result.add(new ChartParamsPair(ChartAggregationPeriodEnum.DAY, ChartRangeEnum.YEAR1, stringProvider));
        result.add(new ChartParamsPair(ChartAggregationPeriodEnum.MIN1, ChartRangeEnum.DAY1, stringProvider));
        result.add(new ChartParamsPair(ChartAggregationPeriodEnum.HOUR1, ChartRangeEnum.DAY5, stringProvider));
        result.add(new ChartParamsPair(ChartAggregationPeriodEnum.DAY, ChartRangeEnum.MONTH3, stringProvider));

        return result;
    }

    public static ArrayList getPeriods() {
        ArrayList result = new ArrayList();
        result.add(ChartAggregationPeriodEnum.MIN1);
        result.add(ChartAggregationPeriodEnum.MIN5);
        result.add(ChartAggregationPeriodEnum.MIN15);
        result.add(ChartAggregationPeriodEnum.MIN30);
        result.add(ChartAggregationPeriodEnum.HOUR1);
        result.add(ChartAggregationPeriodEnum.HOUR2);
        result.add(ChartAggregationPeriodEnum.HOUR4);
        result.add(ChartAggregationPeriodEnum.DAY);
        result.add(ChartAggregationPeriodEnum.WEEK);
        result.add(ChartAggregationPeriodEnum.MONTH);
        return result;
    }

    public static ArrayList getRanges() {
        ArrayList result = new ArrayList();
        result.add(ChartRangeEnum.TODAY);
        result.add(ChartRangeEnum.DAY1);
        result.add(ChartRangeEnum.DAY5);
        result.add(ChartRangeEnum.DAY15);
        result.add(ChartRangeEnum.MONTH1);
        result.add(ChartRangeEnum.MONTH3);
        result.add(ChartRangeEnum.MONTH6);
        result.add(ChartRangeEnum.YTD);
        result.add(ChartRangeEnum.YEAR1);
        result.add(ChartRangeEnum.YEAR5);
        return result;
    }

    /**
     * How many whole periods fit in the range, truncated toward zero; for example, a range of unit
     * 2 and count 5 is 5 × 86400 = 432000, which holds 1440 periods of 300.
     */
    private static int getRatio(ChartAggregationPeriodEnum period, ChartRangeEnum range) {
        int ratio = (int) (getValue(range) / period.getValue());
        return ratio;
    }

    /**
     * If the range is longer than the current period, the scan runs from MIN1 upward and returns
     * the shortest period that keeps the ratio under 1050. Otherwise it runs from MONTH downward
     * and returns the longest period shorter than the range. DAY is returned when nothing matches.
     */
    public static ChartAggregationPeriodEnum getValidPeriod(ChartRangeEnum range, ChartAggregationPeriodEnum current) {
        int count = periods.size();
        boolean inc = getValue(range) > current.getValue();
        int i = start(inc, count);
        while (checkEnd(inc, i, count)) {
            ChartAggregationPeriodEnum period = (ChartAggregationPeriodEnum) periods.get(i);
            if (isValidPair(period, range))
                return period;
            i = inc(inc, i);
        }
        return ChartAggregationPeriodEnum.DAY;
    }

    /**
     * If the current range is no longer than the period, the scan runs from TODAY upward and
     * returns the shortest range that is longer than the period. Otherwise it runs from YEAR5
     * downward and returns the longest range still under 1050 periods. DAY1 is the fallback.
     */
    public static ChartRangeEnum getValidRange(ChartAggregationPeriodEnum period, ChartRangeEnum current) {
        boolean inc = getValue(current) <= period.getValue();
        int count = ranges.size();
        int i = start(inc, count);
        while (checkEnd(inc, i, count)) {
            ChartRangeEnum range = (ChartRangeEnum) ranges.get(i);
            if (isValidPair(period, range))
                return range;
            i = inc(inc, i);
        }
        return ChartRangeEnum.DAY1;
    }

    /**
     * TODAY is measured as DAY1 and YTD as YEAR1, so they are validated like those fixed ranges.
     */
    private static long getValue(ChartRangeEnum range) {
        if (ChartRangeEnum.TODAY == range)
            return getValue(ChartRangeEnum.DAY1);
        if (ChartRangeEnum.YTD == range)
            return getValue(ChartRangeEnum.YEAR1);
        return rangeValues[range.getUnit()] * range.getCount();
    }

    public static boolean isValidPair(ChartAggregationPeriodEnum period, ChartRangeEnum range) {
        if (period == ChartAggregationPeriodEnum.MIN1 && range == ChartRangeEnum.TODAY)
            return true;
        if (period == ChartAggregationPeriodEnum.MIN1 && range == ChartRangeEnum.DAY1)
            return true;

        // Both limits must hold: the period must be strictly shorter than the range, and the count
        // of periods in the range must be below 1050.
        return (period.getValue() < getValue(range)) && (getRatio(period, range) < 1050);
    }

    static {
        // length in seconds of each range unit, indexed by ChartRangeEnum.getUnit()
        rangeValues[1] = 60;
        rangeValues[2] = 24 * 60 * 60;
        rangeValues[3] = 30 * 24 * 60 * 60;
        rangeValues[5] = 360 * 24 * 60 * 60;

        // These lists must be built here because getValidPeriod and getValidRange read them and
        // would throw on null.
        ranges = getRanges();
        periods = getPeriods();

    }

    private static boolean checkEnd(boolean inc, int i, int count) {
        return inc ? i < count : i >= 0;
    }

    private static int inc(boolean inc, int i) {
        return inc ? i + 1 : i - 1;
    }

    private static int start(boolean inc, int count) {
        return inc ? 0 : count - 1;
    }
}
