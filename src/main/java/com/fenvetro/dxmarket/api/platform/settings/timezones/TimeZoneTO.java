/*
 * Holds one time zone as three values, an identifier, a display offset text and an offset in
 * milliseconds, and fits them into the DiffableObject operations of cloning, diff, patch, equality
 * and CustomSerializable stream encoding. Every operation first calls the superclass and only then
 * handles the three fields, so base state always comes first, both on the stream and in diff and
 * patch. Setters call checkReadOnly before writing and turn a null string into an empty one.
 * readSelf and writeSelf must agree on the field order: display offset, zone id, then millisecond
 * offset.
 */
package com.fenvetro.dxmarket.api.platform.settings.timezones;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class TimeZoneTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared instance returned by getEmptyInstance, holding the defaults below ("" for both
     * strings, 0 for the offset).
     */
    public static final TimeZoneTO EMPTY = new TimeZoneTO();

    private String zoneId = "";
    private String zoneDisplayOffset = "";
    private long zoneMillisOffset = 0;


    public String getZoneDisplayOffset() {
        return zoneDisplayOffset;
    }

    public String getZoneId() {
        return zoneId;
    }

    public long getZoneMillisOffset() {
        return zoneMillisOffset;
    }

    public void setZoneDisplayOffset(String zoneDisplayOffset) {
        checkReadOnly();
        // A null argument is stored as "", so setZoneDisplayOffset(null) followed by the getter
        // yields "" rather than null.
        this.zoneDisplayOffset = zoneDisplayOffset != null ? zoneDisplayOffset : "";
    }

    public void setZoneId(String zoneId) {
        checkReadOnly();
        this.zoneId = zoneId != null ? zoneId : "";
    }

    public void setZoneMillisOffset(long zoneMillisOffset) {
        checkReadOnly();
        this.zoneMillisOffset = zoneMillisOffset;
    }

    @Override
    protected Object cloneInternal() {
        TimeZoneTO copy = new TimeZoneTO();
        copySelf(copy);
        return copy;
    }

    /**
     * Copies base-class state first, then the three fields; because the setters replace values
     * rather than change them, later setter calls on the source do not reach the copy.
     */
    protected void copySelf(TimeZoneTO dst) {
        super.copySelf(dst);
        dst.zoneId = this.zoneId;
        dst.zoneDisplayOffset = this.zoneDisplayOffset;
        dst.zoneMillisOffset = this.zoneMillisOffset;
    }

    @Override
    protected void diffImpl(DiffableObject from) {
        super.diffImpl(from);
        // from must be a TimeZoneTO, otherwise this cast throws ClassCastException.
        TimeZoneTO o = (TimeZoneTO) from;
        // Each field takes whatever Util.diff returns for the pair of its current value and the
        // value in from; the three calls touch separate fields, so their order has no effect.
        this.zoneDisplayOffset = (String) Util.diff(this.zoneDisplayOffset, o.zoneDisplayOffset);
        this.zoneId = (String) Util.diff(this.zoneId, o.zoneId);
        this.zoneMillisOffset = Util.diff(this.zoneMillisOffset, o.zoneMillisOffset);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        TimeZoneTO oZone = (TimeZoneTO) o;
        if (zoneDisplayOffset != null ? !zoneDisplayOffset.equals(oZone.zoneDisplayOffset) : oZone.zoneDisplayOffset != null) {
            return false;
        }
        if (zoneId != null ? !zoneId.equals(oZone.zoneId) : oZone.zoneId != null) {
            return false;
        }
        if (zoneMillisOffset != oZone.zoneMillisOffset) {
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
        result = 31 * result + (zoneDisplayOffset != null ? zoneDisplayOffset.hashCode() : 0);
        result = 31 * result + (zoneId != null ? zoneId.hashCode() : 0);
        // The cast keeps only the low 32 bits of the long, so an offset of 3600000 is mixed in
        // unchanged, while values outside the int range are folded.
        result = 31 * result + (int) zoneMillisOffset;
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject from) {
        super.patchImpl(from);
        // Mirrors diffImpl field by field, replacing each value with the result of Util.patch.
        TimeZoneTO o = (TimeZoneTO) from;
        this.zoneDisplayOffset = (String) Util.patch(this.zoneDisplayOffset, o.zoneDisplayOffset);
        this.zoneId = (String) Util.patch(this.zoneId, o.zoneId);
        this.zoneMillisOffset = Util.patch(this.zoneMillisOffset, o.zoneMillisOffset);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Streams below protocol version 142 are rejected before the superclass reads anything, so
        // nothing is consumed from the stream.
        if (protocolVersion < 142) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        // Must follow the order used in writeSelf; swapping the two readString calls would put the
        // zone id into the display text.
        this.zoneDisplayOffset = in.readString();
        this.zoneId = in.readString();
        this.zoneMillisOffset = in.readCompactLong();
    }

    @Override
    public String toString() {
        return "TimeZoneTO{" +
                "zoneDisplayOffset=" + String.valueOf(this.zoneDisplayOffset) +
                ", zoneId=" + String.valueOf(this.zoneId) +
                ", zoneMillisOffset=" + this.zoneMillisOffset +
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
        // The order written here is exactly the order readSelf consumes.
        out.writeString(this.zoneDisplayOffset);
        out.writeString(this.zoneId);
        out.writeCompactLong(this.zoneMillisOffset);
    }
}
