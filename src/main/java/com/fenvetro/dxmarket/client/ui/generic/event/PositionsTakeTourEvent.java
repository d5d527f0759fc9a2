package com.fenvetro.dxmarket.client.ui.generic.event;

/**
 * Asks to start the tour of the positions screen; the source is the positions navigation item.
 */
public class PositionsTakeTourEvent extends AbstractUIEvent {

    public PositionsTakeTourEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
