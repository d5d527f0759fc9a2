/*
 * Holds a bonus request type and its display value for the user to approve. Setters pass through
 * checkReadOnly and checkIfNull before storing. setReadOnly freezes the object and its enum field,
 * and the shared EMPTY returned by getEmptyInstance is frozen at class load. copySelf, diffImpl,
 * patchImpl, equals, hashCode and the stream methods each handle the two fields in the same order,
 * after the base class.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.dxmobile.markets.api.BonusRequestTypeEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * A bonus the user is asked to approve.
 */
public class BonusApprovalTO extends DiffableObject implements CustomSerializable {

    public static final BonusApprovalTO EMPTY = new BonusApprovalTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Defaults are UNDEFINED and the empty string, so a new instance and EMPTY start with non-null
     * fields.
     */
    private BonusRequestTypeEnum bonusRequestTypeEnum = BonusRequestTypeEnum.UNDEFINED;
    /**
     * Bonus amount as shown to the user.
     */
    private String bonusValue = "";

    public BonusApprovalTO() {
    }

    public BonusRequestTypeEnum getBonusRequestTypeEnum() {
        return bonusRequestTypeEnum;
    }

    public String getBonusValue() {
        return bonusValue;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setBonusRequestTypeEnum(BonusRequestTypeEnum value) {
        checkReadOnly();
        checkIfNull(value);
        bonusRequestTypeEnum = value;
    }

    public void setBonusValue(String value) {
        checkReadOnly();
        checkIfNull(value);
        bonusValue = value;
    }

    protected Object cloneInternal() {
        BonusApprovalTO to = new BonusApprovalTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(BonusApprovalTO to) {
        super.copySelf(to);
        // Both fields are copied by reference, so the clone and the source point at the same enum
        // object and the same String.
        to.bonusRequestTypeEnum = bonusRequestTypeEnum;
        to.bonusValue = bonusValue;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        BonusApprovalTO that = (BonusApprovalTO) base;
        // Each field becomes whatever Util.diff returns for it against the base's field, cast back
        // to its type. patchImpl applies Util.patch to the same fields in the same order.
        bonusRequestTypeEnum = (BonusRequestTypeEnum) Util.diff(bonusRequestTypeEnum, that.bonusRequestTypeEnum);
        bonusValue = (String) Util.diff(bonusValue, that.bonusValue);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        BonusApprovalTO that = (BonusApprovalTO) base;
        bonusRequestTypeEnum = (BonusRequestTypeEnum) Util.patch(bonusRequestTypeEnum, that.bonusRequestTypeEnum);
        bonusValue = (String) Util.patch(bonusValue, that.bonusValue);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        // The cast assumes super.equals already returned false for objects of other classes.
        BonusApprovalTO that = (BonusApprovalTO) o;
        if (bonusRequestTypeEnum != null ? !bonusRequestTypeEnum.equals(that.bonusRequestTypeEnum) : that.bonusRequestTypeEnum != null)
            return false;
        if (bonusValue != null ? !bonusValue.equals(that.bonusValue) : that.bonusValue != null)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + (bonusRequestTypeEnum != null ? bonusRequestTypeEnum.hashCode() : 0);
        h = 31 * h + (bonusValue != null ? bonusValue.hashCode() : 0);
        return h;
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        // Only the enum is frozen: bonusValue is a String, which has no setReadOnly and cannot
        // change anyway. When the base refuses, neither field is touched and false is returned.
        bonusRequestTypeEnum.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("BonusApprovalTO{");
        sb.append("bonusRequestTypeEnum=").append(bonusRequestTypeEnum).append(", ");
        sb.append("bonusValue=").append(bonusValue).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        // The type comes through readCustomSerializable and the value through readString, matching
        // writeCustomSerializable and then writeString in writeSelf. Swapping either side would
        // misread the stream.
        bonusRequestTypeEnum = (BonusRequestTypeEnum) in.readCustomSerializable();
        bonusValue = in.readString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCustomSerializable(bonusRequestTypeEnum);
        out.writeString(bonusValue);
    }
}
