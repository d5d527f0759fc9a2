/*
 * Draws portfolio items that a provider has already grouped into stacks and placed on screen. It
 * takes its colors, gap size and drawing calls from the price grid context. Every item gets a
 * dashed line across the full grid width. Bubbles are drawn per item for an expanded or
 * single-item stack and once per stack otherwise, with texts from the description builder.
 */
package com.fenvetro.dxmarket.client.model.chart.portfolio;

import com.fenvetro.dxmarket.client.model.chart.ChartGraphics;
import com.fenvetro.dxmarket.client.model.chart.ChartMetrics;
import com.fenvetro.dxmarket.client.model.chart.HorizontalGridContext;
import com.fenvetro.mobtr.util.ArrayList;

/**
 * Draws, in screen coordinates, a line across the price area at each item's height (in the
 * buy or sell color) and, at the right edge, a bubble with the item's text; a stack that is not
 * expanded shows one bubble for all its items.
 */
public class DefaultPortfolioChartDrawer implements PortfolioChartDrawer {
    /**
     * Pixels by which the bubble's shadow is moved right and down from the bubble.
     */
    private static final int SHADOW_OFFSET = 2;

    @Override
    public boolean isChartCoordinates() {
        return false;
    }

    @Override
    public void drawPortfolio(HorizontalGridContext priceContext, ArrayList stacks,
            PortfolioItemDescriptionBuilder descriptionBuilder) {
        ChartGraphics g = priceContext.getDrawer();
        ChartMetrics metrics = priceContext.getMetrics();
        int top = priceContext.getTopOffset();
        int width = priceContext.getGridWidth();
        for (int s = 0; s < stacks.size(); s++) {
            PortfolioItemsStack stack = (PortfolioItemsStack) stacks.get(s);
            ArrayList items = stack.getItems();
            for (int i = 0; i < items.size(); i++) {
                DefaultPreparedPortfolioItem item = (DefaultPreparedPortfolioItem) items.get(i);
                g.setColor(item.getValue().isBuy() ? metrics.getPortfolioDirectionUpColor()
                        : metrics.getPortfolioDirectionDownColor());
                // Item y values are relative to the grid, so the grid's top offset is added before
                // drawing.
                g.drawDashedLine(0, top + item.getY(), width, top + item.getY());
            }
            if (stack.isExpanded() || items.size() == 1) {
                for (int i = 0; i < items.size(); i++) {
                    DefaultPreparedPortfolioItem item = (DefaultPreparedPortfolioItem) items.get(i);
                    // An expanded stack draws each item at its spread-out position unless the item
                    // is marked shifted; a single item keeps its own y.
                    int y = stack.isExpanded() && !item.isShifted() ? item.getExpandedY() : item.getY();
                    drawBubble(g, metrics, width, top + y, item.getValue().isBuy() ? 1 : -1,
                            descriptionBuilder.getItemDescription(item.getValue()));
                }
            } else {
                // A collapsed stack shows one bubble at the middle of its span, colored by the
                // stack's overall direction.
                drawBubble(g, metrics, width, top + (stack.getFrom() + stack.getTo()) / 2, stack.getDirection(),
                        descriptionBuilder.getStackDescription(stack));
            }
        }
    }

    /**
     * A rounded bubble ending gap pixels before the right edge, centered on y.
     *
     * @param direction 1 buys, -1 sells, 0 both
     */
    private static void drawBubble(ChartGraphics g, ChartMetrics metrics, int width, int y, int direction, String text) {
        int gap = metrics.getPortfolioBubbleGapPixels();
        int textWidth = g.getStringWidth(text);
        int textHeight = g.getStringHeight(text);
        // For example, width 400, gap 4, text 30 by 12 and y 100 give right 396, left 358, top 92,
        // bottom 108 and radius 8, so the bubble's ends are fully round.
        int right = width - gap;
        int left = right - textWidth - 2 * gap;
        int bubbleTop = y - textHeight / 2 - gap / 2;
        int bottom = y + textHeight / 2 + gap / 2;
        int radius = (bottom - bubbleTop) / 2;
        g.setColor(metrics.getPortfolioBubbleShadowColor());
        // The shadow is filled first, so the bubble body drawn next covers all of it except the
        // offset edge.
        g.fillRoundedRect(left + SHADOW_OFFSET, bubbleTop + SHADOW_OFFSET, right + SHADOW_OFFSET, bottom + SHADOW_OFFSET, radius);
        g.setColor(direction > 0 ? metrics.getPortfolioBubbleBackgroundUpColor()
                : direction < 0 ? metrics.getPortfolioBubbleBackgroundDownColor()
                : metrics.getPortfolioBubbleBackgroundMixColor());
        g.fillRoundedRect(left, bubbleTop, right, bottom, radius);
        g.setColor(metrics.getPortfolioBubbleContourColor());
        g.drawRoundedRect(left, bubbleTop, right, bottom, radius);
        g.setColor(metrics.getPortfolioFontColor());
        // The text starts one gap inside the left edge, at y minus half the text height.
        g.drawString(left + gap, y - textHeight / 2, text);
    }
}
