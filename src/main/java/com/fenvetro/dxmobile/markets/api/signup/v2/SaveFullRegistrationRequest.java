/*
 * Wraps a FullRegistrationDataTO in a ChangeRequest, with the clone, diff, patch, equality and
 * stream-serialization hooks for that single field. The constructor and the setter never store
 * null and fall back to FullRegistrationDataTO.EMPTY instead. isEmpty compares the request against
 * the shared read-only EMPTY request, and making a request read-only also freezes the wrapped
 * data. Reading and writing need protocol version 129 or later.
 */
package com.fenvetro.dxmobile.markets.api.signup.v2;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Request to save full registration data
 */
public class SaveFullRegistrationRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Blank request holding FullRegistrationDataTO.EMPTY; its setReadOnly call in the static block
     * also reaches that shared data object through the override below.
     */
    public static final SaveFullRegistrationRequest EMPTY;

    /**
     * Registration data to save
     */
    private FullRegistrationDataTO fullRegistrationDataTO;

    static {
        EMPTY = new SaveFullRegistrationRequest();
        EMPTY.setReadOnly();
    }

    public SaveFullRegistrationRequest() {
        fullRegistrationDataTO = FullRegistrationDataTO.EMPTY;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public FullRegistrationDataTO getFullRegistrationDataTO() {
        return fullRegistrationDataTO;
    }

    public boolean isEmpty() {
        // A new request, or one after setFullRegistrationDataTO(null), holds
        // FullRegistrationDataTO.EMPTY and so matches EMPTY in this field; the base ChangeRequest
        // comparison in equals decides the rest.
        return EMPTY.equals(this);
    }

    public void setFullRegistrationDataTO(FullRegistrationDataTO _fullRegistrationDataTO) {
        checkReadOnly();
        // Null maps to the shared empty data, so getFullRegistrationDataTO does not return null
        // after this setter.
        this.fullRegistrationDataTO = _fullRegistrationDataTO != null ? _fullRegistrationDataTO : FullRegistrationDataTO.EMPTY;
    }

    protected Object cloneInternal() {
        SaveFullRegistrationRequest result = new SaveFullRegistrationRequest();
        copySelf(result);
        return result;
    }

    protected void copySelf(SaveFullRegistrationRequest dest) {
        super.copySelf(dest);
        // The wrapped data object is shared with the clone, not copied.
        dest.fullRegistrationDataTO = fullRegistrationDataTO;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        SaveFullRegistrationRequest chd = (SaveFullRegistrationRequest)base;
        // The nested data goes through Util.diff as a single value, and patchImpl reverses it with
        // Util.patch.
        this.fullRegistrationDataTO = (FullRegistrationDataTO)Util.diff(fullRegistrationDataTO, chd.fullRegistrationDataTO);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        SaveFullRegistrationRequest chd = (SaveFullRegistrationRequest)o;
        if (fullRegistrationDataTO != null ? !fullRegistrationDataTO.equals(chd.fullRegistrationDataTO) : chd.fullRegistrationDataTO != null)
            return false;
        return true;
    }

    public int hashCode() {
        int _result_ = super.hashCode();
        _result_ = 31 * _result_ + (fullRegistrationDataTO != null ? fullRegistrationDataTO.hashCode() : 0);
        return _result_;
    }

    protected void patchImpl(DiffableObject chd) {
        super.patchImpl(chd);
        SaveFullRegistrationRequest baseChd = (SaveFullRegistrationRequest)chd;
        this.fullRegistrationDataTO = (FullRegistrationDataTO)Util.patch(fullRegistrationDataTO, baseChd.fullRegistrationDataTO);
    }

    public void readSelf(CustomInputStream input) throws IOException {
        int protocolVersion = input.getProtocolVersion();
        // Versions below 129 throw InvalidObjectException before the base state or the nested data
        // is read.
        if (protocolVersion < 129)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(input);
        // The nested data is read after the base ChangeRequest state and cast back, matching
        // writeCustomSerializable in writeSelf.
        this.fullRegistrationDataTO = (FullRegistrationDataTO)input.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // The wrapped data is frozen only when the base call returns true; otherwise false is
        // returned and the data is left alone.
        if (super.setReadOnly()) {
            fullRegistrationDataTO.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return "SaveFullRegistrationRequest{" +
                "fullRegistrationDataTO=" + fullRegistrationDataTO +
                ", " + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream output) throws IOException {
        int protocolVersion = output.getProtocolVersion();
        if (protocolVersion < 129)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(output);
        output.writeCustomSerializable(fullRegistrationDataTO);
    }
}
