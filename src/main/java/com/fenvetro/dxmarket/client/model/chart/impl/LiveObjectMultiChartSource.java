/*
 * Serves chart data from one symbol details result that is replaced through setSymbolDetailsResult
 * and starts as SymbolDetailsResultTO.EMPTY. Bar values come from the result's chart, the last
 * price from the quote's bid, and the precision from the quote's ask. Study wrappers are created
 * lazily and cached per index, and the cache is recreated for each new result. The time zone
 * holder is owned here rather than taken from the result.
 */
package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.api.studies.StudyTO;
import com.fenvetro.dxmarket.client.model.chart.ChartDataSource;
import com.fenvetro.dxmarket.client.model.chart.ChartStudyData;
import com.fenvetro.dxmarket.client.model.chart.TimeZoneHolder;
import com.fenvetro.mobtr.api.LongDecimal;

public class LiveObjectMultiChartSource implements ChartDataSource {

    private SymbolDetailsResultTO result = SymbolDetailsResultTO.EMPTY;
    /**
     * Study wrapper cache, sized by setSymbolDetailsResult; it stays null until that method is
     * first called, so getStudyWithIndex throws NullPointerException before then.
     */
    private ChartStudyData[] studyData;
    private TimeZoneHolder timeZoneHolder = new TimeZoneHolder();

    public LiveObjectMultiChartSource() {
    }

    public ChartAggregationPeriodEnum getAggregationPeriod() {
        return result.getAggregation();
    }

    public double getClose(int index) {
        return result.getChart().getClosePrices().getDouble(index);
    }

    public String getError() {
        return null;
    }

    public double getHigh(int index) {
        return result.getChart().getHighPrices().getDouble(index);
    }

    public InstrumentTO getInstrument() {
        return result.getChart().getInstrument();
    }

    public int getInstrumentPrecision() {
        return LongDecimal.getPrecision(result.getQuote().getAsk());
    }

    public double getLast() {
        return LongDecimal.toDouble(result.getQuote().getBid());
    }

    public int getLastDirection() {
        return result.getQuote().getLastDirection();
    }

    public double getLow(int index) {
        return result.getChart().getLowPrices().getDouble(index);
    }

    public double getOpen(int index) {
        return result.getChart().getOpenPrices().getDouble(index);
    }

    public int getStudyCount() {
        return result.getChart().getStudies().size();
    }

    public ChartStudyData getStudyWithIndex(int studyIndex) {
        // Each study is wrapped only once per result, and later calls return the cached instance.
        ChartStudyData studyDataLocal = studyData[studyIndex];
        if (studyDataLocal == null) {
            studyDataLocal = new ChartStudyDataImpl(
                    result.getChart(),
                    (StudyTO) result.getChart().getStudies().get(studyIndex),
                    result.getChart().getStudyValuesAtStudy(studyIndex));
            studyData[studyIndex] = studyDataLocal;
        }
        return studyDataLocal;
    }

    public TimeZoneHolder getTimeZoneHolder() {
        return timeZoneHolder;
    }

    public int getTimestamp(int index) {
        // The cast applies to the offset before the division, so the milliseconds are narrowed to
        // int and then divided as integers; for example, 3,600,000 gives 3600.
        return result.getChart().getTimestamps().getInt(index) + (int) timeZoneHolder.getMillisOffset() / 1000;
    }

    public double getVolume(int index) {
        return result.getChart().getVolumes().getDouble(index);
    }

    public void setSymbolDetailsResult(SymbolDetailsResultTO result) {
        this.result = result;
        // The cache must be rebuilt after the assignment because getStudyCount reads the new
        // result, and this also discards the wrappers built for the previous result.
        studyData = new ChartStudyData[getStudyCount()];
    }

    public int size() {
        return result.getChart().getDataLength();
    }
}
