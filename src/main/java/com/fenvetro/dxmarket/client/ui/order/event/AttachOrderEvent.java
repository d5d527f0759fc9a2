/*
 * Holds an order and an integer attach type as a UI event. processBy passes the event to whichever
 * process overload the processor has for this type, and the boolean result says whether the event
 * was handled.
 */
package com.fenvetro.dxmarket.client.ui.order.event;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class AttachOrderEvent extends AbstractUIEvent {

    private final OrderTO item;
    /**
     * Taken from the constructor's attachOrderType argument and passed through without any check.
     */
    private final int orderType;

    public AttachOrderEvent(Object source, OrderTO item, int attachOrderType) {
        super(source);
        this.item = item;
        this.orderType = attachOrderType;
    }

    public int getAttachOrderType() {
        return orderType;
    }

    public OrderTO getParentOrder() {
        return item;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
