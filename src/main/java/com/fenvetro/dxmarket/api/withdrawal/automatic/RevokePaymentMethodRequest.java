package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Revoke payment method request
 */
public class RevokePaymentMethodRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Shared empty instance. It is made read-only in the static block, and isEmpty compares
     * against it.
     */
    public final static RevokePaymentMethodRequest EMPTY = new RevokePaymentMethodRequest();
    
    static {
        EMPTY.setReadOnly();
    }

    /**
     * Account identifier
     */
    private String accountId;
    /**
     * Document identifier
     */
    private String documentId;
    /**
     * Payment method identifier
     */
    private int paymentMethodId;

    /**
     * Strings start as "" and paymentMethodId as 0. So a new request equals EMPTY until a field is
     * set, and isEmpty holds.
     */
    public RevokePaymentMethodRequest() {
        this.accountId = "";
        this.documentId = "";
    }

    /**
     * Returns account identifier
     *
     * @return account identifier
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * Returns document identifier
     *
     * @return document identifier
     */
    public String getDocumentId() {
        return documentId;
    }

    /**
     * Returns empty instance of this class.
     *
     * @return empty instance of this class.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns payment method identifier
     *
     * @return payment method identifier
     */
    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    /**
     * Indicates whether this request is empty or not.
     *
     * @return <code>true</code> if this request is empty.
     */
    public boolean isEmpty() {
        // True only when accountId and documentId are "" and paymentMethodId is 0, and
        // super.equals also holds against EMPTY.
        return equals(EMPTY);
    }

    /**
     * Sets account identifier
     *
     * @param accountId account identifier
     */
    public void setAccountId(String accountId) {
        checkReadOnly();
        // Null is stored as "", so clearing the field with null still lets isEmpty return true.
        this.accountId = accountId == null ? "" : accountId;
    }

    /**
     * Sets document identifier
     *
     * @param documentId document identifier
     */
    public void setDocumentId(String documentId) {
        checkReadOnly();
        // Same null-to-"" rule as accountId.
        this.documentId = documentId == null ? "" : documentId;
    }

    /**
     * Sets payment method identifier
     *
     * @param paymentMethodId payment method identifier
     */
    public void setPaymentMethodId(int paymentMethodId) {
        checkReadOnly();
        this.paymentMethodId = paymentMethodId;
    }

    protected Object cloneInternal() {
        RevokePaymentMethodRequest clone = new RevokePaymentMethodRequest();
        copySelf(clone);
        return clone;
    }

    /**
     * The fields are immutable strings and an int, so this copy shares nothing mutable with the
     * original.
     */
    protected void copySelf(RevokePaymentMethodRequest dest) {
        super.copySelf(dest);
        dest.accountId = this.accountId;
        dest.documentId = this.documentId;
        dest.paymentMethodId = this.paymentMethodId;
    }

    /**
     * Replaces this object's fields with the per-field Util.diff results against o.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        RevokePaymentMethodRequest other = (RevokePaymentMethodRequest) o;
        this.accountId = (String) Util.diff(accountId, other.accountId);
        this.documentId = (String) Util.diff(documentId, other.documentId);
        this.paymentMethodId = Util.diff(paymentMethodId, other.paymentMethodId);
    }

    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        }
        // This cast assumes super.equals has already returned false for other classes.
        RevokePaymentMethodRequest other = (RevokePaymentMethodRequest) object;

        if (!(accountId != null ? accountId.equals(other.accountId) : other.accountId == null)) return false;
        if (!(documentId != null ? documentId.equals(other.documentId) : other.documentId == null)) return false;
        if (paymentMethodId != other.paymentMethodId) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        result = 31 * result + (documentId != null ? documentId.hashCode() : 0);
        result = 31 * result + paymentMethodId;
        return result;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        RevokePaymentMethodRequest other = (RevokePaymentMethodRequest) o;
        this.accountId = (String) Util.patch(accountId, other.accountId);
        this.documentId = (String) Util.patch(documentId, other.documentId);
        this.paymentMethodId = Util.patch(paymentMethodId, other.paymentMethodId);
    }

    /**
     * Reads object properties from the specified <code>inputStream</code>.
     *
     * @param inputStream custom stream from which object properties should be read
     *
     * @throws IOException Reading error occurred.
     */
    public void readSelf(CustomInputStream inputStream) throws IOException {
        int protocolVersion = inputStream.getProtocolVersion();
        // Protocols below 123 are rejected outright, before any bytes are consumed.
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(inputStream);
        // After the superclass fields, the read order must match writeSelf exactly: accountId,
        // documentId, then paymentMethodId as a compact int.
        this.accountId = inputStream.readString();
        this.documentId = inputStream.readString();
        this.paymentMethodId = inputStream.readCompactInt();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("RevokePaymentMethodRequest").append("{");
        sb.append("accountId=").append(accountId).append(", ");
        sb.append("documentId=").append(documentId).append(", ");
        sb.append("paymentMethodId=").append(paymentMethodId).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

     /**
     * Writes object properties into the specified <code>outputStream</code>.
     *
     * @param outputStream custom stream into which object properties should be written
     *
     * @throws IOException Writing error occurred.
     */
    public void writeSelf(CustomOutputStream outputStream) throws IOException {
        int protocolVersion = outputStream.getProtocolVersion();
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(outputStream);
        // Field order here defines the wire layout that readSelf expects.
        outputStream.writeString(accountId);
        outputStream.writeString(documentId);
        outputStream.writeCompactInt(paymentMethodId);
    }
}
