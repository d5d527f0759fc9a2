/*
 * Response to a withdrawal submission, pairing an error with the SubmitWithdrawalRequest it
 * answers. Both fields start as their types' EMPTY instances, setError turns null into
 * ErrorTO.EMPTY, and changeRequest swaps in the result of change() on the held request for the
 * caller to edit. Diff, patch, copy and equality treat the two fields alongside base state, and
 * setReadOnly freezes both children after the base. The wire form is error then request, with one
 * trailing unused object at protocol versions 121 and 122.
 */
package com.fenvetro.dxmarket.api.withdrawal;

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

public class SubmitWithdrawalResponse extends UpdateResponse implements CustomSerializable {
    private ErrorTO error;
    private SubmitWithdrawalRequest request;
    /**
     * Constructed with EMPTY children and then made read-only; that setReadOnly call also reaches
     * the shared child instances.
     */
    public static final SubmitWithdrawalResponse EMPTY = new SubmitWithdrawalResponse();

    static {
        EMPTY.setReadOnly();
    }

    public SubmitWithdrawalResponse() {
        request = SubmitWithdrawalRequest.EMPTY;
        error = ErrorTO.EMPTY;
    }

    public ChangeRequest changeRequest() {
        // The returned object is the one now stored, so edits made through it change this
        // response's request.
        request = (SubmitWithdrawalRequest) request.change();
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

    public void setError(ErrorTO errorTO) {
        checkReadOnly();
        if(errorTO == null) {
            errorTO = ErrorTO.EMPTY;
        }
        error = errorTO;
    }

    public void setRequest(SubmitWithdrawalRequest submitWithdrawalRequest) {
        checkReadOnly();
        // A null request is passed to checkIfNull rather than replaced, unlike setError.
        checkIfNull(submitWithdrawalRequest);
        request = submitWithdrawalRequest;
    }

    protected Object cloneInternal() {
        SubmitWithdrawalResponse submitWithdrawalResponse = new SubmitWithdrawalResponse();
        copySelf(submitWithdrawalResponse);
        return submitWithdrawalResponse;
    }

    protected void copySelf(SubmitWithdrawalResponse submitWithdrawalResponse) {
        super.copySelf(submitWithdrawalResponse);
        // Only references are copied; the clone shares its error and request objects with this
        // response.
        submitWithdrawalResponse.request = request;
        submitWithdrawalResponse.error = error;
    }

    protected void diffImpl(DiffableObject diffableObject) {
        super.diffImpl(diffableObject);
        SubmitWithdrawalResponse submitWithdrawalResponse = (SubmitWithdrawalResponse) diffableObject;
        // Fields are diffed in the same order patchImpl applies them; the cast requires
        // diffableObject to be a SubmitWithdrawalResponse.
        error = (ErrorTO) Util.diff(error, submitWithdrawalResponse.error);
        request = (SubmitWithdrawalRequest) Util.diff(request, submitWithdrawalResponse.request);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        SubmitWithdrawalResponse submitWithdrawalResponse = (SubmitWithdrawalResponse) obj;
        if (error != null) {
            if (!error.equals(submitWithdrawalResponse.error)) {
                return false;
            }
        } else if (submitWithdrawalResponse.error != null) {
            return false;
        }
        if (request != null) {
            if (!request.equals(submitWithdrawalResponse.request)) {
                return false;
            }
        } else if (submitWithdrawalResponse.request != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Null children count as 0; with the constructor defaults both fields are normally
        // non-null, so their own hash codes are used.
        return (((super.hashCode() * 31) + ((error != null) ? error.hashCode() : 0)) * 31) + ((request != null) ? request.hashCode() : 0);
    }

    protected void patchImpl(DiffableObject diffableObject) {
        super.patchImpl(diffableObject);
        SubmitWithdrawalResponse submitWithdrawalResponse = (SubmitWithdrawalResponse) diffableObject;
        error = (ErrorTO) Util.patch(error, submitWithdrawalResponse.error);
        request = (SubmitWithdrawalRequest) Util.patch(request, submitWithdrawalResponse.request);
    }

    public void readSelf(CustomInputStream customInputStream) throws IOException {
        int protocolVersion = customInputStream.getProtocolVersion();
        if (protocolVersion < 121) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(customInputStream);
        error = (ErrorTO) customInputStream.readCustomSerializable();
        request = (SubmitWithdrawalRequest) customInputStream.readCustomSerializable();
        // Versions 121 and 122 carry one extra object after the request; it is read and discarded
        // so the stream ends where the writer stopped.
        if (protocolVersion < 123 && protocolVersion >= -27) {
            customInputStream.readCustomSerializable();
        }
    }

    public boolean setReadOnly() {
        // Nothing below runs when the base class returns false, so the children are frozen only
        // alongside the response itself.
        if (!super.setReadOnly()) {
            return false;
        }
        error.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public String toString() {
        return new StringBuffer().append("SubmitWithdrawalResponse").append("{").append("error=").append(error).append(", ").append("request=").append(request).append(", ").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream customOutputStream) throws IOException {
        int protocolVersion = customOutputStream.getProtocolVersion();
        if (protocolVersion < 121) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(customOutputStream);
        customOutputStream.writeCustomSerializable(error);
        customOutputStream.writeCustomSerializable(request);
        // The null object written here fills the slot that readSelf skips at 121 and 122; at 123
        // and later the stream ends after the request.
        if (protocolVersion < 123 && protocolVersion >= -27) {
            customOutputStream.writeCustomSerializable(null);
        }
    }
}
