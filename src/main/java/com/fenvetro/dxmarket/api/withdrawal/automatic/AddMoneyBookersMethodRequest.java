/*
 * Holds five string fields for a change request that adds a MoneyBookers withdrawal method:
 * account id, MoneyBookers email, beneficiary name, comment and document id. These sit on top of
 * the ChangeRequest state. Every field starts as an empty string, and each setter runs
 * checkReadOnly before storing its value, turning null into an empty string. Cloning, diffing,
 * patching, equality, hashing and stream I/O each call the superclass first and then handle these
 * five fields. Reading and writing both refuse protocol versions below 123.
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

public class AddMoneyBookersMethodRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Shared instance with every field empty. getEmptyInstance returns it, isEmpty compares
     * against it, and the response class uses it as its default request.
     */
    public static final AddMoneyBookersMethodRequest EMPTY;

    static {
        EMPTY = new AddMoneyBookersMethodRequest();
        // Marked read-only once, inside the static block, before any other code can reach it
        // through EMPTY. Every setter begins with checkReadOnly.
        EMPTY.setReadOnly();
    }

    /**
     * Empty strings rather than null let a freshly built instance match EMPTY on these fields.
     */
    private String accountId = "";
    private String moneyBookersEmail = "";
    private String beneficiaryName = "";
    private String comment = "";
    private String documentId = "";

    public AddMoneyBookersMethodRequest() {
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

    public String getMoneyBookersEmail() {
        return moneyBookersEmail;
    }

    /**
     * True only when super.equals and all five fields match EMPTY. Because setters store "" for
     * null, passing null to a setter keeps that field matching.
     */
    public boolean isEmpty() {
        return this.equals(EMPTY);
    }

    public void setAccountId(String accountId) {
        checkReadOnly();
        // Null becomes "", the value EMPTY holds here. The other four setters follow the same
        // rule.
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

    public void setMoneyBookersEmail(String moneyBookersEmail) {
        checkReadOnly();
        this.moneyBookersEmail = (moneyBookersEmail != null ? moneyBookersEmail : "");
    }

    protected Object cloneInternal() {
        AddMoneyBookersMethodRequest result = new AddMoneyBookersMethodRequest();
        // The clone is a new instance filled by copySelf. Strings are immutable, so copying their
        // references is enough.
        copySelf(result);
        return result;
    }

    protected void copySelf(AddMoneyBookersMethodRequest result) {
        super.copySelf(result);
        result.accountId = accountId;
        result.moneyBookersEmail = moneyBookersEmail;
        result.beneficiaryName = beneficiaryName;
        result.comment = comment;
        result.documentId = documentId;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        // The cast throws ClassCastException unless base is this class. Each field of this object,
        // not of base, is then overwritten with Util.diff of its own value and base's value.
        AddMoneyBookersMethodRequest baseObject = (AddMoneyBookersMethodRequest)base;
        accountId = (String) Util.diff(accountId, baseObject.accountId);
        beneficiaryName = (String) Util.diff(beneficiaryName, baseObject.beneficiaryName);
        comment = (String) Util.diff(comment, baseObject.comment);
        documentId = (String) Util.diff(documentId, baseObject.documentId);
        moneyBookersEmail = (String) Util.diff(moneyBookersEmail, baseObject.moneyBookersEmail);
    }

    public boolean equals(Object object) {
        if (!super.equals(object))
            return false;
        // Reached only after super.equals returns true. Each field is compared null-safely and the
        // method returns at the first mismatch.
        AddMoneyBookersMethodRequest child = (AddMoneyBookersMethodRequest)object;
        if ((accountId != null ? !accountId.equals(child.accountId) : child.accountId != null))
            return false;
        if ((beneficiaryName != null ? !beneficiaryName.equals(child.beneficiaryName) : child.beneficiaryName != null))
            return false;
        if ((comment != null ? !comment.equals(child.comment) : child.comment != null))
            return false;
        if ((documentId != null ? !documentId.equals(child.documentId) : child.documentId != null))
            return false;
        if ((moneyBookersEmail != null ? !moneyBookersEmail.equals(child.moneyBookersEmail) : child.moneyBookersEmail != null))
            return false;
        return true;
    }

    public int hashCode() {
        // Folds the fields in equals order: ((((s*31 + a)*31 + b)*31 + c)*31 + d)*31 + e, where s
        // is super.hashCode(), a null field counts as 0, and int overflow wraps. With s = 1 and
        // every field hashing to 0 the result is 31^5 = 28629151.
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
        hash += (moneyBookersEmail != null ? moneyBookersEmail.hashCode() : 0);
        return hash;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        // Mirrors diffImpl with the same cast rule: each field becomes Util.patch of its current
        // value and the field from diff.
        AddMoneyBookersMethodRequest diffObject = (AddMoneyBookersMethodRequest)diff;
        accountId = (String) Util.patch(accountId, diffObject.accountId);
        beneficiaryName = (String) Util.patch(beneficiaryName, diffObject.beneficiaryName);
        comment = (String) Util.patch(comment, diffObject.comment);
        documentId = (String) Util.patch(documentId, diffObject.documentId);
        moneyBookersEmail = (String) Util.patch(moneyBookersEmail, diffObject.moneyBookersEmail);
    }

    public void readSelf(CustomInputStream input) throws IOException {
        int version = input.getProtocolVersion();
        // Versions below 123 throw InvalidObjectException before any field is read.
        if (version < 123)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(input);
        // Fields are read in the order accountId, beneficiaryName, comment, documentId,
        // moneyBookersEmail. This differs from declaration order but must match writeSelf exactly.
        accountId = input.readString();
        beneficiaryName = input.readString();
        comment = input.readString();
        documentId = input.readString();
        moneyBookersEmail = input.readString();
    }

    public String toString() {
        // String.valueOf prints "null" for a null field instead of throwing. The superclass text
        // goes last.
        return "AddMoneyBookersMethodRequest{" + "accountId=" + String.valueOf(accountId) + ", " + "beneficiaryName=" + String.valueOf(beneficiaryName) + ", " + "comment=" + String.valueOf(comment) + ", " + "documentId=" + String.valueOf(documentId) + ", " + "moneyBookersEmail=" + String.valueOf(moneyBookersEmail) + ", " + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream output) throws IOException {
        int version = output.getProtocolVersion();
        // Uses the same version floor as readSelf, so the class is only written where it can also
        // be read back.
        if (version < 123)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(output);
        // Order matches readSelf. Changing either side alone would shift every later string on the
        // stream.
        output.writeString(accountId);
        output.writeString(beneficiaryName);
        output.writeString(comment);
        output.writeString(documentId);
        output.writeString(moneyBookersEmail);
    }
}
