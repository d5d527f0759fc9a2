/*
 * Wraps the outcome of a cancel-withdrawal call: an ErrorTO plus the CancelWithdrawalRequest it
 * answers, as an UpdateResponse. Both fields default to their types' EMPTY instances, and the
 * class-level EMPTY is frozen at load time through the overridden setReadOnly. Outside this class,
 * the request is reachable only through getChangeRequest or changeRequest, typed as ChangeRequest.
 * Copies share nested objects, and the stream carries the superclass state, then error, then
 * request, for protocol 123 or higher.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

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

public class CancelWithdrawalResponse extends UpdateResponse implements CustomSerializable {

    public static final CancelWithdrawalResponse EMPTY = new CancelWithdrawalResponse();

    // ==================== private instance fields ====================

    /* [0] */ private ErrorTO error = ErrorTO.EMPTY;
        // Error information.
    /* [1] */ private CancelWithdrawalRequest request = CancelWithdrawalRequest.EMPTY;
        // The request body.

    // ==================== initialization ====================

    static {
        CancelWithdrawalResponse EMPTY = CancelWithdrawalResponse.EMPTY;
        EMPTY.setReadOnly();
    }

    // ==================== public instance methods ====================

    
    public ChangeRequest changeRequest() {
        // Replaces the held request with whatever request.change() returns. The cast requires that
        // result to be a CancelWithdrawalRequest.
        return request = (CancelWithdrawalRequest)request.change();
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

    public void setError(ErrorTO error) {
        checkReadOnly();

        // A null error is swapped for ErrorTO.EMPTY, so setReadOnly below can call
        // error.setReadOnly without a null check.
        this.error = error !=null ? error : ErrorTO.EMPTY;
    }

    public void setRequest(CancelWithdrawalRequest request) {
        checkReadOnly();
        // A null request is passed to checkIfNull rather than defaulted, unlike the error field.
        checkIfNull(request);

        this.request = request;
    }

    
    protected Object cloneInternal() {
        CancelWithdrawalResponse clone = new CancelWithdrawalResponse();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(CancelWithdrawalResponse that) {
        super.copySelf(that);
        // The clone receives the same error and request references, not copies.
        that.error = this.error;
        that.request = this.request;
    }

    
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        CancelWithdrawalResponse that = (CancelWithdrawalResponse)base;
        this.error = (ErrorTO)Util.diff(this.error, that.error);
        this.request = (CancelWithdrawalRequest)Util.diff(this.request, that.request);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        CancelWithdrawalResponse that = (CancelWithdrawalResponse)obj;
        // Comparison is null-aware, because readSelf and patchImpl assign nested objects directly.
        if (this.error != null ? !this.error.equals(that.error) : that.error != null) return false;
        if (this.request != null ? !this.request.equals(that.request) : that.request != null) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.error != null ? this.error.hashCode() : 0);
        result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
        return result;
    }

    
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        CancelWithdrawalResponse that = (CancelWithdrawalResponse)base;
        this.error = (ErrorTO)Util.patch(this.error, that.error);
        this.request = (CancelWithdrawalRequest)Util.patch(this.request, that.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        this.error = (ErrorTO)in.readCustomSerializable();
        // Must read in the same order writeSelf writes: superclass state, error, request.
        this.request = (CancelWithdrawalRequest)in.readCustomSerializable();
    }

    /**
     * Freezes the nested objects only when the superclass reports the switch to read-only by
     * returning true.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            this.error.setReadOnly();
            this.request.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("CancelWithdrawalResponse").append('{');
        sb.append("error=").append(String.valueOf(this.error)).append(", ");
        // Nested objects print through their own toString, so the request's fields appear inside
        // this response's braces.
        sb.append("request=").append(String.valueOf(this.request)).append(", ");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(this.error);
        out.writeCustomSerializable(this.request);
    }

}
