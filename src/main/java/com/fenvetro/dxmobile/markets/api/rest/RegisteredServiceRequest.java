/*
 * Request carrying a ListTO of service names on top of the ChangeRequest base, serialisable only
 * for protocol version 140 or later. Its setter keeps the list non-null by substituting
 * ListTO.EMPTY. The read-only EMPTY instance serves both as the empty template and as the
 * reference for isEmpty. Copy, diff, patch, equality, hashing and stream I/O each run the
 * base-class step through super before handling serviceNames.
 */
package com.fenvetro.dxmobile.markets.api.rest;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class RegisteredServiceRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Sealed in the static block, so no setter can change the shared empty value.
     */
    public final static RegisteredServiceRequest EMPTY = new RegisteredServiceRequest();
    static {
        EMPTY.setReadOnly();
    }

    /**
     * Defaults to ListTO.EMPTY, so setReadOnly can call setReadOnly on it without a null check.
     */
    private ListTO serviceNames = ListTO.EMPTY;

    public ListTO getServiceNames() {
        return serviceNames;
    }

    public void setServiceNames(ListTO serviceNames) {
        checkReadOnly();
        this.serviceNames = (serviceNames == null ? ListTO.EMPTY : serviceNames);
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected Object cloneInternal() {
        RegisteredServiceRequest clone = new RegisteredServiceRequest();
        copySelf(clone);
        return clone;
    }

    /**
     * EMPTY is the receiver of equals, so the result is true only when both the base fields and
     * serviceNames equal those of the empty instance. A list that holds no names but is a distinct
     * ListTO counts as empty only if ListTO.equals treats it as equal to ListTO.EMPTY.
     */
    public boolean isEmpty() {
        return EMPTY.equals(this);
    }

    /**
     * The copy shares the same ListTO reference rather than receiving a duplicate of the list.
     */
    protected void copySelf(RegisteredServiceRequest copy) {
        super.copySelf(copy);
        copy.serviceNames = serviceNames;
    }


    /**
     * serviceNames is replaced by the Util.diff result against old's list, and patchImpl below
     * reverses this with Util.patch on the same field.
     */
    protected void diffImpl(DiffableObject old) {
        super.diffImpl(old);
        RegisteredServiceRequest oldRegisteredServiceRequest = (RegisteredServiceRequest)old;
        serviceNames = (ListTO) Util.diff(serviceNames, oldRegisteredServiceRequest.serviceNames);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        RegisteredServiceRequest that = (RegisteredServiceRequest)o;
        if (serviceNames != null ? !serviceNames.equals(that.serviceNames) : that.serviceNames != null) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (serviceNames != null ? serviceNames.hashCode() : 0);
        return result;
    }


    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        RegisteredServiceRequest diffRegisteredServiceRequest = (RegisteredServiceRequest)diff;
        serviceNames = (ListTO) Util.patch(serviceNames, diffRegisteredServiceRequest.serviceNames);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 140) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        serviceNames = (ListTO) in.readCustomSerializable();
    }

    /**
     * serviceNames is frozen only when super.setReadOnly returns true; otherwise the method
     * returns false and leaves the list unchanged.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly()) return false;
        serviceNames.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("RegisteredServiceRequest").append("{");
        sb.append("serviceNames=").append(serviceNames).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Base fields are written first and then the list, the same order readSelf reads them. The
     * version gate throws before any output.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 140) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(serviceNames);
    }

}
