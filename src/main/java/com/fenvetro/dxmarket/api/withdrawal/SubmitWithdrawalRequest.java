/*
 * Request to submit a withdrawal, holding an account id, a long amount, a payment method id and a
 * target currency code. The string fields are never null after construction or a setter call,
 * since both substitute an empty string. EMPTY is a shared read-only default used by isEmpty and
 * getEmptyInstance. Diff, patch, copy, equals and hashCode cover all four fields on top of the
 * base request. Serialization writes accountId, amount, a version-dependent slot and then the
 * currency code, refusing versions below 121.
 */
package com.fenvetro.dxmarket.api.withdrawal;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SubmitWithdrawalRequest extends ChangeRequest implements CustomSerializable {
    private String accountId;
    private long amount;
    private int paymentMethodId;
    private String targetCurrencyCode;
    /**
     * Built with empty strings and zero numbers, then frozen in the static block below.
     */
    public static final SubmitWithdrawalRequest EMPTY = new SubmitWithdrawalRequest();

    static {
        EMPTY.setReadOnly();
    }

    public SubmitWithdrawalRequest() {
        // Empty strings rather than null give writeString a value even when no setter has run.
        accountId = "";
        targetCurrencyCode = "";
    }

    public String getAccountId() {
        return accountId;
    }

    public long getAmount() {
        return amount;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getTargetCurrencyCode() {
        return targetCurrencyCode;
    }

    public boolean isEmpty() {
        // True only when every field, including base state, equals EMPTY; an amount of 0 with
        // empty strings and payment method 0 qualifies.
        return equals(EMPTY);
    }

    public void setAccountId(String value) {
        checkReadOnly();
        // Null becomes an empty string, so a cleared account id and one never set compare equal.
        if(value == null) {
            value = "";
        }
        accountId = value;
    }

    public void setAmount(long amount) {
        checkReadOnly();
        this.amount = amount;
    }

    public void setPaymentMethodId(int paymentMethodId) {
        checkReadOnly();
        this.paymentMethodId = paymentMethodId;
    }

    public void setTargetCurrencyCode(String value) {
        checkReadOnly();
        // Null is stored as an empty string, keeping the field consistent with the constructor
        // default.
        if(value == null) {
            value = "";
        }
        targetCurrencyCode = value;
    }

    protected Object cloneInternal() {
        SubmitWithdrawalRequest submitWithdrawalRequest = new SubmitWithdrawalRequest();
        copySelf(submitWithdrawalRequest);
        return submitWithdrawalRequest;
    }

    protected void copySelf(SubmitWithdrawalRequest submitWithdrawalRequest) {
        // All four fields are primitives or immutable strings, so changing a field on the copy
        // never affects this request.
        super.copySelf(submitWithdrawalRequest);
        submitWithdrawalRequest.accountId = accountId;
        submitWithdrawalRequest.targetCurrencyCode = targetCurrencyCode;
        submitWithdrawalRequest.amount = amount;
        submitWithdrawalRequest.paymentMethodId = paymentMethodId;
    }

    protected void diffImpl(DiffableObject diffableObject) {
        super.diffImpl(diffableObject);
        SubmitWithdrawalRequest submitWithdrawalRequest = (SubmitWithdrawalRequest) diffableObject;
        // Each field is diffed against the same field of the other request; the other object must
        // be a SubmitWithdrawalRequest or the cast above throws.
        accountId = (String) Util.diff(accountId, submitWithdrawalRequest.accountId);
        amount = Util.diff(amount, submitWithdrawalRequest.amount);
        paymentMethodId = Util.diff(paymentMethodId, submitWithdrawalRequest.paymentMethodId);
        targetCurrencyCode = (String) Util.diff(targetCurrencyCode, submitWithdrawalRequest.targetCurrencyCode);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        SubmitWithdrawalRequest submitWithdrawalRequest = (SubmitWithdrawalRequest) obj;
        if (accountId != null) {
            if (!accountId.equals(submitWithdrawalRequest.accountId)) {
                return false;
            }
        } else if (submitWithdrawalRequest.accountId != null) {
            return false;
        }
        if (amount != submitWithdrawalRequest.amount) {
            return false;
        }
        if (paymentMethodId != submitWithdrawalRequest.paymentMethodId) {
            return false;
        }
        if (targetCurrencyCode != null) {
            if (!targetCurrencyCode.equals(submitWithdrawalRequest.targetCurrencyCode)) {
                return false;
            }
        } else if (submitWithdrawalRequest.targetCurrencyCode != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The long amount is truncated to its low 32 bits in the hash, so amounts 7 and 4294967303
        // add the same term; equal requests still hash equal.
        return (((((((super.hashCode() * 31) + ((accountId != null) ? accountId.hashCode() : 0)) * 31) + ((int) amount)) * 31) + paymentMethodId) * 31) + ((targetCurrencyCode != null) ? targetCurrencyCode.hashCode() : 0);
    }

    protected void patchImpl(DiffableObject diffableObject) {
        super.patchImpl(diffableObject);
        SubmitWithdrawalRequest submitWithdrawalRequest = (SubmitWithdrawalRequest) diffableObject;
        accountId = (String) Util.patch(accountId, submitWithdrawalRequest.accountId);
        amount = Util.patch(amount, submitWithdrawalRequest.amount);
        paymentMethodId = Util.patch(paymentMethodId, submitWithdrawalRequest.paymentMethodId);
        targetCurrencyCode = (String) Util.patch(targetCurrencyCode, submitWithdrawalRequest.targetCurrencyCode);
    }

    public void readSelf(CustomInputStream customInputStream) throws IOException {
        int protocolVersion = customInputStream.getProtocolVersion();
        if (protocolVersion < 121) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(customInputStream);
        accountId = customInputStream.readString();
        amount = customInputStream.readCompactLong();
        // At versions 121 and 122 a string sits where later versions put paymentMethodId; it is
        // read and dropped, and paymentMethodId keeps its prior value, 0 on a new instance.
        if (protocolVersion < 123 && protocolVersion >= -27) {
            customInputStream.readString();
        }
        if (protocolVersion >= 123) {
            paymentMethodId = customInputStream.readCompactInt();
        }
        // The currency code comes last at every version, so the slot above must be consumed first
        // for it to line up.
        targetCurrencyCode = customInputStream.readString();
    }

    public String toString() {
        return new StringBuffer().append("SubmitWithdrawalRequest").append("{").append("accountId=").append(accountId).append(", ").append("amount=").append(amount).append(", ").append("paymentMethodId=").append(paymentMethodId).append(", ").append("targetCurrencyCode=").append(targetCurrencyCode).append(", ").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream customOutputStream) throws IOException {
        int protocolVersion = customOutputStream.getProtocolVersion();
        if (protocolVersion < 121) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(customOutputStream);
        customOutputStream.writeString(accountId);
        customOutputStream.writeCompactLong(amount);
        if (protocolVersion < 123 && protocolVersion >= -27) {
            // For version 122 the write order is accountId, amount, an empty string, currency
            // code; for 123 and later it is accountId, amount, paymentMethodId as a compact int,
            // currency code.
            customOutputStream.writeString("");
        }
        if (protocolVersion >= 123) {
            customOutputStream.writeCompactInt(paymentMethodId);
        }
        customOutputStream.writeString(targetCurrencyCode);
    }
}
