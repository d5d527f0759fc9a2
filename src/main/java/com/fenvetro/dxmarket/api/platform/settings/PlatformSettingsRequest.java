/*
 * Carries a list of settings and a timestamp as a change request that can be cloned, compared,
 * diffed, patched and written to or read from the custom stream format. Every operation runs the
 * superclass step first and then handles the two fields, and readSelf and writeSelf keep the same
 * field order. A frozen EMPTY instance is the null default and the reference for isEmpty, and
 * setters call checkReadOnly before any change.
 */
package com.fenvetro.dxmarket.api.platform.settings;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Get platform settings request.
 */
public class PlatformSettingsRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Immutable empty request.
     */
    public static final PlatformSettingsRequest EMPTY = new PlatformSettingsRequest();

    static {
        // EMPTY is frozen right after construction, so it keeps ListTO.EMPTY and timestamp 0 as
        // its values.
        EMPTY.setReadOnly();
    }

    /**
     * List of settings to be retrieved.
     */
    private ListTO settingList = ListTO.EMPTY;

    /**
     * Request timestamp.
     */
    private long timestamp;

    public DiffableObject getEmptyInstance() { return EMPTY; }
    public ListTO getSettingList() { return settingList; }
    public long getTimestamp() { return timestamp; }

    public boolean isEmpty() {
        // True whenever the fields and the superclass state equal EMPTY's, for example an empty
        // list with timestamp 0; any list items or a non-zero timestamp make it false.
        return equals(EMPTY);
    }

    public void setSettingList(ListTO settingList) {
        checkReadOnly();
        // Null is stored as ListTO.EMPTY, so this setter never leaves the field null.
        this.settingList = settingList == null ? ListTO.EMPTY : settingList;
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    protected Object cloneInternal() {
        PlatformSettingsRequest result = new PlatformSettingsRequest();
        copySelf(result);
        return result;
    }

    protected void copySelf(PlatformSettingsRequest result) {
        super.copySelf(result);
        // References are assigned, not copied, so the clone and this request share one list
        // object.
        result.settingList = settingList;
        result.timestamp = timestamp;
    }

    protected void diffImpl(DiffableObject other) {
        super.diffImpl(other);
        PlatformSettingsRequest o = (PlatformSettingsRequest)other;
        // The superclass diff runs first, then each field is replaced in place by what Util.diff
        // returns for its own value and the other request's value.
        settingList = (ListTO)(Util.diff(settingList, o.settingList));
        timestamp = Util.diff(timestamp, o.timestamp);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        PlatformSettingsRequest other = (PlatformSettingsRequest)obj;
        if (settingList != null ? !settingList.equals(other.settingList) : other.settingList != null) return false;
        if (timestamp != other.timestamp) return false;
        return true;
    }

    public int hashCode() {
        int _result_ = super.hashCode();
        _result_ = 31 * _result_ + (settingList != null ? settingList.hashCode() : 0);
        // The cast keeps only the low 32 bits, so 5000000000L contributes 705032704; equal objects
        // still get equal hashes.
        _result_ = 31 * _result_ + (int)timestamp;
        return _result_;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        PlatformSettingsRequest t = (PlatformSettingsRequest)diff;
        settingList = (ListTO)(Util.patch(settingList, t.settingList));
        timestamp = Util.patch(timestamp, t.timestamp);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protoVersion = in.getProtocolVersion();
        // Protocol versions below 142 are rejected before the superclass or any field is read.
        if (protoVersion < 142) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        super.readSelf(in);
        // Fields are read in the order writeSelf writes them, after the superclass part; changing
        // one order without the other misaligns the stream.
        settingList = (ListTO)in.readCustomSerializable();
        timestamp = in.readCompactLong();
    }

    public boolean setReadOnly() {
        // The list is frozen only when super.setReadOnly returns true; otherwise false is returned
        // and the list is left as it is.
        if (super.setReadOnly()) {
            settingList.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("PlatformSettingsRequest{");
        buffer.append("settingList=").append(String.valueOf(settingList)).append(", ");
        buffer.append("timestamp=").append(timestamp).append(", ");
        buffer.append(super.toString());
        buffer.append("}");
        return buffer.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protoVersion = out.getProtocolVersion();
        if (protoVersion < 142) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        super.writeSelf(out);
        out.writeCustomSerializable(settingList);
        out.writeCompactLong(timestamp);
    }
}
