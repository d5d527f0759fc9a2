/*
 * UI event with no payload beyond its source; processBy passes it to the processor's matching
 * overload and returns that call's boolean.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class TradeCompleteEvent extends AbstractUIEvent {
    public TradeCompleteEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
