package com.fenvetro.dxmarket.client.ui.generic.event;

/**
 * Base of UI events: keeps the object the event originates from.
 */
public abstract class AbstractUIEvent implements UIEvent {

    private final Object source;

    public AbstractUIEvent(Object source) {
        this.source = source;
    }

    @Override
    public Object getSource() {
        return source;
    }
}
