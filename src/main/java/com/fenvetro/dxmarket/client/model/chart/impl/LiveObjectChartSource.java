/*
 * Serves chart data by reading every value on demand from the provider's current chart. Nothing is
 * cached, so each call reflects whatever chart the provider holds at that moment. Bar values are
 * looked up by index in the chart's parallel arrays. Timestamps are shifted by the provider's time
 * zone offset, and study data is wrapped in a new object on each request.
 */
package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.studies.StudyTO;
import com.fenvetro.dxmarket.client.model.chart.ChartDataSource;
import com.fenvetro.dxmarket.client.model.chart.ChartStudyData;
import com.fenvetro.dxmarket.client.model.chart.TimeZoneHolder;

public class LiveObjectChartSource implements ChartDataSource {

    private ChartProvider provider;

    public LiveObjectChartSource(ChartProvider provider) {
        this.provider = provider;
    }

    public ChartAggregationPeriodEnum getAggregationPeriod() {
        return provider.getAggregationPeriod();
    }

    public double getClose(int index) {
        // index is the bar position, shared by all of the chart's price, volume and timestamp
        // arrays.
        return provider.getChart().getClosePrices().getDouble(index);
    }

    public String getError() {
        return null;
    }

    public double getHigh(int index) {
        return provider.getChart().getHighPrices().getDouble(index);
    }

    public InstrumentTO getInstrument() {
        return provider.getChart().getInstrument();
    }

    public int getInstrumentPrecision() {
        return provider.getInstrumentPrecision();
    }

    public double getLast() {
        return provider.getLast();
    }

    public int getLastDirection() {
        return provider.getLastDirection();
    }

    public double getLow(int index) {
        return provider.getChart().getLowPrices().getDouble(index);
    }

    public double getOpen(int index) {
        return provider.getChart().getOpenPrices().getDouble(index);
    }

    public int getStudyCount() {
        return provider.getChart().getStudies().size();
    }

    public ChartStudyData getStudyWithIndex(int studyIndex) {
        // Builds a new wrapper on every call and asks the provider for the chart three times.
        return new ChartStudyDataImpl(
                provider.getChart(),
                (StudyTO) provider.getChart().getStudies().get(studyIndex),
                provider.getChart().getStudyValuesAtStudy(studyIndex)
        );
    }

    public TimeZoneHolder getTimeZoneHolder() {
        return provider.getTimeZoneHolder();
    }

    public int getTimestamp(int index) {
        // Adds the time zone offset, converted from milliseconds to whole seconds; for example, an
        // offset of 3,600,000 ms adds 3600.
        return provider.getChart().getTimestamps().getInt(index) + (int) (provider.getTimeZoneHolder().getMillisOffset() / 1000L);
    }

    public double getVolume(int index) {
        return provider.getChart().getVolumes().getDouble(index);
    }

    public int size() {
        return provider.getChart().getDataLength();
    }
}
