/*
 * Same shape as the state-machine user info request: one string field, dummy, carried as a
 * diffable, cloneable change request, but accepted on the custom stream only from protocol version
 * 0x83. Its EMPTY instance is marked read-only in the static block and is what isEmpty compares
 * against. AccountClassificationResponse uses it as the default for its request field.
 */
package com.fenvetro.dxmobile.markets.api.trading.professional;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AccountClassificationRequest extends ChangeRequest implements CustomSerializable {

    public final static AccountClassificationRequest EMPTY = new AccountClassificationRequest();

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
     * True when this equals EMPTY by value, for example a freshly built instance whose dummy is
     * still empty and whose inherited state matches.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    /**
     * Null is replaced by the empty string rather than rejected, so dummy keeps the same non-null
     * default it starts with.
     */
    public void setDummy(String dummy) {
        if (dummy == null) {
            dummy = "";
        }
        this.dummy = dummy;
    }

    protected Object cloneInternal() {
        AccountClassificationRequest clone = new AccountClassificationRequest();
        copySelf(clone);
        return clone;
    }

    /**
     * Strings are immutable, so sharing the reference gives the clone an independent value.
     */
    protected void copySelf(AccountClassificationRequest clone) {
        super.copySelf(clone);
        clone.dummy = dummy;
    }

    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        AccountClassificationRequest base = (AccountClassificationRequest) _base;
        dummy = (String) Util.diff(dummy, base.dummy);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        AccountClassificationRequest that = (AccountClassificationRequest) o;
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
        AccountClassificationRequest base = (AccountClassificationRequest) _base;
        dummy = (String) Util.patch(dummy, base.dummy);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 0x83 fail with InvalidObjectException. writeSelf uses the same bound, so
        // an object can be written only at versions where it can also be read.
        if (version < 0x00000083) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version); }
        super.readSelf(in);
        dummy = in.readString();
    }

    public String toString() {
        return "AccountClassificationRequest{" +
                "dummy=" + dummy +
                ", " + super.toString() +
                "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 0x00000083) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version); }
        super.writeSelf(out);
        out.writeString(dummy);
    }
}
