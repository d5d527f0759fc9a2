package com.fenvetro.dxmarket.client.model.chart;

import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsProvider;

/**
 * Draws the price candles of a chart in the style its parameters ask for.
 */
public interface PriceChartDrawer {

    void drawPriceChart(ChartParamsProvider paramsProvider, ChartGraphics g, DrawChartContext context, ChartMetrics metrics,
            int width, int spacing, int height, int priceTopY);
}
