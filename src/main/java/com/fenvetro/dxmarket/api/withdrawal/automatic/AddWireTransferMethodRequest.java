/*
 * Holds ten string fields describing a wire-transfer destination as a ChangeRequest that can be
 * cloned, diffed, patched, compared and streamed. Every setter first calls checkReadOnly and
 * stores an empty string in place of null. The shared EMPTY instance is made read-only when the
 * class loads, and isEmpty compares against it. Each copy, diff, patch, equality, hash, text and
 * stream operation handles the superclass state before these ten fields. readSelf and writeSelf
 * reject protocol versions below 123 and must keep the same field order.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AddWireTransferMethodRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Shared all-default instance, returned by getEmptyInstance and used by isEmpty. The static
     * block below marks it read-only, so any setter called on it goes through checkReadOnly.
     */
    public static final AddWireTransferMethodRequest EMPTY = new AddWireTransferMethodRequest();

    // ==================== private instance fields ====================

    /* [0] */ private String accountId = "";
        // The account ID.
    /* [1] */ private String bankName = "";
        // The name of the bank to which the wire transfer will be made.
    /* [2] */ private String bankAddress = "";
        // The address of the bank that will receive the wire transfer.
    /* [3] */ private String bankCountry = "";
        // The country of the bank to which the wire transfer will be made.
    /* [4] */ private String accountNumber = "";
        // The account number.
    /* [5] */ private String iban = "";
        // The IBAN of the account to which the wire transfer should be made.
    /* [6] */ private String abaSwift = "";
        // The SWIFT or ABA number of the bank to which the wire transfer will be made.
    /* [7] */ private String beneficiaryName = "";
        // The name of the beneficiary.
    /* [8] */ private String comment = "";
        // A comment.
    /* [9] */ private String documentId = "";
        // The uploaded bank statement document ID.

    // ==================== initialization ====================

    static {
        // Runs after EMPTY has been assigned, because static initializers run in textual order;
        // placing this block above the field would read null.
        AddWireTransferMethodRequest EMPTY = AddWireTransferMethodRequest.EMPTY;
        EMPTY.setReadOnly();
    }

    // ==================== public instance methods ====================

    public String getAbaSwift() {
        return abaSwift;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getBankCountry() {
        return bankCountry;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getComment() {
        return comment;
    }

    public String getDocumentId() {
        return documentId;
    }

    /**
     * Always hands out the one shared read-only EMPTY, never a fresh object, so callers wanting a
     * modifiable blank copy must clone it.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getIban() {
        return iban;
    }

    /**
     * True only when both the superclass state and all ten strings equal EMPTY's. Because setters
     * map null to "", calling setIban(null) on a blank request still leaves isEmpty true.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    public void setAbaSwift(String abaSwift) {
        checkReadOnly();

        // The null-to-empty mapping keeps setter-assigned fields non-null, so getters on a set
        // object never return null. Every setter below follows the same pattern.
        this.abaSwift = abaSwift !=null ? abaSwift : "";
    }

    public void setAccountId(String accountId) {
        checkReadOnly();

        this.accountId = accountId !=null ? accountId : "";
    }

    public void setAccountNumber(String accountNumber) {
        checkReadOnly();

        this.accountNumber = accountNumber !=null ? accountNumber : "";
    }

    public void setBankAddress(String bankAddress) {
        checkReadOnly();

        this.bankAddress = bankAddress !=null ? bankAddress : "";
    }

    public void setBankCountry(String bankCountry) {
        checkReadOnly();

        this.bankCountry = bankCountry !=null ? bankCountry : "";
    }

    public void setBankName(String bankName) {
        checkReadOnly();

        this.bankName = bankName !=null ? bankName : "";
    }

    public void setBeneficiaryName(String beneficiaryName) {
        checkReadOnly();

        this.beneficiaryName = beneficiaryName !=null ? beneficiaryName : "";
    }

    public void setComment(String comment) {
        checkReadOnly();

        this.comment = comment !=null ? comment : "";
    }

    public void setDocumentId(String documentId) {
        checkReadOnly();

        this.documentId = documentId !=null ? documentId : "";
    }

    public void setIban(String iban) {
        checkReadOnly();

        this.iban = iban !=null ? iban : "";
    }

    
    /**
     * Builds the clone by creating a blank instance and filling it through copySelf, so any new
     * field must also be added to copySelf or clones will keep its default.
     */
    protected Object cloneInternal() {
        AddWireTransferMethodRequest clone = new AddWireTransferMethodRequest();
        copySelf(clone);
        return clone;
    }

    /**
     * The superclass state is copied first, then each string reference. Strings are immutable, so
     * sharing the references between original and copy cannot leak later edits.
     */
    protected void copySelf(AddWireTransferMethodRequest that) {
        super.copySelf(that);
        that.accountId = this.accountId;
        that.bankName = this.bankName;
        that.bankAddress = this.bankAddress;
        that.bankCountry = this.bankCountry;
        that.accountNumber = this.accountNumber;
        that.iban = this.iban;
        that.abaSwift = this.abaSwift;
        that.beneficiaryName = this.beneficiaryName;
        that.comment = this.comment;
        that.documentId = this.documentId;
    }

    
    /**
     * Mutates this instance in place: each field is replaced with Util.diff of its current value
     * and the base's value. The base must be an AddWireTransferMethodRequest, or the cast throws
     * ClassCastException.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        AddWireTransferMethodRequest that = (AddWireTransferMethodRequest)base;
        this.abaSwift = (String)Util.diff(this.abaSwift, that.abaSwift);
        this.accountId = (String)Util.diff(this.accountId, that.accountId);
        this.accountNumber = (String)Util.diff(this.accountNumber, that.accountNumber);
        this.bankAddress = (String)Util.diff(this.bankAddress, that.bankAddress);
        this.bankCountry = (String)Util.diff(this.bankCountry, that.bankCountry);
        this.bankName = (String)Util.diff(this.bankName, that.bankName);
        this.beneficiaryName = (String)Util.diff(this.beneficiaryName, that.beneficiaryName);
        this.comment = (String)Util.diff(this.comment, that.comment);
        this.documentId = (String)Util.diff(this.documentId, that.documentId);
        this.iban = (String)Util.diff(this.iban, that.iban);
    }

    /**
     * Delegates the first test to super.equals and then casts, so it relies on the superclass
     * rejecting objects of another type. After that, all ten fields must match.
     */
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        AddWireTransferMethodRequest that = (AddWireTransferMethodRequest)obj;
        // The comparison handles null because readSelf, diffImpl and patchImpl assign fields
        // directly, bypassing the setters' null-to-empty mapping.
        if (this.abaSwift != null ? !this.abaSwift.equals(that.abaSwift) : that.abaSwift != null) return false;
        if (this.accountId != null ? !this.accountId.equals(that.accountId) : that.accountId != null) return false;
        if (this.accountNumber != null ? !this.accountNumber.equals(that.accountNumber) : that.accountNumber != null) return false;
        if (this.bankAddress != null ? !this.bankAddress.equals(that.bankAddress) : that.bankAddress != null) return false;
        if (this.bankCountry != null ? !this.bankCountry.equals(that.bankCountry) : that.bankCountry != null) return false;
        if (this.bankName != null ? !this.bankName.equals(that.bankName) : that.bankName != null) return false;
        if (this.beneficiaryName != null ? !this.beneficiaryName.equals(that.beneficiaryName) : that.beneficiaryName != null) return false;
        if (this.comment != null ? !this.comment.equals(that.comment) : that.comment != null) return false;
        if (this.documentId != null ? !this.documentId.equals(that.documentId) : that.documentId != null) return false;
        if (this.iban != null ? !this.iban.equals(that.iban) : that.iban != null) return false;
        return true;
    }

    /**
     * Starts from the superclass hash and folds in each field with the usual multiply-by-31 step,
     * counting a null field as 0. It covers the same fields as equals, so equal objects hash
     * alike.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.abaSwift != null ? this.abaSwift.hashCode() : 0);
        result = 31 * result + (this.accountId != null ? this.accountId.hashCode() : 0);
        result = 31 * result + (this.accountNumber != null ? this.accountNumber.hashCode() : 0);
        result = 31 * result + (this.bankAddress != null ? this.bankAddress.hashCode() : 0);
        result = 31 * result + (this.bankCountry != null ? this.bankCountry.hashCode() : 0);
        result = 31 * result + (this.bankName != null ? this.bankName.hashCode() : 0);
        result = 31 * result + (this.beneficiaryName != null ? this.beneficiaryName.hashCode() : 0);
        result = 31 * result + (this.comment != null ? this.comment.hashCode() : 0);
        result = 31 * result + (this.documentId != null ? this.documentId.hashCode() : 0);
        result = 31 * result + (this.iban != null ? this.iban.hashCode() : 0);
        return result;
    }

    
    /**
     * Mirrors diffImpl field by field: each value becomes Util.patch of its current value and the
     * base's value. The base cast has the same type requirement.
     */
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        AddWireTransferMethodRequest that = (AddWireTransferMethodRequest)base;
        this.abaSwift = (String)Util.patch(this.abaSwift, that.abaSwift);
        this.accountId = (String)Util.patch(this.accountId, that.accountId);
        this.accountNumber = (String)Util.patch(this.accountNumber, that.accountNumber);
        this.bankAddress = (String)Util.patch(this.bankAddress, that.bankAddress);
        this.bankCountry = (String)Util.patch(this.bankCountry, that.bankCountry);
        this.bankName = (String)Util.patch(this.bankName, that.bankName);
        this.beneficiaryName = (String)Util.patch(this.beneficiaryName, that.beneficiaryName);
        this.comment = (String)Util.patch(this.comment, that.comment);
        this.documentId = (String)Util.patch(this.documentId, that.documentId);
        this.iban = (String)Util.patch(this.iban, that.iban);
    }

    /**
     * Reads the superclass state, then the ten strings in alphabetical order, which differs from
     * the index order of the field declarations. This order must match writeSelf exactly, or
     * values land in the wrong fields.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Rejects old protocol versions before anything is read, so this class consumes no bytes
        // from a stream it cannot handle.
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        this.abaSwift = in.readString();
        this.accountId = in.readString();
        this.accountNumber = in.readString();
        this.bankAddress = in.readString();
        this.bankCountry = in.readString();
        this.bankName = in.readString();
        this.beneficiaryName = in.readString();
        this.comment = in.readString();
        this.documentId = in.readString();
        this.iban = in.readString();
    }

    /**
     * Lists the fields in the same order as the stream, then the superclass text inside the
     * braces. The separator after iban is followed by the super.toString output. String.valueOf
     * prints a null field as "null".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("AddWireTransferMethodRequest").append('{');
        sb.append("abaSwift=").append(String.valueOf(this.abaSwift)).append(", ");
        sb.append("accountId=").append(String.valueOf(this.accountId)).append(", ");
        sb.append("accountNumber=").append(String.valueOf(this.accountNumber)).append(", ");
        sb.append("bankAddress=").append(String.valueOf(this.bankAddress)).append(", ");
        sb.append("bankCountry=").append(String.valueOf(this.bankCountry)).append(", ");
        sb.append("bankName=").append(String.valueOf(this.bankName)).append(", ");
        sb.append("beneficiaryName=").append(String.valueOf(this.beneficiaryName)).append(", ");
        sb.append("comment=").append(String.valueOf(this.comment)).append(", ");
        sb.append("documentId=").append(String.valueOf(this.documentId)).append(", ");
        sb.append("iban=").append(String.valueOf(this.iban)).append(", ");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }

    /**
     * Writes the superclass state first, then the strings in the order readSelf expects them.
     * Adding a field means appending it at the same position in both methods.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        // Uses the same version floor as readSelf, so an object that cannot be written is also
        // never expected on read.
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeString(this.abaSwift);
        out.writeString(this.accountId);
        out.writeString(this.accountNumber);
        out.writeString(this.bankAddress);
        out.writeString(this.bankCountry);
        out.writeString(this.bankName);
        out.writeString(this.beneficiaryName);
        out.writeString(this.comment);
        out.writeString(this.documentId);
        out.writeString(this.iban);
    }

}
