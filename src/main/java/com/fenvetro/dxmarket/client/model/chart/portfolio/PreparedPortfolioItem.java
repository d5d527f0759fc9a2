package com.fenvetro.dxmarket.client.model.chart.portfolio;

/**
 * A portfolio item placed on the chart: y is its height in the price area, from the area's top.
 */
public interface PreparedPortfolioItem {

    PortfolioItem getValue();

    int getY();
}
