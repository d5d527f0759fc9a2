/*
 * Carries a finish listener, fixed at construction, to a MarketsUIEventProcessor, which gets it
 * back through getListener.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.OnFinishListener;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Asks for the company localizations; the listener is told when the fetch has finished.
 */
public class FetchCompanyLocalizationsEvent extends AbstractUIEvent {

    /**
     * Final and not checked for null, so getListener returns exactly what the constructor was
     * given.
     */
    private final OnFinishListener listener;

    public FetchCompanyLocalizationsEvent(Object source, OnFinishListener listener) {
        super(source);
        this.listener = listener;
    }

    public OnFinishListener getListener() {
        return listener;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The instanceof check guards the cast; any other processor gets false.
        return (processor instanceof MarketsUIEventProcessor) && ((MarketsUIEventProcessor) processor).process(this);
    }
}
