/*
 * Pairs a candle aggregation period with a chart range and turns either one into display text
 * through a ChartParamsStringProvider. The static helpers look a value up in a fixed chain of
 * equality checks. Any value the chain does not list falls back to the enum constant's name, so a
 * new constant still prints something. The instance toString joins the period's short name and the
 * range's full name. Equality and hashing use only period and range, so the string provider never
 * affects them.
 */
package com.fenvetro.dxmarket.client.model.chart.data;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;

/**
 * A timescale: a candle period with a chart range, shown as e.g. "1m / 1 Day". Two pairs are
 * equal when period and range are.
 */
public class ChartParamsPair {
    private final ChartAggregationPeriodEnum candlePeriod;
    private final ChartRangeEnum chartRange;
    /**
     * Used only to build text; it takes no part in equals or hashCode.
     */
    private final ChartParamsStringProvider stringProvider;

    public ChartParamsPair(ChartAggregationPeriodEnum candlePeriod, ChartRangeEnum chartRange,
            ChartParamsStringProvider stringProvider) {
        this.candlePeriod = candlePeriod;
        this.chartRange = chartRange;
        this.stringProvider = stringProvider;
    }

    public ChartAggregationPeriodEnum getCandlePeriod() {
        return candlePeriod;
    }

    public ChartRangeEnum getChartRange() {
        return chartRange;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChartParamsPair)) return false;
        ChartParamsPair that = (ChartParamsPair) o;
        // Period and range must be non-null, because both are dereferenced here and in hashCode.
        return candlePeriod.equals(that.candlePeriod) && chartRange.equals(that.chartRange);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals, so equal pairs always hash alike.
        return 31 * candlePeriod.hashCode() + chartRange.hashCode();
    }

    @Override
    public String toString() {
        return toString(candlePeriod, stringProvider) + " / " + toFullString(chartRange, stringProvider);
    }

    /**
     * The short name of a period, e.g. "1m".
     */
    public static String toString(ChartAggregationPeriodEnum period, ChartParamsStringProvider p) {
        if (ChartAggregationPeriodEnum.MIN1.equals(period)) return p.getChartAggregationPeriodNameMin1();
        if (ChartAggregationPeriodEnum.MIN5.equals(period)) return p.getChartAggregationPeriodNameMin5();
        if (ChartAggregationPeriodEnum.MIN10.equals(period)) return p.getChartAggregationPeriodNameMin10();
        if (ChartAggregationPeriodEnum.MIN15.equals(period)) return p.getChartAggregationPeriodNameMin15();
        if (ChartAggregationPeriodEnum.MIN30.equals(period)) return p.getChartAggregationPeriodNameMin30();
        if (ChartAggregationPeriodEnum.HOUR1.equals(period)) return p.getChartAggregationPeriodNameHour1();
        if (ChartAggregationPeriodEnum.HOUR2.equals(period)) return p.getChartAggregationPeriodNameHour2();
        if (ChartAggregationPeriodEnum.HOUR4.equals(period)) return p.getChartAggregationPeriodNameHour4();
        if (ChartAggregationPeriodEnum.HOUR6.equals(period)) return p.getChartAggregationPeriodNameHour6();
        if (ChartAggregationPeriodEnum.HOUR8.equals(period)) return p.getChartAggregationPeriodNameHour8();
        if (ChartAggregationPeriodEnum.DAY.equals(period)) return p.getChartAggregationPeriodNameDay();
        if (ChartAggregationPeriodEnum.WEEK.equals(period)) return p.getChartAggregationPeriodNameWeek();
        if (ChartAggregationPeriodEnum.MONTH.equals(period)) return p.getChartAggregationPeriodNameMonth();
        // Any period not matched above prints as its constant name instead of localized text.
        return period.name();
    }

    /**
     * The full name of a period, e.g. "1 minute".
     */
    public static String toFullString(ChartAggregationPeriodEnum period, ChartParamsStringProvider p) {
        // Same order and fallback as the short names, but reads the provider's full-name getters.
        if (ChartAggregationPeriodEnum.MIN1.equals(period)) return p.getChartAggregationPeriodFullNameMin1();
        if (ChartAggregationPeriodEnum.MIN5.equals(period)) return p.getChartAggregationPeriodFullNameMin5();
        if (ChartAggregationPeriodEnum.MIN10.equals(period)) return p.getChartAggregationPeriodFullNameMin10();
        if (ChartAggregationPeriodEnum.MIN15.equals(period)) return p.getChartAggregationPeriodFullNameMin15();
        if (ChartAggregationPeriodEnum.MIN30.equals(period)) return p.getChartAggregationPeriodFullNameMin30();
        if (ChartAggregationPeriodEnum.HOUR1.equals(period)) return p.getChartAggregationPeriodFullNameHour1();
        if (ChartAggregationPeriodEnum.HOUR2.equals(period)) return p.getChartAggregationPeriodFullNameHour2();
        if (ChartAggregationPeriodEnum.HOUR4.equals(period)) return p.getChartAggregationPeriodFullNameHour4();
        if (ChartAggregationPeriodEnum.HOUR6.equals(period)) return p.getChartAggregationPeriodFullNameHour6();
        if (ChartAggregationPeriodEnum.HOUR8.equals(period)) return p.getChartAggregationPeriodFullNameHour8();
        if (ChartAggregationPeriodEnum.DAY.equals(period)) return p.getChartAggregationPeriodFullNameDay();
        if (ChartAggregationPeriodEnum.WEEK.equals(period)) return p.getChartAggregationPeriodFullNameWeek();
        if (ChartAggregationPeriodEnum.MONTH.equals(period)) return p.getChartAggregationPeriodFullNameMonth();
        return period.name();
    }

    /**
     * The full name of a range: its count and unit, e.g. "5 Day", or "Today" and "YTD".
     */
    public static String toFullString(ChartRangeEnum range, ChartParamsStringProvider p) {
        // Today and year-to-date have no count, so each returns its name alone.
        if (ChartRangeEnum.TODAY.equals(range)) return p.getTodayName();
        if (ChartRangeEnum.YTD.equals(range)) return p.getYTDName();
        // The one-week range is handled before the unit switch, so its text is always "1 " plus
        // the week name, whatever unit it carries.
        if (ChartRangeEnum.WEEK1.equals(range)) return "1 " + p.getWeekName();
        // Other ranges print as their count, a space and the unit word chosen by their unit.
        switch (range.getUnit()) {
            case ChartRangeEnum.UNIT_MIN:
                return range.getCount() + " " + p.getMinuteName();
            case ChartRangeEnum.UNIT_DAY:
                // Day ranges reuse the full name of the daily period as their unit word; a range
                // with count 5 in day units reads as "5 " followed by that string.
                return range.getCount() + " " + p.getChartAggregationPeriodFullNameDay();
            case ChartRangeEnum.UNIT_MONTH:
                return range.getCount() + " " + p.getMonthName();
            case ChartRangeEnum.UNIT_YEAR:
                return range.getCount() + " " + p.getYearName();
            default:
                // A unit that none of the cases list prints as the range's constant name.
                return range.name();
        }
    }
}
