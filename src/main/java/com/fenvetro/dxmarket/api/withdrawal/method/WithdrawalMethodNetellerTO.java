/*
 * Carries the amount, comment, name and netellerId of a Neteller withdrawal request, all starting
 * empty, and reports NETELLER as its method. Setters check read-only status and then null before
 * storing. Copy, diff, patch, equality, hashing and stream methods involve the superclass's
 * version and then treat the four fields in alphabetical order. The class-level EMPTY instance is
 * frozen once during class initialization and is what getEmptyInstance returns.
 */
package com.fenvetro.dxmarket.api.withdrawal.method;

import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalDetailsVisitor;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Neteller withdrawal method.
 */
public class WithdrawalMethodNetellerTO extends AbstractWithdrawalMethodTO implements CustomSerializable {

    /**
     * This is the shared empty instance, and the following static block calls setReadOnly on it as
     * part of class initialization.
     */
    public static final WithdrawalMethodNetellerTO EMPTY = new WithdrawalMethodNetellerTO();

    static {
        EMPTY.setReadOnly();
    }

    private String amount = "";
    private String comment = "";
    private String name = "";
    private String netellerId = "";

    public WithdrawalMethodNetellerTO() {
    }

    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.NETELLER;
    }

    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        // The call goes to the WithdrawalDetailsVisitor overload selected for this class's type,
        // and that overload's result is passed back as is.
        return visitor.prepareDetails(this);
    }

    public String getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public String getName() {
        return name;
    }

    public String getNetellerId() {
        return netellerId;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setAmount(String value) {
        // The read-only check runs first, then the null check, and the stored value changes only
        // once both have returned.
        checkReadOnly();
        checkIfNull(value);
        amount = value;
    }

    public void setComment(String value) {
        checkReadOnly();
        checkIfNull(value);
        comment = value;
    }

    public void setName(String value) {
        checkReadOnly();
        checkIfNull(value);
        name = value;
    }

    public void setNetellerId(String value) {
        checkReadOnly();
        checkIfNull(value);
        netellerId = value;
    }

    protected Object cloneInternal() {
        WithdrawalMethodNetellerTO to = new WithdrawalMethodNetellerTO();
        // The clone starts from default field values, and copySelf then replaces them with the
        // superclass state and this object's four string references.
        copySelf(to);
        return to;
    }

    protected void copySelf(WithdrawalMethodNetellerTO to) {
        super.copySelf(to);
        to.amount = amount;
        to.comment = comment;
        to.name = name;
        to.netellerId = netellerId;
    }

    protected void diffImpl(DiffableObject base) {
        // The superclass diffs its own part first. The cast requires base to be a Neteller method,
        // or a ClassCastException is thrown.
        super.diffImpl(base);
        WithdrawalMethodNetellerTO that = (WithdrawalMethodNetellerTO) base;
        amount = (String) Util.diff(amount, that.amount);
        comment = (String) Util.diff(comment, that.comment);
        name = (String) Util.diff(name, that.name);
        netellerId = (String) Util.diff(netellerId, that.netellerId);
    }

    protected void patchImpl(DiffableObject base) {
        // Util.patch is applied field by field in the same order diffImpl uses.
        super.patchImpl(base);
        WithdrawalMethodNetellerTO that = (WithdrawalMethodNetellerTO) base;
        amount = (String) Util.patch(amount, that.amount);
        comment = (String) Util.patch(comment, that.comment);
        name = (String) Util.patch(name, that.name);
        netellerId = (String) Util.patch(netellerId, that.netellerId);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        // This cast is reached only when super.equals has accepted o, so it relies on super.equals
        // rejecting other classes. The four fields are then compared with null allowed on either
        // side.
        WithdrawalMethodNetellerTO that = (WithdrawalMethodNetellerTO) o;
        if (amount != null ? !amount.equals(that.amount) : that.amount != null)
            return false;
        if (comment != null ? !comment.equals(that.comment) : that.comment != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (netellerId != null ? !netellerId.equals(that.netellerId) : that.netellerId != null)
            return false;
        return true;
    }

    public int hashCode() {
        // Null fields contribute 0. For a super hash of 1 and four null fields, the result is 31^4
        // = 923521.
        int h = super.hashCode();
        h = 31 * h + (amount != null ? amount.hashCode() : 0);
        h = 31 * h + (comment != null ? comment.hashCode() : 0);
        h = 31 * h + (name != null ? name.hashCode() : 0);
        h = 31 * h + (netellerId != null ? netellerId.hashCode() : 0);
        return h;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("WithdrawalMethodNetellerTO{");
        sb.append("amount=").append(amount).append(", ");
        sb.append("comment=").append(comment).append(", ");
        sb.append("name=").append(name).append(", ");
        sb.append("netellerId=").append(netellerId).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        // The strings are assigned straight from the stream, skipping the setters' checks, and
        // must come in the order writeSelf emits them.
        amount = in.readString();
        comment = in.readString();
        name = in.readString();
        netellerId = in.readString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // The stream layout is the superclass data followed by amount, comment, name and
        // netellerId. readSelf must consume exactly this sequence.
        super.writeSelf(out);
        out.writeString(amount);
        out.writeString(comment);
        out.writeString(name);
        out.writeString(netellerId);
    }
}
