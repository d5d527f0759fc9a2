package com.fenvetro.dxmarket.client.model.chart;

import com.fenvetro.mobtr.api.LongDecimal;

/**
 * What drawing a horizontal grid with value labels takes: the surface, the value range, the grid
 * size and offsets, and how the label values are written.
 */
public class HorizontalGridContext {
    /**
     * Values not written with the instrument's precision get at most this many decimals.
     */
    private static final int MAX_LABEL_PRECISION = 4;

    private ChartGraphics drawer;
    private boolean drawLabels;
    private int gridHeight;
    private int gridWidth;
    private ChartMetrics metrics;
    private ValueRange range;
    private ChartDataSource source;
    private int topOffset;
    private int bottomOffset;
    private int labelAreaWidth;
    private boolean useInstrumentPrecision;
    private int candleWidth;

    /**
     * The label of a value: with the instrument's precision for prices, otherwise with as few
     * decimals as it needs (up to four).
     */
    public String getLabelText(double value) {
        int precision = source.getInstrumentPrecision();
        if (useInstrumentPrecision) {
            return LongDecimal.toString(LongDecimal.compose(value, precision, precision));
        }
        return LongDecimal.toString(LongDecimal.compose(value, 0, MAX_LABEL_PRECISION));
    }

    public int getBottomOffset() {
        return bottomOffset;
    }

    public ChartGraphics getDrawer() {
        return drawer;
    }

    public int getGridHeight() {
        return gridHeight;
    }

    public int getGridWidth() {
        return gridWidth;
    }

    public int getLabelAreaWidth() {
        return labelAreaWidth;
    }

    public ChartMetrics getMetrics() {
        return metrics;
    }

    public ValueRange getRange() {
        return range;
    }

    public ChartDataSource getSource() {
        return source;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public boolean isDrawLabels() {
        return drawLabels;
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    public void setCandleWidth(int candleWidth) {
        this.candleWidth = candleWidth;
    }

    public void setDrawer(ChartGraphics drawer) {
        this.drawer = drawer;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void setGridHeight(int gridHeight) {
        this.gridHeight = gridHeight;
    }

    public void setGridWidth(int gridWidth) {
        this.gridWidth = gridWidth;
    }

    public void setLabelAreaWidth(int labelAreaWidth) {
        this.labelAreaWidth = labelAreaWidth;
    }

    public void setMetrics(ChartMetrics metrics) {
        this.metrics = metrics;
    }

    public void setRange(ValueRange range) {
        this.range = range;
    }

    public void setSource(ChartDataSource source) {
        this.source = source;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    public void setUseInstrumentPrecision(boolean useInstrumentPrecision) {
        this.useInstrumentPrecision = useInstrumentPrecision;
    }
}
