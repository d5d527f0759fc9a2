/*
 * Carries a single string field, dummy, as a change request that can be cloned, diffed, patched
 * and compared, and written to or read from the custom stream from protocol version 0x3B onward.
 * The static EMPTY instance is marked read-only and serves both as the result of getEmptyInstance
 * and as the reference for isEmpty.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UserInfoRequest extends ChangeRequest implements CustomSerializable {

    public final static UserInfoRequest EMPTY = new UserInfoRequest();

    static {
        EMPTY.setReadOnly();
    }

    private String dummy = ""; // <Fake field>

    public String getDummy() {
        return dummy;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Compares by value, not identity: a new instance whose dummy is still empty and whose
     * inherited state matches EMPTY's reports true.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    /**
     * Null is not turned into an empty string here, as it is in AccountClassificationRequest;
     * instead the argument is passed to checkIfNull after checkReadOnly.
     */
    public void setDummy(String dummy) {
        checkReadOnly();
        checkIfNull(dummy);
        this.dummy = dummy;
    }

    protected Object cloneInternal() {
        UserInfoRequest clone = new UserInfoRequest();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(UserInfoRequest clone) {
        super.copySelf(clone);
        clone.dummy = dummy;
    }

    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        UserInfoRequest base = (UserInfoRequest) _base;
        dummy = (String) Util.diff(dummy, base.dummy);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        UserInfoRequest that = (UserInfoRequest) o;
        if (dummy != null ? !dummy.equals(that.dummy) : that.dummy != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject _base) {
        super.patchImpl(_base);
        UserInfoRequest base = (UserInfoRequest) _base;
        dummy = (String) Util.patch(dummy, base.dummy);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 0x0000003B) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version); }
        super.readSelf(in);
        // dummy is the only field after the inherited data, and writeSelf writes it at the same
        // point behind the same 0x3B bound, so the two stay in step.
        dummy = in.readString();
    }

    public String toString() {
        return "UserInfoRequest{" +
                "dummy=" + dummy +
                ", " + super.toString() +
                "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 0x0000003B) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version); }
        super.writeSelf(out);
        out.writeString(dummy);
    }
}
