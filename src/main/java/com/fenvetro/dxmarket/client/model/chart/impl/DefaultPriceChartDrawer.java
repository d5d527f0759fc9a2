/*
 * Draws the price series by choosing one ChartCore routine from the provider's candle type code: 0
 * draws bars, 1 candles, 2 a line and 3 a filled area. Any other code draws nothing.
 */
package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.client.model.chart.ChartCore;
import com.fenvetro.dxmarket.client.model.chart.ChartGraphics;
import com.fenvetro.dxmarket.client.model.chart.ChartMetrics;
import com.fenvetro.dxmarket.client.model.chart.DrawChartContext;
import com.fenvetro.dxmarket.client.model.chart.PriceChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsProvider;

public class DefaultPriceChartDrawer implements PriceChartDrawer {

    public void drawPriceChart(ChartParamsProvider paramsProvider, ChartGraphics g,
                               DrawChartContext context, ChartMetrics metrics,
                               int width, int spacing, int height, int priceTopY) {
        switch (paramsProvider.getCandleType()) {
            case 0:
                ChartCore.drawBarPriceData(context, g, metrics.getColorGreen(), metrics.getColorRed(), width,
                        spacing, height);
                break;
            case 3:
                // The area style takes a single fill color and priceTopY instead of the green and
                // red colors the other styles use.
                ChartCore.drawAreaPriceData(context, g, metrics.getColorAreaFill(), width,
                        spacing, height, priceTopY);
                break;
            case 2:
                // Unlike the other styles, the line style passes a trailing argument of 1 to
                // ChartCore.
                ChartCore.drawLinearPriceData(context, g, metrics.getColorGreen(), metrics.getColorRed(), width, spacing,
                        height, 1);
                break;
            case 1:
                ChartCore.drawCandlePriceData(context, g, metrics.getColorGreen(), metrics.getColorRed(), width, spacing,
                        height);
                break;
        }

    }
}
