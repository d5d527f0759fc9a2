/*
 * Wraps a Uri so it can travel through UI event dispatch; processBy delivers it only to a
 * CosmosUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.events;

import android.net.Uri;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Event carrying an external Uri to be processed by a CosmosUIEventProcessor.
 */
public class ExternalUriEvent extends AbstractUIEvent {

    private Uri uri;

    public ExternalUriEvent(Object source, Uri uri) {
        super(source);
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        // Any other processor type gets false without being called; otherwise the processor's own
        // result tells whether the event was handled.
        return (uiEventProcessor instanceof CosmosUIEventProcessor) &&
                ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }
}
