package com.fenvetro.dxmarket.client.model.chart.portfolio;

/**
 * An open position or a working order shown on the chart at its price.
 */
public class PortfolioItem {
    public static final int TYPE_POSITION = 0;
    public static final int TYPE_ORDER = 1;

    private final int type;
    private final Object object;
    private final double price;
    private final boolean buy;
    private final double quantity;

    /**
     * @param object the PositionTO or OrderTO
     * @param quantity the absolute quantity in units
     */
    public PortfolioItem(int type, Object object, double price, boolean buy, double quantity) {
        this.type = type;
        this.object = object;
        this.price = price;
        this.buy = buy;
        this.quantity = quantity;
    }

    public Object getObject() {
        return object;
    }

    public double getPrice() {
        return price;
    }

    public double getQuantity() {
        return quantity;
    }

    public int getType() {
        return type;
    }

    public boolean isBuy() {
        return buy;
    }
}
