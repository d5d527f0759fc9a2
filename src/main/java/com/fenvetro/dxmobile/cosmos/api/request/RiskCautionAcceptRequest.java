/*
 * Defines a change request whose only own field is a string, dummy, defaulting to "" and kept
 * non-null by its setter. It builds clone, Util-based diff and patch, equality, hashing and binary
 * serialization on ChangeRequest, with each step handling the superclass part before the string.
 * Serialization requires protocol 157 or later. The shared EMPTY instance, made read-only in the
 * static block, is the reference for isEmpty and getEmptyInstance.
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

public class RiskCautionAcceptRequest extends ChangeRequest implements CustomSerializable {

    public static final RiskCautionAcceptRequest EMPTY = new RiskCautionAcceptRequest();
    private String dummy = "";

    public String getDummy() {
        return dummy;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean isEmpty() {
        // Compares with EMPTY, so a request is empty only while dummy is "" and the inherited
        // state matches the prototype.
        return equals(EMPTY);
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        // A null argument becomes "", matching the field's default.
        this.dummy = dummy == null ? "" : dummy;
    }

    protected Object cloneInternal() {
        RiskCautionAcceptRequest obj = new RiskCautionAcceptRequest();
        copySelf(obj);
        return obj;
    }

    protected void copySelf(RiskCautionAcceptRequest obj) {
        super.copySelf(obj);
        obj.dummy = dummy;
    }

    protected void diffImpl(DiffableObject newObject) {
        super.diffImpl(newObject);
        RiskCautionAcceptRequest obj = (RiskCautionAcceptRequest) newObject;
        // The superclass part is diffed first, then the string is combined with newObject's
        // through Util.diff.
        dummy = (String) Util.diff(dummy, obj.dummy);
    }

    public boolean equals(Object oobj) {
        if (!super.equals(oobj))
            return false;
        RiskCautionAcceptRequest obj = (RiskCautionAcceptRequest) oobj;
        if (dummy != null ? !dummy.equals(obj.dummy) : obj.dummy != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject newObject) {
        super.patchImpl(newObject);
        RiskCautionAcceptRequest obj = (RiskCautionAcceptRequest) newObject;
        dummy = (String) Util.patch(dummy, obj.dummy);
    }

    public void readSelf(CustomInputStream inputStream) throws IOException {
        int protocolVersion = inputStream.getProtocolVersion();
        // Any protocol below 157, such as 156, throws InvalidObjectException before any superclass
        // data is read.
        if (protocolVersion < 157)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(inputStream);
        // Read after the superclass data, in the same order writeSelf uses.
        dummy = inputStream.readString();
    }

    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("RiskCautionAcceptRequest{");
        // With the default value this prints RiskCautionAcceptRequest{dummy=, followed by the
        // superclass text and a closing brace.
        result.append("dummy=").append(dummy)
                .append(", ")
                .append(super.toString())
                .append("}");

        return result.toString();
    }

    public void writeSelf(CustomOutputStream outputStream) throws IOException {
        int protocolVersion = outputStream.getProtocolVersion();
        if (protocolVersion < 157)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(outputStream);
        // Written after the superclass fields so that readSelf finds the string where it expects
        // it.
        outputStream.writeString(dummy);
    }

    static {
        // Makes the EMPTY prototype read-only when the class is initialized, so its setters go
        // through checkReadOnly.
        EMPTY.setReadOnly();
    }
}
