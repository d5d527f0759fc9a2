/*
 * Represents the client's request for the account list, with a single long timestamp as its only
 * field beyond the ChangeRequest parent state. Because isEmpty compares against EMPTY, whose
 * timestamp is 0, a request counts as empty only while its timestamp and parent state match that
 * default. Diff, patch, equality, hashing and streaming each handle the timestamp after the parent
 * state.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Asks for the trading accounts of the user.
 */
public class ManageAccountsRequest extends ChangeRequest implements CustomSerializable {

    public static final ManageAccountsRequest EMPTY = new ManageAccountsRequest();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Changed on every request, so each one is sent.
     */
    private long timestamp;

    public ManageAccountsRequest() {
    }

    public long getTimestamp() {
        return timestamp;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean isEmpty() {
        // EMPTY keeps the default long value 0, so any other timestamp makes this return false.
        return equals(EMPTY);
    }

    public void setTimestamp(long value) {
        checkReadOnly();
        // A primitive needs no null check, but the read-only check still blocks edits on EMPTY.
        timestamp = value;
    }

    protected Object cloneInternal() {
        ManageAccountsRequest to = new ManageAccountsRequest();
        copySelf(to);
        return to;
    }

    protected void copySelf(ManageAccountsRequest to) {
        super.copySelf(to);
        to.timestamp = timestamp;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        ManageAccountsRequest that = (ManageAccountsRequest) base;
        timestamp = Util.diff(timestamp, that.timestamp);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        ManageAccountsRequest that = (ManageAccountsRequest) base;
        timestamp = Util.patch(timestamp, that.timestamp);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        ManageAccountsRequest that = (ManageAccountsRequest) o;
        if (timestamp != that.timestamp)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        // Folds both halves of the long into the int. Timestamp 4294967297 (high half 1, low half
        // 1) gives 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0, so it adds 0 after the
        // parent hash is multiplied by 31.
        h = 31 * h + (int) (timestamp ^ (timestamp >>> 32));
        return h;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ManageAccountsRequest{");
        sb.append("timestamp=").append(timestamp).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        // Must stay paired with writeCompactLong below, or every later value in the stream is
        // misread.
        timestamp = in.readCompactLong();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCompactLong(timestamp);
    }
}
