/*
 * Response to a set-alert request. It pairs the SetAlertRequest it answers with an ErrorTO and a
 * long timestamp, and supports the same copy, diff, patch, equality and custom-serialization steps
 * as the request. The request starts as a fresh SetAlertRequest, not a shared constant, and
 * changeRequest swaps it for the object returned by its change() call. Marking the response
 * read-only also marks the error and the request.
 */
package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SetAlertResponse extends UpdateResponse implements CustomSerializable {

    public static final SetAlertResponse EMPTY = new SetAlertResponse();
    private ErrorTO error;
    private SetAlertRequest request;
    private long timestamp;

    public SetAlertResponse() {
        // Each response gets its own request instance, not SetAlertRequest.EMPTY.
        request = new SetAlertRequest();
        error = ErrorTO.EMPTY;
    }

    public ChangeRequest changeRequest() {
        // Reassigns the field before returning it, so later calls to getChangeRequest return the
        // same object that changeRequest handed out.
        request = (SetAlertRequest)request.change();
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        if(error == null)
            error = ErrorTO.EMPTY;
        this.error = error;
    }

    public void setRequest(SetAlertRequest request) {
        checkReadOnly();
        // Unlike the other setters, a null argument is not replaced by a default; it goes to
        // checkIfNull before the field is assigned.
        checkIfNull(request);
        this.request = request;
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        // A primitive needs no null handling; until this is called the timestamp keeps the field
        // default 0.
        this.timestamp = timestamp;
    }

    protected Object cloneInternal() {
        SetAlertResponse setalertresponse = new SetAlertResponse();
        copySelf(setalertresponse);
        return setalertresponse;
    }

    /**
     * Shares the request and error references with the copy rather than cloning them.
     */
    protected void copySelf(SetAlertResponse another) {
        super.copySelf(another);
        another.request = request;
        another.error = error;
        another.timestamp = timestamp;
    }

    protected void diffImpl(DiffableObject another) {
        super.diffImpl(another);
        SetAlertResponse casted = (SetAlertResponse)another;
        error = (ErrorTO)Util.diff(error, casted.error);
        request = (SetAlertRequest)Util.diff(request, casted.request);
        timestamp = Util.diff(timestamp, casted.timestamp);
    }

    public boolean equals(Object another) {
        if(!super.equals(another))
            return false;
        SetAlertResponse casted = (SetAlertResponse)another;
        if(error != null ? !error.equals(casted.error) : casted.error != null)
            return false;
        if(request != null ? !request.equals(casted.request) : casted.request != null)
            return false;
        if(timestamp != casted.timestamp)
            return false;
        return true;
    }

    public int hashCode() {
        // The (int) cast keeps only the low 32 bits of the timestamp. For example, 4294967297L
        // (2^32+1) contributes 1, the same as a timestamp of 1.
        return 31 * (31 * (super.hashCode() * 31 + (error == null ? 0 : error.hashCode())) + (request == null ? 0 : request.hashCode())) + (int)timestamp;
    }

    protected void patchImpl(DiffableObject change) {
        super.patchImpl(change);
        SetAlertResponse delta = (SetAlertResponse)change;
        error = (ErrorTO)Util.patch(error, delta.error);
        request = (SetAlertRequest)Util.patch(request, delta.request);
        timestamp = Util.patch(timestamp, delta.timestamp);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if(version < 131)
            throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readSelf(in);
        // Reads error, request and then the timestamp as a compact long; this must mirror
        // writeSelf exactly, including the compact encoding.
        error = (ErrorTO)in.readCustomSerializable();
        request = (SetAlertRequest)in.readCustomSerializable();
        timestamp = in.readCompactLong();
    }

    public boolean setReadOnly() {
        // Locks the nested error and request only when the base call reports success; otherwise it
        // returns false and leaves them as they are.
        if (super.setReadOnly()) {
            error.setReadOnly();
            request.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        return (new StringBuilder()).append("SetAlertResponse{").append("error=").append(String.valueOf(error)).append(", ").append("request=").append(String.valueOf(request)).append(", ").append("timestamp=").append(timestamp).append(", ").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if(version < 131)
            throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeSelf(out);
        // The write order (error, request, compact timestamp) is the order readSelf reads back.
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
        out.writeCompactLong(timestamp);
    }

}
