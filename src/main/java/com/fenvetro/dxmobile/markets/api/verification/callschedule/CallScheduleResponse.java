/*
 * Holds the outcome of a call schedule update: an ErrorTO and the CallScheduleRequest it answers,
 * both defaulting to their shared EMPTY instances. changeRequest first passes checkReadOnly, then
 * replaces the stored request with the cast result of change() and returns it. Every method that
 * handles fields takes errorTO before request: diffImpl, patchImpl, equals, hashCode, readSelf and
 * writeSelf. The stream methods accept only protocol version 134 or above.
 */
package com.fenvetro.dxmobile.markets.api.verification.callschedule;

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

public class CallScheduleResponse extends UpdateResponse implements CustomSerializable {
    public static final CallScheduleResponse EMPTY = new CallScheduleResponse();
    static { EMPTY.setReadOnly(); }

    /**
     * checkReadOnly runs before anything is replaced; the object returned by change() must be a
     * CallScheduleRequest, or the cast throws ClassCastException and the stored request stays as
     * it was.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        request = (CallScheduleRequest)getChangeRequest().change();
        return request;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return errorTO;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        // Null becomes ErrorTO.EMPTY, so setReadOnly and writeSelf do not receive a null error
        // from this setter.
        this.errorTO = error == null ? ErrorTO.EMPTY : error;
    }

    public void setRequest(CallScheduleRequest request) {
        checkReadOnly();
        // A null request is stored as CallScheduleRequest.EMPTY, as setError does for the error.
        this.request = request == null ? CallScheduleRequest.EMPTY : request;
    }

    protected Object cloneInternal() {
        CallScheduleResponse copy = new CallScheduleResponse();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(CallScheduleResponse to) {
        super.copySelf(to);
        // Both references are shared with the copy rather than cloned.
        to.request = this.request;
        to.errorTO = this.errorTO;
    }

    protected void diffImpl(DiffableObject from) {
        super.diffImpl(from);
        CallScheduleResponse that = (CallScheduleResponse)from;
        // Each field is diffed on its own through Util and the result is cast back to its type;
        // patchImpl walks the same two fields with Util.patch.
        this.errorTO = (ErrorTO)Util.diff(this.errorTO, that.errorTO);
        this.request = (CallScheduleRequest)Util.diff(this.request, that.request);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        CallScheduleResponse that = (CallScheduleResponse)o;
        if (this.errorTO != null ? !this.errorTO.equals(that.errorTO) : that.errorTO != null) return false;
        if (this.request != null ? !this.request.equals(that.request) : that.request != null) return false;
        return true;
    }

    public int hashCode() {
        int __HASH_CODE = super.hashCode();
        __HASH_CODE = 31 * __HASH_CODE + (this.errorTO != null ? this.errorTO.hashCode() : 0);
        __HASH_CODE = 31 * __HASH_CODE + (this.request != null ? this.request.hashCode() : 0);
        return __HASH_CODE;
    }

    protected void patchImpl(DiffableObject to) {
        super.patchImpl(to);
        CallScheduleResponse that = (CallScheduleResponse)to;
        this.errorTO = (ErrorTO)Util.patch(this.errorTO, that.errorTO);
        this.request = (CallScheduleRequest)Util.patch(this.request, that.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 134)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        // The error is read before the request, mirroring writeSelf; if either side changed this
        // order, each cast would receive the other type and fail.
        this.errorTO = (ErrorTO)in.readCustomSerializable();
        this.request = (CallScheduleRequest)in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // When super.setReadOnly returns false, neither the error nor the request is frozen;
        // otherwise both nested objects are made read-only too.
        if (!super.setReadOnly())
            return false;
        errorTO.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public String toString() {
        return "CallScheduleResponse{" +
                "errorTO=" + errorTO +
                ", " + "request=" + request +
                ", " + super.toString() +
                '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 134)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeCustomSerializable(errorTO);
        out.writeCustomSerializable(request);
    }

    private CallScheduleRequest request = CallScheduleRequest.EMPTY;
    private ErrorTO errorTO = ErrorTO.EMPTY;
}
