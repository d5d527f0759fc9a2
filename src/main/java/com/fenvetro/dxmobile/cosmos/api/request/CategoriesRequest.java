/*
 * Defines a change request with one own string field, dummy, which starts as "" through an
 * instance initializer. On top of ChangeRequest it provides cloning, diff and patch through Util,
 * equality and hashing, and binary serialization that needs protocol 55 or later. Each of these
 * handles the superclass part before the string. A read-only EMPTY instance is the reference for
 * isEmpty and getEmptyInstance.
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

public class CategoriesRequest extends ChangeRequest implements CustomSerializable {

    public static final CategoriesRequest EMPTY = new CategoriesRequest();
    private String dummy;

    {
        // The initializer runs for every instance, EMPTY included, so new requests start with ""
        // instead of null.
        dummy = "";
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean isEmpty() {
        // True only while dummy and the superclass state both match the EMPTY instance.
        return equals(EMPTY);
    }

    public void setDummy(String dummy) {
        this.dummy = dummy;
    }

    protected Object cloneInternal() {
        CategoriesRequest obj = new CategoriesRequest();
        copySelf(obj);
        return obj;
    }

    protected void copySelf(CategoriesRequest obj) {
        super.copySelf(obj);
        obj.dummy = dummy;
    }

    protected void diffImpl(DiffableObject newObject) {
        super.diffImpl(newObject);
        CategoriesRequest obj = (CategoriesRequest) newObject;
        // The superclass diff runs first; the string is then combined with newObject's value
        // through Util.diff.
        dummy = (String) Util.diff(dummy, obj.dummy);
    }

    public boolean equals(Object oobj) {
        if (!super.equals(oobj))
            return false;
        CategoriesRequest obj = (CategoriesRequest) oobj;
        // The null branch lets two requests whose dummy was set to null compare equal, since this
        // setter stores its argument as given.
        if (dummy != null ? !dummy.equals(obj.dummy) : obj.dummy != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // A null string adds 0, so hashCode does not throw and still agrees with equals.
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject newObject) {
        super.patchImpl(newObject);
        CategoriesRequest obj = (CategoriesRequest) newObject;
        dummy = (String) Util.patch(dummy, obj.dummy);
    }

    public void readSelf(CustomInputStream inputStream) throws IOException {
        int protocolVersion = inputStream.getProtocolVersion();
        // Below protocol 55 the class cannot be read, and the exception comes before any
        // superclass data is consumed.
        if (protocolVersion < 55)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(inputStream);
        // The string follows the superclass data, in the same order writeSelf writes it.
        dummy = inputStream.readString();
    }

    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("CategoriesRequest{");
        result.append("dummy=").append(dummy)
                .append(", ")
                .append(super.toString())
                .append("}");

        return result.toString();
    }

    public void writeSelf(CustomOutputStream outputStream) throws IOException {
        int protocolVersion = outputStream.getProtocolVersion();
        if (protocolVersion < 55)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(outputStream);
        // Written after the superclass fields so readSelf can read the two parts back in sequence.
        outputStream.writeString(dummy);
    }

    static {
        // Makes the shared EMPTY prototype read-only once the class is initialized.
        EMPTY.setReadOnly();
    }
}
