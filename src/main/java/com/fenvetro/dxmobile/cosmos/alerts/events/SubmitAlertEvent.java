/*
 * Carries an alert action type, a symbol and an alert to a CosmosUIEventProcessor; the add methods
 * return the event so they can be chained.
 */
package com.fenvetro.dxmobile.cosmos.alerts.events;

import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Submits a create, update or delete of the alert of a symbol.
 */
public class SubmitAlertEvent extends AbstractUIEvent {

    /**
     * Unlike OpenAlertEditorEvent, no field has a default: each stays null until its add method is
     * called, so a handler gets null for any part the sender skipped.
     */
    private ActionTypeEnum actionType;
    private String symbol;
    private AlertTO alertTO;

    public SubmitAlertEvent(Object source) {
        super(source);
    }

    public SubmitAlertEvent addActionType(ActionTypeEnum actionType) {
        this.actionType = actionType;
        return this;
    }

    public SubmitAlertEvent addAlertTO(AlertTO alertTO) {
        this.alertTO = alertTO;
        return this;
    }

    public SubmitAlertEvent addSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public ActionTypeEnum getActionType() {
        return actionType;
    }

    public AlertTO getAlertTO() {
        return alertTO;
    }

    public String getSymbol() {
        return symbol;
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        // False for any processor that is not a CosmosUIEventProcessor; otherwise the processor's
        // own result for this event.
        return (uiEventProcessor instanceof CosmosUIEventProcessor) &&
                ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }
}
