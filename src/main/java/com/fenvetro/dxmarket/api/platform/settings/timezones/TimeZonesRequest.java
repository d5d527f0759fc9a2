/*
 * Carries a single timestamp as a ChangeRequest, the request type held by TimeZonesResponse. Like
 * TimeZoneTO, each operation handles superclass state first and then the timestamp, both in diff
 * and patch and on the stream. The read-only EMPTY instance serves both as the result of
 * getEmptyInstance and as the reference that isEmpty compares against.
 */
package com.fenvetro.dxmarket.api.platform.settings.timezones;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class TimeZonesRequest extends ChangeRequest implements CustomSerializable {
    public static final TimeZonesRequest EMPTY = new TimeZonesRequest();
    static {
        // Marked read-only once at class load; setTimestamp calls checkReadOnly before writing to
        // the shared instance.
        EMPTY.setReadOnly();
    }

    private long timestamp = 0;


    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean isEmpty() {
        // Empty means equal to EMPTY, so any timestamp other than 0 makes the request non-empty.
        return equals(EMPTY);
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    @Override
    protected Object cloneInternal() {
        TimeZonesRequest copy = new TimeZonesRequest();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(TimeZonesRequest dst) {
        super.copySelf(dst);
        // The timestamp is a primitive, so the copy holds its own value.
        dst.timestamp = this.timestamp;
    }

    @Override
    protected void diffImpl(DiffableObject from) {
        super.diffImpl(from);
        // from must be a TimeZonesRequest, otherwise this cast throws ClassCastException.
        TimeZonesRequest o = (TimeZonesRequest) from;
        // The field takes whatever Util.diff returns for the current and the given timestamp.
        this.timestamp = Util.diff(this.timestamp, o.timestamp);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        TimeZonesRequest oRq = (TimeZonesRequest) o;
        if (timestamp != oRq.timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Only the low 32 bits of the timestamp enter the hash; two timestamps that differ only
        // above bit 31 hash alike but still compare unequal in equals.
        result = 31 * result + (int) timestamp;
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject from) {
        super.patchImpl(from);
        TimeZonesRequest o = (TimeZonesRequest) from;
        this.timestamp = Util.patch(this.timestamp, o.timestamp);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Streams below protocol version 142 are rejected before anything is read.
        if (protocolVersion < 142) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        // A compact long, matching writeCompactLong in writeSelf.
        this.timestamp = in.readCompactLong();
    }

    @Override
    public String toString() {
        return "TimeZonesRequest{" +
                "timestamp=" + timestamp +
                ", " + super.toString() +
                '}';
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 142) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeCompactLong(this.timestamp);
    }
}
