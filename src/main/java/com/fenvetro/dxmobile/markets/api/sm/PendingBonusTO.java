/*
 * Transfer object for a pending bonus tied to trading points, with seven fields, getters, and
 * setters that call checkReadOnly before each change. copySelf, diffImpl, patchImpl, equals,
 * hashCode, toString, readSelf and writeSelf each walk the same seven fields. A new field
 * therefore has to be added to every one of them, in the same alphabetical slot in readSelf and
 * writeSelf. EMPTY is a shared instance, frozen at class load, that getEmptyInstance returns.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * A bonus the user earns by collecting trading points.
 */
public class PendingBonusTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared by every caller, so the static block freezes it right after creation, before any
     * other code can reach it.
     */
    public static final PendingBonusTO EMPTY = new PendingBonusTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Bonus amount, in the account currency.
     */
    private int amount;
    /**
     * The reference fields start at non-null defaults, which setReadOnly relies on because it
     * calls methods on bonusReason and state.
     */
    private ManualBonusReasonEnum bonusReason = ManualBonusReasonEnum.UNDEFINED;
    private String bonusType = "";
    private int currentPointsAmount;
    /**
     * Epoch milliseconds (GMT).
     */
    private long expirationTime;
    private BonusStateEnum state = BonusStateEnum.NOT_STARTED;
    private int targetAmountOfPoints;

    public PendingBonusTO() {
    }

    public int getAmount() {
        return amount;
    }

    public ManualBonusReasonEnum getBonusReason() {
        return bonusReason;
    }

    public String getBonusType() {
        return bonusType;
    }

    public int getCurrentPointsAmount() {
        return currentPointsAmount;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public BonusStateEnum getState() {
        return state;
    }

    public int getTargetAmountOfPoints() {
        return targetAmountOfPoints;
    }

    /**
     * Returns the one shared EMPTY object, not a new instance.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setAmount(int value) {
        checkReadOnly();
        amount = value;
    }

    public void setBonusReason(ManualBonusReasonEnum value) {
        // checkIfNull is applied only in the three reference-typed setters. The int and long
        // setters accept any value, including zero and negatives.
        checkReadOnly();
        checkIfNull(value);
        bonusReason = value;
    }

    public void setBonusType(String value) {
        checkReadOnly();
        checkIfNull(value);
        bonusType = value;
    }

    public void setCurrentPointsAmount(int value) {
        checkReadOnly();
        currentPointsAmount = value;
    }

    public void setExpirationTime(long value) {
        checkReadOnly();
        expirationTime = value;
    }

    public void setState(BonusStateEnum value) {
        checkReadOnly();
        checkIfNull(value);
        state = value;
    }

    public void setTargetAmountOfPoints(int value) {
        checkReadOnly();
        targetAmountOfPoints = value;
    }

    protected Object cloneInternal() {
        // The copy starts from a new instance made with the public constructor, and copySelf then
        // fills it.
        PendingBonusTO to = new PendingBonusTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(PendingBonusTO to) {
        super.copySelf(to);
        // Plain field copies: the copy shares the same enum constants and String objects as this
        // one.
        to.amount = amount;
        to.bonusReason = bonusReason;
        to.bonusType = bonusType;
        to.currentPointsAmount = currentPointsAmount;
        to.expirationTime = expirationTime;
        to.state = state;
        to.targetAmountOfPoints = targetAmountOfPoints;
    }

    protected void diffImpl(DiffableObject base) {
        // After the base class does its part, each field is replaced by Util.diff of itself
        // against the base's value. The cast assumes base is a PendingBonusTO.
        super.diffImpl(base);
        PendingBonusTO that = (PendingBonusTO) base;
        amount = Util.diff(amount, that.amount);
        bonusReason = (ManualBonusReasonEnum) Util.diff(bonusReason, that.bonusReason);
        bonusType = (String) Util.diff(bonusType, that.bonusType);
        currentPointsAmount = Util.diff(currentPointsAmount, that.currentPointsAmount);
        expirationTime = Util.diff(expirationTime, that.expirationTime);
        state = (BonusStateEnum) Util.diff(state, that.state);
        targetAmountOfPoints = Util.diff(targetAmountOfPoints, that.targetAmountOfPoints);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        PendingBonusTO that = (PendingBonusTO) base;
        // Mirrors diffImpl field for field, combining each field with the base's value through
        // Util.patch.
        amount = Util.patch(amount, that.amount);
        bonusReason = (ManualBonusReasonEnum) Util.patch(bonusReason, that.bonusReason);
        bonusType = (String) Util.patch(bonusType, that.bonusType);
        currentPointsAmount = Util.patch(currentPointsAmount, that.currentPointsAmount);
        expirationTime = Util.patch(expirationTime, that.expirationTime);
        state = (BonusStateEnum) Util.patch(state, that.state);
        targetAmountOfPoints = Util.patch(targetAmountOfPoints, that.targetAmountOfPoints);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        PendingBonusTO that = (PendingBonusTO) o;
        if (amount != that.amount)
            return false;
        // Reference fields are compared with equals and tolerate null on either side; primitives
        // are compared with !=.
        if (bonusReason != null ? !bonusReason.equals(that.bonusReason) : that.bonusReason != null)
            return false;
        if (bonusType != null ? !bonusType.equals(that.bonusType) : that.bonusType != null)
            return false;
        if (currentPointsAmount != that.currentPointsAmount)
            return false;
        if (expirationTime != that.expirationTime)
            return false;
        if (state != null ? !state.equals(that.state) : that.state != null)
            return false;
        if (targetAmountOfPoints != that.targetAmountOfPoints)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + amount;
        h = 31 * h + (bonusReason != null ? bonusReason.hashCode() : 0);
        h = 31 * h + (bonusType != null ? bonusType.hashCode() : 0);
        h = 31 * h + currentPointsAmount;
        // The long is folded into an int by xoring its high and low halves. For example,
        // expirationTime 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, which casts to the int
        // 3.
        h = 31 * h + (int) (expirationTime ^ (expirationTime >>> 32));
        h = 31 * h + (state != null ? state.hashCode() : 0);
        h = 31 * h + targetAmountOfPoints;
        return h;
    }

    public boolean setReadOnly() {
        // When super.setReadOnly returns false, this returns false at once and leaves bonusReason
        // and state alone. Otherwise both are frozen too. bonusType needs no call because a String
        // cannot change.
        if (!super.setReadOnly())
            return false;
        bonusReason.setReadOnly();
        state.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PendingBonusTO{");
        sb.append("amount=").append(amount).append(", ");
        sb.append("bonusReason=").append(bonusReason).append(", ");
        sb.append("bonusType=").append(bonusType).append(", ");
        sb.append("currentPointsAmount=").append(currentPointsAmount).append(", ");
        sb.append("expirationTime=").append(expirationTime).append(", ");
        sb.append("state=").append(state).append(", ");
        sb.append("targetAmountOfPoints=").append(targetAmountOfPoints).append(", ");
        // The base class's text comes last, after every field.
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        amount = in.readCompactInt();
        bonusReason = (ManualBonusReasonEnum) in.readCustomSerializable();
        bonusType = in.readString();
        currentPointsAmount = in.readCompactInt();
        // expirationTime is the only long field and uses the compact long form. Reading it with
        // the int form would shift every field after it.
        expirationTime = in.readCompactLong();
        state = (BonusStateEnum) in.readCustomSerializable();
        targetAmountOfPoints = in.readCompactInt();
    }

    /**
     * super.writeSelf goes first because readSelf reads the base part first. Each field's write
     * call must match the read call used for it.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCompactInt(amount);
        out.writeCustomSerializable(bonusReason);
        out.writeString(bonusType);
        out.writeCompactInt(currentPointsAmount);
        out.writeCompactLong(expirationTime);
        out.writeCustomSerializable(state);
        out.writeCompactInt(targetAmountOfPoints);
    }
}
