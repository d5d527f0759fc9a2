/*
 * Pairs an error, held both as a message string and as an ErrorTO, with the
 * VerifySmsActionRequestTO it belongs to, on top of the UpdateResponse base. setError keeps the
 * two error fields in step, and changeRequest replaces the request with the value returned by
 * request.change(). setReadOnly passes read-only state on to both nested objects. Serialization
 * needs version 56 or higher, and the ErrorTO is on the wire only from version 66.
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

public class VerifySmsActionResponseTO extends UpdateResponse implements CustomSerializable {

    public static final VerifySmsActionResponseTO EMPTY = new VerifySmsActionResponseTO();
    static {
        EMPTY.setReadOnly();
    }

    /**
     * Filled from errorTO's message by setError. Below version 66 it is the only error data sent
     * or read.
     */
    private String error = "";

    private ErrorTO errorTO = ErrorTO.EMPTY;

    private VerifySmsActionRequestTO request = VerifySmsActionRequestTO.EMPTY;


    /**
     * checkReadOnly runs first. The request is then replaced by the result of request.change(),
     * and that result is returned so the caller edits the object this response now holds.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        return (request = (VerifySmsActionRequestTO) request.change());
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
     * Right after this call error equals errorTO.getMessage(), since both are assigned from the
     * same ErrorTO.
     */
    public void setError(ErrorTO errorTO) {
        checkReadOnly();
        checkIfNull(errorTO);
        this.errorTO = errorTO;
        error = errorTO.getMessage();
    }

    public void setRequest(VerifySmsActionRequestTO request) {
        this.request = request;
    }

    protected Object cloneInternal() {
        VerifySmsActionResponseTO clone = new VerifySmsActionResponseTO();
        copySelf(clone);
        return clone;
    }

    /**
     * errorTO and request are shared by reference with the clone, so neither nested object is
     * duplicated.
     */
    protected void copySelf(VerifySmsActionResponseTO clone) {
        super.copySelf(clone);
        clone.error = error;
        clone.errorTO = errorTO;
        clone.request = request;
    }

    protected void diffImpl(DiffableObject changeTo) {
        super.diffImpl(changeTo);
        VerifySmsActionResponseTO _changeTo = (VerifySmsActionResponseTO) changeTo;
        error = (String) Util.diff(error, _changeTo.error);
        errorTO = (ErrorTO) Util.diff(errorTO, _changeTo.errorTO);
        request = (VerifySmsActionRequestTO) Util.diff(request, _changeTo.request);
    }

    /**
     * The nested objects are compared with their own equals, so responses holding different but
     * equal request objects still match.
     */
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;

        VerifySmsActionResponseTO another = (VerifySmsActionResponseTO) obj;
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
        VerifySmsActionResponseTO _patchWith = (VerifySmsActionResponseTO) patchWith;
        error = (String) Util.patch(error, _patchWith.error);
        errorTO = (ErrorTO) Util.patch(errorTO, _patchWith.errorTO);
        request = (VerifySmsActionRequestTO) Util.patch(request, _patchWith.request);
    }

    /**
     * At version 65 and below no ErrorTO is read, so errorTO stays ErrorTO.EMPTY on a new
     * instance. The request always comes last and is cast to VerifySmsActionRequestTO.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 56) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.readSelf(in);
        error = in.readString();
        if (version >= 66) {
            errorTO = (ErrorTO) in.readCustomSerializable();
        }
        request = (VerifySmsActionRequestTO) in.readCustomSerializable();
    }

    /**
     * Nested objects are frozen only when the base call reports true. EMPTY's static block uses
     * this to freeze ErrorTO.EMPTY and VerifySmsActionRequestTO.EMPTY along with itself.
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
        StringBuffer stringBuffer = new StringBuffer("VerifySmsActionResponseTO");
        stringBuffer.append("{");
        stringBuffer.append("error=").append(error).append(", ");
        stringBuffer.append("errorTO=").append(errorTO).append(", ");
        stringBuffer.append("request=").append(request).append(", ");
        stringBuffer.append(super.toString());
        stringBuffer.append("}");
        return stringBuffer.toString();
    }

    /**
     * Writes error, then errorTO from version 66, then request, in the order readSelf reads them;
     * at version 65 the output is the base fields, error and request.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 56) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.writeSelf(out);
        out.writeString(error);
        if (version >= 66) {
            out.writeCustomSerializable(errorTO);
        }
        out.writeCustomSerializable(request);
    }
}
