/*
 * Describes a request for the deposit page address: a request type, whether a bonus was approved,
 * an amount kept as text and a target trading account. As a ChangeRequest it can be cloned,
 * diffed, patched, compared with the read-only EMPTY instance through isEmpty, and written to or
 * read from a stream. Setters check that the object is writable and, except for the boolean,
 * reject null. Every object field starts at a non-null default.
 */
package com.fenvetro.dxmobile.markets.api.deposit;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Asks for the address of the deposit page.
 */
public class DepositUrlRequestTO extends ChangeRequest implements CustomSerializable {

    /**
     * Read-only default instance; isEmpty compares against it and getEmptyInstance hands it out.
     */
    public static final DepositUrlRequestTO EMPTY = new DepositUrlRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Whether the user accepted the bonus.
     */
    private boolean bonusApproval;
    /**
     * Starts at the UNDEFINED constant; setReadOnly freezes whichever constant is held here.
     */
    private DepositBonusRequestTypeEnum depositBonusRequestTypeEnum = DepositBonusRequestTypeEnum.UNDEFINED;
    /**
     * Amount to deposit.
     */
    private String openAmount = "";
    /**
     * Trading account to deposit to; empty for the current one.
     */
    private String platformAccountId = "";

    public DepositUrlRequestTO() {
    }

    public boolean isBonusApproval() {
        return bonusApproval;
    }

    public DepositBonusRequestTypeEnum getDepositBonusRequestTypeEnum() {
        return depositBonusRequestTypeEnum;
    }

    public String getOpenAmount() {
        return openAmount;
    }

    public String getPlatformAccountId() {
        return platformAccountId;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns true only when the superclass state and every field equal those of EMPTY. For
     * example, setting bonusApproval to true makes this return false.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    public void setBonusApproval(boolean value) {
        checkReadOnly();
        bonusApproval = value;
    }

    public void setDepositBonusRequestTypeEnum(DepositBonusRequestTypeEnum value) {
        checkReadOnly();
        checkIfNull(value);
        depositBonusRequestTypeEnum = value;
    }

    /**
     * The amount stays a string and is not parsed or range-checked here; only null is refused.
     */
    public void setOpenAmount(String value) {
        checkReadOnly();
        checkIfNull(value);
        openAmount = value;
    }

    public void setPlatformAccountId(String value) {
        checkReadOnly();
        checkIfNull(value);
        platformAccountId = value;
    }

    protected Object cloneInternal() {
        DepositUrlRequestTO to = new DepositUrlRequestTO();
        copySelf(to);
        return to;
    }

    /**
     * After the superclass copy, all four fields are assigned, and the enum constant is shared by
     * reference.
     */
    protected void copySelf(DepositUrlRequestTO to) {
        super.copySelf(to);
        to.bonusApproval = bonusApproval;
        to.depositBonusRequestTypeEnum = depositBonusRequestTypeEnum;
        to.openAmount = openAmount;
        to.platformAccountId = platformAccountId;
    }

    /**
     * After the superclass step, the enum and both strings are each replaced with Util.diff
     * against base's value. Base must be a DepositUrlRequestTO for the cast.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        DepositUrlRequestTO that = (DepositUrlRequestTO) base;
        depositBonusRequestTypeEnum = (DepositBonusRequestTypeEnum) Util.diff(depositBonusRequestTypeEnum, that.depositBonusRequestTypeEnum);
        openAmount = (String) Util.diff(openAmount, that.openAmount);
        platformAccountId = (String) Util.diff(platformAccountId, that.platformAccountId);
    }

    /**
     * Reassigns the same three fields as diffImpl, in the same order, from Util.patch.
     */
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        DepositUrlRequestTO that = (DepositUrlRequestTO) base;
        depositBonusRequestTypeEnum = (DepositBonusRequestTypeEnum) Util.patch(depositBonusRequestTypeEnum, that.depositBonusRequestTypeEnum);
        openAmount = (String) Util.patch(openAmount, that.openAmount);
        platformAccountId = (String) Util.patch(platformAccountId, that.platformAccountId);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        DepositUrlRequestTO that = (DepositUrlRequestTO) o;
        if (bonusApproval != that.bonusApproval)
            return false;
        if (depositBonusRequestTypeEnum != null ? !depositBonusRequestTypeEnum.equals(that.depositBonusRequestTypeEnum) : that.depositBonusRequestTypeEnum != null)
            return false;
        if (openAmount != null ? !openAmount.equals(that.openAmount) : that.openAmount != null)
            return false;
        if (platformAccountId != null ? !platformAccountId.equals(that.platformAccountId) : that.platformAccountId != null)
            return false;
        return true;
    }

    /**
     * The boolean enters the hash as 1 or 0. For example, with h at 3 after the superclass, a true
     * bonusApproval gives 31 * 3 + 1 = 94.
     */
    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + (bonusApproval ? 1 : 0);
        h = 31 * h + (depositBonusRequestTypeEnum != null ? depositBonusRequestTypeEnum.hashCode() : 0);
        h = 31 * h + (openAmount != null ? openAmount.hashCode() : 0);
        h = 31 * h + (platformAccountId != null ? platformAccountId.hashCode() : 0);
        return h;
    }

    /**
     * Freezes the held enum constant once the superclass call succeeds; the boolean and the
     * strings need no freezing.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        depositBonusRequestTypeEnum.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("DepositUrlRequestTO{");
        sb.append("bonusApproval=").append(bonusApproval).append(", ");
        sb.append("depositBonusRequestTypeEnum=").append(depositBonusRequestTypeEnum).append(", ");
        sb.append("openAmount=").append(openAmount).append(", ");
        sb.append("platformAccountId=").append(platformAccountId).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // Reads the boolean first, then the enum as a nested serializable object, then the two
        // strings, matching writeSelf exactly. Any mismatch misreads every later field.
        super.readSelf(in);
        bonusApproval = in.readBoolean();
        depositBonusRequestTypeEnum = (DepositBonusRequestTypeEnum) in.readCustomSerializable();
        openAmount = in.readString();
        platformAccountId = in.readString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeBoolean(bonusApproval);
        out.writeCustomSerializable(depositBonusRequestTypeEnum);
        out.writeString(openAmount);
        out.writeString(platformAccountId);
    }
}
