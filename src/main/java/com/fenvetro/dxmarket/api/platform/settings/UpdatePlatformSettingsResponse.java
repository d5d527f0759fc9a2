/*
 * Carries the answer to a settings update: the update request it answers, an error and a settings
 * timestamp, on top of an update-response base. Every operation runs the superclass step and then
 * handles the fields in the order error, request, timestamp, which readSelf and writeSelf share.
 * The timestamp uses the compact long encoding, while the other two fields are custom serializable
 * objects. A frozen EMPTY instance is the null default. changeRequest stores and returns the
 * result of the request's change() call, while getChangeRequest returns the held request as it is.
 */
package com.fenvetro.dxmarket.api.platform.settings;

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

/**
 * Update platform settings response.
 */
public class UpdatePlatformSettingsResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Immutable empty instance of {@code UpdatePlatformSettingsResponse}.
     */
    public static final UpdatePlatformSettingsResponse EMPTY = new UpdatePlatformSettingsResponse();

    static {
        // EMPTY is frozen right after construction with its default fields: the EMPTY request and
        // error, and timestamp 0.
        EMPTY.setReadOnly();
    }

    /**
     * Update platform settings request.
     */
    private UpdatePlatformSettingsRequest request = UpdatePlatformSettingsRequest.EMPTY;

    /**
     * Error description.
     */
    private ErrorTO error = ErrorTO.EMPTY;

    /**
     * Settings timestamp.
     */
    private long timestamp;

    /**
     * The field is reassigned before returning, so a later getChangeRequest gives the same object
     * that changeRequest returned.
     */
    public ChangeRequest changeRequest() { return request = (UpdatePlatformSettingsRequest) request.change(); }
    public ChangeRequest getChangeRequest() { return request; }
    public DiffableObject getEmptyInstance() { return EMPTY; }
    public ErrorTO getError() { return error; }
    public long getTimestamp() { return timestamp; }

    public void setError(ErrorTO error) {
        checkReadOnly();
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    public void setRequest(UpdatePlatformSettingsRequest request) {
        checkReadOnly();
        // Null is stored as UpdatePlatformSettingsRequest.EMPTY; the error setter does the same
        // with ErrorTO.EMPTY, and the timestamp has no null case.
        this.request = request == null ? UpdatePlatformSettingsRequest.EMPTY : request;
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    protected Object cloneInternal() {
        UpdatePlatformSettingsResponse result = new UpdatePlatformSettingsResponse();
        copySelf(result);
        return result;
    }

    protected void copySelf(UpdatePlatformSettingsResponse result) {
        super.copySelf(result);
        result.request = request;
        result.error = error;
        // The request and error references are shared with the clone, while the timestamp is
        // copied as a primitive value.
        result.timestamp = timestamp;
    }

    protected void diffImpl(DiffableObject other) {
        super.diffImpl(other);
        UpdatePlatformSettingsResponse o = (UpdatePlatformSettingsResponse)other;
        error = (ErrorTO)(Util.diff(error, o.error));
        request = (UpdatePlatformSettingsRequest)(Util.diff(request, o.request));
        // Util.diff is called here with two long values and returns a long, so the timestamp is
        // diffed as a value rather than as an object.
        timestamp = Util.diff(timestamp, o.timestamp);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        UpdatePlatformSettingsResponse other = (UpdatePlatformSettingsResponse)obj;
        if (error != null ? !error.equals(other.error) : other.error != null) return false;
        if (request != null ? !request.equals(other.request) : other.request != null) return false;
        // Timestamps must match exactly; unlike the object fields, there is no null case to
        // handle.
        if (timestamp != other.timestamp) return false;
        return true;
    }

    public int hashCode() {
        int _result_ = super.hashCode();
        _result_ = 31 * _result_ + (error != null ? error.hashCode() : 0);
        _result_ = 31 * _result_ + (request != null ? request.hashCode() : 0);
        // Only the low 32 bits of the timestamp feed the hash, so 4294967297L and 1L both add 1.
        _result_ = 31 * _result_ + (int)timestamp;
        return _result_;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        UpdatePlatformSettingsResponse t = (UpdatePlatformSettingsResponse)diff;
        error = (ErrorTO)(Util.patch(error, t.error));
        request = (UpdatePlatformSettingsRequest)(Util.patch(request, t.request));
        timestamp = Util.patch(timestamp, t.timestamp);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protoVersion = in.getProtocolVersion();
        // Versions below 142 are refused before any state is read.
        if (protoVersion < 142) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        super.readSelf(in);
        error = (ErrorTO)in.readCustomSerializable();
        request = (UpdatePlatformSettingsRequest)in.readCustomSerializable();
        // The read order error, request, timestamp matches writeSelf, and the timestamp is read in
        // the compact long form it was written in.
        timestamp = in.readCompactLong();
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            error.setReadOnly();
            // Only the two object fields are made read-only, and only when the superclass call
            // returned true; the primitive timestamp needs no freezing.
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("UpdatePlatformSettingsResponse{");
        buffer.append("error=").append(String.valueOf(error)).append(", ");
        buffer.append("request=").append(String.valueOf(request)).append(", ");
        buffer.append("timestamp=").append(timestamp).append(", ");
        buffer.append(super.toString());
        buffer.append("}");
        return buffer.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protoVersion = out.getProtocolVersion();
        if (protoVersion < 142) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
        out.writeCompactLong(timestamp);
    }
}
