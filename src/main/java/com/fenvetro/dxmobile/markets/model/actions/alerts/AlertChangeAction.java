/*
 * Sends one create, change or delete of a price alert. The add methods store the action type,
 * symbol and alert in mutable fields and return this for chaining. constructActionRequest copies
 * all three into a fresh SetAlertRequest, made by the SetAlertLO that constructLiveObject takes
 * from the registry.
 */
package com.fenvetro.dxmobile.markets.model.actions.alerts;

import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.api.pricealerts.SetAlertRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.alerts.SetAlertLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Creates, changes or deletes a price alert: the action type, the instrument symbol and the alert
 * are set with the add methods before execute.
 */
public class AlertChangeAction extends AbstractAtomicRequestPerformer {

    /**
     * Stays null until addAction is called, and is sent as null if it never is; the same holds for
     * symbol and alert.
     */
    private ActionTypeEnum action;

    private String symbol;

    private AlertTO alert;

    public AlertChangeAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    public AlertChangeAction addAction(ActionTypeEnum action) {
        this.action = action;
        return this;
    }

    public AlertChangeAction addSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public AlertChangeAction addAlert(AlertTO alert) {
        this.alert = alert;
        return this;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // Values are read here, so an add call made after the request is built does not change
        // that request.
        SetAlertRequest request = ((SetAlertLO) lObject).newSetAlertRequest();
        request.setAction(action);
        request.setInstrumentSymbol(symbol);
        request.setAlert(alert);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return SetAlertLO.getInstance(registry, internalId);
    }
}
