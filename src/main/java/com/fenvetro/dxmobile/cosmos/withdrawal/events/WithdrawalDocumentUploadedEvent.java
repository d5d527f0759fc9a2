/*
 * A UI event whose name is set through a chained setter after construction, then handled by the
 * CosmosUIEventProcessor overload for this type.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Tells that a withdrawal document has been uploaded; the name is the uploaded file's name.
 */
public class WithdrawalDocumentUploadedEvent extends AbstractUIEvent {

    /**
     * Null until setName is called.
     */
    private String name;

    public WithdrawalDocumentUploadedEvent(Object source) {
        super(source);
    }

    public String getName() {
        return name;
    }

    /**
     * Returns this, so the event can be built and named in one expression.
     */
    public WithdrawalDocumentUploadedEvent setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Returns false for any processor that is not a CosmosUIEventProcessor.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
