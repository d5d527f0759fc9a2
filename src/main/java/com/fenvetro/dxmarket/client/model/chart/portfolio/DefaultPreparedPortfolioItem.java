package com.fenvetro.dxmarket.client.model.chart.portfolio;

/**
 * A placed portfolio item that can be dragged: shift moves it to another height (its price is
 * then read back from there), restoreShifting puts it back at its price. When its stack is
 * expanded it is drawn at its own expanded height.
 */
public class DefaultPreparedPortfolioItem implements PreparedPortfolioItem {
    private final PortfolioItem value;
    private final int priceY;
    private int y;
    private int expandedY;

    public DefaultPreparedPortfolioItem(PortfolioItem value, int priceY) {
        this.value = value;
        this.priceY = priceY;
        this.y = priceY;
        this.expandedY = priceY;
    }

    @Override
    public PortfolioItem getValue() {
        return value;
    }

    @Override
    public int getY() {
        return y;
    }

    public int getExpandedY() {
        return expandedY;
    }

    void setExpandedY(int expandedY) {
        this.expandedY = expandedY;
    }

    public boolean isShifted() {
        return y != priceY;
    }

    public void restoreShifting() {
        y = priceY;
    }

    public void shift(int y) {
        this.y = y;
    }
}
