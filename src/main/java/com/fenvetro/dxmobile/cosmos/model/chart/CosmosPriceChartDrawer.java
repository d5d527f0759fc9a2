package com.fenvetro.dxmobile.cosmos.model.chart;

import com.fenvetro.dxmarket.client.model.chart.impl.DefaultPriceChartDrawer;

/**
 * The price chart drawer of the Cosmos brands: bars, candles, line or area by the candle type of
 * the chart parameters, as the default drawer draws them.
 */
public class CosmosPriceChartDrawer extends DefaultPriceChartDrawer {
}
