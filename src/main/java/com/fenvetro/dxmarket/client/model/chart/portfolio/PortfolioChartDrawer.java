package com.fenvetro.dxmarket.client.model.chart.portfolio;

import com.fenvetro.dxmarket.client.model.chart.HorizontalGridContext;
import com.fenvetro.mobtr.util.ArrayList;

/**
 * Draws the portfolio stacks over the price area.
 */
public interface PortfolioChartDrawer {

    /**
     * True when it draws in chart coordinates (scrolled with the candles), false in screen ones.
     */
    boolean isChartCoordinates();

    void drawPortfolio(HorizontalGridContext priceContext, ArrayList stacks, PortfolioItemDescriptionBuilder descriptionBuilder);
}
