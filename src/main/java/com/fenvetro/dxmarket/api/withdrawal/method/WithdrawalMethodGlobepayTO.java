/*
 * Describes a withdrawal through the GLOBEPAY method, with amount, email and comment strings that
 * each start empty and are passed to checkIfNull by their setters. getMethod reports the fixed
 * GLOBEPAY kind, and prepareDetails dispatches this object to the matching visitor overload. There
 * are no nested objects, so there is no setReadOnly override and the superclass alone handles
 * freezing. Unlike the credit card method, it can only be written to or read from streams of
 * protocol version 136 or later.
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
import java.io.InvalidObjectException;

public class WithdrawalMethodGlobepayTO extends AbstractWithdrawalMethodTO implements CustomSerializable {

    /**
     * The shared empty template, frozen in the static block. Setters check the read-only flag
     * before assigning.
     */
    public static final WithdrawalMethodGlobepayTO EMPTY = new WithdrawalMethodGlobepayTO();

    static {
        EMPTY.setReadOnly();
    }

    private String amount = "";
    private String email = "";
    private String comment = "";

    public String getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.GLOBEPAY;
    }

    @Override
    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        // Passing this selects the visitor overload for WithdrawalMethodGlobepayTO at compile
        // time, and the visitor's return value is passed back unchanged.
        return visitor.prepareDetails(this);
    }

    public void setAmount(String amount) {
        checkReadOnly();
        checkIfNull(amount);
        this.amount = amount;
    }

    public void setComment(String comment) {
        checkReadOnly();
        checkIfNull(comment);
        this.comment = comment;
    }

    public void setEmail(String email) {
        checkReadOnly();
        checkIfNull(email);
        this.email = email;
    }

    @Override
    protected Object cloneInternal() {
        WithdrawalMethodGlobepayTO cloned = new WithdrawalMethodGlobepayTO();
        copySelf(cloned);
        return cloned;
    }

    protected void copySelf(WithdrawalMethodGlobepayTO to) {
        // All three fields are strings, so copying references is enough: no String can change, so
        // the clone's values stay independent in effect.
        super.copySelf(to);
        to.amount = amount;
        to.email = email;
        to.comment = comment;
    }

    @Override
    protected void diffImpl(DiffableObject arg) {
        super.diffImpl(arg);
        WithdrawalMethodGlobepayTO from = (WithdrawalMethodGlobepayTO)arg;
        // The order here and in patchImpl is amount, comment, email, not declaration order; the
        // superclass part is diffed first.
        amount = (String)Util.diff(amount, from.amount);
        comment = (String)Util.diff(comment, from.comment);
        email = (String)Util.diff(email, from.email);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        WithdrawalMethodGlobepayTO that = (WithdrawalMethodGlobepayTO)o;
        if ((amount != null) ? !amount.equals(that.amount) : that.amount != null) return false;
        if ((comment != null) ? !comment.equals(that.comment) : that.comment != null) return false;
        if ((email != null) ? !email.equals(that.email) : that.email != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // This uses the standard 31-multiplier hash over the same three fields that equals
        // compares, so objects that are equal by equals get equal hashes.
        result = 31 * result + ((amount != null) ? amount.hashCode() : 0);
        result = 31 * result + ((comment != null) ? comment.hashCode() : 0);
        result = 31 * result + ((email != null) ? email.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject arg) {
        super.patchImpl(arg);
        WithdrawalMethodGlobepayTO from = (WithdrawalMethodGlobepayTO)arg;
        amount = (String)Util.patch(amount, from.amount);
        comment = (String)Util.patch(comment, from.comment);
        email = (String)Util.patch(email, from.email);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // The floor here is 136, higher than the 70 used by the other withdrawal types. A stream
        // at version 100 can carry a credit card method, but it throws InvalidObjectException for
        // this one.
        if (protocolVersion < 136)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        // The read order of amount, comment, email must mirror writeSelf; a mismatch would put the
        // email text into comment, and so on.
        amount = in.readString();
        comment = in.readString();
        email = in.readString();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("WithdrawalMethodGlobepayTO").append("{");
        sb.append("amount=").append(amount);
        sb.append(", ").append("comment=").append(comment);
        sb.append(", ").append("email=").append(email);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 136)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeString(amount);
        out.writeString(comment);
        out.writeString(email);
    }
}
