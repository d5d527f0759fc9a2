/*
 * A change request holding a single MarketsSignUpTO, written to the same pattern as the other
 * transfer objects. It provides a shared read-only EMPTY, a shallow clone through copySelf, field
 * diff and patch through Util, value equality and hashing, recursive read-only freezing, and
 * stream I/O that writes the field after the base class's fields.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Sign-up request of the old sign-up flow.
 */
public class MarketsOldSignUpActionRequestTO extends ChangeRequest implements CustomSerializable {

    /**
     * Created first and frozen by the static block below, so any setter call on EMPTY is stopped
     * by checkReadOnly.
     */
    public static final MarketsOldSignUpActionRequestTO EMPTY = new MarketsOldSignUpActionRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts as the shared empty sign-up object rather than null, and setSignUpTO passes every new
     * value through checkIfNull.
     */
    private MarketsSignUpTO signUpTO = MarketsSignUpTO.EMPTY;

    public MarketsOldSignUpActionRequestTO() {
    }

    public MarketsSignUpTO getSignUpTO() {
        return signUpTO;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Compares by value, so a newly constructed instance with the default field counts as empty.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    /**
     * checkReadOnly runs before anything else, so a frozen request is left unchanged.
     */
    public void setSignUpTO(MarketsSignUpTO value) {
        checkReadOnly();
        checkIfNull(value);
        signUpTO = value;
    }

    protected Object cloneInternal() {
        MarketsOldSignUpActionRequestTO to = new MarketsOldSignUpActionRequestTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsOldSignUpActionRequestTO to) {
        super.copySelf(to);
        // Copies the reference, so the clone and the original share the same MarketsSignUpTO
        // object.
        to.signUpTO = signUpTO;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        MarketsOldSignUpActionRequestTO that = (MarketsOldSignUpActionRequestTO) base;
        // Replaces the field with what Util.diff returns for the base's field; patchImpl below
        // applies Util.patch in the same way.
        signUpTO = (MarketsSignUpTO) Util.diff(signUpTO, that.signUpTO);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        MarketsOldSignUpActionRequestTO that = (MarketsOldSignUpActionRequestTO) base;
        signUpTO = (MarketsSignUpTO) Util.patch(signUpTO, that.signUpTO);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        MarketsOldSignUpActionRequestTO that = (MarketsOldSignUpActionRequestTO) o;
        // A null-safe comparison: two null fields count as equal.
        if (signUpTO != null ? !signUpTO.equals(that.signUpTO) : that.signUpTO != null)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        // Mixes in the field with the usual multiplier of 31, on top of the base hash, matching
        // the fields that equals compares.
        h = 31 * h + (signUpTO != null ? signUpTO.hashCode() : 0);
        return h;
    }

    public boolean setReadOnly() {
        // If the base refuses to freeze, the nested sign-up object is left writable and false is
        // returned; otherwise the nested object is frozen too.
        if (!super.setReadOnly())
            return false;
        signUpTO.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("MarketsOldSignUpActionRequestTO{");
        sb.append("signUpTO=").append(signUpTO).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        // The read must mirror writeSelf: base fields first, then the nested object.
        signUpTO = (MarketsSignUpTO) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCustomSerializable(signUpTO);
    }
}
