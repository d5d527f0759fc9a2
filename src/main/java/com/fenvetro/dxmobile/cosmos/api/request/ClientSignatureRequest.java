/*
 * Holds a change request with two strings, clientSignature and dummy, both defaulting to "" and
 * kept non-null by their setters. On top of ChangeRequest it supports cloning, Util-based diff and
 * patch, equality, hashing and binary serialization from protocol 116 on. Serialization writes the
 * superclass data, then clientSignature, then dummy, and reading must follow the same sequence. A
 * read-only EMPTY instance is the reference for isEmpty and getEmptyInstance.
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

public class ClientSignatureRequest extends ChangeRequest implements CustomSerializable {

    public static final ClientSignatureRequest EMPTY = new ClientSignatureRequest();
    private String dummy = "";

    /**
     * Defaults to "" like dummy, so a fresh request equals EMPTY until a setter changes it.
     */
    private String clientSignature = "";

    public String getClientSignature() {
        return clientSignature;
    }

    public String getDummy() {
        return dummy;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean isEmpty() {
        // True only if both strings and the superclass state match EMPTY; a non-empty signature
        // alone makes this false.
        return equals(EMPTY);
    }

    public void setClientSignature(String clientSignature) {
        checkReadOnly();
        // A null signature is stored as "", so readers and equals never see null from this setter.
        this.clientSignature = clientSignature == null ? "" : clientSignature;
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        // Also guarded by checkReadOnly and normalised to "", like the signature setter.
        this.dummy = dummy == null ? "" : dummy;
    }

    protected Object cloneInternal() {
        ClientSignatureRequest obj = new ClientSignatureRequest();
        copySelf(obj);
        return obj;
    }

    protected void copySelf(ClientSignatureRequest obj) {
        super.copySelf(obj);
        obj.dummy = dummy;
        // Both fields hold immutable strings, so assigning the references is enough for an
        // independent copy.
        obj.clientSignature = clientSignature;
    }

    protected void diffImpl(DiffableObject newObject) {
        super.diffImpl(newObject);
        ClientSignatureRequest obj = (ClientSignatureRequest) newObject;
        // After the superclass diff, each string is combined with newObject's value through
        // Util.diff, signature first.
        clientSignature = (String) Util.diff(clientSignature, obj.clientSignature);
        dummy = (String) Util.diff(dummy, obj.dummy);
    }

    public boolean equals(Object oobj) {
        if (!super.equals(oobj))
            return false;
        ClientSignatureRequest obj = (ClientSignatureRequest) oobj;
        // Both strings must match, and null is handled on either side so equals does not throw.
        if (clientSignature != null ? !clientSignature.equals(obj.clientSignature) : obj.clientSignature != null)
            return false;
        if (dummy != null ? !dummy.equals(obj.dummy) : obj.dummy != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Each string adds to the hash in the same order equals checks them, with null counting as
        // 0.
        result = 31 * result + (clientSignature != null ? clientSignature.hashCode() : 0);
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject newObject) {
        super.patchImpl(newObject);
        ClientSignatureRequest obj = (ClientSignatureRequest) newObject;
        // Mirrors diffImpl, applying Util.patch to the superclass part, the signature and then
        // dummy.
        clientSignature = (String) Util.patch(clientSignature, obj.clientSignature);
        dummy = (String) Util.patch(dummy, obj.dummy);
    }

    public void readSelf(CustomInputStream inputStream) throws IOException {
        int protocolVersion = inputStream.getProtocolVersion();
        // Protocol versions below 116 are rejected before the superclass data is read, so no
        // partial state is taken from the stream.
        if (protocolVersion < 116)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.readSelf(inputStream);
        // The signature must be read before dummy; swapping these two reads would put each value
        // in the other field.
        clientSignature = inputStream.readString();
        dummy = inputStream.readString();
    }

    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("ClientSignatureRequest{");
        // Yields, for example, ClientSignatureRequest{clientSignature=abc, dummy=, followed by the
        // superclass text and a closing brace.
        result.append("clientSignature=").append(clientSignature)
                .append(", ")
                .append("dummy=").append(dummy)
                .append(", ")
                .append(super.toString())
                .append("}");

        return result.toString();
    }

    public void writeSelf(CustomOutputStream outputStream) throws IOException {
        int protocolVersion = outputStream.getProtocolVersion();
        if (protocolVersion < 116)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.writeSelf(outputStream);
        // The write order, superclass data, signature and then dummy, is the order readSelf
        // expects.
        outputStream.writeString(clientSignature);
        outputStream.writeString(dummy);
    }

    static {
        // Marks the shared EMPTY instance read-only; both setters call checkReadOnly before they
        // assign.
        EMPTY.setReadOnly();
    }
}
