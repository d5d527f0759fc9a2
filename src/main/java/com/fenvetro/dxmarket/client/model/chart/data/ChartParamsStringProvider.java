/*
 * Supplies every display string ChartParamsPair needs, so callers localize chart periods and
 * ranges by implementing this one interface.
 */
package com.fenvetro.dxmarket.client.model.chart.data;

/**
 * Localized names of chart aggregation periods and range units.
 */
public interface ChartParamsStringProvider {

    /**
     * Full names feed ChartParamsPair.toFullString for periods; the Day full name also serves as
     * the unit word of day-based ranges.
     */
    String getChartAggregationPeriodFullNameDay();

    String getChartAggregationPeriodFullNameHour1();

    String getChartAggregationPeriodFullNameHour2();

    String getChartAggregationPeriodFullNameHour4();

    String getChartAggregationPeriodFullNameHour6();

    String getChartAggregationPeriodFullNameHour8();

    String getChartAggregationPeriodFullNameMin1();

    String getChartAggregationPeriodFullNameMin10();

    String getChartAggregationPeriodFullNameMin15();

    String getChartAggregationPeriodFullNameMin30();

    String getChartAggregationPeriodFullNameMin5();

    String getChartAggregationPeriodFullNameMonth();

    String getChartAggregationPeriodFullNameWeek();

    /**
     * Short names feed ChartParamsPair.toString, where they form the left half of a pair's label.
     */
    String getChartAggregationPeriodNameDay();

    String getChartAggregationPeriodNameHour1();

    String getChartAggregationPeriodNameHour2();

    String getChartAggregationPeriodNameHour4();

    String getChartAggregationPeriodNameHour6();

    String getChartAggregationPeriodNameHour8();

    String getChartAggregationPeriodNameMin1();

    String getChartAggregationPeriodNameMin10();

    String getChartAggregationPeriodNameMin15();

    String getChartAggregationPeriodNameMin30();

    String getChartAggregationPeriodNameMin5();

    String getChartAggregationPeriodNameMonth();

    String getChartAggregationPeriodNameWeek();

    /**
     * Unit words follow a range's count after a space; the week word is used only for the one-week
     * range.
     */
    String getMinuteName();

    String getMonthName();

    /**
     * Returned alone, with no count in front.
     */
    String getTodayName();

    String getWeekName();

    String getYTDName();

    String getYearName();
}
