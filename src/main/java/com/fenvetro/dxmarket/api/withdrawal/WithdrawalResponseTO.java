/*
 * Answers a withdrawal change request by pairing an error object with the request it reports on,
 * both starting at their shared EMPTY instances. changeRequest replaces the held request with the
 * result of request.change() and returns it. After that call, getRequest and getChangeRequest see
 * the new object. Setters pass values through checkIfNull. setReadOnly makes both nested objects
 * read-only. Diff, patch and serialization all handle error before request, and readSelf and
 * writeSelf must keep that shared order.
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

public class WithdrawalResponseTO extends UpdateResponse implements CustomSerializable  {

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Shared read-only default, with error and request at their EMPTY values.
     */
    public static final WithdrawalResponseTO EMPTY = new WithdrawalResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Typed as the concrete request class, so changeRequest can cast the result of change() to it.
     */
    private WithdrawalRequestTO request = WithdrawalRequestTO.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;

    public WithdrawalResponseTO() {

    }

    /** {@inheritDoc} */
    @Override
    public ChangeRequest changeRequest() {
        // Stores whatever change() returns and hands back that same object. Edits made through the
        // returned reference therefore show up in this response.
        request = (WithdrawalRequestTO)request.change();
        return request;
    }

    /** {@inheritDoc} */
    @Override
    public ChangeRequest getChangeRequest() {
        // Returns the field as it stands, without calling change().
        return request;
    }

    /**
     * Returns error details.
     */
    public ErrorTO getError() {
        return error;
    }

    /**
     * Returns the withdrawal request.
     */
    public WithdrawalRequestTO getRequest() {
        return request;
    }

    /**
     * Sets error details.
     * @param error error to set
     */
    public void setError(ErrorTO error) {
        checkReadOnly();
        // Null goes to checkIfNull before assignment instead of becoming a default.
        checkIfNull(error);
        this.error = error;
    }

    /**
     * Sets the withdrawal request.
     * @param request request to set
     */
    public void setRequest(WithdrawalRequestTO request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    @Override
    protected Object cloneInternal() {
        WithdrawalResponseTO c = new WithdrawalResponseTO();
        copySelf(c);
        return c;
    }

    protected void copySelf(WithdrawalResponseTO dst) {
        super.copySelf(dst);
        // The clone shares the same error and request objects with this one.
        dst.request = request;
        dst.error = error;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        WithdrawalResponseTO baseImpl = (WithdrawalResponseTO)base;
        // Error is diffed before request, and patchImpl follows the same order.
        error = (ErrorTO)Util.diff(error, baseImpl.error);
        request = (WithdrawalRequestTO)Util.diff(request, baseImpl.request);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        WithdrawalResponseTO that = (WithdrawalResponseTO)o;
        return
            (error != null ? error.equals(that.error) : that.error == null) &&
            (request != null ? request.equals(that.request) : that.request == null);
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = hash * 31 + (error != null ? error.hashCode() : 0);
        hash = hash * 31 + (request != null ? request.hashCode() : 0);
        return hash;
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        WithdrawalResponseTO baseImpl = (WithdrawalResponseTO)base;
        error = (ErrorTO)Util.patch(error, baseImpl.error);
        request = (WithdrawalRequestTO)Util.patch(request, baseImpl.request);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Uses the same version floor, 70, as the request class.
        if (protocolVersion < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        // Error is read before request, the order writeSelf uses. Swapping either side would
        // misalign the stream.
        error = (ErrorTO)in.readCustomSerializable();
        request = (WithdrawalRequestTO)in.readCustomSerializable();
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
    }

    @Override
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Both nested objects are made read-only only when the superclass call returns true.
            error.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WithdrawalResponseTO").append('{');
        sb.append("error=").append(error).append(", ");
        sb.append("request=").append(request).append(", ");
        // Superclass state is appended last, inside the same braces.
        sb.append(super.toString()).append('}');
        return sb.toString();
    }
}
