/*
 * Holds a request made of a country code, a phone string and a voice flag, serialized by protocol
 * version over the custom streams. A read-only EMPTY instance gives the defaults and is the
 * reference for isEmpty. Each setter checks read-only state first, and phone is also checked for
 * null. copySelf, equals, hashCode and toString cover all three fields after their base-class
 * call.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class VerifySmsActionRequestTO extends ChangeRequest implements CustomSerializable {

    /**
     * Frozen at class load. It is returned by getEmptyInstance and compared against by isEmpty.
     */
    public static final VerifySmsActionRequestTO EMPTY = new VerifySmsActionRequestTO();
    static {
        EMPTY.setReadOnly();
    }

    private int countryCode = 0;

    private String phone = "";

    /**
     * On the wire only from version 75; older streams neither write nor read it, so a new instance
     * read from one keeps false.
     */
    private boolean useVoice = false;


    public int getCountryCode() {
        return countryCode;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * True only when equals finds every field, base fields included, equal to EMPTY; setting
     * useVoice to true alone makes it non-empty.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    public boolean isUseVoice() {
        return useVoice;
    }

    public void setCountryCode(int countryCode) {
        checkReadOnly();
        this.countryCode = countryCode;
    }

    public void setPhone(String phone) {
        checkReadOnly();
        checkIfNull(phone);
        this.phone = phone;
    }

    public void setUseVoice(boolean useVoice) {
        checkReadOnly();
        this.useVoice = useVoice;
    }

    protected Object cloneInternal() {
        VerifySmsActionRequestTO clone = new VerifySmsActionRequestTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Base fields are copied first, then the three fields by value or by reference to the
     * immutable String.
     */
    protected void copySelf(VerifySmsActionRequestTO clone) {
        super.copySelf(clone);
        clone.phone = phone;
        clone.countryCode = countryCode;
        clone.useVoice = useVoice;
    }

    protected void diffImpl(DiffableObject changeTo) {
        super.diffImpl(changeTo);
        VerifySmsActionRequestTO _changeTo = (VerifySmsActionRequestTO) changeTo;
        countryCode = Util.diff(countryCode, _changeTo.countryCode);
        phone = (String) Util.diff(phone, _changeTo.phone);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;

        VerifySmsActionRequestTO another = (VerifySmsActionRequestTO) obj;
        if (countryCode != another.countryCode) return false;
        if (phone != null ? !phone.equals(another.phone) : another.phone != null) return false;
        if (useVoice != another.useVoice) return false;
        return true;
    }

    /**
     * Fields are folded in the same order equals compares them. useVoice is added last as 1 or 0,
     * so two requests that differ only in useVoice have hashes exactly 1 apart.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + countryCode;
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (useVoice ? 1 : 0);
        return result;
    }

    protected void patchImpl(DiffableObject patchWith) {
        super.patchImpl(patchWith);
        VerifySmsActionRequestTO _patchWith = (VerifySmsActionRequestTO) patchWith;
        countryCode = Util.patch(countryCode, _patchWith.countryCode);
        phone = (String) Util.patch(phone, _patchWith.phone);
    }

    /**
     * Versions below 56 are refused. countryCode and phone are read for every accepted version,
     * with useVoice added from 75, in the same order writeSelf uses.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 56) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.readSelf(in);
        countryCode = in.readCompactInt();
        phone = in.readString();
        if (version >= 75) {
            useVoice = in.readBoolean();
        }
    }

    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("VerifySmsActionRequestTO");
        stringBuffer.append("{");
        stringBuffer.append("countryCode=").append(countryCode).append(", ");
        stringBuffer.append("phone=").append(phone).append(", ");
        stringBuffer.append("useVoice=").append(useVoice).append(", ");
        stringBuffer.append(super.toString());
        stringBuffer.append("}");
        return stringBuffer.toString();
    }

    /**
     * At version 74 the output ends after phone; from 75 on, the boolean follows.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 56) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.writeSelf(out);
        out.writeCompactInt(countryCode);
        out.writeString(phone);
        if (version >= 75) {
            out.writeBoolean(useVoice);
        }
    }
}
