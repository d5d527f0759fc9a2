/*
 * Wraps the outcome of an add-wire-transfer call: an ErrorTO plus the AddWireTransferMethodRequest
 * it answers, as an UpdateResponse. Both fields start as their types' shared EMPTY instances.
 * setReadOnly spreads read-only status to the nested error and request once the superclass accepts
 * it. changeRequest swaps in the result of request.change(), which ties this response to the
 * request object later handed out. Streaming follows the same rules as the request: protocol 123
 * or higher, superclass state first, then error, then request.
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

public class AddWireTransferMethodResponse extends UpdateResponse implements CustomSerializable {

    public static final AddWireTransferMethodResponse EMPTY = new AddWireTransferMethodResponse();

    // ==================== private instance fields ====================

    /* [0] */ private ErrorTO error = ErrorTO.EMPTY;
        // Error information.
    /* [1] */ private AddWireTransferMethodRequest request = AddWireTransferMethodRequest.EMPTY;
        // The request body.

    // ==================== initialization ====================

    static {
        AddWireTransferMethodResponse EMPTY = AddWireTransferMethodResponse.EMPTY;
        EMPTY.setReadOnly();
    }

    // ==================== public instance methods ====================

    
    public ChangeRequest changeRequest() {
        // Stores the value returned by request.change() back into the field before returning it,
        // so later getRequest and getChangeRequest calls see the same object the caller received.
        return request = (AddWireTransferMethodRequest)request.change();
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

    public AddWireTransferMethodRequest getRequest() {
        return request;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();

        // A null error falls back to ErrorTO.EMPTY, keeping the field non-null for setReadOnly and
        // toString.
        this.error = error !=null ? error : ErrorTO.EMPTY;
    }

    public void setRequest(AddWireTransferMethodRequest request) {
        checkReadOnly();
        // Unlike setError, a null request is not replaced with a default; checkIfNull is called on
        // it instead.
        checkIfNull(request);

        this.request = request;
    }

    
    protected Object cloneInternal() {
        AddWireTransferMethodResponse clone = new AddWireTransferMethodResponse();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(AddWireTransferMethodResponse that) {
        super.copySelf(that);
        // Copies references only, so the clone and the original share the same ErrorTO and request
        // objects. A change to one nested object shows through both responses.
        that.error = this.error;
        that.request = this.request;
    }

    
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        AddWireTransferMethodResponse that = (AddWireTransferMethodResponse)base;
        // Each nested object is replaced with the result of Util.diff, with this response as the
        // receiver.
        this.error = (ErrorTO)Util.diff(this.error, that.error);
        this.request = (AddWireTransferMethodRequest)Util.diff(this.request, that.request);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        AddWireTransferMethodResponse that = (AddWireTransferMethodResponse)obj;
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
        AddWireTransferMethodResponse that = (AddWireTransferMethodResponse)base;
        this.error = (ErrorTO)Util.patch(this.error, that.error);
        this.request = (AddWireTransferMethodRequest)Util.patch(this.request, that.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        this.error = (ErrorTO)in.readCustomSerializable();
        // The nested objects are read as whole custom-serializable values in the same order
        // writeSelf uses, error before request. The casts throw ClassCastException if the stream
        // holds another type.
        this.request = (AddWireTransferMethodRequest)in.readCustomSerializable();
    }

    /**
     * Marks the nested error and request read-only only when the superclass call returns true. On
     * a false return, nothing here is touched and false is passed back.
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
        sb.append("AddWireTransferMethodResponse").append('{');
        sb.append("error=").append(String.valueOf(this.error)).append(", ");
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
