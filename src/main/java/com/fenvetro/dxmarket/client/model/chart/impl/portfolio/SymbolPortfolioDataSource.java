/*
 * Keeps the latest positions and orders responses together with a symbol, and after any of the
 * three changes rebuilds a flat list of portfolio items for that symbol. Each response holds a
 * list of groups, and each group is a list of PositionTO or OrderTO. The filter decides which
 * entries become items. Readers index into the last built list, where accepted positions come
 * before accepted orders.
 */
package com.fenvetro.dxmarket.client.model.chart.impl.portfolio;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioDataSource;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItem;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;

import java.util.ArrayList;
import java.util.List;

/**
 * The positions and orders of one symbol, taken from the positions and orders responses (lists
 * of each account's positions or orders) as they arrive.
 */
public class SymbolPortfolioDataSource implements PortfolioDataSource {
    private final DefaultPortfolioFilter filter;
    private String symbol = "";
    /**
     * Null until the first update arrives; until then rebuild skips that half.
     */
    private PositionsResponseTO positions;
    private OrdersResponseTO orders;
    private List<PortfolioItem> items = new ArrayList<PortfolioItem>();

    public SymbolPortfolioDataSource(DefaultPortfolioFilter filter) {
        this.filter = filter;
    }

    @Override
    public PortfolioItem getItem(int index) {
        return items.get(index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Each setter stores its value and rebuilds the whole list from scratch, so call order does
     * not matter and the list matches the latest three values.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
        rebuild();
    }

    public void updateOrders(OrdersResponseTO orders) {
        this.orders = orders;
        rebuild();
    }

    public void updatePositions(PositionsResponseTO positions) {
        this.positions = positions;
        rebuild();
    }

    private void rebuild() {
        List<PortfolioItem> result = new ArrayList<PortfolioItem>();
        if (positions != null) {
            ListTO groups = positions.getPositions();
            for (int i = 0; i < groups.size(); i++) {
                ListTO group = (ListTO) groups.get(i);
                for (int j = 0; j < group.size(); j++) {
                    PositionTO position = (PositionTO) group.get(j);
                    if (filter.accept(position, symbol)) {
                        // A position is a buy when its quantity is positive; its price and its
                        // size in units come from the position itself.
                        result.add(new PortfolioItem(PortfolioItem.TYPE_POSITION, position,
                                LongDecimal.toDouble(position.getPrice()), LongDecimal.sign(position.getQuantity()) > 0,
                                units(position.getQuantity(), position.getInstrument().getLotSize())));
                    }
                }
            }
        }
        if (orders != null) {
            ListTO groups = orders.getOrders();
            for (int i = 0; i < groups.size(); i++) {
                ListTO group = (ListTO) groups.get(i);
                for (int j = 0; j < group.size(); j++) {
                    OrderTO order = (OrderTO) group.get(j);
                    if (filter.accept(order, symbol)) {
                        // An order's side comes from the sign of its size instead.
                        result.add(new PortfolioItem(PortfolioItem.TYPE_ORDER, order,
                                LongDecimal.toDouble(order.getPrice()), order.getSize() > 0,
                                units(order.getSize(), order.getInstrument().getLotSize())));
                    }
                }
            }
        }
        // The new list replaces the old one only when it is complete, and getItem indexes into
        // whichever list is current.
        items = result;
    }

    /**
     * Turns a signed lot count into a positive unit count: for example, -2 lots with a lot size of
     * 1,000 gives 2,000.
     */
    private static double units(long lots, long lotSize) {
        return Math.abs(LongDecimal.toDouble(lots)) * LongDecimal.toDouble(lotSize);
    }
}
