/*
 * Describes one account level: its type, a threshold amount with a format pattern, a goal-alert
 * percentage, and flags marking it current, eligible or target. It follows the same DiffableObject
 * pattern as the state object. Setters are guarded by the read-only check, and the reference
 * fields (pattern and type) get defaults when given null. The shared EMPTY instance is frozen at
 * class load. readSelf and writeSelf share one field order, chosen by protocol version and using
 * compact encodings for the numbers.
 */
package com.fenvetro.dxmobile.markets.api.accountlevel;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AccountLevelTO extends DiffableObject implements CustomSerializable {
    public static final AccountLevelTO EMPTY;

    private boolean isCurrent;
    private boolean isEligible;
    private boolean isTarget;
    private int percentageGoalAlert;
    private long thresholdAmount;
    private String thresholdFormatPattern;
    private AccountLevelEnum type;

    static {
        // EMPTY is frozen right after construction, which also freezes its UNDEFINED type via
        // setReadOnly.
        EMPTY = new AccountLevelTO();
        EMPTY.setReadOnly();
    }

    public AccountLevelTO() {
        this.type = AccountLevelEnum.UNDEFINED;
        this.thresholdFormatPattern = "";
        // The default threshold is 1, not 0, so a new instance and EMPTY both report 1 until it is
        // set.
        this.thresholdAmount = 1;
        this.isCurrent = false;
        this.isEligible = false;
        this.isTarget = false;
        this.percentageGoalAlert = 0;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getPercentageGoalAlert() {
        return this.percentageGoalAlert;
    }

    public long getThresholdAmount() {
        return this.thresholdAmount;
    }

    public String getThresholdFormatPattern() {
        return this.thresholdFormatPattern;
    }

    public AccountLevelEnum getType() {
        return this.type;
    }

    public boolean isCurrent() {
        return this.isCurrent;
    }

    public boolean isEligible() {
        return this.isEligible;
    }

    public boolean isTarget() {
        return this.isTarget;
    }

    public void setCurrent(boolean current) {
        checkReadOnly();
        this.isCurrent = current;
    }

    public void setEligible(boolean eligible) {
        checkReadOnly();
        this.isEligible = eligible;
    }

    /**
     * No range check is made; any int, including negatives, is stored as given.
     */
    public void setPercentageGoalAlert(int percentageGoalAlert) {
        checkReadOnly();
        this.percentageGoalAlert = percentageGoalAlert;
    }

    public void setTarget(boolean target) {
        checkReadOnly();
        this.isTarget = target;
    }

    public void setThresholdAmount(long thresholdAmount) {
        checkReadOnly();
        this.thresholdAmount = thresholdAmount;
    }

    public void setThresholdFormatPattern(String thresholdFormatPattern) {
        checkReadOnly();
        // Null becomes the empty string, so values set here are never null when written by
        // writeString.
        this.thresholdFormatPattern = thresholdFormatPattern != null ? thresholdFormatPattern : "";
    }

    public void setType(AccountLevelEnum level) {
        checkReadOnly();
        // Null becomes UNDEFINED, keeping type non-null for setReadOnly, which dereferences it.
        this.type = level != null ? level : AccountLevelEnum.UNDEFINED;
    }

    protected Object cloneInternal() {
        AccountLevelTO obj = new AccountLevelTO();
        copySelf(obj);
        return obj;
    }

    /**
     * Copies all seven fields; the String and enum references are shared with the source.
     */
    protected void copySelf(AccountLevelTO obj) {
        super.copySelf(obj);
        obj.type = this.type;
        obj.thresholdFormatPattern = this.thresholdFormatPattern;
        obj.thresholdAmount = this.thresholdAmount;
        obj.isCurrent = this.isCurrent;
        obj.isEligible = this.isEligible;
        obj.isTarget = this.isTarget;
        obj.percentageGoalAlert = this.percentageGoalAlert;
    }

    /**
     * Only the two numbers, the pattern and the type go through Util.diff; the int and long use
     * Util.diff's primitive forms without casts, and the three booleans are not diffed here.
     */
    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        AccountLevelTO targetObj = (AccountLevelTO) obj;
        this.percentageGoalAlert = Util.diff(this.percentageGoalAlert, targetObj.percentageGoalAlert);
        this.thresholdAmount = Util.diff(this.thresholdAmount, targetObj.thresholdAmount);
        this.thresholdFormatPattern = (String) Util.diff(this.thresholdFormatPattern, targetObj.thresholdFormatPattern);
        this.type = (AccountLevelEnum) Util.diff(this.type, targetObj.type);
    }

    public boolean equals(Object obj) {
        boolean result = true;
        if (!super.equals(obj)) {
            return false;
        }
        // The cast relies on super.equals having returned false for objects of another class.
        AccountLevelTO other = (AccountLevelTO) obj;
        if (this.isCurrent != other.isCurrent) {
            return false;
        }
        if (this.isEligible != other.isEligible) {
            return false;
        }
        if (this.isTarget != other.isTarget) {
            return false;
        }
        if (this.percentageGoalAlert != other.percentageGoalAlert) {
            return false;
        }
        if (this.thresholdAmount != other.thresholdAmount) {
            return false;
        }
        // Null-safe because readSelf stores readString's result directly, without the setter's
        // replacement.
        if (this.thresholdFormatPattern != null) {
            if (!this.thresholdFormatPattern.equals(other.thresholdFormatPattern)) {
                return false;
            }
        } else if (other.thresholdFormatPattern != null) {
            return false;
        }
        if (this.type != null) {
            result = this.type.equals(other.type);
        } else {
            if (other.type != null) {
                result = false;
            }
        }
        return result;
    }

    public int hashCode() {
        int typeHash = 0;
        // The hash builds h*31 + field in the same order that equals compares, with booleans
        // counting as 1 or 0.
        int hashCode = (super.hashCode() * 31) + (this.isCurrent ? 1 : 0);
        int result = (this.isEligible ? 1 : 0) + (hashCode * 31);
        result = (result * 31) + (this.isTarget ? 1 : 0);
        // The cast keeps only the low 32 bits of thresholdAmount. For example, 4294967297 (2^32 +
        // 1) adds the same 1 as a threshold of 1, while equals still compares the full long.
        result = ((((((result * 31) + this.percentageGoalAlert) * 31) + ((int) this.thresholdAmount)) * 31) + (this.thresholdFormatPattern != null ? this.thresholdFormatPattern.hashCode() : 0)) * 31;
        if (this.type != null) {
            typeHash = this.type.hashCode();
        }
        return result + typeHash;
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        AccountLevelTO targetObj = (AccountLevelTO) obj;
        this.percentageGoalAlert = Util.patch(this.percentageGoalAlert, targetObj.percentageGoalAlert);
        this.thresholdAmount = Util.patch(this.thresholdAmount, targetObj.thresholdAmount);
        this.thresholdFormatPattern = (String) Util.patch(this.thresholdFormatPattern, targetObj.thresholdFormatPattern);
        this.type = (AccountLevelEnum) Util.patch(this.type, targetObj.type);
    }

    /**
     * Versions below 138 are rejected. percentageGoalAlert is read only from version 143 on; for
     * older streams it keeps its current value, 0 in a fresh instance. The compact int and long
     * readers must match the writers used in writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion >= 138) {
            super.readSelf(in);
            this.isCurrent = in.readBoolean();
            this.isEligible = in.readBoolean();
            this.isTarget = in.readBoolean();
            if (protocolVersion >= 143) {
                this.percentageGoalAlert = in.readCompactInt();
            }
            this.thresholdAmount = in.readCompactLong();
            this.thresholdFormatPattern = in.readString();
            this.type = (AccountLevelEnum) in.readCustomSerializable();
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }

    /**
     * type is the only nested object to freeze; the primitives and the String need no cascade.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly()) {
            return false;
        }
        this.type.setReadOnly();
        return true;
    }

    public String toString() {
        return "AccountLevelTO{" + "isCurrent=" + this.isCurrent + ", " + "isEligible=" + this.isEligible + ", " + "isTarget=" + this.isTarget + ", " + "percentageGoalAlert=" + this.percentageGoalAlert + ", " + "thresholdAmount=" + this.thresholdAmount + ", " + "thresholdFormatPattern=" + this.thresholdFormatPattern + ", " + "type=" + this.type + ", " + super.toString() + "}";
    }

    /**
     * Writes in exactly the order readSelf reads. At version 140 the percentage is skipped, so the
     * next field is the compact-encoded threshold.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion >= 138) {
            super.writeSelf(out);
            out.writeBoolean(this.isCurrent);
            out.writeBoolean(this.isEligible);
            out.writeBoolean(this.isTarget);
            if (protocolVersion >= 143) {
                out.writeCompactInt(this.percentageGoalAlert);
            }
            out.writeCompactLong(this.thresholdAmount);
            out.writeString(this.thresholdFormatPattern);
            out.writeCustomSerializable(this.type);
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
}
