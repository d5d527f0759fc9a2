/*
 * Holds an account's level state: the list of levels, an alert, the current and target level, and
 * four flags (enabled, target accepted, marketing promotion, show promotion). Setters run the
 * read-only check first and replace null with an empty default, so every reference field stays
 * non-null; setReadOnly and the shared frozen EMPTY instance depend on that. Cloning goes through
 * copySelf, and diffImpl and patchImpl handle only the object-valued fields. readSelf and
 * writeSelf use the same field order, chosen by protocol version.
 */
package com.fenvetro.dxmobile.markets.api.accountlevel;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AccountLevelStateTO extends DiffableObject implements CustomSerializable {
    /**
     * Built once in the static block and frozen there; getEmptyInstance returns this one shared
     * instance, so callers must not expect to modify it.
     */
    public static final AccountLevelStateTO EMPTY;

    private boolean enabled;
    private AccountLevelAlertTO alert;
    private ListTO accountLevels;
    private AccountLevelEnum current;
    private AccountLevelEnum target;
    private boolean targetAccepted;
    private boolean marketingPromotion;
    private boolean showPromotion;

    static {
        EMPTY = new AccountLevelStateTO();
        // Freezing also calls setReadOnly on the constructor's default nested objects
        // (ListTO.EMPTY, AccountLevelAlertTO.EMPTY and UNDEFINED), because setReadOnly below
        // cascades into them.
        EMPTY.setReadOnly();
    }

    public AccountLevelStateTO() {
        // Every reference field starts non-null, because setReadOnly dereferences all four object
        // fields without a null check.
        this.accountLevels = ListTO.EMPTY;
        this.current = this.target = AccountLevelEnum.UNDEFINED;
        this.targetAccepted = false;
        this.marketingPromotion = false;
        this.showPromotion = false;
        this.enabled = false;
        this.alert = AccountLevelAlertTO.EMPTY;
    }

    public ListTO getAccountLevels() {
        return this.accountLevels;
    }

    public AccountLevelAlertTO getAlert() {
        return this.alert;
    }

    public AccountLevelEnum getCurrent() {
        return this.current;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public AccountLevelEnum getTarget() {
        return this.target;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isMarketingPromotion() {
        return this.marketingPromotion;
    }

    public boolean isTargetAccepted() {
        return this.targetAccepted;
    }

    public void setAccountLevels(ListTO levels) {
        // The read-only check runs before the field changes, so a frozen object such as EMPTY is
        // left untouched; every setter here follows this pattern.
        checkReadOnly();
        // Null becomes ListTO.EMPTY, which keeps the non-null rule that setReadOnly relies on.
        this.accountLevels = levels != null ? levels : ListTO.EMPTY;
    }

    public void setAlert(AccountLevelAlertTO value) {
        checkReadOnly();
        this.alert = value != null ? value : AccountLevelAlertTO.EMPTY;
    }

    public void setCurrent(AccountLevelEnum level) {
        checkReadOnly();
        this.current = level != null ? level : AccountLevelEnum.UNDEFINED;
    }

    public void setEnabled(boolean enabled) {
        checkReadOnly();
        this.enabled = enabled;
    }

    public void setMarketingPromotion(boolean marketingPromotion) {
        checkReadOnly();
        this.marketingPromotion = marketingPromotion;
    }

    public void setShowPromotion(boolean showPromotion) {
        checkReadOnly();
        this.showPromotion = showPromotion;
    }

    public void setTarget(AccountLevelEnum level) {
        checkReadOnly();
        this.target = level != null ? level : AccountLevelEnum.UNDEFINED;
    }

    public void setTargetAccepted(boolean targetAccepted) {
        checkReadOnly();
        this.targetAccepted = targetAccepted;
    }

    public boolean showPromotion() {
        return this.showPromotion;
    }

    protected Object cloneInternal() {
        // Starts from a default instance and lets copySelf overwrite every field, so the clone
        // never depends on constructor defaults.
        AccountLevelStateTO obj = new AccountLevelStateTO();
        copySelf(obj);
        return obj;
    }

    /**
     * Copies all eight fields by reference; the list, alert and enums are shared with the source,
     * not duplicated.
     */
    protected void copySelf(AccountLevelStateTO obj) {
        super.copySelf(obj);
        obj.accountLevels = this.accountLevels;
        obj.current = this.current;
        obj.target = this.target;
        obj.targetAccepted = this.targetAccepted;
        obj.marketingPromotion = this.marketingPromotion;
        obj.showPromotion = this.showPromotion;
        obj.enabled = this.enabled;
        obj.alert = this.alert;
    }

    /**
     * Only accountLevels, alert, current and target go through Util.diff; the four boolean flags
     * are left as they are by this method.
     */
    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        AccountLevelStateTO targetObj = (AccountLevelStateTO) obj;
        // Each result is cast back to the field's type, so Util.diff must return an object of the
        // class it was given.
        this.accountLevels = (ListTO) Util.diff(this.accountLevels, targetObj.accountLevels);
        this.alert = (AccountLevelAlertTO) Util.diff(this.alert, targetObj.alert);
        this.current = (AccountLevelEnum) Util.diff(this.current, targetObj.current);
        this.target = (AccountLevelEnum) Util.diff(this.target, targetObj.target);
    }

    public boolean equals(Object obj) {
        boolean result = true;
        if (!super.equals(obj)) {
            return false;
        }
        // The cast succeeds only if super.equals has already returned false for objects of another
        // class.
        AccountLevelStateTO other = (AccountLevelStateTO) obj;
        // Null-safe checks are kept because readSelf assigns stream results directly, bypassing
        // the setters' null replacement.
        if (this.accountLevels != null) {
            if (!this.accountLevels.equals(other.accountLevels)) {
                return false;
            }
        } else if (other.accountLevels != null) {
            return false;
        }
        if (this.alert != null) {
            if (!this.alert.equals(other.alert)) {
                return false;
            }
        } else if (other.alert != null) {
            return false;
        }
        if (this.current != null) {
            if (!this.current.equals(other.current)) {
                return false;
            }
        } else if (other.current != null) {
            return false;
        }
        if (this.enabled != other.enabled) {
            return false;
        }
        if (this.marketingPromotion != other.marketingPromotion) {
            return false;
        }
        if (this.showPromotion != other.showPromotion) {
            return false;
        }
        if (this.target != null) {
            if (!this.target.equals(other.target)) {
                return false;
            }
        } else if (other.target != null) {
            return false;
        }
        if (this.targetAccepted != other.targetAccepted) {
            result = false;
        }
        return result;
    }

    public int hashCode() {
        int fieldHash;
        int targetHash = 0;
        // Fields are folded in the same alphabetical order as equals and toString, each step
        // computing h*31 + fieldHash. Example with super.hashCode() 0 and every reference hashing
        // to 0: targetAccepted alone gives 1, and showPromotion alone gives 31*31 = 961.
        int hashCode = ((super.hashCode() * 31) + (this.accountLevels != null ? this.accountLevels.hashCode() : 0)) * 31;
        if (this.alert != null) {
            fieldHash = this.alert.hashCode();
        } else {
            fieldHash = 0;
        }
        hashCode = (hashCode + fieldHash) * 31;
        if (this.current != null) {
            fieldHash = this.current.hashCode();
        } else {
            fieldHash = 0;
        }
        // From here on fieldHash holds the running total and hashCode is reused for the enabled
        // flag's 0 or 1.
        fieldHash = (hashCode + fieldHash) * 31;
        hashCode = this.enabled ? 1 : 0;
        int marketingHash = this.marketingPromotion ? 1 : 0;
        int showHash = this.showPromotion ? 1 : 0;
        int result = (showHash + ((marketingHash + ((hashCode + fieldHash) * 31)) * 31)) * 31;
        if (this.target != null) {
            targetHash = this.target.hashCode();
        }
        return (this.targetAccepted ? 1 : 0) + ((result + targetHash) * 31);
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        AccountLevelStateTO targetObj = (AccountLevelStateTO) obj;
        this.accountLevels = (ListTO) Util.patch(this.accountLevels, targetObj.accountLevels);
        this.alert = (AccountLevelAlertTO) Util.patch(this.alert, targetObj.alert);
        this.current = (AccountLevelEnum) Util.patch(this.current, targetObj.current);
        this.target = (AccountLevelEnum) Util.patch(this.target, targetObj.target);
    }

    /**
     * The read order must match writeSelf exactly. Versions below 138 throw
     * InvalidObjectException. For versions 138 to 142, alert and marketingPromotion are not in the
     * stream and keep the values this object already holds.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion >= 138) {
            super.readSelf(in);
            this.accountLevels = (ListTO) in.readCustomSerializable();
            if (protocolVersion >= 143) {
                this.alert = (AccountLevelAlertTO) in.readCustomSerializable();
            }
            this.current = (AccountLevelEnum) in.readCustomSerializable();
            this.enabled = in.readBoolean();
            if (protocolVersion >= 143) {
                this.marketingPromotion = in.readBoolean();
            }
            this.showPromotion = in.readBoolean();
            this.target = (AccountLevelEnum) in.readCustomSerializable();
            this.targetAccepted = in.readBoolean();
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly()) {
            return false;
        }
        // Reached only when super.setReadOnly returns true; all four nested objects are then
        // frozen, so none may be null at this point.
        this.accountLevels.setReadOnly();
        this.alert.setReadOnly();
        this.current.setReadOnly();
        this.target.setReadOnly();
        return true;
    }

    public String toString() {
        return "AccountLevelStateTO{" + "accountLevels=" + this.accountLevels + ", " + "alert=" + this.alert + ", " + "current=" + this.current + ", " + "enabled=" + this.enabled + ", " + "marketingPromotion=" + this.marketingPromotion + ", " + "showPromotion=" + this.showPromotion + ", " + "target=" + this.target + ", " + "targetAccepted=" + this.targetAccepted + ", " + super.toString() + "}";
    }

    /**
     * Example at version 140: the stream gets accountLevels, current, enabled, showPromotion,
     * target and targetAccepted in that order, with no alert and no marketingPromotion.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion >= 138) {
            super.writeSelf(out);
            out.writeCustomSerializable(this.accountLevels);
            if (protocolVersion >= 143) {
                out.writeCustomSerializable(this.alert);
            }
            out.writeCustomSerializable(this.current);
            out.writeBoolean(this.enabled);
            if (protocolVersion >= 143) {
                out.writeBoolean(this.marketingPromotion);
            }
            out.writeBoolean(this.showPromotion);
            out.writeCustomSerializable(this.target);
            out.writeBoolean(this.targetAccepted);
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
}
