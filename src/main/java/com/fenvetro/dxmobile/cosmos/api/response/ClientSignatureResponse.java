/*
 * Pairs a ClientSignatureRequest with an ErrorTO on top of UpdateResponse. Both setters replace
 * null with the matching EMPTY constant, so the fields stay non-null for setReadOnly. The setters
 * and changeRequest call checkReadOnly before writing. diffImpl, patchImpl, readSelf and writeSelf
 * handle the superclass part first, then errorTO before request, which is the reverse of the order
 * the fields are declared in.
 */
package com.fenvetro.dxmobile.cosmos.api.response;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmobile.cosmos.api.request.ClientSignatureRequest;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ClientSignatureResponse extends UpdateResponse implements CustomSerializable {
    /**
     * The static block below freezes this shared object, and getEmptyInstance returns it; its
     * fields are the constructor defaults.
     */
    public static final ClientSignatureResponse EMPTY = new ClientSignatureResponse();
    static {
        EMPTY.setReadOnly();
    }
    private ClientSignatureRequest request;
    private ErrorTO errorTO;
    public ClientSignatureResponse() {
        this.request = ClientSignatureRequest.EMPTY;
        this.errorTO = ErrorTO.EMPTY;
    }
    @Override
    public ChangeRequest changeRequest() {
        checkReadOnly();
        // Stores the result of request.change() in the field and returns it, so getChangeRequest
        // then yields that same object.
        return (request = (ClientSignatureRequest)request.change());
    }
    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }
    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }
    public ErrorTO getError() {
        return errorTO;
    }
    public void setClientSignatureRequest(ClientSignatureRequest request) {
        checkReadOnly();
        // A null argument falls back to ClientSignatureRequest.EMPTY rather than failing.
        this.request = (request == null ? ClientSignatureRequest.EMPTY : request);
    }
    public void setError(ErrorTO errorTO) {
        checkReadOnly();
        this.errorTO = (errorTO == null ? ErrorTO.EMPTY : errorTO);
    }
    @Override
    protected Object cloneInternal() {
        ClientSignatureResponse copy = new ClientSignatureResponse();
        copySelf(copy);
        return copy;
    }
    protected void copySelf(ClientSignatureResponse copy) {
        // The copy is shallow: the clone and this instance share the same request and errorTO
        // objects.
        super.copySelf(copy);
        copy.request = this.request;
        copy.errorTO = this.errorTO;
    }
    @Override
    protected void diffImpl(DiffableObject emptyInstance) {
        super.diffImpl(emptyInstance);
        // The cast requires emptyInstance to be a ClientSignatureResponse; errorTO is handled
        // before request, in the same order patchImpl uses.
        ClientSignatureResponse empty = (ClientSignatureResponse)emptyInstance;
        errorTO = (ErrorTO)Util.diff(errorTO, empty.errorTO);
        request = (ClientSignatureRequest)Util.diff(request, empty.request);
    }
    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        ClientSignatureResponse that = (ClientSignatureResponse)obj;
        // This runs once super.equals has accepted obj; each field matches only an equal field,
        // and null matches only null.
        if (!(errorTO != null ? errorTO.equals(that.errorTO) : that.errorTO == null)) return false; if (!(request != null ? request.equals(that.request) : that.request == null)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: super hash 5, error hash 1 and request hash 0 give (5 * 31 + 1) * 31 + 0 =
        // 4836.
        result = result * 31 + ((errorTO != null) ? errorTO.hashCode() : 0);
        result = result * 31 + ((request != null) ? request.hashCode() : 0);
        return result;
    }
    @Override
    protected void patchImpl(DiffableObject emptyInstance) {
        super.patchImpl(emptyInstance);
        ClientSignatureResponse empty = (ClientSignatureResponse)emptyInstance;
        errorTO = (ErrorTO)Util.patch(errorTO, empty.errorTO);
        request = (ClientSignatureRequest)Util.patch(request, empty.request);
    }
    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Protocol versions below 116 throw before any field is read, and writeSelf rejects the
        // same range.
        if (version < 116)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // The read order, errorTO then request, has to match writeSelf exactly.
        errorTO = (ErrorTO)in.readCustomSerializable();
        request = (ClientSignatureRequest)in.readCustomSerializable();
    }
    @Override
    public boolean setReadOnly() {
        // The children are frozen only if the superclass call reports true; a false result leaves
        // them as they are.
        if (super.setReadOnly()) {
            errorTO.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }
    @Override
    public String toString() {
        return "ClientSignatureResponse{" + "errorTO=" + errorTO + ", " + "request=" + request + ", " + super.toString() + "}";
    }
    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 116)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(errorTO);
        out.writeCustomSerializable(request);
    }
}
