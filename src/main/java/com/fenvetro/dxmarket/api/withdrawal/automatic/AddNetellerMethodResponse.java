/*
 * Wraps the Neteller request together with an ErrorTO, on top of UpdateResponse state. Both fields
 * default to the EMPTY instances of their types. setError falls back to ErrorTO.EMPTY on null, and
 * setRequest hands the value to checkIfNull first. changeRequest replaces the held request with
 * the object request.change() returns. Making the response read-only seals the nested error and
 * request as well. The stream layout is error then request, and it needs version 123 or later.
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
 * Response to Neteller method addition call 
 */
public class AddNetellerMethodResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Shared empty response that getEmptyInstance returns.
     */
    public static final AddNetellerMethodResponse EMPTY;

    static {
        EMPTY = new AddNetellerMethodResponse();
        EMPTY.setReadOnly();
    }

    private AddNetellerMethodRequest request = AddNetellerMethodRequest.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;

    public AddNetellerMethodResponse() {}

    public ChangeRequest changeRequest() {
        // Reassigns the field to the result of change() and returns it, so the response keeps
        // pointing at the object the caller will edit.
        return request = (AddNetellerMethodRequest) request.change();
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

    public AddNetellerMethodRequest getRequest() {
        return request;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        // Keeping error non-null lets setReadOnly call error.setReadOnly() without a null check.
        this.error = error != null ? error : ErrorTO.EMPTY;
    }

    public void setRequest(AddNetellerMethodRequest request) {
        checkReadOnly();
        // A null request is not turned into EMPTY here; it is passed to checkIfNull first.
        checkIfNull(request);
        this.request = request;
    }

    protected Object cloneInternal() {
        AddNetellerMethodResponse result = new AddNetellerMethodResponse();
        copySelf(result);
        return result;
    }

    protected void copySelf(AddNetellerMethodResponse result) {
        super.copySelf(result);
        // A shallow copy: clone and original hold the same nested objects.
        result.error = error;
        result.request = request;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        AddNetellerMethodResponse baseObject = (AddNetellerMethodResponse)base;
        // Overwrites this response's fields with Util.diff against base's fields. A base of
        // another class makes the cast throw.
        error = (ErrorTO) Util.diff(error, baseObject.error);
        request = (AddNetellerMethodRequest) Util.diff(request, baseObject.request);
    }

    public boolean equals(Object object) {
        if (!super.equals(object))
            return false;
        AddNetellerMethodResponse child = (AddNetellerMethodResponse)object;
        if ((error != null ? !error.equals(child.error) : child.error != null))
            return false;
        if ((request != null ? !request.equals(child.request) : child.request != null))
            return false;
        return true;
    }

    public int hashCode() {
        // Two-field fold: (s*31 + h(error))*31 + h(request), with s from super.hashCode() and 0
        // for null.
        int hash = super.hashCode();
        hash *= 31;
        hash += (error != null ? error.hashCode() : 0);
        hash *= 31;
        hash += (request != null ? request.hashCode() : 0);
        return hash;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        AddNetellerMethodResponse diffObject = (AddNetellerMethodResponse)diff;
        // Applies Util.patch per field, mirroring diffImpl.
        error = (ErrorTO) Util.patch(error, diffObject.error);
        request = (AddNetellerMethodRequest) Util.patch(request, diffObject.request);
    }

    public void readSelf(CustomInputStream input) throws IOException {
        int version = input.getProtocolVersion();
        if (version < 123)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(input);
        // Reads in writeSelf order. A different type at either position makes its cast throw.
        error = (ErrorTO) input.readCustomSerializable();
        request = (AddNetellerMethodRequest) input.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // Nested objects are sealed only on the call where super.setReadOnly returns true. If it
        // returns false, they are not touched.
        if (super.setReadOnly()) {
            error.setReadOnly();
            request.setReadOnly();
            return true;
        } else
            return false;
    }

    public String toString() {
        return "AddNetellerMethodResponse{" + "error=" + String.valueOf(error) + ", " + "request=" + String.valueOf(request) + ", " + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream output) throws IOException {
        int version = output.getProtocolVersion();
        if (version < 123)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(output);
        // The error precedes the request, as readSelf expects.
        output.writeCustomSerializable(error);
        output.writeCustomSerializable(request);
    }
}
