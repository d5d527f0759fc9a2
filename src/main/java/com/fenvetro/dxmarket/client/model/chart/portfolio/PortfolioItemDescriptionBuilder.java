package com.fenvetro.dxmarket.client.model.chart.portfolio;

/**
 * The texts written on the portfolio marks of the chart.
 */
public interface PortfolioItemDescriptionBuilder {

    String getItemDescription(PortfolioItem item);

    String getStackDescription(PortfolioItemsStack stack);
}
