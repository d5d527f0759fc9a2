/*
 * Pairs an ErrorTO with the AddMoneyBookersMethodRequest it answers, on top of UpdateResponse
 * state. Both fields start as the shared EMPTY instances of their types. setError maps null back
 * to ErrorTO.EMPTY, while setRequest passes its argument to checkIfNull. Calling setReadOnly on
 * the response also seals both nested objects. On the stream the error comes before the request,
 * and versions below 123 are refused.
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
 * Response to automatic MB withdrawal method addition.
 */
public class AddMoneyBookersMethodResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Shared response holding the empty error and empty request, returned by getEmptyInstance.
     */
    public static final AddMoneyBookersMethodResponse EMPTY;

    static {
        EMPTY = new AddMoneyBookersMethodResponse();
        EMPTY.setReadOnly();
    }

    private AddMoneyBookersMethodRequest request = AddMoneyBookersMethodRequest.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;

    public AddMoneyBookersMethodResponse() {}

    public ChangeRequest changeRequest() {
        // Whatever change() returns is stored back into the field before being returned, so later
        // getRequest and getChangeRequest calls see that object. The cast requires change() to
        // yield this request type.
        return request = (AddMoneyBookersMethodRequest) request.change();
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

    public AddMoneyBookersMethodRequest getRequest() {
        return request;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        // Mapping null to ErrorTO.EMPTY keeps error non-null, which setReadOnly depends on when it
        // calls error.setReadOnly().
        this.error = error != null ? error : ErrorTO.EMPTY;
    }

    public void setRequest(AddMoneyBookersMethodRequest request) {
        checkReadOnly();
        // Unlike setError, null is not replaced with EMPTY. The argument goes to checkIfNull
        // before the assignment.
        checkIfNull(request);
        this.request = request;
    }

    protected Object cloneInternal() {
        AddMoneyBookersMethodResponse result = new AddMoneyBookersMethodResponse();
        copySelf(result);
        return result;
    }

    protected void copySelf(AddMoneyBookersMethodResponse result) {
        super.copySelf(result);
        // Only references are copied, so the clone and the original share one error object and one
        // request object.
        result.error = error;
        result.request = request;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        AddMoneyBookersMethodResponse baseObject = (AddMoneyBookersMethodResponse)base;
        // Both fields of this object are overwritten with Util.diff of their value and base's
        // value. base must be this class or the cast throws.
        error = (ErrorTO) Util.diff(error, baseObject.error);
        request = (AddMoneyBookersMethodRequest) Util.diff(request, baseObject.request);
    }

    public boolean equals(Object object) {
        if (!super.equals(object))
            return false;
        AddMoneyBookersMethodResponse child = (AddMoneyBookersMethodResponse)object;
        if ((error != null ? !error.equals(child.error) : child.error != null))
            return false;
        if ((request != null ? !request.equals(child.request) : child.request != null))
            return false;
        return true;
    }

    public int hashCode() {
        // Same scheme as the request, with two fields: (s*31 + h(error))*31 + h(request), with
        // null counting as 0.
        int hash = super.hashCode();
        hash *= 31;
        hash += (error != null ? error.hashCode() : 0);
        hash *= 31;
        hash += (request != null ? request.hashCode() : 0);
        return hash;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        AddMoneyBookersMethodResponse diffObject = (AddMoneyBookersMethodResponse)diff;
        // Each field becomes Util.patch of its current value and the matching field of diff. This
        // is the reverse step to diffImpl.
        error = (ErrorTO) Util.patch(error, diffObject.error);
        request = (AddMoneyBookersMethodRequest) Util.patch(request, diffObject.request);
    }

    public void readSelf(CustomInputStream input) throws IOException {
        int version = input.getProtocolVersion();
        if (version < 123)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(input);
        // Reads the error first and then the request, as writeSelf writes them. Each cast throws
        // if the stream holds another type at that position.
        error = (ErrorTO) input.readCustomSerializable();
        request = (AddMoneyBookersMethodRequest) input.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // The nested objects are sealed only when super.setReadOnly returns true. Otherwise they
        // are left as they are and false is returned.
        if (super.setReadOnly()) {
            error.setReadOnly();
            request.setReadOnly();
            return true;
        } else
            return false;
    }

    public String toString() {
        // Both nested objects print through their own toString. String.valueOf guards against
        // null.
        return "AddMoneyBookersMethodResponse{" + "error=" + String.valueOf(error) + ", " + "request=" + String.valueOf(request) + ", " + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream output) throws IOException {
        int version = output.getProtocolVersion();
        if (version < 123)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(output);
        // Order must mirror readSelf. The version floor of 123 matches the read side.
        output.writeCustomSerializable(error);
        output.writeCustomSerializable(request);
    }
}
