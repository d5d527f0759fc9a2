package com.fenvetro.dxmobile.cosmos.model.chart.data;

import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsListener;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsStringProvider;

/**
 * The chart parameters the Cosmos vendor factory builds for every chart, with the Cosmos strings
 * for periods and ranges.
 */
public class CosmosChartParams extends ChartParams {

    public CosmosChartParams(ChartParamsListener listener, ChartParamsStringProvider stringProvider) {
        super(listener, stringProvider);
    }
}
