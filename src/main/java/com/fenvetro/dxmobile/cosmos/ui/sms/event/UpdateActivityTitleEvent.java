/*
 * Event holding a title string for an activity, delivered to a UI event processor through
 * processBy.
 */
package com.fenvetro.dxmobile.cosmos.ui.sms.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class UpdateActivityTitleEvent extends AbstractUIEvent {
    private String title;

    public UpdateActivityTitleEvent(Object source, String title) {
        super(source);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Any processor that is not a CosmosUIEventProcessor yields false without a call to
        // process; otherwise the result is whatever that processor returns.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
