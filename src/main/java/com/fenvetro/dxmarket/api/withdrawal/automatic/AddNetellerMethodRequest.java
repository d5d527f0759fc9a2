/*
 * Holds five string fields for a change request that adds a Neteller withdrawal method: account
 * id, Neteller id, beneficiary name, comment and document id, on top of ChangeRequest state.
 * Fields start empty, and each setter first runs checkReadOnly and then stores "" in place of
 * null. Every copy, diff, patch, equality, hash and stream operation runs the superclass step
 * before the field step. Serialization in both directions needs protocol version 123 or later.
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

/**
 * Request to add automatic neteller withdrawal method.
 */
public class AddNetellerMethodRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Shared all-empty instance used by getEmptyInstance and isEmpty, and as the default request
     * inside AddNetellerMethodResponse.
     */
    public static final AddNetellerMethodRequest EMPTY;

    static {
        EMPTY = new AddNetellerMethodRequest();
        // Sealed within the static block, so no caller ever sees it before it is read-only.
        EMPTY.setReadOnly();
    }

    /**
     * Empty-string defaults mean a new instance agrees with EMPTY on every field here.
     */
    private String accountId = "";
    private String netellerId = "";
    private String beneficiaryName = "";
    private String comment = "";
    private String documentId = "";

    public AddNetellerMethodRequest() {
    }

    public String getAccountId() {
        return accountId;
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

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getNetellerId() {
        return netellerId;
    }

    /**
     * Compares the whole object, superclass state included, against EMPTY. Setting any field to
     * null still counts as empty for that field.
     */
    public boolean isEmpty() {
        return this.equals(EMPTY);
    }

    public void setAccountId(String accountId) {
        checkReadOnly();
        this.accountId = (accountId != null ? accountId : "");
    }

    public void setBeneficiaryName(String beneficiaryName) {
        checkReadOnly();
        this.beneficiaryName = (beneficiaryName != null ? beneficiaryName : "");
    }

    public void setComment(String comment) {
        checkReadOnly();
        this.comment = (comment != null ? comment : "");
    }

    public void setDocumentId(String documentId) {
        checkReadOnly();
        this.documentId = (documentId != null ? documentId : "");
    }

    public void setNetellerId(String netellerId) {
        checkReadOnly();
        // A null id is stored as "", as in every other setter, so null never reaches a field
        // through a setter.
        this.netellerId = (netellerId != null ? netellerId : "");
    }

    protected Object cloneInternal() {
        AddNetellerMethodRequest result = new AddNetellerMethodRequest();
        // Builds a new instance and lets copySelf transfer the superclass state and all five
        // immutable strings.
        copySelf(result);
        return result;
    }

    protected void copySelf(AddNetellerMethodRequest result) {
        super.copySelf(result);
        result.accountId = accountId;
        result.netellerId = netellerId;
        result.beneficiaryName = beneficiaryName;
        result.comment = comment;
        result.documentId = documentId;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        // The cast throws ClassCastException for a base of another class. This object's fields are
        // then replaced by Util.diff results, one per field, and base is left as it was.
        AddNetellerMethodRequest baseObject = (AddNetellerMethodRequest)base;
        accountId = (String) Util.diff(accountId, baseObject.accountId);
        beneficiaryName = (String) Util.diff(beneficiaryName, baseObject.beneficiaryName);
        comment = (String) Util.diff(comment, baseObject.comment);
        documentId = (String) Util.diff(documentId, baseObject.documentId);
        netellerId = (String) Util.diff(netellerId, baseObject.netellerId);
    }

    public boolean equals(Object object) {
        if (!super.equals(object))
            return false;
        // Runs only after super.equals agrees. Fields are compared null-safely in the same order
        // as hashCode.
        AddNetellerMethodRequest child = (AddNetellerMethodRequest)object;
        if ((accountId != null ? !accountId.equals(child.accountId) : child.accountId != null))
            return false;
        if ((beneficiaryName != null ? !beneficiaryName.equals(child.beneficiaryName) : child.beneficiaryName != null))
            return false;
        if ((comment != null ? !comment.equals(child.comment) : child.comment != null))
            return false;
        if ((documentId != null ? !documentId.equals(child.documentId) : child.documentId != null))
            return false;
        if ((netellerId != null ? !netellerId.equals(child.netellerId) : child.netellerId != null))
            return false;
        return true;
    }

    public int hashCode() {
        // Result is ((((s*31 + a)*31 + b)*31 + c)*31 + d)*31 + n, where s is super.hashCode() and
        // a, b, c, d and n are the field hashes in this order, with null counting as 0 and
        // overflow wrapping. For example, s = 2 with all field hashes 0 gives 2*28629151 =
        // 57258302.
        int hash = super.hashCode();
        hash *= 31;
        hash += (accountId != null ? accountId.hashCode() : 0);
        hash *= 31;
        hash += (beneficiaryName != null ? beneficiaryName.hashCode() : 0);
        hash *= 31;
        hash += (comment != null ? comment.hashCode() : 0);
        hash *= 31;
        hash += (documentId != null ? documentId.hashCode() : 0);
        hash *= 31;
        hash += (netellerId != null ? netellerId.hashCode() : 0);
        return hash;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        // Reverse of diffImpl: each field is combined with the same field of diff through
        // Util.patch. diff must be this class.
        AddNetellerMethodRequest diffObject = (AddNetellerMethodRequest)diff;
        accountId = (String) Util.patch(accountId, diffObject.accountId);
        beneficiaryName = (String) Util.patch(beneficiaryName, diffObject.beneficiaryName);
        comment = (String) Util.patch(comment, diffObject.comment);
        documentId = (String) Util.patch(documentId, diffObject.documentId);
        netellerId = (String) Util.patch(netellerId, diffObject.netellerId);
    }

    public void readSelf(CustomInputStream input) throws IOException {
        int version = input.getProtocolVersion();
        // Rejects protocol versions below 123 with InvalidObjectException before reading.
        if (version < 123)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(input);
        // netellerId is read last, although it is declared second. writeSelf uses exactly this
        // order, and the two must move together.
        accountId = input.readString();
        beneficiaryName = input.readString();
        comment = input.readString();
        documentId = input.readString();
        netellerId = input.readString();
    }

    public String toString() {
        // Null fields print as "null", and the superclass representation is appended at the end.
        return "AddNetellerMethodRequest{" + "accountId=" + String.valueOf(accountId) + ", " + "beneficiaryName=" + String.valueOf(beneficiaryName) + ", " + "comment=" + String.valueOf(comment) + ", " + "documentId=" + String.valueOf(documentId) + ", " + "netellerId=" + String.valueOf(netellerId) + ", " + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream output) throws IOException {
        int version = output.getProtocolVersion();
        // Same floor of 123 as readSelf.
        if (version < 123)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(output);
        // Must stay in step with readSelf's order, because strings carry no field names on the
        // stream.
        output.writeString(accountId);
        output.writeString(beneficiaryName);
        output.writeString(comment);
        output.writeString(documentId);
        output.writeString(netellerId);
    }
}
