package com.fenvetro.dxmarket.client.ui.generic.event.common;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Asks the activity to rebuild its options menu; hideAppWideButton tells whether the app-wide
 * button is left out of it.
 */
public class InvalidateOptionsMenuEvent extends AbstractUIEvent {

    private final boolean hideAppWideButton;

    public InvalidateOptionsMenuEvent(Object source, boolean hideAppWideButton) {
        super(source);
        this.hideAppWideButton = hideAppWideButton;
    }

    public boolean isHideAppWideButton() {
        return hideAppWideButton;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }

}
