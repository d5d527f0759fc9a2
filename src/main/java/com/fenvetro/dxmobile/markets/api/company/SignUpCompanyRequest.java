/*
 * Represents a company sign-up change request whose only field of its own is a timestamp, on top
 * of ChangeRequest's state. The timestamp can be set only while the object is writable. isEmpty
 * compares the whole object against the frozen EMPTY instance. Copy, diff and patch handle the
 * superclass part before the timestamp. Serialization writes the superclass part and then the
 * timestamp as a compact long, for protocol version 151 and later.
 */
package com.fenvetro.dxmobile.markets.api.company;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SignUpCompanyRequest extends ChangeRequest implements CustomSerializable {

    /**
     * 0 is both the default and EMPTY's value, so a request whose timestamp is left at 0 can still
     * compare equal to EMPTY.
     */
    private long timestamp = 0;

    public SignUpCompanyRequest() {
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    public boolean isEmpty() {
        // Uses full equality rather than identity, so a separate instance with timestamp 0 whose
        // inherited state matches EMPTY's also counts as empty.
        return this.equals(EMPTY);
    }

    protected void copySelf(SignUpCompanyRequest copy) {
        super.copySelf(copy);
        copy.timestamp = this.timestamp;
    }

    protected Object cloneInternal() {
        SignUpCompanyRequest copy = new SignUpCompanyRequest();
        copySelf(copy);
        return copy;
    }

    protected void diffImpl(DiffableObject base_) {
        super.diffImpl(base_);
        SignUpCompanyRequest base = (SignUpCompanyRequest) base_;
        // The superclass diffs first; the timestamp is then replaced by Util.diff against the
        // base's timestamp, and patchImpl reverses this with Util.patch.
        this.timestamp = Util.diff(this.timestamp, base.timestamp);
    }

    protected void patchImpl(DiffableObject diff_) {
        super.patchImpl(diff_);
        SignUpCompanyRequest diff = (SignUpCompanyRequest) diff_;
        this.timestamp = Util.patch(this.timestamp, diff.timestamp);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions 150 and lower throw InvalidObjectException before anything is read from the
        // stream.
        if (version < 151) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readSelf(in);
            // Read after the superclass part, in the position writeSelf writes it.
            this.timestamp = in.readCompactLong();
        }
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 151) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeSelf(out);
            out.writeCompactLong(this.timestamp);
        }
    }

    public boolean equals(Object that_) {
        if (!super.equals(that_)) {
            return false;
        } else {
            SignUpCompanyRequest that = (SignUpCompanyRequest) that_;
            if (this.timestamp != that.timestamp) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        // Only the low 32 bits of the timestamp reach the hash; for example, 3 and 4294967299 hash
        // alike and are told apart by equals.
        result = result * 31 + (int) this.timestamp;
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("SignUpCompanyRequest{");
        sb.append("timestamp=").append(this.timestamp);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public static final SignUpCompanyRequest EMPTY = new SignUpCompanyRequest();

    static {
        // Frozen at class load, so responses can share EMPTY as their default request without it
        // being altered through its setters.
        EMPTY.setReadOnly();
    }
}
