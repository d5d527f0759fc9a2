/*
 * Carries an instrument list to a CosmosUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.alerts.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.mobtr.api.ListTO;

/**
 * Asks for quotes of the listed instruments.
 */
public class RequestQuotesEvent extends AbstractUIEvent {

    /**
     * Starts as ListTO.EMPTY, so without addInstrumentList the getter returns the empty list
     * rather than null.
     */
    private ListTO instrumentList = ListTO.EMPTY;

    public RequestQuotesEvent(Object source) {
        super(source);
    }

    public RequestQuotesEvent addInstrumentList(ListTO instrumentList) {
        this.instrumentList = instrumentList;
        return this;
    }

    public ListTO getInstrumentList() {
        return instrumentList;
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        // False for any other processor type; otherwise the result of that processor's process for
        // this event.
        return (uiEventProcessor instanceof CosmosUIEventProcessor) &&
                ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }
}
