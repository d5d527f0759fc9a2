package com.fenvetro.dxmarket.client.model.chart.portfolio;

import com.fenvetro.mobtr.util.ArrayList;

/**
 * Portfolio items whose heights are too close to be drawn apart; they are shown as one mark until
 * the stack is expanded. from and to bound the stack's marks vertically.
 */
public class PortfolioItemsStack {
    private final ArrayList items = new ArrayList();
    private int from;
    private int to;
    private boolean expanded;

    PortfolioItemsStack(int from, int to) {
        this.from = from;
        this.to = to;
    }

    void add(DefaultPreparedPortfolioItem item, int to) {
        items.add(item);
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    /**
     * The DefaultPreparedPortfolioItem list of the stack, top first.
     */
    public ArrayList getItems() {
        return items;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Whether the stack holds buys only (1), sells only (-1) or both (0).
     */
    public int getDirection() {
        boolean buy = false;
        boolean sell = false;
        for (int i = 0; i < items.size(); i++) {
            if (((PreparedPortfolioItem) items.get(i)).getValue().isBuy()) {
                buy = true;
            } else {
                sell = true;
            }
        }
        return buy && sell ? 0 : (buy ? 1 : -1);
    }
}
