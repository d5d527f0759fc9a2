/*
 * Represents a PayPal withdrawal request with amount, comment, email and name strings that default
 * to empty, and reports PAY_PAL as its method. Each setter calls checkReadOnly and checkIfNull
 * before storing. The copy, diff, patch, equality, hash and stream methods each involve the
 * superclass's version and then walk the four fields alphabetically. The shared EMPTY instance is
 * made read-only at class load and returned by getEmptyInstance.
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
 * PayPal withdrawal method.
 */
public class WithdrawalMethodPayPalTO extends AbstractWithdrawalMethodTO implements CustomSerializable {

    /**
     * The static block below freezes this object once, and getEmptyInstance returns this same
     * reference every time.
     */
    public static final WithdrawalMethodPayPalTO EMPTY = new WithdrawalMethodPayPalTO();

    static {
        EMPTY.setReadOnly();
    }

    private String amount = "";
    private String comment = "";
    private String email = "";
    private String name = "";

    public WithdrawalMethodPayPalTO() {
    }

    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.PAY_PAL;
    }

    /**
     * The visitor overload for this class's type is selected, and its return value is the result
     * here.
     */
    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        return visitor.prepareDetails(this);
    }

    public String getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setAmount(String value) {
        // The read-only check precedes the null check, and the assignment happens only after both
        // calls return.
        checkReadOnly();
        checkIfNull(value);
        amount = value;
    }

    public void setComment(String value) {
        checkReadOnly();
        checkIfNull(value);
        comment = value;
    }

    public void setEmail(String value) {
        checkReadOnly();
        checkIfNull(value);
        email = value;
    }

    public void setName(String value) {
        checkReadOnly();
        checkIfNull(value);
        name = value;
    }

    protected Object cloneInternal() {
        // copySelf fills the new instance with superclass state and then copies the four string
        // references across.
        WithdrawalMethodPayPalTO to = new WithdrawalMethodPayPalTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(WithdrawalMethodPayPalTO to) {
        super.copySelf(to);
        to.amount = amount;
        to.comment = comment;
        to.email = email;
        to.name = name;
    }

    protected void diffImpl(DiffableObject base) {
        // After the superclass step, each field is replaced by Util.diff of this value and base's.
        // A base of another class fails the cast with ClassCastException.
        super.diffImpl(base);
        WithdrawalMethodPayPalTO that = (WithdrawalMethodPayPalTO) base;
        amount = (String) Util.diff(amount, that.amount);
        comment = (String) Util.diff(comment, that.comment);
        email = (String) Util.diff(email, that.email);
        name = (String) Util.diff(name, that.name);
    }

    protected void patchImpl(DiffableObject base) {
        // This applies Util.patch to each field in the same order diffImpl uses.
        super.patchImpl(base);
        WithdrawalMethodPayPalTO that = (WithdrawalMethodPayPalTO) base;
        amount = (String) Util.patch(amount, that.amount);
        comment = (String) Util.patch(comment, that.comment);
        email = (String) Util.patch(email, that.email);
        name = (String) Util.patch(name, that.name);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        // The cast depends on super.equals having returned false for objects of other classes.
        // Each field comparison accepts null on either side.
        WithdrawalMethodPayPalTO that = (WithdrawalMethodPayPalTO) o;
        if (amount != null ? !amount.equals(that.amount) : that.amount != null)
            return false;
        if (comment != null ? !comment.equals(that.comment) : that.comment != null)
            return false;
        if (email != null ? !email.equals(that.email) : that.email != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        return true;
    }

    public int hashCode() {
        // A null field adds 0. With super hash 3 and every field null, h is 3 × 31^4 = 2770563.
        int h = super.hashCode();
        h = 31 * h + (amount != null ? amount.hashCode() : 0);
        h = 31 * h + (comment != null ? comment.hashCode() : 0);
        h = 31 * h + (email != null ? email.hashCode() : 0);
        h = 31 * h + (name != null ? name.hashCode() : 0);
        return h;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("WithdrawalMethodPayPalTO{");
        sb.append("amount=").append(amount).append(", ");
        sb.append("comment=").append(comment).append(", ");
        sb.append("email=").append(email).append(", ");
        sb.append("name=").append(name).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        // These values are stored without the setters' checks, in exactly the order writeSelf
        // emits them.
        amount = in.readString();
        comment = in.readString();
        email = in.readString();
        name = in.readString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // The superclass part is written first, followed by the four fields. Changing this order
        // without changing readSelf would misassign every later value.
        super.writeSelf(out);
        out.writeString(amount);
        out.writeString(comment);
        out.writeString(email);
        out.writeString(name);
    }
}
