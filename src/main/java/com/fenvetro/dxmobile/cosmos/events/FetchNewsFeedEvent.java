/*
 * Carries an optional refresh period to a CosmosUIEventProcessor; the period is set by chaining
 * withPeriod after the constructor.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Asks for the news feed. The period is the auto-refresh interval in milliseconds; 0 (the
 * default) fetches once.
 */
public class FetchNewsFeedEvent extends AbstractUIEvent {

    private long period;

    public FetchNewsFeedEvent(Object source) {
        super(source);
    }

    public long getPeriod() {
        return period;
    }

    /**
     * Returns this for chaining. For example, withPeriod(60000) asks for a refresh every minute.
     */
    public FetchNewsFeedEvent withPeriod(long period) {
        this.period = period;
        return this;
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        // Returns false without casting when the processor is not a CosmosUIEventProcessor.
        return (uiEventProcessor instanceof CosmosUIEventProcessor) &&
                ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }
}
