package com.fenvetro.dxmarket.client.model.chart.portfolio;

/**
 * The positions and orders a chart shows.
 */
public interface PortfolioDataSource {

    PortfolioItem getItem(int index);

    int getItemCount();
}
