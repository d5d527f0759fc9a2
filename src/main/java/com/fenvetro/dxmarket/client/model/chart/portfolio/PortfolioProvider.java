package com.fenvetro.dxmarket.client.model.chart.portfolio;

import com.fenvetro.dxmarket.client.model.chart.DrawChartContext;
import com.fenvetro.dxmarket.client.model.chart.HorizontalGridContext;
import com.fenvetro.mobtr.util.ArrayList;

/**
 * Places the portfolio items on the price area and groups those that would overlap into stacks.
 */
public interface PortfolioProvider {

    /**
     * The PortfolioItemsStack list for the current price range, top first.
     *
     * @param itemSize height of one item's mark in pixels
     */
    ArrayList prepareStacks(DrawChartContext context, HorizontalGridContext priceContext, int itemSize);

    /**
     * True when prepared stacks stay valid (and keep their state) until the chart or the
     * portfolio changes, so they need not be prepared for every drawing.
     */
    boolean isStateful();
}
