/*
 * UI event that carries an id and the kind of close action, either closing a position or
 * cancelling an order. processBy hands the event to the processor overload for this event type and
 * returns that call's result.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class OrderEditorFinishEvent extends AbstractUIEvent {

    private String id;
    private OrderEditorCloseActionType type;

    public OrderEditorFinishEvent(Object source, String id, OrderEditorCloseActionType type) {
        super(source);
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public OrderEditorCloseActionType getType() {
        return type;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }

    public enum OrderEditorCloseActionType {

        CLOSE_POSITION,

        CANCEL_ORDER,

    }
}
