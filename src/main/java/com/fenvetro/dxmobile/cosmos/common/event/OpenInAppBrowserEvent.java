/*
 * Carries a url to a markets event processor, which reads it via getUrl. The event sits in the
 * processor's package, so the processor needs no import.
 */
package com.fenvetro.dxmobile.cosmos.common.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Asks to open the given url in the in-app browser.
 */
public class OpenInAppBrowserEvent extends AbstractUIEvent {

    /**
     * Kept exactly as passed; no parsing or check happens here.
     */
    private final String url;

    public OpenInAppBrowserEvent(Object source, String url) {
        super(source);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
