package com.fenvetro.dxmarket.client.model.chart.data;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.model.chart.ChartMetrics;

/**
 * What the chart view tells its model: the candle width it wants, the candle it scrolled to, and
 * an order dragged to a new price.
 */
public interface ChartViewModel {

    /**
     * @return the candle width to draw with, within the metrics' bounds
     */
    int checkCandleWidth(int candleWidth, ChartMetrics metrics, int contentWidth, boolean isCurrentPrice);

    void lastVisibleCandleUpdated(int lastVisibleCandle);

    void orderChanged(OrderTO order, boolean buy, double approximatePrice);
}
