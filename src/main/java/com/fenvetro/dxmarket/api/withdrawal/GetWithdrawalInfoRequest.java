/*
 * Request carrying a single long timestamp, with diff, patch, clone and equality support layered
 * on its change-request base. A shared read-only EMPTY instance serves as the default and as the
 * reference for isEmpty. On the wire it writes the base fields and then the timestamp as a compact
 * long. Both directions reject protocol versions below 121.
 */
package com.fenvetro.dxmarket.api.withdrawal;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class GetWithdrawalInfoRequest extends ChangeRequest implements CustomSerializable {
    private long timestamp;
    /**
     * Created before the static block runs and marked read-only there; getEmptyInstance returns
     * this shared object.
     */
    public static final GetWithdrawalInfoRequest EMPTY = new GetWithdrawalInfoRequest();

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    static {
        EMPTY.setReadOnly();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isEmpty() {
        // A fresh request with timestamp 0 and default base state compares equal to EMPTY, so it
        // counts as empty.
        return equals(EMPTY);
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    protected Object cloneInternal() {
        GetWithdrawalInfoRequest getWithdrawalInfoRequest = new GetWithdrawalInfoRequest();
        copySelf(getWithdrawalInfoRequest);
        return getWithdrawalInfoRequest;
    }

    protected void copySelf(GetWithdrawalInfoRequest getWithdrawalInfoRequest) {
        super.copySelf(getWithdrawalInfoRequest);
        getWithdrawalInfoRequest.timestamp = timestamp;
    }

    protected void diffImpl(DiffableObject diffableObject) {
        super.diffImpl(diffableObject);
        GetWithdrawalInfoRequest getWithdrawalInfoRequest = (GetWithdrawalInfoRequest) diffableObject;
        // Field-wise diff against the other request; the cast throws ClassCastException if
        // diffableObject is another type.
        timestamp = Util.diff(timestamp, getWithdrawalInfoRequest.timestamp);
    }

    public boolean equals(Object obj) {
        if (!(super.equals(obj))) {
            return false;
        }
        GetWithdrawalInfoRequest getWithdrawalInfoRequest = (GetWithdrawalInfoRequest) obj;
        return timestamp == getWithdrawalInfoRequest.timestamp;
    }

    public int hashCode() {
        // The cast keeps only the low 32 bits of the timestamp, so 4294967301 (2^32 + 5)
        // contributes 5, the same as a timestamp of 5.
        return ((super.hashCode() * 31) + ((int) timestamp));
    }

    protected void patchImpl(DiffableObject diffableObject) {
        super.patchImpl(diffableObject);
        GetWithdrawalInfoRequest getWithdrawalInfoRequest = (GetWithdrawalInfoRequest) diffableObject;
        // Applies the timestamp from the patch object through Util.patch, in the same field order
        // as diffImpl.
        timestamp = Util.patch(timestamp, getWithdrawalInfoRequest.timestamp);
    }

    public void readSelf(CustomInputStream customInputStream) throws IOException {
        int protocolVersion = customInputStream.getProtocolVersion();
        if (protocolVersion < 121) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(customInputStream);
        // The timestamp is read after the base fields, matching the order in writeSelf; swapping
        // them would misalign every later field.
        timestamp = customInputStream.readCompactLong();
    }

    public String toString() {
        return new StringBuffer().append("GetWithdrawalInfoRequest").
                append("{").
                append("timestamp=").append(timestamp).append(", ").
                append(super.toString()).
                append("}").toString();
    }

    public void writeSelf(CustomOutputStream customOutputStream) throws IOException {
        int protocolVersion = customOutputStream.getProtocolVersion();
        if (protocolVersion < 121) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(customOutputStream);
        customOutputStream.writeCompactLong(timestamp);
    }
}
