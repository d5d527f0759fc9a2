/*
 * Carries the answer to a live chat request: an error, the echoed LiveChatRequest, a timestamp and
 * an active flag, on top of UpdateResponse. The nested request is reachable both as the typed
 * field and through the ChangeRequest accessors, and changeRequest replaces it with the result of
 * request.change(). Clone, diff, patch, equality and serialization each call the superclass first
 * and then handle this class's fields. readSelf and writeSelf share the order active, error,
 * request, timestamp, and setReadOnly carries the frozen state into the nested error and request.
 */
package com.fenvetro.dxmarket.api.livechat;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class LiveChatResponse extends UpdateResponse implements CustomSerializable {
    /**
     * Default instance returned by getEmptyInstance; it is built by the public constructor like
     * any other instance.
     */
    public static final LiveChatResponse EMPTY = new LiveChatResponse();

    private ErrorTO error;

    private LiveChatRequest request;

    private long timestamp;

    private boolean active;

    public LiveChatResponse() {
        // Fields start at non-null defaults so that setReadOnly can call into error and request
        // directly.
        this.error = ErrorTO.EMPTY;
        this.request = new LiveChatRequest();
        this.timestamp = 0L;
        this.active = false;
    }

    public ChangeRequest changeRequest() {
        // Stores the object returned by change() back into the field before returning it, so later
        // getChangeRequest calls and serialization see that same object.
        return this.request = (LiveChatRequest)this.request.change();
    }

    public ChangeRequest getChangeRequest() {
        return this.request;
    }

    public DiffableObject getEmptyInstance() {
        return LiveChatResponse.EMPTY;
    }

    public ErrorTO getError() {
        return this.error;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean value) {
        this.checkReadOnly();
        this.active = value;
    }

    public void setError(ErrorTO value) {
        this.checkReadOnly();
        // Null is mapped to ErrorTO.EMPTY, so this setter never leaves the field null.
        this.error = value == null ? ErrorTO.EMPTY : value;
    }

    public void setRequest(LiveChatRequest value) {
        this.checkReadOnly();
        // Unlike setError, this setter does not swap null for a default; the value is passed to
        // checkIfNull before it is stored.
        this.checkIfNull(value);
        this.request = value;
    }

    public void setTimestamp(long value) {
        this.checkReadOnly();
        this.timestamp = value;
    }

    protected Object cloneInternal() {
        LiveChatResponse obj = new LiveChatResponse();
        this.copySelf(obj);
        return obj;
    }

    protected void copySelf(LiveChatResponse obj) {
        super.copySelf(obj);
        // Copies references, so the clone and the original share the same request and error
        // objects.
        obj.request = this.request;
        obj.error = this.error;
        obj.timestamp = this.timestamp;
        obj.active = this.active;
    }

    protected void diffImpl(DiffableObject nominator) {
        super.diffImpl(nominator);
        LiveChatResponse diff = (LiveChatResponse)nominator;
        // Nested error and request are diffed as whole objects through Util.diff, and each result
        // is cast back to its field type.
        this.error = (ErrorTO)Util.diff(this.error, diff.error);
        this.request = (LiveChatRequest)Util.diff(this.request, diff.request);
        this.timestamp = Util.diff(this.timestamp, diff.timestamp);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        else {
            LiveChatResponse that = (LiveChatResponse)obj;
            if (this.active != that.active) {
                return false;
            }
            else {
                if (this.error != null) {
                    if (!this.error.equals(that.error)) {
                        return false;
                    }
                }
                else if (that.error != null) {
                    return false;
                }

                if (this.request != null) {
                    if (!this.request.equals(that.request)) {
                        return false;
                    }
                }
                else if (that.request != null) {
                    return false;
                }

                return this.timestamp != that.timestamp ? false : true;
            }
        }
    }

    public int hashCode() {
        int ret = super.hashCode();
        ret = ret * 31 + (this.active ? 1 : 0);
        ret = ret * 31 + (this.error != null ? this.error.hashCode() : 0);
        ret = ret * 31 + (this.request != null ? this.request.hashCode() : 0);
        // As in LiveChatRequest, the timestamp contributes only its low 32 bits.
        ret = ret * 31 + (int)this.timestamp;
        return ret;
    }

    protected void patchImpl(DiffableObject patcher) {
        super.patchImpl(patcher);
        LiveChatResponse patch = (LiveChatResponse)patcher;
        this.error = (ErrorTO)Util.patch(this.error, patch.error);
        this.request = (LiveChatRequest)Util.patch(this.request, patch.request);
        this.timestamp = Util.patch(this.timestamp, patch.timestamp);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int frevision = in.getProtocolVersion();
        // Protocol versions below 148 are refused before any field is read.
        if(frevision < 148) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(frevision).toString());
        } else {
            super.readSelf(in);
            // Fields are read in the order writeSelf emits them: active, error, request,
            // timestamp. The nested objects come back through readCustomSerializable and are cast
            // to their types.
            this.active = in.readBoolean();
            this.error = (ErrorTO)in.readCustomSerializable();
            this.request = (LiveChatRequest)in.readCustomSerializable();
            this.timestamp = in.readCompactLong();
        }
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Nested objects are frozen only when the superclass call reports true, and in that
            // case the method returns true as well.
            this.error.setReadOnly();
            this.request.setReadOnly();
            return true;
        }
        else {
            return false;
        }
    }

    public String toString() {
        return (new StringBuffer()).append("LiveChatResponse{").append("active=").append(this.active).append(", ").append("error=").append(this.error).append(", ").append("request=").append(this.request).append(", ").append("timestamp=").append(this.timestamp).append(", ").append(super.toString()).append('}').toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int frevision = out.getProtocolVersion();
        if(frevision < 148) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(frevision).toString());
        } else {
            super.writeSelf(out);
            out.writeBoolean(this.active);
            out.writeCustomSerializable(this.error);
            out.writeCustomSerializable(this.request);
            out.writeCompactLong(this.timestamp);
        }
    }
}
