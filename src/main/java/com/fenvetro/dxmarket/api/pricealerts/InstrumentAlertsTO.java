/*
 * Pairs an instrument symbol with a ListTO of alerts as a DiffableObject that can be cloned,
 * compared, diffed, patched and written to or read from a custom stream. The setters check the
 * read-only state, store "" in place of a null symbol and ListTO.EMPTY in place of a null list.
 * setReadOnly freezes the list along with this object. The stream format puts the list before the
 * symbol and needs protocol version 131 or later.
 */
package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class InstrumentAlertsTO extends DiffableObject implements CustomSerializable {

    /**
     * Private shared instance returned only through getEmptyInstance.
     */
    private static final InstrumentAlertsTO EMPTY = new InstrumentAlertsTO();

    /**
     * Defaults to the empty string rather than null, so a new object and one set with null hold
     * the same value.
     */
    private String instrumentSymbol = "";
    private ListTO alertsList = ListTO.EMPTY;

    public ListTO getAlertsList() {
        return alertsList;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getInstrumentSymbol() {
        return instrumentSymbol;
    }

    public void setAlertsList(ListTO alertsList) {
        checkReadOnly();
        // Null becomes ListTO.EMPTY so that setReadOnly can call setReadOnly on the list without a
        // null check.
        this.alertsList = alertsList == null ? ListTO.EMPTY : alertsList;
    }

    public void setInstrumentSymbol(String instrumentSymbol) {
        checkReadOnly();
        // A null symbol is stored as "", so passing null and passing "" give equal objects.
        this.instrumentSymbol = instrumentSymbol == null ? "" : instrumentSymbol;
    }

    protected Object cloneInternal() {
        InstrumentAlertsTO msg = new InstrumentAlertsTO();
        copySelf(msg);
        return msg;
    }

    /**
     * Copies references only, so the clone shares its alerts list with this object.
     */
    protected void copySelf(InstrumentAlertsTO msg) {
        super.copySelf(msg);
        msg.instrumentSymbol = this.instrumentSymbol;
        msg.alertsList = this.alertsList;
    }

    protected void diffImpl(DiffableObject x) {
        super.diffImpl(x);
        InstrumentAlertsTO msg = (InstrumentAlertsTO) x;
        // Each field is replaced by Util.diff against the matching field of x. The symbol result
        // is cast back to String, and patchImpl mirrors this with Util.patch.
        alertsList = (ListTO) Util.diff(alertsList, msg.alertsList);
        instrumentSymbol = (String) Util.diff(instrumentSymbol, msg.instrumentSymbol);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // This cast is reached only after super.equals returned true; both fields are then
        // compared with null-safe checks.
        InstrumentAlertsTO th = (InstrumentAlertsTO) o;
        if (alertsList != null ? !alertsList.equals(th.alertsList) : th.alertsList != null) return false;
        if (instrumentSymbol != null ? !instrumentSymbol.equals(th.instrumentSymbol) : th.instrumentSymbol != null) return false;
        return true;
    }

    public int hashCode() {
        int hv = super.hashCode();
        // The list hash is folded in before the symbol hash, the same order in which equals
        // compares the two fields.
        hv = hv * 31 + (alertsList != null ? alertsList.hashCode() : 0);
        hv = hv * 31 + (instrumentSymbol != null ? instrumentSymbol.hashCode() : 0);
        return hv;
    }

    protected void patchImpl(DiffableObject x) {
        super.patchImpl(x);
        InstrumentAlertsTO msg = (InstrumentAlertsTO) x;
        alertsList = (ListTO) Util.patch(alertsList, msg.alertsList);
        instrumentSymbol = (String) Util.patch(instrumentSymbol, msg.instrumentSymbol);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Versions below 131 fail with InvalidObjectException before any field is read.
        if (protocolVersion < 131) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        // The list is read before the symbol, matching writeSelf; swapping one side alone would
        // misread the stream.
        alertsList = (ListTO) in.readCustomSerializable();
        instrumentSymbol = in.readString();
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Only the list is frozen here, since the symbol is an immutable String and needs no
            // freezing.
            alertsList.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return "InstrumentAlertsTO{" +
            "alertsList=" + alertsList +
            ", " + "instrumentSymbol=" + instrumentSymbol +
            ", " + super.toString() +
            "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 131) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        // Writes the base fields, then the list, then the symbol as a string, the order readSelf
        // reads them in.
        out.writeCustomSerializable(alertsList);
        out.writeString(instrumentSymbol);
    }

}
