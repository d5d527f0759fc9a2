/*
 * Carries a credit card id and a string field as a request object that can be cloned, compared,
 * diffed, patched and written to or read from a versioned binary stream. A shared read-only EMPTY
 * instance serves as the empty template, and isEmpty compares against it with equals. Setters
 * check the read-only flag before assigning. readSelf and writeSelf must handle the same fields in
 * the same order for every protocol version.
 */
package com.fenvetro.dxmarket.api.withdrawal.card;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Request to get user credit cards information
 */
public class UserCreditCardsRequestTO extends ChangeRequest implements CustomSerializable {

    /**
     * Built with the default field values (0 and the empty string) and then frozen in the static
     * block below, so getEmptyInstance and isEmpty can share one object.
     */
    public static final UserCreditCardsRequestTO EMPTY = new UserCreditCardsRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    private long creditCardId;
    private String dummy = "";

    public long getCreditCardId() {
        return creditCardId;
    }

    public String getDummy() {
        return dummy;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    public boolean isEmpty() { return equals(EMPTY); }

    public void setCreditCardId(long creditCardId) {
        checkReadOnly();
        this.creditCardId = creditCardId;
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        checkIfNull(dummy);
        this.dummy = dummy;
    }

    @Override
    protected Object cloneInternal() {
        UserCreditCardsRequestTO cloned = new UserCreditCardsRequestTO();
        copySelf(cloned);
        return cloned;
    }

    protected void copySelf(UserCreditCardsRequestTO to) {
        super.copySelf(to);
        to.creditCardId = creditCardId;
        to.dummy = dummy;
    }

    @Override
    protected void diffImpl(DiffableObject arg) {
        super.diffImpl(arg);
        UserCreditCardsRequestTO from = (UserCreditCardsRequestTO)arg;
        creditCardId = Util.diff(creditCardId, from.creditCardId);
        dummy = (String)Util.diff(dummy, from.dummy);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        UserCreditCardsRequestTO that = (UserCreditCardsRequestTO)o;
        if (creditCardId != that.creditCardId) return false;
        if ((dummy != null) ? !dummy.equals(that.dummy) : that.dummy != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits of the id, so 4294967297 contributes 1, the same as
        // an id of 1; equal ids still hash equally, which keeps hashCode consistent with equals.
        result = 31 * result + (int)creditCardId;
        result = 31 * result + ((dummy != null) ? dummy.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject arg) {
        super.patchImpl(arg);
        UserCreditCardsRequestTO from = (UserCreditCardsRequestTO)arg;
        creditCardId = Util.patch(creditCardId, from.creditCardId);
        dummy = (String)Util.patch(dummy, from.dummy);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Streams older than version 70 are refused before the superclass reads anything, matching
        // the same check in writeSelf.
        if (protocolVersion < 70)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        // For versions 70 through 92 the id is not on the wire, and creditCardId keeps its current
        // value (0 on a fresh instance). writeSelf skips it under the same rule, so both sides
        // stay aligned.
        if (protocolVersion >= 93) // protocolVersion >= 93
            creditCardId = in.readCompactLong();
        dummy = in.readString();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("UserCreditCardsRequestTO").append("{");
        sb.append("creditCardId=").append(creditCardId);
        sb.append(", ").append("dummy=").append(dummy);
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
        if (protocolVersion >= 93) // protocolVersion >= 93
            out.writeCompactLong(creditCardId);
        // The string is always written last, after the optional id, which is the order readSelf
        // expects.
        out.writeString(dummy);
    }
}
