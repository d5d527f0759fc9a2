/*
 * A request type that holds only one String field, dummy. That field gives the framework a
 * ChangeRequest it can copy, diff, patch, compare and serialize. A shared read-only EMPTY instance
 * holds the default value and serves as the reference for isEmpty. Serialization writes the
 * superclass state followed by the string, and needs protocol version 30 or above.
 */
package com.fenvetro.dxmarket.api.quote;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class QuotesCacheRequestTO
    extends ChangeRequest
    implements CustomSerializable
{
    /**
     * Frozen by the static block right after it is constructed.
     */
    public static final QuotesCacheRequestTO EMPTY = new QuotesCacheRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * The default value that isEmpty compares against. setDummy checks the read-only flag before
     * it checks for null.
     */
    private String dummy = "";

    public QuotesCacheRequestTO() {
    }

    public String getDummy() {
        return dummy;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean isEmpty() {
        // Compares by equality, so any instance whose dummy equals EMPTY's, with equal superclass
        // state, counts as empty.
        return equals(EMPTY);
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        checkIfNull(dummy);
        this.dummy = dummy;
    }

    protected Object cloneInternal() {
        QuotesCacheRequestTO result = new QuotesCacheRequestTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(QuotesCacheRequestTO result) {
        super.copySelf(result);
        // Strings are immutable, so sharing this reference means neither object can change the
        // other's value.
        result.dummy = this.dummy;
    }

    protected void diffImpl(DiffableObject target) {
        super.diffImpl(target);
        QuotesCacheRequestTO targetTO = (QuotesCacheRequestTO)target;
        // Replaces the field with the result of Util.diff against the target's string.
        this.dummy = (String)Util.diff(this.dummy, targetTO.dummy);
    }

    public boolean equals(Object target) {
        if (!super.equals(target))
            return false;
        QuotesCacheRequestTO targetTO = (QuotesCacheRequestTO)target;
        // Two null strings count as equal. A null string against a non-null one counts as unequal.
        if (dummy != null ? !dummy.equals(targetTO.dummy) : targetTO.dummy != null)
            return false;
        return true;
    }

    public int hashCode() {
        int hash = super.hashCode();
        // Worked example: superclass hash 3 and string hash 7 give 3*31+7 = 100.
        hash = hash * 31 + (dummy != null ? dummy.hashCode() : 0);
        return hash;
    }

    protected void patchImpl(DiffableObject target) {
        super.patchImpl(target);
        QuotesCacheRequestTO targetTO = (QuotesCacheRequestTO)target;
        this.dummy = (String)Util.patch(this.dummy, targetTO.dummy);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // The threshold is 30, one higher than the multi-quote detail types. Version 29 throws
        // here, while 30 continues.
        if (in.getProtocolVersion() < 30) throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " +
                in.getProtocolVersion());
        super.readSelf(in);
        // Read after the superclass state, matching the order in writeSelf.
        dummy = in.readString();
    }

    public String toString() {
        return "QuotesCacheRequestTO{" +
            "dummy=" + dummy +
            ", " +
            super.toString() +
            "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        if (out.getProtocolVersion() < 30) throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " +
                out.getProtocolVersion());
        super.writeSelf(out);
        // Written with writeString rather than writeCustomSerializable, and read back with
        // readString to match.
        out.writeString(dummy);
    }
}
