/*
 * Carries one user credit card: its id and masked number, its kind, its overall status, and the
 * verification status of the front and back images. It follows the DiffableObject cycle. Setters
 * call checkReadOnly, plus checkIfNull for references, before storing, and cloneInternal goes
 * through copySelf. diffImpl and patchImpl handle the six fields with Util.diff and Util.patch,
 * and setReadOnly cascades into the four enum fields. writeSelf and readSelf keep one shared field
 * order, so a card written by one side reads back field for field.
 */
package com.fenvetro.dxmarket.api.withdrawal.card;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * A credit card of the user with the verification state of its images.
 */
public class CreditCardTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared default returned by getEmptyInstance; the static block below freezes it.
     */
    public static final CreditCardTO EMPTY = new CreditCardTO();

    static {
        EMPTY.setReadOnly();
    }

    private long creditCardId;
    /**
     * Both image statuses start as the shared UNDEFINED constant, as do status and type, until
     * setters replace them.
     */
    private CreditCardImageStatusEnum imageStatusBack = CreditCardImageStatusEnum.UNDEFINED;
    private CreditCardImageStatusEnum imageStatusFront = CreditCardImageStatusEnum.UNDEFINED;
    /**
     * Masked card number.
     */
    private String number = "";
    private CreditCardStatusEnum status = CreditCardStatusEnum.UNDEFINED;
    private CreditCardTypeEnum type = CreditCardTypeEnum.UNDEFINED;

    public CreditCardTO() {
    }

    public long getCreditCardId() {
        return creditCardId;
    }

    public CreditCardImageStatusEnum getImageStatusBack() {
        return imageStatusBack;
    }

    public CreditCardImageStatusEnum getImageStatusFront() {
        return imageStatusFront;
    }

    public String getNumber() {
        return number;
    }

    public CreditCardStatusEnum getStatus() {
        return status;
    }

    public CreditCardTypeEnum getType() {
        return type;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * A primitive long runs only the read-only check; zero is also the default.
     */
    public void setCreditCardId(long value) {
        checkReadOnly();
        creditCardId = value;
    }

    public void setImageStatusBack(CreditCardImageStatusEnum value) {
        checkReadOnly();
        checkIfNull(value);
        imageStatusBack = value;
    }

    public void setImageStatusFront(CreditCardImageStatusEnum value) {
        checkReadOnly();
        checkIfNull(value);
        imageStatusFront = value;
    }

    public void setNumber(String value) {
        checkReadOnly();
        checkIfNull(value);
        number = value;
    }

    public void setStatus(CreditCardStatusEnum value) {
        checkReadOnly();
        checkIfNull(value);
        status = value;
    }

    public void setType(CreditCardTypeEnum value) {
        checkReadOnly();
        checkIfNull(value);
        type = value;
    }

    /**
     * The new instance is filled through copySelf. The enum fields are copied by reference, so the
     * clone points at the same constant objects.
     */
    protected Object cloneInternal() {
        CreditCardTO to = new CreditCardTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(CreditCardTO to) {
        super.copySelf(to);
        to.creditCardId = creditCardId;
        to.imageStatusBack = imageStatusBack;
        to.imageStatusFront = imageStatusFront;
        to.number = number;
        to.status = status;
        to.type = type;
    }

    /**
     * Each field becomes Util.diff of its own value and the base's, with the long overload for
     * creditCardId. patchImpl must walk the same fields.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        CreditCardTO that = (CreditCardTO) base;
        creditCardId = Util.diff(creditCardId, that.creditCardId);
        imageStatusBack = (CreditCardImageStatusEnum) Util.diff(imageStatusBack, that.imageStatusBack);
        imageStatusFront = (CreditCardImageStatusEnum) Util.diff(imageStatusFront, that.imageStatusFront);
        number = (String) Util.diff(number, that.number);
        status = (CreditCardStatusEnum) Util.diff(status, that.status);
        type = (CreditCardTypeEnum) Util.diff(type, that.type);
    }

    /**
     * Rebuilds each field from base with Util.patch, field for field with diffImpl. The cast needs
     * base to be a CreditCardTO.
     */
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        CreditCardTO that = (CreditCardTO) base;
        creditCardId = Util.patch(creditCardId, that.creditCardId);
        imageStatusBack = (CreditCardImageStatusEnum) Util.patch(imageStatusBack, that.imageStatusBack);
        imageStatusFront = (CreditCardImageStatusEnum) Util.patch(imageStatusFront, that.imageStatusFront);
        number = (String) Util.patch(number, that.number);
        status = (CreditCardStatusEnum) Util.patch(status, that.status);
        type = (CreditCardTypeEnum) Util.patch(type, that.type);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        // The cast assumes super.equals has already returned false for other classes. The enum
        // fields compare with equals rather than ==, so a clone from cloneInternal is judged by
        // that equals, not by identity.
        CreditCardTO that = (CreditCardTO) o;
        if (creditCardId != that.creditCardId)
            return false;
        if (imageStatusBack != null ? !imageStatusBack.equals(that.imageStatusBack) : that.imageStatusBack != null)
            return false;
        if (imageStatusFront != null ? !imageStatusFront.equals(that.imageStatusFront) : that.imageStatusFront != null)
            return false;
        if (number != null ? !number.equals(that.number) : that.number != null)
            return false;
        if (status != null ? !status.equals(that.status) : that.status != null)
            return false;
        if (type != null ? !type.equals(that.type) : that.type != null)
            return false;
        return true;
    }

    /**
     * Each step is h = 31 * h + part, and creditCardId folds to int as (int) (x ^ (x >>> 32)). An
     * id of 7 adds 7. An id of 0x200000000 has a high half of 2 and a low half of 0, so it adds 2.
     */
    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + (int) (creditCardId ^ (creditCardId >>> 32));
        h = 31 * h + (imageStatusBack != null ? imageStatusBack.hashCode() : 0);
        h = 31 * h + (imageStatusFront != null ? imageStatusFront.hashCode() : 0);
        h = 31 * h + (number != null ? number.hashCode() : 0);
        h = 31 * h + (status != null ? status.hashCode() : 0);
        h = 31 * h + (type != null ? type.hashCode() : 0);
        return h;
    }

    /**
     * The four enum fields are frozen only when super.setReadOnly returns true. By default they
     * hold shared constants such as UNDEFINED, so the call reaches objects other holders also use.
     * number and creditCardId are a String and a long and need no call.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        imageStatusBack.setReadOnly();
        imageStatusFront.setReadOnly();
        status.setReadOnly();
        type.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("CreditCardTO{");
        sb.append("creditCardId=").append(creditCardId).append(", ");
        sb.append("imageStatusBack=").append(imageStatusBack).append(", ");
        sb.append("imageStatusFront=").append(imageStatusFront).append(", ");
        sb.append("number=").append(number).append(", ");
        sb.append("status=").append(status).append(", ");
        sb.append("type=").append(type).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        creditCardId = in.readCompactLong();
        // Each enum arrives as a nested custom serializable and is cast to its field's type, and a
        // different type at that position throws ClassCastException. The order must match
        // writeSelf: id, back image, front image, number, status, type.
        imageStatusBack = (CreditCardImageStatusEnum) in.readCustomSerializable();
        imageStatusFront = (CreditCardImageStatusEnum) in.readCustomSerializable();
        number = in.readString();
        status = (CreditCardStatusEnum) in.readCustomSerializable();
        type = (CreditCardTypeEnum) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        // Written as a compact long, matched by readCompactLong at the same position in readSelf.
        out.writeCompactLong(creditCardId);
        out.writeCustomSerializable(imageStatusBack);
        out.writeCustomSerializable(imageStatusFront);
        out.writeString(number);
        out.writeCustomSerializable(status);
        out.writeCustomSerializable(type);
    }
}
