/*
 * Event whose source is always a View; it hands itself to the processor's overload for its own
 * type, so the processor gets the view without casting.
 */
package com.fenvetro.dxmarket.client.ui.generic.event.common;

import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Asks the activity to register the source view for the context menu.
 */
public class ContextMenuRegistrationRequestEvent extends AbstractUIEvent {

    public ContextMenuRegistrationRequestEvent(View source) {
        super(source);
    }

    @Override
    public View getSource() {
        // The cast holds because the only constructor takes a View.
        return (View) super.getSource();
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }

}
