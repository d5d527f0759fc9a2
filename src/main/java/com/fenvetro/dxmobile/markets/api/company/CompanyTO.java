/*
 * Holds a company as an id and a name; the name is never null because the setter maps null to an
 * empty string. Setters call checkReadOnly. copySelf and cloneInternal produce a field-by-field
 * copy, and diffImpl and patchImpl run each field through Util.diff and Util.patch after the
 * superclass. readSelf and writeSelf carry the id as a compact long followed by the name, and
 * refuse protocol versions below 151.
 */
package com.fenvetro.dxmobile.markets.api.company;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CompanyTO extends DiffableObject implements CustomSerializable {

    /**
     * Defaults to 0; together with an empty name, this is the state the frozen EMPTY instance
     * keeps.
     */
    private long companyId = 0;
    private String companyName = "";

    public CompanyTO() {
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * ID of the company.
     */
    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        checkReadOnly();
        this.companyId = companyId;
    }

    /**
     * Name of the company.
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        checkReadOnly();
        // Null is stored as an empty string, so the field stays non-null and a cleared name equals
        // EMPTY's name.
        this.companyName = companyName == null ? "" : companyName;
    }

    protected void copySelf(CompanyTO copy) {
        // Superclass state is copied before the two fields; cloneInternal relies on this to build
        // a complete copy from a fresh instance.
        super.copySelf(copy);
        copy.companyId = this.companyId;
        copy.companyName = this.companyName;
    }

    protected Object cloneInternal() {
        CompanyTO copy = new CompanyTO();
        copySelf(copy);
        return copy;
    }

    protected void diffImpl(DiffableObject base_) {
        super.diffImpl(base_);
        CompanyTO base = (CompanyTO) base_;
        // The superclass diffs its state first, then each field is replaced by Util.diff against
        // the base's value; patchImpl mirrors this with Util.patch in the same order.
        this.companyId = Util.diff(this.companyId, base.companyId);
        this.companyName = (String) Util.diff(this.companyName, base.companyName);
    }

    protected void patchImpl(DiffableObject diff_) {
        super.patchImpl(diff_);
        CompanyTO diff = (CompanyTO) diff_;
        this.companyId = Util.patch(this.companyId, diff.companyId);
        this.companyName = (String) Util.patch(this.companyName, diff.companyName);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions 150 and lower throw InvalidObjectException before reading anything.
        if (version < 151) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readSelf(in);
            // The id-then-name order must mirror writeSelf; reading them in another order would
            // misread the stream.
            this.companyId = in.readCompactLong();
            this.companyName = in.readString();
        }
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 151) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeSelf(out);
            out.writeCompactLong(this.companyId);
            out.writeString(this.companyName);
        }
    }

    public boolean equals(Object that_) {
        if (!super.equals(that_)) {
            return false;
        } else {
            CompanyTO that = (CompanyTO) that_;
            if (this.companyId != that.companyId) {
                return false;
            } else if (this.companyName != null ? !this.companyName.equals(that.companyName) : that.companyName != null) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits, so ids 7 and 4294967303 (2^32 + 7) add the same
        // value to the hash, while equals still tells them apart.
        result = result * 31 + (int) this.companyId;
        result = result * 31 + (this.companyName != null ? this.companyName.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("CompanyTO{");
        sb.append("companyId=").append(this.companyId);
        sb.append(", ").append("companyName=").append(this.companyName);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Shared default returned by getEmptyInstance and used as the default for CompanyTO fields
     * elsewhere. It is frozen at class load, so setters called on it fail in checkReadOnly.
     */
    public static final CompanyTO EMPTY = new CompanyTO();

    static {
        EMPTY.setReadOnly();
    }
}
