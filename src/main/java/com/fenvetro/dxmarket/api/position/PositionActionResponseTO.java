/*
 * Carries the reply to a position action: the request that was answered and an error, on top of
 * the state kept by UpdateResponse. Both fields start at frozen EMPTY instances, and the setters
 * reject null. Diffing, patching, equality, hashing, freezing and the wire format each run the
 * superclass step first and then handle error before request.
 */
package com.fenvetro.dxmarket.api.position;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Answer to a position action.
 */
public class PositionActionResponseTO extends UpdateResponse implements CustomSerializable {

    /**
     * Frozen sentinel returned by getEmptyInstance.
     */
    public static final PositionActionResponseTO EMPTY = new PositionActionResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    private PositionActionRequestTO request = PositionActionRequestTO.EMPTY;
    /**
     * Defaults to ErrorTO.EMPTY rather than null, so a response whose error was never set holds
     * that shared frozen object.
     */
    private ErrorTO error = ErrorTO.EMPTY;

    public PositionActionResponseTO() {
    }

    public ErrorTO getError() {
        return error;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    /**
     * Stores the result of request.change() in the field before returning it, so later getRequest
     * calls return the same object the caller receives; the read-only check runs first.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        return request = (PositionActionRequestTO) request.change();
    }

    public PositionActionRequestTO getRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setError(ErrorTO value) {
        checkReadOnly();
        checkIfNull(value);
        error = value;
    }

    public void setRequest(PositionActionRequestTO value) {
        checkReadOnly();
        checkIfNull(value);
        request = value;
    }

    protected Object cloneInternal() {
        PositionActionResponseTO to = new PositionActionResponseTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(PositionActionResponseTO to) {
        super.copySelf(to);
        // Shallow copy: the clone shares its error and request objects with this response, so
        // freezing either response through setReadOnly freezes the shared children for both.
        to.request = request;
        to.error = error;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        PositionActionResponseTO that = (PositionActionResponseTO) base;
        error = (ErrorTO) Util.diff(error, that.error);
        // The request diffs itself and the result replaces the field, while error goes through
        // Util.diff; a base of another class makes the cast throw ClassCastException.
        request = (PositionActionRequestTO) request.diff(that.request);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        PositionActionResponseTO that = (PositionActionResponseTO) base;
        error = (ErrorTO) Util.patch(error, that.error);
        // Here the request field is kept, and patch is called on it with its return value ignored,
        // unlike the reassignment in diffImpl.
        request.patch(that.request);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        PositionActionResponseTO that = (PositionActionResponseTO) o;
        if (error != null ? !error.equals(that.error) : that.error != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + (error != null ? error.hashCode() : 0);
        h = 31 * h + (request != null ? request.hashCode() : 0);
        return h;
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        // Reached only after super.setReadOnly returns true; it then freezes error and request, so
        // the response and both of its children become read-only.
        error.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PositionActionResponseTO{");
        sb.append("error=").append(error).append(", ");
        sb.append("request=").append(request).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        error = (ErrorTO) in.readCustomSerializable();
        request = (PositionActionRequestTO) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        // error is written before request, matching readSelf; changing the order on only one side
        // would make a peer read the wrong type and fail the cast.
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
    }
}
