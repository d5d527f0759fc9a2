/*
 * Carries a live chat change request made of a group id and a timestamp, with clone, diff, patch,
 * equality and stream support built on the ChangeRequest base. Every operation first runs the
 * superclass step and then handles the two own fields. readSelf and writeSelf must keep the same
 * field order: inherited state, then groupId, then timestamp.
 */
package com.fenvetro.dxmarket.api.livechat;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class LiveChatRequest extends ChangeRequest implements CustomSerializable {
    /**
     * Shared default instance returned by getEmptyInstance and used by isEmpty as the reference
     * for a request with no content.
     */
    public static final LiveChatRequest EMPTY = new LiveChatRequest();

    private int groupId = 0;

    private long timestamp = 0L;

    public LiveChatRequest() {
    }

    public DiffableObject getEmptyInstance() {
        return LiveChatRequest.EMPTY;
    }

    public int getGroupId() {
        return this.groupId;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean isEmpty() {
        // True for any instance that equals EMPTY, meaning both fields are zero and super.equals
        // accepts it, not only for EMPTY itself.
        return this.equals(LiveChatRequest.EMPTY);
    }

    public void setGroupId(int value) {
        // checkReadOnly guards the write, so values must be set before the object is frozen.
        this.checkReadOnly();
        this.groupId = value;
    }

    public void setTimestamp(long value) {
        this.checkReadOnly();
        this.timestamp = value;
    }

    protected Object cloneInternal() {
        LiveChatRequest obj = new LiveChatRequest();
        this.copySelf(obj);
        return obj;
    }

    protected void copySelf(LiveChatRequest obj) {
        super.copySelf(obj);
        obj.groupId = this.groupId;
        obj.timestamp = this.timestamp;
    }

    protected void diffImpl(DiffableObject nominator) {
        super.diffImpl(nominator);
        LiveChatRequest diff = (LiveChatRequest)nominator;
        // Each field is reduced against the nominator with Util.diff, and patchImpl applies the
        // matching Util.patch to the same two fields.
        this.groupId = Util.diff(this.groupId, diff.groupId);
        this.timestamp = Util.diff(this.timestamp, diff.timestamp);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        else {
            LiveChatRequest that = (LiveChatRequest)obj;
            return this.groupId != that.groupId ? false : this.timestamp == that.timestamp;
        }
    }

    public int hashCode() {
        int ret = super.hashCode();
        ret = ret * 31 + this.groupId;
        // The cast keeps only the low 32 bits of the timestamp: for groupId 5 and timestamp
        // 0x100000002 this adds 2, giving (base * 31 + 5) * 31 + 2.
        ret = ret * 31 + (int)this.timestamp;
        return ret;
    }

    protected void patchImpl(DiffableObject patcher) {
        super.patchImpl(patcher);
        LiveChatRequest patch = (LiveChatRequest)patcher;
        this.groupId = Util.patch(this.groupId, patch.groupId);
        this.timestamp = Util.patch(this.timestamp, patch.timestamp);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int frevision = in.getProtocolVersion();
        // Versions below 148 are rejected with InvalidObjectException before any field is read, so
        // no partial state is applied.
        if(frevision < 148) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(frevision).toString());
        } else {
            super.readSelf(in);
            this.groupId = in.readCompactInt();
            this.timestamp = in.readCompactLong();
        }
    }

    public String toString() {
        return (new StringBuffer()).append("LiveChatRequest{").append("groupId=").append(this.groupId).append(", ").append("timestamp=").append(this.timestamp).append(", ").append(super.toString()).append('}').toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int frevision = out.getProtocolVersion();
        if(frevision < 148) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(frevision).toString());
        } else {
            // The write order, inherited state then groupId then timestamp, must stay identical to
            // readSelf, or the fields are read back shifted.
            super.writeSelf(out);
            out.writeCompactInt(this.groupId);
            out.writeCompactLong(this.timestamp);
        }
    }
}
