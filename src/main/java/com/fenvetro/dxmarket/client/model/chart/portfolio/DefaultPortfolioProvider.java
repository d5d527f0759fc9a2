/*
 * Turns the data source's items into screen positions on the price grid and groups nearby ones
 * into stacks for the drawer. Items are mapped to y by the grid's value range and sorted top to
 * bottom. They are then cut into stacks wherever two neighbours are at least one item size apart.
 * Finally, each stack gets expanded positions for all of its items.
 */
package com.fenvetro.dxmarket.client.model.chart.portfolio;

import com.fenvetro.dxmarket.client.model.chart.DrawChartContext;
import com.fenvetro.dxmarket.client.model.chart.HorizontalGridContext;
import com.fenvetro.dxmarket.client.model.chart.ValueRange;
import com.fenvetro.mobtr.util.ArrayList;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Places every item of the data source whose price is inside the price range at that price's
 * height; items less than one mark apart join the same stack.
 */
public class DefaultPortfolioProvider implements PortfolioProvider {
    private final PortfolioDataSource source;

    public DefaultPortfolioProvider(PortfolioDataSource source) {
        this.source = source;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public ArrayList prepareStacks(DrawChartContext context, HorizontalGridContext priceContext, int itemSize) {
        ArrayList stacks = new ArrayList();
        ValueRange range = priceContext.getRange();
        // Without a properly scaled range no price can be placed, so an empty list of stacks is
        // returned.
        if (range == null || !range.scaledProperly()) {
            return stacks;
        }
        int height = priceContext.getGridHeight();
        List<DefaultPreparedPortfolioItem> items = new java.util.ArrayList<DefaultPreparedPortfolioItem>();
        for (int i = 0; i < source.getItemCount(); i++) {
            PortfolioItem item = source.getItem(i);
            double price = item.getPrice();
            if (!Double.isNaN(price) && !Double.isInfinite(price)) {
                int y = range.getYbyPrice(price, height);
                // Prices that map outside the grid's height are left out.
                if (y >= 0 && y <= height) {
                    items.add(new DefaultPreparedPortfolioItem(item, y));
                }
            }
        }
        Collections.sort(items, new Comparator<DefaultPreparedPortfolioItem>() {
            @Override
            public int compare(DefaultPreparedPortfolioItem a, DefaultPreparedPortfolioItem b) {
                return a.getY() - b.getY();
            }
        });
        int half = itemSize / 2;
        PortfolioItemsStack stack = null;
        int lastY = 0;
        for (DefaultPreparedPortfolioItem item : items) {
            // Gaps are measured from the previous item, not from the stack's start, so a chain can
            // grow long: with item size 20, items at 100, 112 and 130 all join one stack.
            if (stack == null || item.getY() - lastY >= itemSize) {
                stack = new PortfolioItemsStack(item.getY() - half, item.getY() + half);
                stacks.add(stack);
            }
            stack.add(item, item.getY() + half);
            lastY = item.getY();
        }
        for (int s = 0; s < stacks.size(); s++) {
            spreadExpanded((PortfolioItemsStack) stacks.get(s), itemSize);
        }
        return stacks;
    }

    /**
     * Expanded, the items of a stack stand one mark apart, centered on the stack's middle.
     */
    private static void spreadExpanded(PortfolioItemsStack stack, int itemSize) {
        ArrayList stackItems = stack.getItems();
        int center = (stack.getFrom() + stack.getTo()) / 2;
        // For example, a stack with from 90 and to 140 holding three items of size 20 has center
        // 115 and top 95, so its items sit at 95, 115 and 135.
        int top = center - stackItems.size() * itemSize / 2 + itemSize / 2;
        for (int i = 0; i < stackItems.size(); i++) {
            ((DefaultPreparedPortfolioItem) stackItems.get(i)).setExpandedY(top + i * itemSize);
        }
    }
}
