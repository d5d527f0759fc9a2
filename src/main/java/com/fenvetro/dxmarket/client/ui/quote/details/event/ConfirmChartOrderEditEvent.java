package com.fenvetro.dxmarket.client.ui.quote.details.event;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Asks to edit the order with the new price that the order was dragged to on the chart.
 */
public class ConfirmChartOrderEditEvent extends AbstractUIEvent {

    private final OrderTO order;
    private final long price;

    public ConfirmChartOrderEditEvent(Object source, OrderTO order, long price) {
        super(source);
        this.order = order;
        this.price = price;
    }

    public OrderTO getOrder() {
        return order;
    }

    public long getPrice() {
        return price;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
