package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.client.model.chart.TimeZoneHolder;
import com.fenvetro.mobtr.api.LongDecimal;

/**
 * Chart provider of a mini chart: the chart and quote of one instrument from the mini chart live
 * object, whose candles are one minute each (the mini chart request's aggregation).
 */
public class MiniChartProvider implements ChartProvider {
    private final TimeZoneHolder timeZoneHolder = new TimeZoneHolder();
    private ChartTO chart = ChartTO.EMPTY;
    private QuoteTO quote = QuoteTO.EMPTY;

    @Override
    public ChartAggregationPeriodEnum getAggregationPeriod() {
        return ChartAggregationPeriodEnum.MIN1;
    }

    @Override
    public ChartTO getChart() {
        return chart;
    }

    /**
     * Read from the ask price, as the chart sources do.
     */
    @Override
    public int getInstrumentPrecision() {
        return LongDecimal.getPrecision(quote.getAsk());
    }

    @Override
    public double getLast() {
        return LongDecimal.toDouble(quote.getBid());
    }

    @Override
    public int getLastDirection() {
        return quote.getLastDirection();
    }

    @Override
    public TimeZoneHolder getTimeZoneHolder() {
        return timeZoneHolder;
    }

    public void setChart(ChartTO chart) {
        this.chart = chart;
    }

    public void setQuote(QuoteTO quote) {
        this.quote = quote;
    }
}
