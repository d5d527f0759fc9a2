/*
 * Response pairing a RegisteredServiceRequest with an ErrorTO and a MapTO of service statuses,
 * built on UpdateResponse and serialisable only for protocol version 140 or later. Setters fail on
 * a read-only instance and replace null with the matching EMPTY constant. changeRequest swaps the
 * held request for the result of its change() call, and getChangeRequest exposes that same field.
 * Copy, diff, patch, equality, hashing and stream I/O all run the base step through super and then
 * handle errorTO, request and serviceStatuses in that order.
 */
package com.fenvetro.dxmobile.markets.api.rest;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class RegisteredServiceResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Read-only shared empty instance, also returned by getEmptyInstance.
     */
    public final static RegisteredServiceResponse EMPTY = new RegisteredServiceResponse();
    static {
        EMPTY.setReadOnly();
    }

    private RegisteredServiceRequest request = RegisteredServiceRequest.EMPTY;

    private ErrorTO errorTO = ErrorTO.EMPTY;

    /**
     * Defaults to MapTO.EMPTY, so setReadOnly can freeze it without a null check.
     */
    private MapTO serviceStatuses = MapTO.EMPTY;

    public RegisteredServiceRequest getRequest() {
        return request;
    }

    public void setRequest(RegisteredServiceRequest request) {
        checkReadOnly();
        this.request = (request == null ? RegisteredServiceRequest.EMPTY : request);
    }

    public ChangeRequest getChangeRequest() {return request;}

    /**
     * checkReadOnly runs first, so a read-only response throws before its request is touched. The
     * result of change() is stored back and returned, and it must be a RegisteredServiceRequest
     * for the cast to pass.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        request = (RegisteredServiceRequest)getChangeRequest().change();
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected Object cloneInternal() {
        RegisteredServiceResponse clone = new RegisteredServiceResponse();
        copySelf(clone);
        return clone;
    }

    public ErrorTO getErrorTO() {
        return errorTO;
    }

    public void setErrorTO(ErrorTO errorTO) {
        checkReadOnly();
        this.errorTO = errorTO == null ? ErrorTO.EMPTY : errorTO;
    }

    public MapTO getServiceStatuses() {
        return serviceStatuses;
    }

    public void setServiceStatuses(MapTO serviceStatuses) {
        checkReadOnly();
        this.serviceStatuses = serviceStatuses == null ? MapTO.EMPTY : serviceStatuses;
    }

    /**
     * Shallow copy: the copy points at the same request, errorTO and serviceStatuses objects as
     * this instance.
     */
    protected void copySelf(RegisteredServiceResponse copy) {
        super.copySelf(copy);
        copy.request = request;
        copy.errorTO = errorTO;
        copy.serviceStatuses = serviceStatuses;
    }


    /**
     * Overwrites each field with Util.diff against the matching field of old. patchImpl mirrors
     * this with Util.patch over the same three fields.
     */
    protected void diffImpl(DiffableObject old) {
        super.diffImpl(old);
        RegisteredServiceResponse oldRegisteredServiceResponse = (RegisteredServiceResponse)old;
        errorTO = (ErrorTO) Util.diff(errorTO, oldRegisteredServiceResponse.errorTO);
        request = (RegisteredServiceRequest) Util.diff(request, oldRegisteredServiceResponse.request);
        serviceStatuses = (MapTO) Util.diff(serviceStatuses, oldRegisteredServiceResponse.serviceStatuses);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        RegisteredServiceResponse that = (RegisteredServiceResponse)o;
        if (errorTO != null ? !errorTO.equals(that.errorTO) : that.errorTO != null) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        if (serviceStatuses != null ? !serviceStatuses.equals(that.serviceStatuses) : that.serviceStatuses != null) return false;
        return true;
    }

    /**
     * With super hash h and field hashes e, r and s, the result is ((h*31+e)*31+r)*31+s, with int
     * overflow wrapping silently.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (errorTO != null ? errorTO.hashCode() : 0);
        result = result * 31 + (request != null ? request.hashCode() : 0);
        result = result * 31 + (serviceStatuses != null ? serviceStatuses.hashCode() : 0);
        return result;
    }


    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        RegisteredServiceResponse diffRegisteredServiceResponse = (RegisteredServiceResponse)diff;
        errorTO = (ErrorTO) Util.patch(errorTO, diffRegisteredServiceResponse.errorTO);
        request = (RegisteredServiceRequest) Util.patch(request, diffRegisteredServiceResponse.request);
        serviceStatuses = (MapTO) Util.patch(serviceStatuses, diffRegisteredServiceResponse.serviceStatuses);
    }

    /**
     * Reads errorTO, request and serviceStatuses after the base fields, the same order writeSelf
     * uses. Changing one method without the other breaks every stream exchanged between them.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 140) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        errorTO = (ErrorTO) in.readCustomSerializable();
        request = (RegisteredServiceRequest) in.readCustomSerializable();
        serviceStatuses = (MapTO) in.readCustomSerializable();
    }

    /**
     * The nested objects are frozen only after super.setReadOnly returns true; otherwise the
     * method returns false and leaves them unchanged.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly()) return false;
        errorTO.setReadOnly();
        request.setReadOnly();
        serviceStatuses.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("RegisteredServiceResponse").append("{");
        sb.append("errorTO=").append(errorTO).append(", ");
        sb.append("request=").append(request).append(", ");
        sb.append("serviceStatuses=").append(serviceStatuses).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * A protocol version below 140 throws InvalidObjectException before the base fields are
     * written.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 140) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(errorTO);
        out.writeCustomSerializable(request);
        out.writeCustomSerializable(serviceStatuses);
    }

}
