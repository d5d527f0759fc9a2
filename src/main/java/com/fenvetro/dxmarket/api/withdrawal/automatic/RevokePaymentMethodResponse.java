/*
 * Carries the result of revoking a payment method: an ErrorTO and the RevokePaymentMethodRequest
 * it answers, on top of UpdateResponse with clone, diff, patch and stream support. Both nested
 * fields start as the shared EMPTY objects of their types rather than null. The response's own
 * EMPTY is frozen in the static block, and setReadOnly carries that down to the nested objects it
 * holds. Nested objects travel after the superclass state, error before request, in both writeSelf
 * and readSelf.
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

/**
 * Revoke payment method response
 */
public class RevokePaymentMethodResponse extends UpdateResponse implements CustomSerializable {

    public final static RevokePaymentMethodResponse EMPTY = new RevokePaymentMethodResponse();
    
    static {
        EMPTY.setReadOnly();
    }
    /**
     * Error
     */
    private ErrorTO error;
    /**
     * Request data
     */
    private RevokePaymentMethodRequest request;

    /**
     * Both defaults are shared EMPTY objects that their own classes set read-only, so request
     * fields are meant to be edited only after setRequest or changeRequest puts another object
     * here.
     */
    public RevokePaymentMethodResponse() {
        this.error = ErrorTO.EMPTY;
        this.request = RevokePaymentMethodRequest.EMPTY;
    }

    /**
     * Replaces the held request with whatever request.change() returns and hands back that same
     * object, so edits made through the returned ChangeRequest are what getChangeRequest later
     * sees; the cast requires change() to yield a RevokePaymentMethodRequest.
     */
    public ChangeRequest changeRequest() {
        request = (RevokePaymentMethodRequest) request.change();
        return request;
    }

    /**
     * Returns error
     *
     * @return error
     */
    public ErrorTO getError() {
        return error;
    }

    /**
     * Returns request data
     *
     * @return request data
     */
    public ChangeRequest getChangeRequest() {
        return request;
    }

    /**
     * Returns empty instance of this class.
     *
     * @return empty instance of this class.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Sets error
     *
     * @param error error
     */
    public void setError(ErrorTO error) {
        checkReadOnly();
        // Null becomes ErrorTO.EMPTY, so the error field never turns null through this setter,
        // whereas setRequest passes null to checkIfNull instead.
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    /**
     * Sets request data
     *
     * @param request request data
     */
    public void setRequest(RevokePaymentMethodRequest request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    protected Object cloneInternal() {
        RevokePaymentMethodResponse clone = new RevokePaymentMethodResponse();
        copySelf(clone);
        return clone;
    }

    /**
     * Only references are copied: the clone and this response share one error object and one
     * request object, so a change to either nested object is seen through both.
     */
    protected void copySelf(RevokePaymentMethodResponse dest) {
        super.copySelf(dest);
        dest.request = this.request;
        dest.error = this.error;
    }

    /**
     * Nested objects are diffed as whole values through Util.diff after the superclass step; the
     * casts assume Util.diff returns the same types it was given.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        RevokePaymentMethodResponse other = (RevokePaymentMethodResponse) o;
        this.error = (ErrorTO) Util.diff(error, other.error);
        this.request = (RevokePaymentMethodRequest) Util.diff(request, other.request);
    }

    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        }
        RevokePaymentMethodResponse other = (RevokePaymentMethodResponse) object;

        if (!(error != null ? error.equals(other.error) : other.error == null)) return false;
        if (!(request != null ? request.equals(other.request) : other.request == null)) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        RevokePaymentMethodResponse other = (RevokePaymentMethodResponse) o;
        this.error = (ErrorTO) Util.patch(error, other.error);
        this.request = (RevokePaymentMethodRequest) Util.patch(request, other.request);
    }

    /**
     * Reads object properties from the specified <code>inputStream</code>.
     *
     * @param inputStream custom stream from which object properties should be read
     *
     * @throws IOException Reading error occurred.
     */
    public void readSelf(CustomInputStream inputStream) throws IOException {
        int protocolVersion = inputStream.getProtocolVersion();
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(inputStream);
        // The casts expect the stream to yield an ErrorTO and then a RevokePaymentMethodRequest,
        // the order writeSelf uses; any other order fails with ClassCastException.
        this.error = (ErrorTO) inputStream.readCustomSerializable();
        this.request = (RevokePaymentMethodRequest) inputStream.readCustomSerializable();
    }

    /**
     * Sets this object and its nested objects into read-only mode.
     */
    public boolean setReadOnly() {
        // Nested objects are frozen only when super.setReadOnly returns true; otherwise the method
        // returns false without touching them. When the static block freezes EMPTY and this branch
        // runs, the shared ErrorTO.EMPTY and RevokePaymentMethodRequest.EMPTY it holds are frozen
        // as well.
        if (super.setReadOnly()) {
            error.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("RevokePaymentMethodResponse").append("{");
        sb.append("error=").append(error).append(", ");
        sb.append("request=").append(request).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

     /**
     * Writes object properties into the specified <code>outputStream</code>.
     *
     * @param outputStream custom stream into which object properties should be written
     *
     * @throws IOException Writing error occurred.
     */
    public void writeSelf(CustomOutputStream outputStream) throws IOException {
        int protocolVersion = outputStream.getProtocolVersion();
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        // Nested objects follow the superclass state; readSelf must read them back in exactly this
        // order.
        super.writeSelf(outputStream);
        outputStream.writeCustomSerializable(error);
        outputStream.writeCustomSerializable(request);
    }
}
