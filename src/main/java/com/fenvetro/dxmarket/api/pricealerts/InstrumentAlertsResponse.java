/*
 * Holds the reply to an instrument-alerts request: an ErrorTO, a ListTO, the
 * InstrumentAlertsRequest it answers and a long timestamp, as an UpdateResponse that can be
 * cloned, compared, diffed, patched and streamed. The setters check the read-only state before any
 * change and put EMPTY values in place of a null error or list. A request passed to setRequest
 * goes through checkIfNull. setReadOnly freezes the nested objects with the response. Unlike
 * AlertTypesResponse, the error comes first in the stream, and writeSelf and readSelf both require
 * protocol version 131 or later.
 */
package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class InstrumentAlertsResponse extends UpdateResponse implements CustomSerializable {

    public static final InstrumentAlertsResponse EMPTY = new InstrumentAlertsResponse();

    private ErrorTO error = ErrorTO.EMPTY;
    private ListTO instrumentAlertsList = ListTO.EMPTY;
    /**
     * Each response gets its own new request, so changeRequest starts from a per-instance object
     * rather than a shared one.
     */
    private InstrumentAlertsRequest request = new InstrumentAlertsRequest();
    private long timestamp;

    /**
     * Stores the result of request.change() in place of the old request and returns it, so
     * getChangeRequest returns the same object afterwards.
     */
    public ChangeRequest changeRequest() {
        request = (InstrumentAlertsRequest) request.change();
        return request;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public ListTO getInstrumentAlertsList() {
        return instrumentAlertsList;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        // Null becomes ErrorTO.EMPTY so that setReadOnly can call methods on the field without a
        // null check.
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    public void setInstrumentAlertsList(ListTO instrumentAlertsList) {
        checkReadOnly();
        // Null becomes ListTO.EMPTY for the same reason as in setError.
        this.instrumentAlertsList = instrumentAlertsList == null ? ListTO.EMPTY : instrumentAlertsList;
    }

    public void setRequest(InstrumentAlertsRequest request) {
        checkReadOnly();
        // A null request gets no EMPTY substitute; it is passed to checkIfNull.
        checkIfNull(request);
        this.request = request;
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    protected Object cloneInternal() {
        InstrumentAlertsResponse msg = new InstrumentAlertsResponse();
        copySelf(msg);
        return msg;
    }

    /**
     * Copies references only, so the clone and this response share their error, list and request
     * objects.
     */
    protected void copySelf(InstrumentAlertsResponse msg) {
        super.copySelf(msg);
        msg.request = this.request;
        msg.error = this.error;
        msg.timestamp = this.timestamp;
        msg.instrumentAlertsList = this.instrumentAlertsList;
    }

    protected void diffImpl(DiffableObject x) {
        super.diffImpl(x);
        InstrumentAlertsResponse msg = (InstrumentAlertsResponse) x;
        // Replaces each field with Util.diff against the matching field of x; patchImpl below
        // applies Util.patch to the same four fields.
        error = (ErrorTO) Util.diff(error, msg.error);
        instrumentAlertsList = (ListTO) Util.diff(instrumentAlertsList, msg.instrumentAlertsList);
        request = (InstrumentAlertsRequest) Util.diff(request, msg.request);
        timestamp = Util.diff(timestamp, msg.timestamp);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // This cast runs only after super.equals returned true; the object fields are then
        // compared with null-safe checks.
        InstrumentAlertsResponse th = (InstrumentAlertsResponse) o;
        if (error != null ? !error.equals(th.error) : th.error != null) return false;
        if (instrumentAlertsList != null ? !instrumentAlertsList.equals(th.instrumentAlertsList) : th.instrumentAlertsList != null) return false;
        if (request != null ? !request.equals(th.request) : th.request != null) return false;
        if (timestamp != th.timestamp) return false;
        return true;
    }

    public int hashCode() {
        int hv = super.hashCode();
        hv = hv * 31 + (error != null ? error.hashCode() : 0);
        hv = hv * 31 + (instrumentAlertsList != null ? instrumentAlertsList.hashCode() : 0);
        hv = hv * 31 + (request != null ? request.hashCode() : 0);
        // Only the low 32 bits of the timestamp take part, so 2^32 + 7 contributes the same 7 as a
        // timestamp of 7.
        hv = hv * 31 + (int) (timestamp);
        return hv;
    }

    protected void patchImpl(DiffableObject x) {
        super.patchImpl(x);
        InstrumentAlertsResponse msg = (InstrumentAlertsResponse) x;
        error = (ErrorTO) Util.patch(error, msg.error);
        instrumentAlertsList = (ListTO) Util.patch(instrumentAlertsList, msg.instrumentAlertsList);
        request = (InstrumentAlertsRequest) Util.patch(request, msg.request);
        timestamp = Util.patch(timestamp, msg.timestamp);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Refuses versions below 131 before reading any field.
        if (protocolVersion < 131) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        // The order is base fields, error, list, request, then a compact-long timestamp, and it
        // must match writeSelf exactly. It differs from AlertTypesResponse, where the list comes
        // before the error.
        error = (ErrorTO) in.readCustomSerializable();
        instrumentAlertsList = (ListTO) in.readCustomSerializable();
        request = (InstrumentAlertsRequest) in.readCustomSerializable();
        timestamp = in.readCompactLong();
    }

    public boolean setReadOnly() {
        // The nested error, list and request are frozen only when the base call reports success,
        // and the same result is returned.
        if (super.setReadOnly()) {
            error.setReadOnly();
            instrumentAlertsList.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return "InstrumentAlertsResponse{" +
            "error=" + error +
            ", " + "instrumentAlertsList=" + instrumentAlertsList +
            ", " + "request=" + request +
            ", " + "timestamp=" + timestamp +
            ", " + super.toString() +
            "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 131) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        // Writes in the order readSelf expects: base fields, error, list, request, timestamp.
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(instrumentAlertsList);
        out.writeCustomSerializable(request);
        out.writeCompactLong(timestamp);
    }

}
