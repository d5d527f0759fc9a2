/*
 * Change request asking for deposit amounts that carries only a string field named dummy on top of
 * ChangeRequest. A shared EMPTY instance is switched to read-only when the class loads, and
 * isEmpty reports equality with it. Copying, diffing, patching, equality, hashing and
 * serialization each go through the superclass first. Reading or writing requires protocol version
 * 122 or higher.
 */
package com.fenvetro.dxmobile.markets.api.deposit;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class DepositAmountsRequest extends ChangeRequest implements CustomSerializable {
    public static final DepositAmountsRequest EMPTY = new DepositAmountsRequest();

    static {
        // EMPTY is shared through getEmptyInstance, so it is made read-only once at class load,
        // and setter calls on it then meet checkReadOnly with that mode set.
        EMPTY.setReadOnly();
    }

    private String dummy = "";

    public String getDummy() {
        return dummy;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean isEmpty() {
        // Uses equals, not identity, so the result depends on every inherited field as well as
        // dummy.
        return this.equals(EMPTY);
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        // Null becomes an empty string, which keeps equals and hashCode from meeting a null
        // through this setter.
        this.dummy = dummy == null ? "" : dummy;
    }

    protected Object cloneInternal() {
        // A fresh instance receives both inherited and own fields through copySelf.
        DepositAmountsRequest clone = new DepositAmountsRequest();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(DepositAmountsRequest target) {
        super.copySelf(target);
        target.dummy = this.dummy;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        DepositAmountsRequest tBase = (DepositAmountsRequest) base;
        // The superclass is diffed first, then dummy against the base's value.
        this.dummy = (String) Util.diff(this.dummy, tBase.dummy);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        DepositAmountsRequest that = (DepositAmountsRequest) o;
        // Null-safe comparison of dummy after the inherited fields have matched.
        if (this.dummy != null ? !this.dummy.equals(that.dummy) : that.dummy != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hash = super.hashCode();

        // Folds dummy into the inherited hash as hash * 31 + its hash, or 0 when null.
        hash = hash * 31 + (this.dummy != null ? this.dummy.hashCode() : 0);
        return hash;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        DepositAmountsRequest tBase = (DepositAmountsRequest) base;
        // Patches dummy after the inherited fields, as diffImpl does.
        this.dummy = (String) Util.patch(this.dummy, tBase.dummy);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        // Versions below 122 throw InvalidObjectException; for example, 121 fails and 122 reads
        // on.
        if (protocolVersion < 122) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + protocolVersion);
        }
	super.readSelf(in);

        // dummy follows the superclass fields on the wire, matching writeSelf.
        this.dummy = in.readString();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("DepositAmountsRequest").append("{");
        sb.append("dummy=").append(this.dummy);
        sb.append(", ").append(super.toString());
        sb.append("}");

        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 122) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + protocolVersion);
        }
	super.writeSelf(out);

        // Written after the superclass fields and after the same version check that readSelf uses.
        out.writeString(this.dummy);
    }
}
