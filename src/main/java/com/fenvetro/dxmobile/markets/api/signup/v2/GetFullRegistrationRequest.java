/*
 * Holds a request with a single string field on top of ChangeRequest, and supports cloning, diff
 * and patch against another instance, equality, and a versioned binary form. EMPTY is a shared
 * read-only instance: getEmptyInstance returns it and isEmpty compares against it. readSelf and
 * writeSelf both reject protocol versions below 129. Both put the superclass fields first and the
 * string after them, so the two orders must stay in step.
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

@SuppressWarnings({"RedundantIfStatement", "ControlFlowStatementWithoutBraces"})
public class GetFullRegistrationRequest extends ChangeRequest implements CustomSerializable {
    // Shared default instance, made read-only in the static block below; the response type also
    // uses it as the initial value of its request field.
    public static final GetFullRegistrationRequest EMPTY = new GetFullRegistrationRequest();

    static {
        EMPTY.setReadOnly();
    }

    // Never null: it starts as "" and setDummy turns null into "", so equals and hashCode never
    // meet a null here.
    private String dummy = "";

    public String getDummy() {
        return dummy;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    public boolean isEmpty() {
        // True only when this instance equals EMPTY, which means dummy is "" and the superclass
        // state matches EMPTY's.
        return equals(EMPTY);
    }

    public void setDummy(String dummy) {
        this.dummy = dummy == null ? "" : dummy;
    }

    @Override
    protected Object cloneInternal() {
        GetFullRegistrationRequest that = new GetFullRegistrationRequest();
        // A fresh instance is filled through copySelf, so cloning and copying share one field
        // list.
        copySelf(that);
        return that;
    }

    protected void copySelf(GetFullRegistrationRequest that) {
        super.copySelf(that);
        that.dummy = this.dummy;
    }

    @Override
    protected void diffImpl(DiffableObject to) {
        super.diffImpl(to);
        GetFullRegistrationRequest that = (GetFullRegistrationRequest)to;
        // The field is replaced by whatever Util.diff yields against the other instance's value;
        // patchImpl combines it back with Util.patch, field for field.
        this.dummy = (String)Util.diff(this.dummy, that.dummy);
    }

    @Override
    public boolean equals(Object object) {
        // The cast below relies on super.equals having already returned false for any object of
        // another type; otherwise it would throw ClassCastException.
        if (!super.equals(object)) return false;
        GetFullRegistrationRequest that = (GetFullRegistrationRequest)object;
        if (dummy != null ? !dummy.equals(that.dummy) : that.dummy != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Same multiply-by-31 mixing as the other fields in this package, so equal objects give
        // equal hashes.
        result = result * 31 + (dummy != null ? dummy.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        GetFullRegistrationRequest that = (GetFullRegistrationRequest)base;
        this.dummy = (String)Util.patch(this.dummy, that.dummy);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // Serialization is refused for protocol versions under 129; for example, version 128
        // throws InvalidObjectException before anything is read.
        if (in.getProtocolVersion() < 129) throw new InvalidObjectException(
            "Unable to serialize/deserialize this class for protocol version " + in.getProtocolVersion());
        super.readSelf(in);
        // Read after the superclass fields, in the same position writeSelf uses.
        dummy = in.readString();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("GetFullRegistrationRequest{");
        sb.append("dummy=").append(String.valueOf(dummy));
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        if (out.getProtocolVersion() < 129) throw new InvalidObjectException(
            "Unable to serialize/deserialize this class for protocol version " + out.getProtocolVersion());
        super.writeSelf(out);
        out.writeString(dummy);
    }
}
