/*
 * Transfer object for one ATM option, holding an integer amount, an integer position and an
 * emphasized string. Copying, diffing, patching, equality, hashing and serialization each call the
 * superclass first and then handle the three fields. Serialization requires protocol version 143
 * or higher. EMPTY is the shared instance that getEmptyInstance returns.
 */
package com.fenvetro.dxmobile.markets.api.deposit;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AtmOptionTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared default instance returned by getEmptyInstance.
     */
    public static final AtmOptionTO EMPTY = new AtmOptionTO();

    private int amount = 0;
    private int position = 0;
    /**
     * Starts as an empty string rather than null, and setEmphasized maps null back to an empty
     * string.
     */
    private String emphasized = "";

    public int getAmount() {
        return amount;
    }

    public String getEmphasized() {
        return emphasized;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getPosition() {
        return position;
    }

    public void setAmount(int amount) {
        checkReadOnly();
        this.amount = amount;
    }

    public void setEmphasized(String emphasized) {
        checkReadOnly();
        this.emphasized = emphasized == null ? "" : emphasized;
    }

    public void setPosition(int position) {
        checkReadOnly();
        this.position = position;
    }

    protected Object cloneInternal() {
        // The clone starts from defaults, and copySelf then overwrites inherited and own fields.
        AtmOptionTO clone = new AtmOptionTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(AtmOptionTO target) {
        super.copySelf(target);
        target.amount = this.amount;
        target.position = this.position;
        target.emphasized = this.emphasized;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        AtmOptionTO tBase = (AtmOptionTO) base;
        // Fields are diffed in the order amount, emphasized, position, after the superclass's own
        // fields.
        this.amount = Util.diff(this.amount, tBase.amount);
        this.emphasized = (String) Util.diff(this.emphasized, tBase.emphasized);
        this.position = Util.diff(this.position, tBase.position);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        AtmOptionTO that = (AtmOptionTO) o;
        if (this.amount != that.amount) {
            return false;
        }
        // Null-safe string comparison: two nulls are equal, and null against non-null is not.
        if (this.emphasized != null ? !this.emphasized.equals(that.emphasized) : that.emphasized != null) {
            return false;
        }
        if (this.position != that.position) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hash = super.hashCode();

        // Each field folds in as hash * 31 + value; for example, with super hash h and amount 5,
        // this step gives h * 31 + 5.
        hash = hash * 31 + this.amount;
        hash = hash * 31 + (this.emphasized != null ? this.emphasized.hashCode() : 0);
        hash = hash * 31 + this.position;
        return hash;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        AtmOptionTO tBase = (AtmOptionTO) base;
        this.amount = Util.patch(this.amount, tBase.amount);
        // Patches the same fields in the same order as diffImpl.
        this.emphasized = (String) Util.patch(this.emphasized, tBase.emphasized);
        this.position = Util.patch(this.position, tBase.position);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        // The version bound is higher than for the content classes: 142 throws, while 143 and
        // later proceed.
        if (protocolVersion < 143) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + protocolVersion);
        }
	super.readSelf(in);

        // The wire order is amount, emphasized, position, not the declaration order, and writeSelf
        // must write them in exactly this sequence.
        this.amount = in.readCompactInt();
        this.emphasized = in.readString();
        this.position = in.readCompactInt();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("AtmOptionTO").append("{");
        sb.append("amount=").append(this.amount);
        sb.append(", ").append("emphasized=").append(this.emphasized);
        sb.append(", ").append("position=").append(this.position);
        sb.append(", ").append(super.toString());
        sb.append("}");

        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 143) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + protocolVersion);
        }
	super.writeSelf(out);

        // Writes in the order readSelf reads: amount, emphasized, position.
        out.writeCompactInt(this.amount);
        out.writeString(this.emphasized);
        out.writeCompactInt(this.position);
    }
}
