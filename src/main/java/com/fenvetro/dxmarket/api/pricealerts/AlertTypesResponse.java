/*
 * Holds the reply to an alert-types request: a ListTO, an ErrorTO, the AlertTypesRequest it
 * answers and a long timestamp, as an UpdateResponse that can be cloned, compared, diffed, patched
 * and written to or read from a custom stream. The setters check the read-only state before any
 * change, and they put the shared EMPTY values in place of a null list or error. A request passed
 * to setRequest goes through checkIfNull. setReadOnly freezes the nested objects along with the
 * response. writeSelf and readSelf handle the fields in the same order, and both refuse protocol
 * versions below 131.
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

public class AlertTypesResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Shared instance returned by getEmptyInstance, built with the field defaults declared below.
     */
    public static final AlertTypesResponse EMPTY = new AlertTypesResponse();

    private ListTO alertTypesList = ListTO.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;
    /**
     * Each response starts with its own new request object rather than a shared one, so
     * changeRequest always has a per-instance object to work from.
     */
    private AlertTypesRequest request = new AlertTypesRequest();
    private long timestamp;

    /**
     * Replaces the stored request with the result of request.change() and returns that same
     * object, so a later getChangeRequest call returns it too.
     */
    public ChangeRequest changeRequest() {
        request = (AlertTypesRequest) request.change();
        return request;
    }

    public ListTO getAlertTypesList() {
        return alertTypesList;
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setAlertTypesList(ListTO alertTypesList) {
        checkReadOnly();
        // A null argument becomes ListTO.EMPTY, which keeps the field non-null for setReadOnly,
        // which calls methods on it without a null check.
        this.alertTypesList = alertTypesList == null ? ListTO.EMPTY : alertTypesList;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    public void setRequest(AlertTypesRequest request) {
        checkReadOnly();
        // Unlike the list and error setters, a null request gets no EMPTY substitute; it is handed
        // to checkIfNull instead.
        checkIfNull(request);
        this.request = request;
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    protected Object cloneInternal() {
        AlertTypesResponse msg = new AlertTypesResponse();
        copySelf(msg);
        return msg;
    }

    /**
     * Copies references only, so the clone shares its list, error and request objects with this
     * response.
     */
    protected void copySelf(AlertTypesResponse msg) {
        super.copySelf(msg);
        msg.request = this.request;
        msg.error = this.error;
        msg.timestamp = this.timestamp;
        msg.alertTypesList = this.alertTypesList;
    }

    protected void diffImpl(DiffableObject x) {
        super.diffImpl(x);
        AlertTypesResponse msg = (AlertTypesResponse) x;
        // Each field is replaced by Util.diff of itself and the matching field of x; patchImpl
        // below applies Util.patch to the same four fields.
        alertTypesList = (ListTO) Util.diff(alertTypesList, msg.alertTypesList);
        error = (ErrorTO) Util.diff(error, msg.error);
        request = (AlertTypesRequest) Util.diff(request, msg.request);
        timestamp = Util.diff(timestamp, msg.timestamp);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // This cast is reached only after super.equals returned true; each object field is then
        // compared with a null-safe check.
        AlertTypesResponse th = (AlertTypesResponse) o;
        if (alertTypesList != null ? !alertTypesList.equals(th.alertTypesList) : th.alertTypesList != null) return false;
        if (error != null ? !error.equals(th.error) : th.error != null) return false;
        if (request != null ? !request.equals(th.request) : th.request != null) return false;
        if (timestamp != th.timestamp) return false;
        return true;
    }

    public int hashCode() {
        int hv = super.hashCode();
        hv = hv * 31 + (alertTypesList != null ? alertTypesList.hashCode() : 0);
        hv = hv * 31 + (error != null ? error.hashCode() : 0);
        hv = hv * 31 + (request != null ? request.hashCode() : 0);
        // The (int) cast keeps only the low 32 bits of the timestamp, so 4294967301 (2^32 + 5)
        // adds the same 5 as a timestamp of 5.
        hv = hv * 31 + (int) (timestamp);
        return hv;
    }

    protected void patchImpl(DiffableObject x) {
        super.patchImpl(x);
        AlertTypesResponse msg = (AlertTypesResponse) x;
        alertTypesList = (ListTO) Util.patch(alertTypesList, msg.alertTypesList);
        error = (ErrorTO) Util.patch(error, msg.error);
        request = (AlertTypesRequest) Util.patch(request, msg.request);
        timestamp = Util.patch(timestamp, msg.timestamp);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // The check comes before any field is read, so versions below 131 fail with
        // InvalidObjectException without consuming field data.
        if (protocolVersion < 131) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        // The read order must match writeSelf: base fields, list, error, request, then the
        // timestamp as a compact long. Changing one side alone would misread the stream.
        alertTypesList = (ListTO) in.readCustomSerializable();
        error = (ErrorTO) in.readCustomSerializable();
        request = (AlertTypesRequest) in.readCustomSerializable();
        timestamp = in.readCompactLong();
    }

    public boolean setReadOnly() {
        // The nested objects are frozen only when super.setReadOnly returns true, and that result
        // is passed back to the caller.
        if (super.setReadOnly()) {
            alertTypesList.setReadOnly();
            error.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return "AlertTypesResponse{" +
            "alertTypesList=" + alertTypesList +
            ", " + "error=" + error +
            ", " + "request=" + request +
            ", " + "timestamp=" + timestamp +
            ", " + super.toString() +
            "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        // Writing has the same version floor as readSelf, so a stream below 131 never receives a
        // half-written response.
        if (protocolVersion < 131) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(alertTypesList);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
        out.writeCompactLong(timestamp);
    }

}
