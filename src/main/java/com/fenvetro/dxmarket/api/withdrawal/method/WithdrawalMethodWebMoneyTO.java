/*
 * Carries the four text fields of a WebMoney withdrawal request (amount, comment, name, WebMoney
 * id) and plugs them into the base class's copy, diff, patch, equality and stream machinery. Each
 * of those hooks first calls the superclass and then handles these four fields, so base state and
 * own state travel together. getMethod tags the object as WEB_MONEY, and prepareDetails hands this
 * instance to the visitor's overload for this type. A shared, read-only EMPTY instance is what
 * getEmptyInstance returns.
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
 * WebMoney withdrawal method.
 */
public class WithdrawalMethodWebMoneyTO extends AbstractWithdrawalMethodTO implements CustomSerializable {

    /**
     * Frozen in the static block below; getEmptyInstance returns this same object, so every caller
     * shares one instance.
     */
    public static final WithdrawalMethodWebMoneyTO EMPTY = new WithdrawalMethodWebMoneyTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * All four fields start as empty strings, the same values EMPTY holds, so a new instance
     * matches EMPTY field for field.
     */
    private String amount = "";
    private String comment = "";
    private String name = "";
    private String webMoneyId = "";

    public WithdrawalMethodWebMoneyTO() {
    }

    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.WEB_MONEY;
    }

    /**
     * Double dispatch: the static type of this picks the visitor's WebMoney overload, and the
     * visitor's return value is passed back unchanged.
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

    public String getName() {
        return name;
    }

    public String getWebMoneyId() {
        return webMoneyId;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setAmount(String value) {
        // Both checks run before the assignment, so if either throws, the field keeps its old
        // value; the other setters use the same order.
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

    public void setWebMoneyId(String value) {
        checkReadOnly();
        checkIfNull(value);
        webMoneyId = value;
    }

    /**
     * Builds a fresh instance and lets copySelf fill it, so base and subclass fields are copied
     * through one chain of calls.
     */
    protected Object cloneInternal() {
        WithdrawalMethodWebMoneyTO to = new WithdrawalMethodWebMoneyTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(WithdrawalMethodWebMoneyTO to) {
        super.copySelf(to);
        to.amount = amount;
        to.comment = comment;
        to.name = name;
        to.webMoneyId = webMoneyId;
    }

    /**
     * Each field is replaced by Util.diff of its own value and base's value; base must be a
     * WithdrawalMethodWebMoneyTO or the cast throws ClassCastException.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        WithdrawalMethodWebMoneyTO that = (WithdrawalMethodWebMoneyTO) base;
        amount = (String) Util.diff(amount, that.amount);
        comment = (String) Util.diff(comment, that.comment);
        name = (String) Util.diff(name, that.name);
        webMoneyId = (String) Util.diff(webMoneyId, that.webMoneyId);
    }

    /**
     * Mirror of diffImpl: each field becomes Util.patch of its value and base's value, in the same
     * field order.
     */
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        WithdrawalMethodWebMoneyTO that = (WithdrawalMethodWebMoneyTO) base;
        amount = (String) Util.patch(amount, that.amount);
        comment = (String) Util.patch(comment, that.comment);
        name = (String) Util.patch(name, that.name);
        webMoneyId = (String) Util.patch(webMoneyId, that.webMoneyId);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        WithdrawalMethodWebMoneyTO that = (WithdrawalMethodWebMoneyTO) o;
        if (amount != null ? !amount.equals(that.amount) : that.amount != null)
            return false;
        if (comment != null ? !comment.equals(that.comment) : that.comment != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (webMoneyId != null ? !webMoneyId.equals(that.webMoneyId) : that.webMoneyId != null)
            return false;
        return true;
    }

    public int hashCode() {
        // Each step is h = 31 * h + fieldHash. With all four fields empty, each String hash is 0,
        // so h ends as the superclass hash times 31^4 (923521), wrapped to int on overflow.
        int h = super.hashCode();
        h = 31 * h + (amount != null ? amount.hashCode() : 0);
        h = 31 * h + (comment != null ? comment.hashCode() : 0);
        h = 31 * h + (name != null ? name.hashCode() : 0);
        h = 31 * h + (webMoneyId != null ? webMoneyId.hashCode() : 0);
        return h;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("WithdrawalMethodWebMoneyTO{");
        sb.append("amount=").append(amount).append(", ");
        sb.append("comment=").append(comment).append(", ");
        sb.append("name=").append(name).append(", ");
        sb.append("webMoneyId=").append(webMoneyId).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // Reads follow writeSelf's order, superclass part first, because the strings are not named
        // on the stream. Swapping two lines in only one of the methods would put one field's text
        // into another.
        super.readSelf(in);
        amount = in.readString();
        comment = in.readString();
        name = in.readString();
        webMoneyId = in.readString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeString(amount);
        out.writeString(comment);
        out.writeString(name);
        out.writeString(webMoneyId);
    }
}
