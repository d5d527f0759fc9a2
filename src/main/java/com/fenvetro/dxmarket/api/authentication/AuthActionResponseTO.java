/*
 * Response pairing an AuthActionRequestTO with an AuthResultTO, built on UpdateResponse with
 * freeze, clone, equality, diff, patch and stream support. changeRequest checks read-only state
 * and then replaces the request with the result of request.change(); getChangeRequest and
 * getRequest both return that field. In diff, patch, equals, hashCode and both stream methods,
 * actionResult is handled before request. Stream methods require protocol version 31 or later.
 */
package com.fenvetro.dxmarket.api.authentication;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AuthActionResponseTO extends UpdateResponse implements CustomSerializable {
    /**
     * Frozen default returned by getEmptyInstance; its fields start as the EMPTY instances of the
     * request and result classes.
     */
    public static final AuthActionResponseTO EMPTY = new AuthActionResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Both fields start as shared read-only EMPTY instances, and their setters reject null through
     * checkIfNull.
     */
    private AuthActionRequestTO request = AuthActionRequestTO.EMPTY;
    private AuthResultTO actionResult = AuthResultTO.EMPTY;

    @Override
    public ChangeRequest changeRequest() {
        // Fails on a frozen response before the request field is replaced, so a frozen object
        // keeps its request.
        checkReadOnly();
        request = (AuthActionRequestTO) request.change();
        return request;
    }

    public AuthResultTO getActionResult() {
        return actionResult;
    }

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public AuthActionRequestTO getRequest() {
        return request;
    }

    public void setActionResult(AuthResultTO actionResult) {
        checkReadOnly();
        checkIfNull(actionResult);
        this.actionResult = actionResult;
    }

    public void setRequest(AuthActionRequestTO request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    @Override
    protected Object cloneInternal() {
        // copySelf assigns references, so the clone shares its request and result objects with the
        // source.
        AuthActionResponseTO clone = new AuthActionResponseTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(AuthActionResponseTO dest) {
        super.copySelf(dest);
        dest.request = request;
        dest.actionResult = actionResult;
    }

    @Override
    protected void diffImpl(DiffableObject oldOne) {
        super.diffImpl(oldOne);
        AuthActionResponseTO obj = (AuthActionResponseTO) oldOne;
        // After the superclass part, actionResult is diffed before request; patchImpl applies
        // Util.patch in the same order.
        actionResult = (AuthResultTO) Util.diff(actionResult, obj.actionResult);
        request = (AuthActionRequestTO) Util.diff(request, obj.request);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // Reached only after super.equals has accepted o.
        AuthActionResponseTO other = (AuthActionResponseTO) o;
        if (actionResult != null ? !actionResult.equals(other.actionResult) : other.actionResult != null)
            return false;
        if (request != null ? !request.equals(other.request) : other.request != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Hash order (superclass, then actionResult, then request, each with multiplier 31)
        // matches equals.
        result = 31 * result + (actionResult != null ? actionResult.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject oldOne) {
        super.patchImpl(oldOne);
        AuthActionResponseTO obj = (AuthActionResponseTO) oldOne;
        actionResult = (AuthResultTO) Util.patch(actionResult, obj.actionResult);
        request = (AuthActionRequestTO) Util.patch(request, obj.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Protocol version 30 throws InvalidObjectException before reading; version 31 and above
        // continue.
        if (version < 31)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                    version);
        super.readSelf(in);
        // Reads actionResult before request, which must match the write order in writeSelf.
        actionResult = (AuthResultTO) in.readCustomSerializable();
        request = (AuthActionRequestTO) in.readCustomSerializable();
    }

    @Override
    public boolean setReadOnly() {
        // The result and request are frozen only when the superclass call returns true.
        if (super.setReadOnly()) {
            actionResult.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("AuthActionResponseTO");
        sb.append("{");
        sb.append("actionResult").append("=").append(String.valueOf(actionResult));
        sb.append(", ");
        sb.append("request").append("=").append(String.valueOf(request));
        sb.append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Same version 31 limit as readSelf, so writing and reading accept the same versions.
        if (version < 31)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                    version);
        super.writeSelf(out);
        out.writeCustomSerializable(actionResult);
        out.writeCustomSerializable(request);
    }
}
