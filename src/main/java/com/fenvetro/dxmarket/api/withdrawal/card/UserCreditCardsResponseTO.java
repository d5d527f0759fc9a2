/*
 * Wraps the answer to a credit card request: the originating request plus a list of credit cards,
 * both held as nested transfer objects. Both fields start as the shared EMPTY instances of their
 * types, and setters pass their argument to checkIfNull after checking the read-only flag.
 * setReadOnly passes the freeze on to both nested objects. Cloning copies references, and diff,
 * patch, equality, hashing and the stream format all handle creditCards before request.
 */
package com.fenvetro.dxmarket.api.withdrawal.card;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Response to {@link UserCreditCardsRequestTO} with list of credit cards
 */
public class UserCreditCardsResponseTO extends UpdateResponse implements CustomSerializable {

    /**
     * Its static initializer runs after the field defaults point at UserCreditCardsRequestTO.EMPTY
     * and ListTO.EMPTY, so freezing it also reaches those shared objects through setReadOnly.
     */
    public static final UserCreditCardsResponseTO EMPTY = new UserCreditCardsResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    private UserCreditCardsRequestTO request = UserCreditCardsRequestTO.EMPTY;
    private ListTO creditCards = ListTO.EMPTY;

    @Override
    public ChangeRequest changeRequest() {
        // Whatever request.change() returns replaces the stored request, so getChangeRequest and
        // getRequest afterwards hand back the same object this call returned.
        request = (UserCreditCardsRequestTO) request.change();
        return request;
    }

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    public ListTO getCreditCards() {
        return creditCards;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public UserCreditCardsRequestTO getRequest() {
        return request;
    }

    public void setCreditCards(ListTO creditCards) {
        checkReadOnly();
        checkIfNull(creditCards);
        this.creditCards = creditCards;
    }

    public void setRequest(UserCreditCardsRequestTO request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    @Override
    protected Object cloneInternal() {
        UserCreditCardsResponseTO cloned = new UserCreditCardsResponseTO();
        copySelf(cloned);
        return cloned;
    }

    protected void copySelf(UserCreditCardsResponseTO to) {
        super.copySelf(to);
        // This is reference assignment: the clone and this object point at the same request and
        // list until one of them is replaced through a setter or patch.
        to.request = request;
        to.creditCards = creditCards;
    }

    @Override
    protected void diffImpl(DiffableObject arg) {
        super.diffImpl(arg);
        UserCreditCardsResponseTO from = (UserCreditCardsResponseTO)arg;
        creditCards = (ListTO)Util.diff(creditCards, from.creditCards);
        request = (UserCreditCardsRequestTO)Util.diff(request, from.request);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        UserCreditCardsResponseTO that = (UserCreditCardsResponseTO)o;
        if ((creditCards != null) ? !creditCards.equals(that.creditCards) : that.creditCards != null) return false;
        if ((request != null) ? !request.equals(that.request) : that.request != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + ((creditCards != null) ? creditCards.hashCode() : 0);
        result = 31 * result + ((request != null) ? request.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject arg) {
        super.patchImpl(arg);
        UserCreditCardsResponseTO from = (UserCreditCardsResponseTO)arg;
        creditCards = (ListTO)Util.patch(creditCards, from.creditCards);
        request = (UserCreditCardsRequestTO)Util.patch(request, from.request);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Version 70 is the lowest accepted in both directions.
        if (protocolVersion < 70)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        // Nested objects are read through readCustomSerializable and cast back, with creditCards
        // first and request second to mirror writeSelf. A stream holding another type here fails
        // with ClassCastException.
        creditCards = (ListTO)in.readCustomSerializable();
        request = (UserCreditCardsRequestTO)in.readCustomSerializable();
    }

    @Override
    public boolean setReadOnly() {
        // Nested objects are frozen only when the superclass reports that the change happened. A
        // false result leaves them untouched and is passed on to the caller.
        if (super.setReadOnly()) {
            creditCards.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("UserCreditCardsResponseTO").append("{");
        sb.append("creditCards=").append(creditCards);
        sb.append(", ").append("request=").append(request);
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
        out.writeCustomSerializable(creditCards);
        out.writeCustomSerializable(request);
    }
}
