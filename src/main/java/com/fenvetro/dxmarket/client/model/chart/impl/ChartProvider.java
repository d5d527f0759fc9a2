package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.client.model.chart.TimeZoneHolder;

/**
 * Holds the chart a LiveObjectChartSource reads, with its aggregation, the instrument's price
 * precision and its last price.
 */
public interface ChartProvider {

    ChartAggregationPeriodEnum getAggregationPeriod();

    ChartTO getChart();

    int getInstrumentPrecision();

    double getLast();

    int getLastDirection();

    TimeZoneHolder getTimeZoneHolder();
}
