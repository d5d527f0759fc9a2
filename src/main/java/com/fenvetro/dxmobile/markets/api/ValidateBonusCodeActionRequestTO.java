/*
 * Holds a request made of a code string, an integer country code and a phone string, and sends it
 * field by field over CustomInputStream and CustomOutputStream according to the stream's protocol
 * version. A shared read-only EMPTY instance supplies the default values and is the reference for
 * the empty check. Every setter checks read-only state before it assigns. Copying, diffing,
 * patching, equality and hashing each call the ChangeRequest base first and then handle the same
 * three fields.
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

public class ValidateBonusCodeActionRequestTO extends ChangeRequest implements CustomSerializable {

    /**
     * Made read-only as soon as the class loads. getEmptyInstance returns it and isEmpty compares
     * against it, so its field values are what counts as empty.
     */
    public static final ValidateBonusCodeActionRequestTO EMPTY = new ValidateBonusCodeActionRequestTO();
    static {
        EMPTY.setReadOnly();
    }

    /**
     * These defaults match EMPTY, so a new instance starts with the same field values as EMPTY.
     */
    private String code = "";

    private int countryCode = 0;

    private String phone = "";


    public String getCode() {
        return code;
    }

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
     * True only when equals finds every field, base fields included, equal to EMPTY; a request
     * whose only change is countryCode 1 is not empty.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    public void setCode(String code) {
        checkReadOnly();
        checkIfNull(code);
        this.code = code;
    }

    /**
     * No null check is needed because the field is a primitive; zero is both the default and a
     * value that can be set.
     */
    public void setCountryCode(int countryCode) {
        checkReadOnly();
        this.countryCode = countryCode;
    }

    public void setPhone(String phone) {
        checkReadOnly();
        checkIfNull(phone);
        this.phone = phone;
    }

    protected Object cloneInternal() {
        ValidateBonusCodeActionRequestTO clone = new ValidateBonusCodeActionRequestTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Base fields are copied first; the strings are shared by reference, which String's
     * immutability makes harmless.
     */
    protected void copySelf(ValidateBonusCodeActionRequestTO clone) {
        super.copySelf(clone);
        clone.code = code;
        clone.phone = phone;
        clone.countryCode = countryCode;
    }

    /**
     * The cast runs after the base fields have been diffed, so a changeTo of another type throws
     * ClassCastException only once that base work is already done.
     */
    protected void diffImpl(DiffableObject changeTo) {
        super.diffImpl(changeTo);
        ValidateBonusCodeActionRequestTO _changeTo = (ValidateBonusCodeActionRequestTO) changeTo;
        code = (String) Util.diff(code, _changeTo.code);
        countryCode = Util.diff(countryCode, _changeTo.countryCode);
        phone = (String) Util.diff(phone, _changeTo.phone);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;

        ValidateBonusCodeActionRequestTO another = (ValidateBonusCodeActionRequestTO) obj;
        if (code != null ? !code.equals(another.code) : another.code != null) return false;
        if (countryCode != another.countryCode) return false;
        if (phone != null ? !phone.equals(another.phone) : another.phone != null) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + countryCode;
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        return result;
    }

    /**
     * Same order as diffImpl: base patch first, then the unchecked cast, then each field in turn
     * through Util.patch.
     */
    protected void patchImpl(DiffableObject patchWith) {
        super.patchImpl(patchWith);
        ValidateBonusCodeActionRequestTO _patchWith = (ValidateBonusCodeActionRequestTO) patchWith;
        code = (String) Util.patch(code, _patchWith.code);
        countryCode = Util.patch(countryCode, _patchWith.countryCode);
        phone = (String) Util.patch(phone, _patchWith.phone);
    }

    /**
     * Versions below 56 are refused before anything is read. countryCode and phone are on the wire
     * only from version 58, so at version 57 only the base fields and code are read, and on a new
     * instance countryCode stays 0 and phone stays "". The order must mirror writeSelf exactly.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 56) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.readSelf(in);
        code = in.readString();
        if (version >= 58) {
            countryCode = in.readCompactInt();
        }
        if (version >= 58) {
            phone = in.readString();
        }
    }

    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("ValidateBonusCodeActionRequestTO");
        stringBuffer.append("{");
        stringBuffer.append("code=").append(code).append(", ");
        stringBuffer.append("countryCode=").append(countryCode).append(", ");
        stringBuffer.append("phone=").append(phone).append(", ");
        stringBuffer.append(super.toString());
        stringBuffer.append("}");
        return stringBuffer.toString();
    }

    /**
     * At version 57 the output ends after code; from 58 on, countryCode follows as a compact int
     * and then phone, the order readSelf expects.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 56) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.writeSelf(out);
        out.writeString(code);
        if (version >= 58) {
            out.writeCompactInt(countryCode);
        }
        if (version >= 58) {
            out.writeString(phone);
        }
    }
}
