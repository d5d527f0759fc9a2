/*
 * Carries a map of setting updates as a change request that can be cloned, compared, diffed,
 * patched and streamed. Every operation handles the superclass first and then the single updates
 * field, and the setter refuses changes once the object is read-only. A frozen EMPTY instance is
 * the null default and the reference for isEmpty.
 */
package com.fenvetro.dxmarket.api.platform.settings;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Update platform settings request.
 */
public class UpdatePlatformSettingsRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Immutable empty request.
     */
    public static final UpdatePlatformSettingsRequest EMPTY = new UpdatePlatformSettingsRequest();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Updates for settings.
     */
    private MapTO updates = MapTO.EMPTY;

    public DiffableObject getEmptyInstance() { return EMPTY; }
    public MapTO getUpdates() { return updates; }

    public boolean isEmpty() {
        // True when the updates map and the superclass state equal EMPTY's, for example after
        // setUpdates(null) with nothing else changed.
        return equals(EMPTY);
    }

    public void setUpdates(MapTO updates) {
        checkReadOnly();
        // Null becomes MapTO.EMPTY, so the field that setReadOnly and writeSelf use is not null
        // after a set.
        this.updates = updates == null ? MapTO.EMPTY : updates;
    }

    protected Object cloneInternal() {
        UpdatePlatformSettingsRequest result = new UpdatePlatformSettingsRequest();
        copySelf(result);
        return result;
    }

    protected void copySelf(UpdatePlatformSettingsRequest result) {
        super.copySelf(result);
        // The clone receives the same map object, not a copy.
        result.updates = updates;
    }

    protected void diffImpl(DiffableObject other) {
        super.diffImpl(other);
        UpdatePlatformSettingsRequest o = (UpdatePlatformSettingsRequest)other;
        updates = (MapTO)(Util.diff(updates, o.updates));
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        UpdatePlatformSettingsRequest other = (UpdatePlatformSettingsRequest)obj;
        if (updates != null ? !updates.equals(other.updates) : other.updates != null) return false;
        return true;
    }

    public int hashCode() {
        int _result_ = super.hashCode();
        _result_ = 31 * _result_ + (updates != null ? updates.hashCode() : 0);
        return _result_;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        UpdatePlatformSettingsRequest t = (UpdatePlatformSettingsRequest)diff;
        // The field becomes what Util.patch returns for its own value and the diff's value, after
        // the superclass patch.
        updates = (MapTO)(Util.patch(updates, t.updates));
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protoVersion = in.getProtocolVersion();
        // Protocol versions below 142 are rejected before the superclass part or the updates field
        // is read.
        if (protoVersion < 142) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        super.readSelf(in);
        updates = (MapTO)in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The map is frozen only when the superclass call returns true; otherwise false is
            // returned and nothing else changes.
            updates.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("UpdatePlatformSettingsRequest{");
        buffer.append("updates=").append(String.valueOf(updates)).append(", ");
        buffer.append(super.toString());
        buffer.append("}");
        return buffer.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protoVersion = out.getProtocolVersion();
        // Writes use the same 142 floor and the same order as readSelf: superclass part first,
        // then updates.
        if (protoVersion < 142) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        super.writeSelf(out);
        out.writeCustomSerializable(updates);
    }
}
