/*
 * Draws a compact line chart of at most the last 28 bars from a data source, inset by a border. It
 * fills the background, shows the loading text when the source is empty, and otherwise limits the
 * drawing context to the last bars. It then draws a horizontal line at the last close, optional
 * volume in the bottom fifth, and the price line. setSource must be called before drawing, because
 * it creates the context, and metrics must be set as well. Each translation of the graphics origin
 * is undone before the next section.
 */
package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.client.model.chart.ChartCore;
import com.fenvetro.dxmarket.client.model.chart.ChartDataSource;
import com.fenvetro.dxmarket.client.model.chart.ChartGraphics;
import com.fenvetro.dxmarket.client.model.chart.ChartMetrics;
import com.fenvetro.dxmarket.client.model.chart.DrawChartContext;
import com.fenvetro.dxmarket.client.model.chart.ValueRange;

public class MiniChartDrawer {

    /**
     * Pixel inset on every side, so the drawable area is the full size minus twice this value.
     */
    private static final int BORDER = 5;

    private DrawChartContext chartContext;
    private int lastLineColor;
    private String loadingStr;
    private ChartMetrics metrics;
    private ChartDataSource source;
    /**
     * Maximum number of trailing bars shown.
     */
    private int tempCandlesCount = 28;
    private boolean loading = true;

    public void drawInContext(ChartGraphics g) {
        final int sourceSize = source.size();
        // When the source is empty, this is 0, but the method returns before it is used as a
        // divisor.
        final int candlesCount = Math.min(tempCandlesCount, sourceSize);

        // background
        g.setColor(metrics.getColorBackground());
        g.fillRect(0, 0, g.getWidth(), g.getHeight());

        final int height = g.getHeight() - BORDER - BORDER;
        final int width = g.getWidth() - BORDER - BORDER;

        // loading text when there is no data
        if (sourceSize == 0) {
            // The loading text is centered on the whole component and is drawn only while loading
            // is set; an empty source with loading cleared leaves only the background.
            if (loading) {
                g.setColor(metrics.getColorAxisFont());
                g.drawString((g.getWidth() - g.getStringWidth(loadingStr)) / 2,
                        (g.getHeight() - g.getStringHeight(loadingStr)) / 2, loadingStr);
            }
            return;
        }

        // Limits drawing to the trailing bars; for example, 100 bars give the range 72 to 100.
        chartContext.setIndexRange(Math.max(0, sourceSize - tempCandlesCount), sourceSize);
        // Integer division, so for example a width of 290 over 28 bars gives 10 pixels per bar;
        // any leftover pixels go unused.
        final int candleWidth = width / candlesCount;
        // The bottom fifth is reserved for volume; for example, a height of 90 gives 18.
        final int volumeHeight = height * 1 / 5;
        ValueRange volumeRange = chartContext.getVolumeRange();
        // Volume is shown only when the context has a volume range and that range reports it is
        // scaled properly; otherwise the prices use the full height.
        final boolean showVolume = volumeRange != null && volumeRange.scaledProperly();

        final int candleHeight = showVolume ? height - volumeHeight : height;

        // translate to BORDER, BORDER
        g.translate(BORDER, BORDER);

        // Y position of the last close within the price area, used to place the last-value line.
        final int lastDataPoint = chartContext.getPriceRange().getYbyPrice(source.getClose(sourceSize - 1), candleHeight);
        // Right edge of the drawn bars, which can be less than width because candleWidth is
        // truncated.
        final int originalWidth = candleWidth * candlesCount;

        // translate to last dot
        g.translate(originalWidth, lastDataPoint);

        // draw last value line
        drawLastLine(g, -width);

        // return to BORDER, BORDER
        g.translate(-originalWidth, -lastDataPoint);

        // shift to first index
        g.translate(-(chartContext.firstIndex() * candleWidth), 0);

        // The translation to the first index is already in effect here, so the volume bars are
        // drawn with the same x positions as the price line, only shifted down below the price
        // area.
        if (showVolume) {
            g.translate(0, candleHeight);

            // volume
            ChartCore.drawVolumeWithGradient(
                    chartContext,
                    g,
                    metrics,
                    candleWidth,
                    volumeHeight
            );

            // back above the volume area
            g.translate(0, -candleHeight);
        }

        // line candles
        ChartCore.drawLinearPriceData(chartContext, g, metrics.getColorGreen(), metrics.getColorRed(), candleWidth, 0, candleHeight, 1);
    }

    /**
     * Draws from the current origin to x = width; the drawer passes a negative width so the line
     * runs leftward from the last bar.
     */
    public void drawLastLine(ChartGraphics g, int width) {
        g.setColor(lastLineColor);
        g.drawLine(0, 0, width, 0);
    }

    public int getLastLineColor() {
        return lastLineColor;
    }

    public ChartMetrics getMetrics() {
        return metrics;
    }

    public ChartDataSource getSource() {
        return source;
    }

    public boolean isLoading() {
        return loading;
    }

    public String loadingStr() {
        return loadingStr;
    }

    public void setLastLineColor(int lastLineColor) {
        this.lastLineColor = lastLineColor;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLoadingStr(String loadingStr) {
        this.loadingStr = loadingStr;
    }

    public void setMetrics(ChartMetrics metrics) {
        this.metrics = metrics;
    }

    public void setSource(ChartDataSource source) {
        this.source = source;
        // The drawing context is bound to the source, so a new one is created whenever the source
        // changes.
        chartContext = new DrawChartContext(source);
    }
}
