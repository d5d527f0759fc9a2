/*
 * Pairs an error, held both as a message string and as an ErrorTO, with the
 * ValidateBonusCodeActionRequestTO it belongs to, on top of the UpdateResponse base. setError
 * keeps the string and the ErrorTO in step, and changeRequest swaps in the value returned by
 * request.change(). setReadOnly extends read-only state to both nested objects, which is how
 * EMPTY's static block also freezes the nested defaults. Serialization is gated by version: 56 is
 * the minimum, and the ErrorTO travels only from version 70.
 */
package com.fenvetro.dxmobile.markets.api;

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

public class ValidateBonusCodeActionResponseTO extends UpdateResponse implements CustomSerializable {

    public static final ValidateBonusCodeActionResponseTO EMPTY = new ValidateBonusCodeActionResponseTO();
    static {
        EMPTY.setReadOnly();
    }

    /**
     * Set to errorTO's message by setError. Below version 70 it is the only error data on the
     * wire.
     */
    private String error = "";

    private ErrorTO errorTO = ErrorTO.EMPTY;

    private ValidateBonusCodeActionRequestTO request = ValidateBonusCodeActionRequestTO.EMPTY;


    /**
     * checkReadOnly runs first so a read-only response is not altered. The held request is then
     * replaced by whatever request.change() returns, and that same object is returned and later
     * seen by getChangeRequest.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        return (request = (ValidateBonusCodeActionRequestTO) request.change());
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return errorTO;
    }

    /**
     * Both fields are updated together, so right after this call error equals
     * errorTO.getMessage(); an ErrorTO with message "expired" makes error "expired" too.
     */
    public void setError(ErrorTO errorTO) {
        checkReadOnly();
        checkIfNull(errorTO);
        this.errorTO = errorTO;
        error = errorTO.getMessage();
    }

    public void setRequest(ValidateBonusCodeActionRequestTO request) {
        this.request = request;
    }

    protected Object cloneInternal() {
        ValidateBonusCodeActionResponseTO clone = new ValidateBonusCodeActionResponseTO();
        copySelf(clone);
        return clone;
    }

    /**
     * errorTO and request are assigned by reference, so the clone and the original point at the
     * same nested objects.
     */
    protected void copySelf(ValidateBonusCodeActionResponseTO clone) {
        super.copySelf(clone);
        clone.error = error;
        clone.errorTO = errorTO;
        clone.request = request;
    }

    /**
     * The nested errorTO and request go through Util.diff as whole values, after the base fields
     * and the unchecked cast.
     */
    protected void diffImpl(DiffableObject changeTo) {
        super.diffImpl(changeTo);
        ValidateBonusCodeActionResponseTO _changeTo = (ValidateBonusCodeActionResponseTO) changeTo;
        error = (String) Util.diff(error, _changeTo.error);
        errorTO = (ErrorTO) Util.diff(errorTO, _changeTo.errorTO);
        request = (ValidateBonusCodeActionRequestTO) Util.diff(request, _changeTo.request);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;

        ValidateBonusCodeActionResponseTO another = (ValidateBonusCodeActionResponseTO) obj;
        if (error != null ? !error.equals(another.error) : another.error != null) return false;
        if (errorTO != null ? !errorTO.equals(another.errorTO) : another.errorTO != null) return false;
        if (request != null ? !request.equals(another.request) : another.request != null) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject patchWith) {
        super.patchImpl(patchWith);
        ValidateBonusCodeActionResponseTO _patchWith = (ValidateBonusCodeActionResponseTO) patchWith;
        error = (String) Util.patch(error, _patchWith.error);
        errorTO = (ErrorTO) Util.patch(errorTO, _patchWith.errorTO);
        request = (ValidateBonusCodeActionRequestTO) Util.patch(request, _patchWith.request);
    }

    /**
     * Before version 70 no ErrorTO is read, so on a new instance errorTO keeps ErrorTO.EMPTY while
     * error still arrives as a string. The request is read last, and the cast expects the stream
     * to yield a ValidateBonusCodeActionRequestTO at that point.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 56) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.readSelf(in);
        error = in.readString();
        if (version >= 70) {
            errorTO = (ErrorTO) in.readCustomSerializable();
        }
        request = (ValidateBonusCodeActionRequestTO) in.readCustomSerializable();
    }

    /**
     * Freezes errorTO and request only when the base call returns true; on false they are left
     * untouched and false is returned.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            errorTO.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("ValidateBonusCodeActionResponseTO");
        stringBuffer.append("{");
        stringBuffer.append("error=").append(error).append(", ");
        stringBuffer.append("errorTO=").append(errorTO).append(", ");
        stringBuffer.append("request=").append(request).append(", ");
        stringBuffer.append(super.toString());
        stringBuffer.append("}");
        return stringBuffer.toString();
    }

    /**
     * The order error, then errorTO from version 70, then request must match readSelf; at version
     * 69 the output is the base fields, error and request.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 56) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.writeSelf(out);
        out.writeString(error);
        if (version >= 70) {
            out.writeCustomSerializable(errorTO);
        }
        out.writeCustomSerializable(request);
    }
}
