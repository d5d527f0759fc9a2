package com.fenvetro.dxmarket.client.model.chart;

import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioDataSource;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItem;

/**
 * The candles of a data source that one drawing shows (an index range), and the value ranges of
 * the price, the volume and each separate study over them. The ranges are computed by
 * setIndexRange, once per drawing, so that adjustments made to them last for that drawing.
 */
public class DrawChartContext {
    private final ChartDataSource source;
    private PortfolioDataSource portfolioDataSource;
    private int firstIndex;
    private int lastIndex;
    private boolean respectCurrentZoom = true;
    private boolean respectIndicators;
    private final ValueRange priceRange = new ValueRange();
    private final ValueRange volumeRange = new ValueRange();
    private ValueRange[] studyRanges = new ValueRange[0];

    public DrawChartContext(ChartDataSource source) {
        this.source = source;
    }

    public ChartDataSource dataSource() {
        return source;
    }

    public int firstIndex() {
        return firstIndex;
    }

    public int lastIndex() {
        return lastIndex;
    }

    public ValueRange getPriceRange() {
        return priceRange;
    }

    public ValueRange getVolumeRange() {
        return volumeRange;
    }

    /**
     * The range of the index-th study that is drawn apart from the price (not overlaying).
     */
    public ValueRange getStudyRange(int index) {
        return studyRanges[index];
    }

    public int getStudyRangeCount() {
        return studyRanges.length;
    }

    public void setPortfolioDataSource(PortfolioDataSource portfolioDataSource) {
        this.portfolioDataSource = portfolioDataSource;
    }

    /**
     * True scales the ranges to the visible candles, false to all candles (zoom to fit).
     *
     * @return true if the setting changed, so the ranges must be recalculated
     */
    public boolean setRespectCurrentZoom(boolean respectCurrentZoom) {
        boolean changed = this.respectCurrentZoom != respectCurrentZoom;
        this.respectCurrentZoom = respectCurrentZoom;
        return changed;
    }

    /**
     * True includes the values of the studies drawn over the price in the price range.
     */
    public void setRespectIndicators(boolean respectIndicators) {
        this.respectIndicators = respectIndicators;
    }

    /**
     * Sets the visible candles, first inclusive and last exclusive, and recalculates the ranges.
     */
    public void setIndexRange(int firstIndex, int lastIndex) {
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        int from = respectCurrentZoom ? firstIndex : 0;
        int to = respectCurrentZoom ? lastIndex : source.size();
        calculatePriceRange(from, to);
        calculateVolumeRange(from, to);
        calculateStudyRanges(from, to);
    }

    private void calculatePriceRange(int from, int to) {
        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        for (int i = from; i < to; i++) {
            double low = source.getLow(i);
            double high = source.getHigh(i);
            double close = source.getClose(i);
            if (!Double.isNaN(low)) min = Math.min(min, low);
            if (!Double.isNaN(high)) max = Math.max(max, high);
            if (!Double.isNaN(close)) {
                min = Math.min(min, close);
                max = Math.max(max, close);
            }
        }
        if (respectIndicators) {
            for (int s = 0; s < source.getStudyCount(); s++) {
                ChartStudyData study = source.getStudyWithIndex(s);
                if (study.isOverlaying()) {
                    double[] bounds = studyBounds(study, from, to);
                    min = Math.min(min, bounds[0]);
                    max = Math.max(max, bounds[1]);
                }
            }
        }
        // Orders and positions near the candles are kept inside the chart.
        if (portfolioDataSource != null && max >= min) {
            double margin = (max - min) / 2;
            for (int i = 0; i < portfolioDataSource.getItemCount(); i++) {
                PortfolioItem item = portfolioDataSource.getItem(i);
                double price = item.getPrice();
                if (price >= min - margin && price <= max + margin) {
                    min = Math.min(min, price);
                    max = Math.max(max, price);
                }
            }
        }
        setRange(priceRange, min, max);
    }

    private void calculateVolumeRange(int from, int to) {
        double max = 0;
        for (int i = from; i < to; i++) {
            double volume = source.getVolume(i);
            if (!Double.isNaN(volume)) max = Math.max(max, volume);
        }
        // With no volume at all the range stays unscaled, and no volume is drawn.
        volumeRange.setRange(0, max);
    }

    private void calculateStudyRanges(int from, int to) {
        int count = 0;
        for (int s = 0; s < source.getStudyCount(); s++) {
            if (!source.getStudyWithIndex(s).isOverlaying()) count++;
        }
        if (studyRanges.length != count) {
            studyRanges = new ValueRange[count];
            for (int i = 0; i < count; i++) studyRanges[i] = new ValueRange();
        }
        int index = 0;
        for (int s = 0; s < source.getStudyCount(); s++) {
            ChartStudyData study = source.getStudyWithIndex(s);
            if (!study.isOverlaying()) {
                double[] bounds = studyBounds(study, from, to);
                setRange(studyRanges[index++], bounds[0], bounds[1]);
            }
        }
    }

    /**
     * Minimum and maximum of the study's plot values; histograms always include zero.
     */
    private static double[] studyBounds(ChartStudyData study, int from, int to) {
        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        for (int p = 0; p < study.getPlotCount(); p++) {
            for (int i = from; i < to; i++) {
                double value = study.getPlotValue(p, i);
                if (!Double.isNaN(value) && !Double.isInfinite(value)) {
                    min = Math.min(min, value);
                    max = Math.max(max, value);
                }
            }
            if (study.getPlot(p).getType() == 3 && max >= min) {
                min = Math.min(min, 0);
                max = Math.max(max, 0);
            }
        }
        return new double[] {min, max};
    }

    /**
     * A flat range (all values equal) is widened by a hundredth of the value, so it still scales.
     */
    private static void setRange(ValueRange range, double min, double max) {
        if (min > max) {
            range.setRange(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
            return;
        }
        if (min == max) {
            double delta = min == 0 ? 1 : Math.abs(min) / 100;
            min -= delta;
            max += delta;
        }
        range.setRange(min, max);
    }
}
