/*
 * A request object with a single string field. It is cloned, compared, diffed and patched against
 * another instance, and read from or written to a protocol-versioned custom stream. A shared
 * read-only EMPTY instance is the baseline that getEmptyInstance returns and that isEmpty compares
 * against. Every override handles superclass state first and this class's field after it. readSelf
 * must consume values in exactly the order writeSelf produces them.
 */
package com.fenvetro.dxmarket.api.account;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Request for the account service. It carries only a stub field.
 */
public class AccountsRequestTO extends ChangeRequest implements CustomSerializable {

    // ============================== Constants ===============================
    public static final AccountsRequestTO EMPTY = new AccountsRequestTO();

    static {
        // EMPTY is handed out by getEmptyInstance and used by isEmpty for comparison, so it is
        // frozen here, and setDummy on it fails at checkReadOnly.
        EMPTY.setReadOnly();
    }

    // ============================== Variables ===============================

    private String dummy = "";

    // ========================== Method Overrides ============================

    @Override
    protected Object cloneInternal() {
        final AccountsRequestTO ret = new AccountsRequestTO();
        copySelf(ret);
        return ret;
    }

    /**
     * Fills a fresh instance for cloneInternal: superclass state first, then the one field.
     */
    protected void copySelf(AccountsRequestTO ret) {
        super.copySelf(ret);
        ret.dummy = this.dummy;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        // The cast assumes the argument is of this class; any other type throws
        // ClassCastException.
        final AccountsRequestTO r = (AccountsRequestTO)o;
        dummy = (String)Util.diff(dummy, r.dummy);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        final AccountsRequestTO r = (AccountsRequestTO)obj;
        // Null-safe comparison in which two null values count as equal.
        if (dummy != null ? !dummy.equals(r.dummy) : r.dummy != null) return false;
        return true;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Combines with the superclass hash using the usual multiplier of 31, and a null field
        // adds 0, so equal objects hash alike.
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        final AccountsRequestTO p = (AccountsRequestTO)o;
        dummy = (String)Util.patch(dummy, p.dummy);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void readSelf(final CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        // Streams below protocol version 12 are rejected before anything is read, so nothing is
        // consumed from them.
        if (protocolVersion < 12) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for " +
                "protocol version " + protocolVersion);
        }

        super.readSelf(in);

        // Read after the superclass fields because writeSelf writes it at that same position.
        dummy = in.readString();
    }

    @Override
    public String toString() {
        return "AccountsRequestTO{" +
            "dummy=" + dummy +
            ", " + super.toString() +
            "}";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeSelf(final CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 12) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for " +
                "protocol version " + protocolVersion);
        }

        super.writeSelf(out);

        out.writeString(dummy);
    }

    @Override
    public boolean isEmpty() {
        // An instance counts as empty when it equals EMPTY by value, for example a new instance
        // whose dummy is still "".
        return equals(EMPTY);
    }

    // ============================= Properties ===============================

    /**
     * Gets dummy field - stub for this request
     *
     * @return a value of {@link #dummy}
     */
    public String getDummy() {
        return dummy;
    }

    /**
     * Sets dummy field - stub for this request
     *
     * @param dummy a new value for {@link #dummy}
     */
    public void setDummy(String dummy) {
        checkReadOnly();
        // The read-only check comes first, so a frozen instance is rejected whatever the argument
        // is.
        this.checkIfNull(dummy);
        this.dummy = dummy;
    }
}
