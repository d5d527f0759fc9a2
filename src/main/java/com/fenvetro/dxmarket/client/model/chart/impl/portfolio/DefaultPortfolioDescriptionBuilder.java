package com.fenvetro.dxmarket.client.model.chart.impl.portfolio;

import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItem;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItemDescriptionBuilder;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItemsStack;
import com.fenvetro.dxmarket.client.util.QuantityFormatter;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;

/**
 * An item reads as its side and quantity, e.g. "B 10,000" or "S 2,500"; a closed stack as the
 * number of items in it, e.g. "x3".
 */
public class DefaultPortfolioDescriptionBuilder implements PortfolioItemDescriptionBuilder {

    @Override
    public String getItemDescription(PortfolioItem item) {
        return (item.isBuy() ? "B " : "S ") + QuantityFormatter.formatQuantity(
                PriceUtils.formatNumberToString(item.getQuantity(), 2));
    }

    @Override
    public String getStackDescription(PortfolioItemsStack stack) {
        return "x" + stack.getItems().size();
    }
}
