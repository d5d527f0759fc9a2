/*
 * UI event that carries only its source; processBy dispatches to the processor's StateSaveRequest
 * overload and returns its result unchanged.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class StateSaveRequest extends AbstractUIEvent {

    public StateSaveRequest(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
