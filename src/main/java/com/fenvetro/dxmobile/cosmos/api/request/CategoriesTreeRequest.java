/*
 * Defines a change request with one own string field, dummy, that starts as "" through an instance
 * initializer. It adds cloning, Util-based diff and patch, equality and hashing on top of
 * ChangeRequest. Binary serialization is allowed only from protocol 163 on. Every one of these
 * steps handles the superclass part before the string, and a read-only EMPTY instance is the
 * reference for isEmpty and getEmptyInstance.
 */
package com.fenvetro.dxmobile.cosmos.api.request;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CategoriesTreeRequest extends ChangeRequest implements CustomSerializable {
    public static final CategoriesTreeRequest EMPTY = new CategoriesTreeRequest();
    private String dummy;

    {
        // Runs for each new instance before the constructor body, so EMPTY and every copy start
        // with "" rather than null.
        dummy = "";
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean isEmpty() {
        // Compares against EMPTY, so both the string and the inherited state must match for this
        // to be true.
        return equals(EMPTY);
    }

    public void setDummy(String dummy) {
        this.dummy = dummy;
    }

    protected Object cloneInternal() {
        CategoriesTreeRequest obj = new CategoriesTreeRequest();
        copySelf(obj);
        return obj;
    }

    protected void copySelf(CategoriesTreeRequest obj) {
        super.copySelf(obj);
        obj.dummy = dummy;
    }

    protected void diffImpl(DiffableObject newObject) {
        super.diffImpl(newObject);
        CategoriesTreeRequest obj = (CategoriesTreeRequest) newObject;
        // The inherited fields are diffed first, then the string is combined with newObject's
        // through Util.diff.
        dummy = (String) Util.diff(dummy, obj.dummy);
    }

    public boolean equals(Object oobj) {
        if (!super.equals(oobj))
            return false;
        CategoriesTreeRequest obj = (CategoriesTreeRequest) oobj;
        // Handles a null dummy on either side, because setDummy stores whatever it is given.
        if (dummy != null ? !dummy.equals(obj.dummy) : obj.dummy != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Null contributes 0 to the hash, which matches equals treating two null strings as equal.
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject newObject) {
        super.patchImpl(newObject);
        CategoriesTreeRequest obj = (CategoriesTreeRequest) newObject;
        dummy = (String) Util.patch(dummy, obj.dummy);
    }

    public void readSelf(CustomInputStream inputStream) throws IOException {
        int protocolVersion = inputStream.getProtocolVersion();
        // Any protocol below 163, for example 162, throws InvalidObjectException before the
        // superclass data is read.
        if (protocolVersion < 163)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(inputStream);
        // Read after the superclass data, mirroring the order used by writeSelf.
        dummy = inputStream.readString();
    }

    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("CategoriesTreeRequest{");
        result.append("dummy=").append(dummy)
                .append(", ")
                .append(super.toString())
                .append("}");

        return result.toString();
    }

    public void writeSelf(CustomOutputStream outputStream) throws IOException {
        int protocolVersion = outputStream.getProtocolVersion();
        if (protocolVersion < 163)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(outputStream);
        // The string goes after the superclass fields; readSelf depends on this order.
        outputStream.writeString(dummy);
    }

    static {
        // Freezes the EMPTY prototype as soon as the class is initialized.
        EMPTY.setReadOnly();
    }
}
