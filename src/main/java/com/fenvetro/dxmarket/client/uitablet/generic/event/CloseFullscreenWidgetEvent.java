/*
 * UI event that carries only its source; processBy hands it to the processor's overload for this
 * type and returns that overload's result.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class CloseFullscreenWidgetEvent extends AbstractUIEvent {

    public CloseFullscreenWidgetEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
