package com.fenvetro.dxmarket.client.model.chart;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;

/**
 * The data a chart draws: the candles (open, high, low, close, volume, time) of one instrument,
 * its studies and its current price.
 */
public interface ChartDataSource {

    ChartAggregationPeriodEnum getAggregationPeriod();

    double getClose(int index);

    String getError();

    double getHigh(int index);

    InstrumentTO getInstrument();

    int getInstrumentPrecision();

    double getLast();

    int getLastDirection();

    double getLow(int index);

    double getOpen(int index);

    int getStudyCount();

    ChartStudyData getStudyWithIndex(int studyIndex);

    TimeZoneHolder getTimeZoneHolder();

    int getTimestamp(int index);

    double getVolume(int index);

    int size();
}
