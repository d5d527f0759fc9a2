/*
 * Holds what drawing the legend needs between its setters and getters; it computes nothing.
 */
package com.fenvetro.dxmarket.client.model.chart;

/**
 * What drawing the study legend takes: the studies, the surface, its width and the metrics.
 */
public class LegendContext {
    /**
     * Starts empty, so a legend read before setData finds no studies rather than null.
     */
    private ChartStudyData[] data = new ChartStudyData[0];
    private ChartGraphics drawer;
    private int gridWidth;
    private ChartMetrics metrics;

    public ChartStudyData[] getData() {
        return data;
    }

    public ChartGraphics getDrawer() {
        return drawer;
    }

    public int getGridWidth() {
        return gridWidth;
    }

    public ChartMetrics getMetrics() {
        return metrics;
    }

    /**
     * Keeps the given array itself, not a copy.
     */
    public void setData(ChartStudyData[] data) {
        this.data = data;
    }

    public void setDrawer(ChartGraphics drawer) {
        this.drawer = drawer;
    }

    public void setGridWidth(int gridWidth) {
        this.gridWidth = gridWidth;
    }

    public void setMetrics(ChartMetrics metrics) {
        this.metrics = metrics;
    }
}
