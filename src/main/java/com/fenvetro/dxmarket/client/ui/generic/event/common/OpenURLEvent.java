/*
 * Event holding a URL string that hands itself to the processor's overload for its own type; the
 * string is kept as given, with no check.
 */
package com.fenvetro.dxmarket.client.ui.generic.event.common;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Asks to open the URL outside of the application.
 */
public class OpenURLEvent extends AbstractUIEvent {

    private final String url;

    public OpenURLEvent(Object source, String url) {
        super(source);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }

}
