/*
 * Describes a transfer of an amount in a given currency from one platform account to another, with
 * a flag for giving up bonuses. String and currency setters replace null with empty defaults, so
 * these fields hold non-null values after construction or setting. Cloning, diffing, patching,
 * equality and stream encoding each delegate to DiffableObject first. Serialization is gated by
 * protocol version: below 150 it fails, and from 155 on the loseBonuses flag is written and read
 * between fromPlatformAccountId and toPlatformAccountId.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AccountFundsTransferRequestTO extends DiffableObject implements CustomSerializable {
    /**
     * Assigned and frozen by the static block at the end of the class. getEmptyInstance returns
     * it, and AccountsFundsTransferRequest uses it as its default payload.
     */
    public static AccountFundsTransferRequestTO EMPTY;
    private String fromPlatformAccountId;
    private String toPlatformAccountId;
    private long amount;
    private CurrencyTO currency;
    private boolean loseBonuses;

    public AccountFundsTransferRequestTO() {
        this.fromPlatformAccountId = "";
        this.toPlatformAccountId = "";
        this.amount = 0L;
        // CurrencyTO.EMPTY is a shared default, so setReadOnly on this object then calls
        // setReadOnly on that shared instance.
        this.currency = CurrencyTO.EMPTY;
        this.loseBonuses = false;
    }

    public long getAmount() {
        return this.amount;
    }

    public CurrencyTO getCurrency() {
        return this.currency;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getFromPlatformAccountId() {
        return this.fromPlatformAccountId;
    }

    public String getToPlatformAccountId() {
        return this.toPlatformAccountId;
    }

    public boolean isLoseBonuses() {
        return this.loseBonuses;
    }

    public void setAmount(long value) {
        this.checkReadOnly();
        this.amount = value;
    }

    public void setCurrency(CurrencyTO value) {
        this.checkReadOnly();
        // Null falls back to CurrencyTO.EMPTY, so setReadOnly can call into currency without a
        // null check.
        this.currency = value == null ? CurrencyTO.EMPTY : value;
    }

    public void setFromPlatformAccountId(String value) {
        this.checkReadOnly();
        // Null becomes the empty string; toPlatformAccountId follows the same rule.
        this.fromPlatformAccountId = value == null ? "" : value;
    }

    public void setLoseBonuses(boolean value) {
        this.checkReadOnly();
        this.loseBonuses = value;
    }

    public void setToPlatformAccountId(String value) {
        this.checkReadOnly();
        this.toPlatformAccountId = value == null ? "" : value;
    }

    protected Object cloneInternal() {
        AccountFundsTransferRequestTO obj = new AccountFundsTransferRequestTO();
        this.copySelf(obj);
        return obj;
    }

    protected void copySelf(AccountFundsTransferRequestTO obj) {
        super.copySelf(obj);
        obj.fromPlatformAccountId = this.fromPlatformAccountId;
        obj.toPlatformAccountId = this.toPlatformAccountId;
        obj.amount = this.amount;
        // Currency is copied by reference, so the clone shares the same CurrencyTO object.
        obj.currency = this.currency;
        obj.loseBonuses = this.loseBonuses;
    }

    protected void diffImpl(DiffableObject nominator) {
        super.diffImpl(nominator);
        AccountFundsTransferRequestTO diff = (AccountFundsTransferRequestTO)nominator;
        // Util.diff runs on each field against the nominator. The currency and the two account ids
        // come back as Object and are cast to their field types.
        this.amount = Util.diff(this.amount, diff.amount);
        this.currency = (CurrencyTO)Util.diff(this.currency, diff.currency);
        this.fromPlatformAccountId = (String)Util.diff(this.fromPlatformAccountId, diff.fromPlatformAccountId);
        this.toPlatformAccountId = (String)Util.diff(this.toPlatformAccountId, diff.toPlatformAccountId);
    }

    /**
     * Compares amount, currency, source account, loseBonuses and target account in that order, and
     * returns false at the first mismatch. The null-tolerant branches treat two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        } else {
            AccountFundsTransferRequestTO that = (AccountFundsTransferRequestTO)obj;
            if (this.amount != that.amount) {
                return false;
            } else {
                if (this.currency != null) {
                    if (!this.currency.equals(that.currency)) {
                        return false;
                    }
                } else if (that.currency != null) {
                    return false;
                }

                if (this.fromPlatformAccountId != null) {
                    if (!this.fromPlatformAccountId.equals(that.fromPlatformAccountId)) {
                        return false;
                    }
                } else if (that.fromPlatformAccountId != null) {
                    return false;
                }

                if (this.loseBonuses != that.loseBonuses) {
                    return false;
                } else {
                    if (this.toPlatformAccountId != null) {
                        if (!this.toPlatformAccountId.equals(that.toPlatformAccountId)) {
                            return false;
                        }
                    } else if (that.toPlatformAccountId != null) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    public int hashCode() {
        int ret = super.hashCode();
        // The amount contributes only its low 32 bits: with every other part equal, amounts 1 and
        // 0x100000001 hash the same.
        ret = ret * 31 + (int)this.amount;
        ret = ret * 31 + (this.currency != null ? this.currency.hashCode() : 0);
        ret = ret * 31 + (this.fromPlatformAccountId != null ? this.fromPlatformAccountId.hashCode() : 0);
        ret = ret * 31 + (this.loseBonuses ? 1 : 0);
        ret = ret * 31 + (this.toPlatformAccountId != null ? this.toPlatformAccountId.hashCode() : 0);
        return ret;
    }

    protected void patchImpl(DiffableObject patcher) {
        super.patchImpl(patcher);
        AccountFundsTransferRequestTO patch = (AccountFundsTransferRequestTO)patcher;
        this.amount = Util.patch(this.amount, patch.amount);
        this.currency = (CurrencyTO)Util.patch(this.currency, patch.currency);
        this.fromPlatformAccountId = (String)Util.patch(this.fromPlatformAccountId, patch.fromPlatformAccountId);
        this.toPlatformAccountId = (String)Util.patch(this.toPlatformAccountId, patch.toPlatformAccountId);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int frevision = in.getProtocolVersion();
        // Versions below 150 cannot carry this class, so the read fails before any field is read.
        if (frevision < 150) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(frevision).toString());
        } else {
            super.readSelf(in);
            this.amount = in.readCompactLong();
            this.currency = (CurrencyTO)in.readCustomSerializable();
            this.fromPlatformAccountId = in.readString();
            // From version 155 the flag sits between the two account ids. For versions 150 to 154
            // nothing is read here, and loseBonuses keeps its current value, which is false on a
            // freshly constructed object.
            if (frevision >= 155) {
                this.loseBonuses = in.readBoolean();
            }

            this.toPlatformAccountId = in.readString();
        }
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The currency is frozen only after the superclass call returns true.
            this.currency.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        return (new StringBuffer()).append("AccountFundsTransferRequestTO{").append("amount=").append(this.amount).append(", ").append("currency=").append(this.currency).append(", ").append("fromPlatformAccountId=").append(this.fromPlatformAccountId).append(", ").append("loseBonuses=").append(this.loseBonuses).append(", ").append("toPlatformAccountId=").append(this.toPlatformAccountId).append(", ").append(super.toString()).append('}').toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int frevision = out.getProtocolVersion();
        if (frevision < 150) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(frevision).toString());
        } else {
            super.writeSelf(out);
            out.writeCompactLong(this.amount);
            out.writeCustomSerializable(this.currency);
            out.writeString(this.fromPlatformAccountId);
            // This condition must mirror readSelf exactly: at version 152, for example, the flag
            // is left out and the reader moves straight on to toPlatformAccountId.
            if (frevision >= 155) {
                out.writeBoolean(this.loseBonuses);
            }

            out.writeString(this.toPlatformAccountId);
        }
    }

    static {
        // Creating and freezing EMPTY here gives callers a single read-only default instance.
        EMPTY = new AccountFundsTransferRequestTO();
        EMPTY.setReadOnly();
    }
}
