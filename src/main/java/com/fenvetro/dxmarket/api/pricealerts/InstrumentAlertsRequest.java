/*
 * Defines a change request that carries one long timestamp on top of the ChangeRequest base
 * fields, with the same clone, diff, patch, equality and custom-stream support as the other
 * messages. It counts as empty when it equals the shared EMPTY instance. Its stream format needs
 * protocol version 131 or later.
 */
package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class InstrumentAlertsRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Shared instance returned by getEmptyInstance and compared against by isEmpty.
     */
    public static final InstrumentAlertsRequest EMPTY = new InstrumentAlertsRequest();

    private long timestamp;

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isEmpty() {
        // With the default timestamp of 0 and base fields equal to EMPTY's, a new request is
        // empty; setting the timestamp to 5 makes it non-empty.
        return equals(EMPTY);
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    protected Object cloneInternal() {
        InstrumentAlertsRequest msg = new InstrumentAlertsRequest();
        copySelf(msg);
        return msg;
    }

    /**
     * Copies the base fields first and then the timestamp into the target.
     */
    protected void copySelf(InstrumentAlertsRequest msg) {
        super.copySelf(msg);
        msg.timestamp = this.timestamp;
    }

    protected void diffImpl(DiffableObject x) {
        super.diffImpl(x);
        InstrumentAlertsRequest msg = (InstrumentAlertsRequest) x;
        timestamp = Util.diff(timestamp, msg.timestamp);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        InstrumentAlertsRequest th = (InstrumentAlertsRequest) o;
        // Reached only when super.equals returned true, so only the timestamp is left to compare.
        if (timestamp != th.timestamp) return false;
        return true;
    }

    public int hashCode() {
        int hv = super.hashCode();
        // The (int) cast drops the high 32 bits, so timestamps that differ only above bit 31 hash
        // alike.
        hv = hv * 31 + (int) (timestamp);
        return hv;
    }

    protected void patchImpl(DiffableObject x) {
        super.patchImpl(x);
        InstrumentAlertsRequest msg = (InstrumentAlertsRequest) x;
        timestamp = Util.patch(timestamp, msg.timestamp);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Versions below 131 are refused before anything is read.
        if (protocolVersion < 131) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        // The timestamp follows the base fields as a compact long, the same order writeSelf uses.
        timestamp = in.readCompactLong();
    }

    public String toString() {
        return "InstrumentAlertsRequest{" +
            "timestamp=" + timestamp +
            ", " + super.toString() +
            "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 131) {
            // The same version floor as readSelf keeps reading and writing symmetric.
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeCompactLong(timestamp);
    }

}
