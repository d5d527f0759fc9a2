/*
 * Holds one answer option: a key and a name, a flag, and a second key/name pair tied to that flag.
 * The string fields are never null, because they start as "" and each setter turns null into "".
 * Every setter calls checkReadOnly first, so the shared EMPTY instance cannot be changed. Cloning,
 * equality, hashing and serialization cover all five fields. diffImpl and patchImpl pass only the
 * four strings through Util and leave the boolean as it is.
 */
package com.fenvetro.dxmobile.markets.api.signup.v2;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

@SuppressWarnings({"RedundantIfStatement", "ControlFlowStatementWithoutBraces"})
public class RegistrationAnswerOptionTO extends DiffableObject implements CustomSerializable {
    // Shared empty option, made read-only in the static block; getEmptyInstance returns it.
    public static final RegistrationAnswerOptionTO EMPTY = new RegistrationAnswerOptionTO();

    static {
        EMPTY.setReadOnly();
    }

    // Defaults of false and "" make a new instance equal to EMPTY until a setter changes it.
    private boolean haveOtherField = false;
    private String key = "";
    private String name = "";
    private String otherKey = "";
    private String otherName = "";

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getOtherKey() {
        return otherKey;
    }

    public String getOtherName() {
        return otherName;
    }

    public boolean isHaveOtherField() {
        return haveOtherField;
    }

    public void setHaveOtherField(boolean haveOtherField) {
        // checkReadOnly comes before the assignment, so a frozen instance is checked before
        // anything changes.
        checkReadOnly();
        this.haveOtherField = haveOtherField;
    }

    public void setKey(String key) {
        checkReadOnly();
        // Null is stored as "", which keeps the null branches in equals and hashCode unreachable
        // for values set through this class.
        this.key = key == null ? "" : key;
    }

    public void setName(String name) {
        checkReadOnly();
        this.name = name == null ? "" : name;
    }

    public void setOtherKey(String otherKey) {
        checkReadOnly();
        this.otherKey = otherKey == null ? "" : otherKey;
    }

    public void setOtherName(String otherName) {
        checkReadOnly();
        this.otherName = otherName == null ? "" : otherName;
    }

    @Override
    protected Object cloneInternal() {
        RegistrationAnswerOptionTO that = new RegistrationAnswerOptionTO();
        copySelf(that);
        return that;
    }

    // All five fields are copied by reference; strings are immutable, so sharing them is harmless.
    protected void copySelf(RegistrationAnswerOptionTO that) {
        super.copySelf(that);
        that.key = this.key;
        that.name = this.name;
        that.haveOtherField = this.haveOtherField;
        that.otherKey = this.otherKey;
        that.otherName = this.otherName;
    }

    @Override
    protected void diffImpl(DiffableObject to) {
        super.diffImpl(to);
        RegistrationAnswerOptionTO that = (RegistrationAnswerOptionTO)to;
        // Only the string fields take part in diffing; haveOtherField is not passed through
        // Util.diff here or through Util.patch in patchImpl.
        this.key = (String)Util.diff(this.key, that.key);
        this.name = (String)Util.diff(this.name, that.name);
        this.otherKey = (String)Util.diff(this.otherKey, that.otherKey);
        this.otherName = (String)Util.diff(this.otherName, that.otherName);
    }

    @Override
    public boolean equals(Object object) {
        if (!super.equals(object)) return false;
        RegistrationAnswerOptionTO that = (RegistrationAnswerOptionTO)object;
        // The boolean is compared first, before the string fields.
        if (haveOtherField != that.haveOtherField) return false;
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (otherKey != null ? !otherKey.equals(that.otherKey) : that.otherKey != null) return false;
        if (otherName != null ? !otherName.equals(that.otherName) : that.otherName != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The boolean adds 1 or 0; for example, true contributes 1 before the key's hash is folded
        // in with another factor of 31.
        result = result * 31 + (haveOtherField ? 1 : 0);
        result = result * 31 + (key != null ? key.hashCode() : 0);
        result = result * 31 + (name != null ? name.hashCode() : 0);
        result = result * 31 + (otherKey != null ? otherKey.hashCode() : 0);
        result = result * 31 + (otherName != null ? otherName.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        RegistrationAnswerOptionTO that = (RegistrationAnswerOptionTO)base;
        this.key = (String)Util.patch(this.key, that.key);
        this.name = (String)Util.patch(this.name, that.name);
        this.otherKey = (String)Util.patch(this.otherKey, that.otherKey);
        this.otherName = (String)Util.patch(this.otherName, that.otherName);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // Versions below 129 are rejected before any field is read.
        if (in.getProtocolVersion() < 129) throw new InvalidObjectException(
            "Unable to serialize/deserialize this class for protocol version " + in.getProtocolVersion());
        super.readSelf(in);
        // Field order after the superclass data is boolean, key, name, otherKey, otherName, and it
        // must match writeSelf.
        haveOtherField = in.readBoolean();
        key = in.readString();
        name = in.readString();
        otherKey = in.readString();
        otherName = in.readString();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("RegistrationAnswerOptionTO{");
        sb.append("haveOtherField=").append(haveOtherField);
        sb.append(", ").append("key=").append(String.valueOf(key));
        sb.append(", ").append("name=").append(String.valueOf(name));
        sb.append(", ").append("otherKey=").append(String.valueOf(otherKey));
        sb.append(", ").append("otherName=").append(String.valueOf(otherName));
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        if (out.getProtocolVersion() < 129) throw new InvalidObjectException(
            "Unable to serialize/deserialize this class for protocol version " + out.getProtocolVersion());
        super.writeSelf(out);
        // The write order is the wire layout that readSelf reads back: boolean first, then the
        // four strings.
        out.writeBoolean(haveOtherField);
        out.writeString(key);
        out.writeString(name);
        out.writeString(otherKey);
        out.writeString(otherName);
    }
}
