/*
 * Pairs a RiskCautionAcceptRequest with an ErrorTO on top of UpdateResponse. setError and
 * setRiskCautionAcceptRequest swap null for EMPTY constants. They and changeRequest call
 * checkReadOnly before writing. Diffing, patching, equality, hashing and stream I/O treat the
 * superclass part first and errorTO before request, and stream I/O needs protocol version 157 or
 * later.
 */
package com.fenvetro.dxmobile.cosmos.api.response;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmobile.cosmos.api.request.RiskCautionAcceptRequest;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class RiskCautionAcceptResponse extends UpdateResponse implements CustomSerializable {
    /**
     * The static block below freezes this shared object, and getEmptyInstance returns it.
     */
    public static final RiskCautionAcceptResponse EMPTY = new RiskCautionAcceptResponse();
    static {
        EMPTY.setReadOnly();
    }
    private RiskCautionAcceptRequest request;
    private ErrorTO errorTO;
    public RiskCautionAcceptResponse() {
        this.request = RiskCautionAcceptRequest.EMPTY;
        this.errorTO = ErrorTO.EMPTY;
    }
    @Override
    public ChangeRequest changeRequest() {
        checkReadOnly();
        // Reassigns request to what request.change() returns and hands that object back, which
        // keeps getChangeRequest and the caller on the same instance.
        return (request = (RiskCautionAcceptRequest)request.change());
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
    public void setError(ErrorTO error) {
        checkReadOnly();
        // Null becomes ErrorTO.EMPTY, so setReadOnly can call errorTO.setReadOnly() without
        // meeting a null field.
        errorTO = (error == null ? ErrorTO.EMPTY : error);
    }
    public void setRiskCautionAcceptRequest(RiskCautionAcceptRequest request) {
        checkReadOnly();
        this.request = (request == null ? RiskCautionAcceptRequest.EMPTY : request);
    }
    @Override
    protected Object cloneInternal() {
        RiskCautionAcceptResponse copy = new RiskCautionAcceptResponse();
        copySelf(copy);
        return copy;
    }
    /**
     * Only references are copied; the clone shares request and errorTO with this object.
     */
    protected void copySelf(RiskCautionAcceptResponse copy) {
        super.copySelf(copy);
        copy.request = this.request;
        copy.errorTO = this.errorTO;
    }
    @Override
    protected void diffImpl(DiffableObject emptyInstance) {
        super.diffImpl(emptyInstance);
        // emptyInstance has to be a RiskCautionAcceptResponse, or this cast throws
        // ClassCastException.
        RiskCautionAcceptResponse empty = (RiskCautionAcceptResponse)emptyInstance;
        errorTO = (ErrorTO)Util.diff(errorTO, empty.errorTO);
        request = (RiskCautionAcceptRequest)Util.diff(request, empty.request);
    }
    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        RiskCautionAcceptResponse that = (RiskCautionAcceptResponse)obj;
        // This runs only after super.equals accepts obj; two null fields count as equal, but a
        // null and a non-null one do not.
        if (!(errorTO != null ? errorTO.equals(that.errorTO) : that.errorTO == null)) return false; if (!(request != null ? request.equals(that.request) : that.request == null)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With super hash 2, error hash 3 and request hash 4, the result is (2 * 31 + 3) * 31 + 4
        // = 2019.
        result = result * 31 + ((errorTO != null) ? errorTO.hashCode() : 0);
        result = result * 31 + ((request != null) ? request.hashCode() : 0);
        return result;
    }
    @Override
    protected void patchImpl(DiffableObject emptyInstance) {
        super.patchImpl(emptyInstance);
        RiskCautionAcceptResponse empty = (RiskCautionAcceptResponse)emptyInstance;
        errorTO = (ErrorTO)Util.patch(errorTO, empty.errorTO);
        request = (RiskCautionAcceptRequest)Util.patch(request, empty.request);
    }
    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions under 157, for example 156, throw InvalidObjectException before the superclass
        // data is read.
        if (version < 157)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // The field order here, errorTO then request, must match writeSelf or the casts fail.
        errorTO = (ErrorTO)in.readCustomSerializable();
        request = (RiskCautionAcceptRequest)in.readCustomSerializable();
    }
    @Override
    public boolean setReadOnly() {
        // The children are frozen only when the superclass call returns true; otherwise false is
        // passed on and the fields are left as they are.
        if (super.setReadOnly()) {
            errorTO.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }
    @Override
    public String toString() {
        return "RiskCautionAcceptResponse{" + "errorTO=" + errorTO + ", " + "request=" + request + ", " + super.toString() + "}";
    }
    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 157)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(errorTO);
        out.writeCustomSerializable(request);
    }
}
