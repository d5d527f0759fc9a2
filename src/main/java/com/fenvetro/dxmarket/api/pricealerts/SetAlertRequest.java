/*
 * Request to set an alert for an instrument. It holds an action, an alert object and an instrument
 * symbol, which default to ActionTypeEnum.UNDEFINED, AlertTO.EMPTY and "", and the setters swap
 * null for those defaults. isEmpty compares against the shared EMPTY instance. Diff, patch, copy,
 * equality and the wire format each handle the base class first and then the three fields. Marking
 * the request read-only also marks the nested action and alert.
 */
package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SetAlertRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Shared reference instance, returned by getEmptyInstance and compared against in isEmpty.
     */
    public static final SetAlertRequest EMPTY = new SetAlertRequest();
    private ActionTypeEnum action;
    private AlertTO alert;
    private String instrumentSymbol;

    public SetAlertRequest() {
        instrumentSymbol = "";
        alert = AlertTO.EMPTY;
        action = ActionTypeEnum.UNDEFINED;
    }

    public ActionTypeEnum getAction() {
        return action;
    }

    public AlertTO getAlert() {
        return alert;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getInstrumentSymbol() {
        return instrumentSymbol;
    }

    /**
     * Goes through equals, so any instance whose fields still hold the constructor defaults counts
     * as empty, provided super.equals agrees. After setInstrumentSymbol("EURUSD"), for example,
     * this returns false.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    public void setAction(ActionTypeEnum action) {
        checkReadOnly();
        if(action == null)
            action = ActionTypeEnum.UNDEFINED;
        this.action = action;
    }

    public void setAlert(AlertTO alert) {
        checkReadOnly();
        // Falls back to AlertTO.EMPTY, the same object the constructor assigns, so a cleared alert
        // compares equal to a fresh request's alert.
        if(alert == null)
            alert = AlertTO.EMPTY;
        this.alert = alert;
    }

    public void setInstrumentSymbol(String instrumentSymbol) {
        checkReadOnly();
        if(instrumentSymbol == null)
            instrumentSymbol = "";
        this.instrumentSymbol = instrumentSymbol;
    }

    protected Object cloneInternal() {
        SetAlertRequest setalertrequest = new SetAlertRequest();
        copySelf(setalertrequest);
        return setalertrequest;
    }

    /**
     * Copies references only, so after cloning the original and the copy point to the same action
     * and AlertTO objects.
     */
    protected void copySelf(SetAlertRequest another) {
        super.copySelf(another);
        another.instrumentSymbol = instrumentSymbol;
        another.alert = alert;
        another.action = action;
    }

    protected void diffImpl(DiffableObject another) {
        super.diffImpl(another);
        SetAlertRequest casted = (SetAlertRequest)another;
        // Fields are diffed in the order action, alert, symbol; patchImpl applies Util.patch to
        // the same fields in the same order.
        action = (ActionTypeEnum)Util.diff(action, casted.action);
        alert = (AlertTO)Util.diff(alert, casted.alert);
        instrumentSymbol = (String)Util.diff(instrumentSymbol, casted.instrumentSymbol);
    }

    public boolean equals(Object another) {
        if(!super.equals(another))
            return false;
        SetAlertRequest casted = (SetAlertRequest)another;
        // The null-safe checks matter because readSelf assigns the deserialized objects directly,
        // without the setters' defaults.
        if(action != null ? !action.equals(casted.action) : casted.action != null)
            return false;
        if(alert != null ? !alert.equals(casted.alert) : casted.alert != null)
            return false;
        if(instrumentSymbol != null ? !instrumentSymbol.equals(casted.instrumentSymbol) : casted.instrumentSymbol != null)
            return false;
        return true;
    }

    public int hashCode() {
        return 31 * (31 * (super.hashCode() * 31 + (action == null ? 0 : action.hashCode())) + (alert == null ? 0 : alert.hashCode())) + (instrumentSymbol == null ? 0 : instrumentSymbol.hashCode());
    }

    protected void patchImpl(DiffableObject change) {
        super.patchImpl(change);
        SetAlertRequest delta = (SetAlertRequest)change;
        action = (ActionTypeEnum)Util.patch(action, delta.action);
        alert = (AlertTO)Util.patch(alert, delta.alert);
        instrumentSymbol = (String)Util.patch(instrumentSymbol, delta.instrumentSymbol);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if(version < 131)
            throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readSelf(in);
        // The nested objects come back through readCustomSerializable and are cast. The order
        // action, alert, instrumentSymbol must match writeSelf.
        action = (ActionTypeEnum)in.readCustomSerializable();
        alert = (AlertTO)in.readCustomSerializable();
        instrumentSymbol = in.readString();
    }

    public boolean setReadOnly() {
        // The nested action and alert are locked only when the base call returns true. When it
        // returns false, nothing nested is touched and false is passed on.
        if (super.setReadOnly()) {
            action.setReadOnly();
            alert.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        return (new StringBuilder()).append("SetAlertRequest{").append("action=").append(String.valueOf(action)).append(", ").append("alert=").append(String.valueOf(alert)).append(", ").append("instrumentSymbol=").append(String.valueOf(instrumentSymbol)).append(", ").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if(version < 131)
            throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeSelf(out);
        // Nested objects go through writeCustomSerializable and the symbol through writeString, in
        // the order readSelf expects.
        out.writeCustomSerializable(action);
        out.writeCustomSerializable(alert);
        out.writeString(instrumentSymbol);
    }

}
