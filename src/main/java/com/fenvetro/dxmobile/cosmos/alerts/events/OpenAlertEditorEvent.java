package com.fenvetro.dxmobile.cosmos.alerts.events;

import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Opens the alert editor for a symbol: for the given alert, or for a new one when no alert is
 * added (the alert then stays AlertTO.EMPTY).
 */
public class OpenAlertEditorEvent extends AbstractUIEvent {

    private String symbol;
    private AlertTO alert = AlertTO.EMPTY;
    private boolean isNew;

    public OpenAlertEditorEvent(Object source) {
        super(source);
    }

    public OpenAlertEditorEvent addAlert(AlertTO alert) {
        this.alert = alert;
        return this;
    }

    public OpenAlertEditorEvent addIsNew(boolean isNew) {
        this.isNew = isNew;
        return this;
    }

    public OpenAlertEditorEvent addSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public AlertTO getAlert() {
        return alert;
    }

    public String getSymbol() {
        return symbol;
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        return (uiEventProcessor instanceof CosmosUIEventProcessor) &&
                ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }
}
