/*
 * Describes a withdrawal by credit card: the nested card object plus amount, name and comment
 * strings, all initialised to EMPTY or the empty string, with each setter passing its argument to
 * checkIfNull. getMethod reports the fixed CREDIT_CARD kind, and prepareDetails hands this object
 * to a WithdrawalDetailsVisitor so that the visitor's overload for this class builds the details.
 * Cloning, diffing, patching, equality, hashing and the wire format each handle the superclass
 * first. setReadOnly extends the freeze to the nested card.
 */
package com.fenvetro.dxmarket.api.withdrawal.method;

import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalDetailsVisitor;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class WithdrawalMethodCreditCardTO extends AbstractWithdrawalMethodTO implements CustomSerializable {

    /**
     * Frozen in the static block right after construction; getEmptyInstance returns it as this
     * type's empty template.
     */
    public static final WithdrawalMethodCreditCardTO EMPTY = new WithdrawalMethodCreditCardTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts as the shared CreditCardTO.EMPTY, so a freshly built instance holds a card object
     * rather than null.
     */
    private CreditCardTO creditCardTO = CreditCardTO.EMPTY;
    /**
     * The amount is held as text; the class does no numeric parsing or range checking on it.
     */
    private String amount = "";
    private String name = "";
    private String comment = "";

    public String getAmount() {
        return amount;
    }

    public String getComment() { return comment; }

    public CreditCardTO getCreditCard() {
        return creditCardTO;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.CREDIT_CARD;
    }

    public String getName() {
        return name;
    }

    @Override
    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        // Double dispatch: the static type of this selects the visitor overload for
        // WithdrawalMethodCreditCardTO, and the visitor's result is returned unchanged.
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

    public void setCreditCard(CreditCardTO creditCardTO) {
        checkReadOnly();
        checkIfNull(creditCardTO);
        this.creditCardTO = creditCardTO;
    }

    public void setName(String name) {
        checkReadOnly();
        checkIfNull(name);
        this.name = name;
    }

    @Override
    protected Object cloneInternal() {
        WithdrawalMethodCreditCardTO cloned = new WithdrawalMethodCreditCardTO();
        copySelf(cloned);
        return cloned;
    }

    protected void copySelf(WithdrawalMethodCreditCardTO to) {
        super.copySelf(to);
        // The clone shares the same CreditCardTO object. The strings are immutable, so sharing
        // them needs no copy.
        to.creditCardTO = creditCardTO;
        to.amount = amount;
        to.name = name;
        to.comment = comment;
    }

    @Override
    protected void diffImpl(DiffableObject arg) {
        super.diffImpl(arg);
        WithdrawalMethodCreditCardTO from = (WithdrawalMethodCreditCardTO)arg;
        // Fields are processed in alphabetical order (amount, comment, creditCardTO, name), not in
        // declaration order. The same order appears in patchImpl, equals, hashCode and the stream
        // methods.
        amount = (String)Util.diff(amount, from.amount);
        comment = (String)Util.diff(comment, from.comment);
        creditCardTO = (CreditCardTO)Util.diff(creditCardTO, from.creditCardTO);
        name = (String)Util.diff(name, from.name);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        WithdrawalMethodCreditCardTO that = (WithdrawalMethodCreditCardTO)o;
        if ((amount != null) ? !amount.equals(that.amount) : that.amount != null) return false;
        if ((comment != null) ? !comment.equals(that.comment) : that.comment != null) return false;
        if ((creditCardTO != null) ? !creditCardTO.equals(that.creditCardTO) : that.creditCardTO != null) return false;
        if ((name != null) ? !name.equals(that.name) : that.name != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + ((amount != null) ? amount.hashCode() : 0);
        result = 31 * result + ((comment != null) ? comment.hashCode() : 0);
        result = 31 * result + ((creditCardTO != null) ? creditCardTO.hashCode() : 0);
        result = 31 * result + ((name != null) ? name.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject arg) {
        super.patchImpl(arg);
        WithdrawalMethodCreditCardTO from = (WithdrawalMethodCreditCardTO)arg;
        amount = (String)Util.patch(amount, from.amount);
        comment = (String)Util.patch(comment, from.comment);
        creditCardTO = (CreditCardTO)Util.patch(creditCardTO, from.creditCardTO);
        name = (String)Util.patch(name, from.name);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Version 70 is the lowest accepted; older streams fail before the superclass reads
        // anything.
        if (protocolVersion < 70)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        // The wire order must match writeSelf exactly: amount, comment, the card object, then
        // name. Reordering either side shifts every later field.
        amount = in.readString();
        comment = in.readString();
        creditCardTO = (CreditCardTO)in.readCustomSerializable();
        name = in.readString();
    }

    @Override
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Strings need no freezing, so only the nested card is passed the read-only flag, and
            // only when the superclass call reports success.
            creditCardTO.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("WithdrawalMethodCreditCardTO").append("{");
        sb.append("amount=").append(amount);
        sb.append(", ").append("comment=").append(comment);
        sb.append(", ").append("creditCardTO=").append(creditCardTO);
        sb.append(", ").append("name=").append(name);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 70)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeString(amount);
        out.writeString(comment);
        out.writeCustomSerializable(creditCardTO);
        out.writeString(name);
    }
}
