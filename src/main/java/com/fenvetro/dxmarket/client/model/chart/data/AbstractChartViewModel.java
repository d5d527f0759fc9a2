/*
 * Provides shared candle-width and scrolling behaviour for chart view models, reading candle
 * counts from a ChartDataSource and writing the results into ChartParams. Width checks may switch
 * autoscale off, and each scroll update decides whether the chart keeps following new data.
 */
package com.fenvetro.dxmarket.client.model.chart.data;

import com.fenvetro.dxmarket.client.model.chart.ChartDataSource;
import com.fenvetro.dxmarket.client.model.chart.ChartMetrics;

public abstract class AbstractChartViewModel implements ChartViewModel {

    private final ChartParams params;
    private final ChartDataSource chartDataSource;

    public AbstractChartViewModel(ChartParams params, ChartDataSource chartDataSource) {
        this.params = params;
        this.chartDataSource = chartDataSource;
    }

    private int getLastCandle() {
        return chartDataSource.size();
    }

    @Override
    public int checkCandleWidth(int candleWidth, ChartMetrics metrics, int contentWidth, boolean isCurrentPrice) {
        // cannot work with an empty source
        int seriesLength = chartDataSource.size();
        if (seriesLength == 0) {
            return metrics.getDefaultCandleWidth();
        }

        // Showing the current price, or autoscale already being off, switches autoscale off and
        // keeps the given width; otherwise candles share the content width, e.g. 1000 px over 300
        // candles gives ceil(3.33) = 4, raised to the default width if that is larger.
        if (isCurrentPrice || !params.isAutoscaleMode()) {
            params.setAutoscaleMode(false);
        } else {
            double calculated = (double) contentWidth / (double) seriesLength;
            candleWidth = (int) Math.max(Math.ceil(calculated), metrics.getDefaultCandleWidth());
        }

        // The minimum is applied first, so the maximum wins if the two conflict.
        candleWidth = Math.max(candleWidth, metrics.getMinimumCandleWidth());
        candleWidth = Math.min(candleWidth, metrics.getMaximumCandleWidth());
        params.setCandleWidth(candleWidth);
        return candleWidth;
    }

    protected ChartDataSource getDataSource() {
        return chartDataSource;
    }

    @Override
    public void lastVisibleCandleUpdated(int lastVisibleCandle) {
        // Following new data is on only when the last visible candle equals the source size.
        params.setFollowNewData(lastVisibleCandle == getLastCandle());
        params.setLastVisibleCandle(lastVisibleCandle);
    }

    public void onDoubleTap() {
        // In view mode 2 a double tap jumps to the latest candle, which also turns following on;
        // in other modes it toggles compact mode.
        if (this.params.getViewMode() == 2) {
            lastVisibleCandleUpdated(getLastCandle());
        } else {
            params.setCompactMode(!params.isCompactMode());
        }
    }

}
