package com.fenvetro.dxmarket.client.model.chart.portfolio;

/**
 * A portfolio with nothing in it, for charts that show no positions or orders.
 */
public class EmptyDataSource implements PortfolioDataSource {

    @Override
    public PortfolioItem getItem(int index) {
        throw new IndexOutOfBoundsException("Empty portfolio: " + index);
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
