/*
 * Event asking to pick a document for a withdrawal. Its two fields are filled through chainable
 * setters after construction, and only a CosmosUIEventProcessor can handle it.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;

/**
 * Asks to pick a document of the given type for upload.
 */
public class BrowseWithdrawalDocumentEvent extends AbstractUIEvent {

    /**
     * Null until setDocumentType is called, since the constructor sets neither field.
     */
    private DocumentTypeEnum documentType;
    /**
     * False unless setManual(true) is called.
     */
    private boolean manual;

    public BrowseWithdrawalDocumentEvent(Object source) {
        super(source);
    }

    public DocumentTypeEnum getDocumentType() {
        return documentType;
    }

    public boolean isManual() {
        return manual;
    }

    /**
     * Returns this so calls chain, e.g. new
     * BrowseWithdrawalDocumentEvent(src).setDocumentType(type).setManual(true).
     */
    public BrowseWithdrawalDocumentEvent setDocumentType(DocumentTypeEnum documentType) {
        this.documentType = documentType;
        return this;
    }

    public BrowseWithdrawalDocumentEvent setManual(boolean manual) {
        this.manual = manual;
        return this;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // A processor that is not a CosmosUIEventProcessor returns false without being called.
        // Otherwise the result is whatever that processor's process overload returns.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
