/*
 * Carries the answer to a platform settings request: the request it answers, an error and a map of
 * returned settings, on top of an update-response base. Every operation runs the superclass step
 * first and then handles the three fields in the order error, request, settings, which readSelf
 * and writeSelf share. A read-only EMPTY instance is the null default. changeRequest swaps the
 * held request for the result of its change() call, while getChangeRequest only returns it.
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
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Get platform settings response.
 */
public class PlatformSettingsResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Immutable empty instance of {@code PlatformSettingsResponse}.
     */
    public static final PlatformSettingsResponse EMPTY = new PlatformSettingsResponse();

    static {
        // Freezing EMPTY also reaches its default request, error and settings through setReadOnly
        // when the superclass call returns true.
        EMPTY.setReadOnly();
    }

    /**
     * Platform settings request.
     */
    private PlatformSettingsRequest request = PlatformSettingsRequest.EMPTY;

    /**
     * Error description.
     */
    private ErrorTO error = ErrorTO.EMPTY;

    /**
     * Map of the returned settings.
     */
    private MapTO settings = MapTO.EMPTY;

    /**
     * The result of request.change() is stored back into the field before it is returned, so later
     * getChangeRequest calls see the same object.
     */
    public ChangeRequest changeRequest() { return request = (PlatformSettingsRequest) request.change(); }
    public ChangeRequest getChangeRequest() { return request; }
    public DiffableObject getEmptyInstance() { return EMPTY; }
    public ErrorTO getError() { return error; }
    public MapTO getSettings() { return settings; }

    public void setError(ErrorTO error) {
        checkReadOnly();
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    public void setRequest(PlatformSettingsRequest request) {
        checkReadOnly();
        // Null falls back to PlatformSettingsRequest.EMPTY; the error and settings setters do the
        // same with their own EMPTY values.
        this.request = request == null ? PlatformSettingsRequest.EMPTY : request;
    }

    public void setSettings(MapTO settings) {
        checkReadOnly();
        this.settings = settings == null ? MapTO.EMPTY : settings;
    }

    protected Object cloneInternal() {
        PlatformSettingsResponse result = new PlatformSettingsResponse();
        copySelf(result);
        return result;
    }

    protected void copySelf(PlatformSettingsResponse result) {
        super.copySelf(result);
        // Shallow copy: the clone shares the same request, error and settings objects as this
        // response.
        result.request = request;
        result.error = error;
        result.settings = settings;
    }

    protected void diffImpl(DiffableObject other) {
        super.diffImpl(other);
        PlatformSettingsResponse o = (PlatformSettingsResponse)other;
        error = (ErrorTO)(Util.diff(error, o.error));
        request = (PlatformSettingsRequest)(Util.diff(request, o.request));
        // Each field becomes what Util.diff returns for its own value and the other response's
        // value, after the superclass diff.
        settings = (MapTO)(Util.diff(settings, o.settings));
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        PlatformSettingsResponse other = (PlatformSettingsResponse)obj;
        // The cast is reached only when super.equals returned true for obj; the fields are then
        // compared in the order error, request, settings.
        if (error != null ? !error.equals(other.error) : other.error != null) return false;
        if (request != null ? !request.equals(other.request) : other.request != null) return false;
        if (settings != null ? !settings.equals(other.settings) : other.settings != null) return false;
        return true;
    }

    public int hashCode() {
        int _result_ = super.hashCode();
        _result_ = 31 * _result_ + (error != null ? error.hashCode() : 0);
        _result_ = 31 * _result_ + (request != null ? request.hashCode() : 0);
        // Each step multiplies by 31 before adding the next field's hash, using 0 for a null
        // field, so the order of the fields affects the result.
        _result_ = 31 * _result_ + (settings != null ? settings.hashCode() : 0);
        return _result_;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        PlatformSettingsResponse t = (PlatformSettingsResponse)diff;
        error = (ErrorTO)(Util.patch(error, t.error));
        request = (PlatformSettingsRequest)(Util.patch(request, t.request));
        settings = (MapTO)(Util.patch(settings, t.settings));
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protoVersion = in.getProtocolVersion();
        // Streams with a protocol version below 142 are refused with InvalidObjectException before
        // any field is read.
        if (protoVersion < 142) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        super.readSelf(in);
        error = (ErrorTO)in.readCustomSerializable();
        request = (PlatformSettingsRequest)in.readCustomSerializable();
        // Reads must follow the order writeSelf writes in, or each cast receives another field's
        // object.
        settings = (MapTO)in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            error.setReadOnly();
            request.setReadOnly();
            // Nested objects are frozen only after super.setReadOnly returns true; shared EMPTY
            // members may already be read-only.
            settings.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("PlatformSettingsResponse{");
        buffer.append("error=").append(String.valueOf(error)).append(", ");
        buffer.append("request=").append(String.valueOf(request)).append(", ");
        buffer.append("settings=").append(String.valueOf(settings)).append(", ");
        // The superclass text comes last, inside the braces, after the three fields.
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
        out.writeCustomSerializable(settings);
    }
}
