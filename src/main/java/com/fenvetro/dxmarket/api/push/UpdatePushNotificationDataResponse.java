/*
 * Carries the result of a push-data update: an error, a timestamp, and the
 * UpdatePushNotificationDataRequest it answers, which changeRequest and getChangeRequest expose
 * through the UpdateResponse methods. Like the request, it has a frozen shared EMPTY and compares,
 * hashes, clones, diffs and patches field by field. setReadOnly is passed on to its error and
 * request. After the superclass fields, the stream holds error, then request, then timestamp as a
 * compact long. Reading and writing need protocol version 132 or later.
 */
package com.fenvetro.dxmarket.api.push;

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

public class UpdatePushNotificationDataResponse extends UpdateResponse implements CustomSerializable {

    public static final UpdatePushNotificationDataResponse EMPTY = new UpdatePushNotificationDataResponse();

    static {
        EMPTY.setReadOnly();
    }

    private UpdatePushNotificationDataRequest request;
    private ErrorTO error;

    private long timestamp;

    public UpdatePushNotificationDataResponse() {
        // Each new response gets its own fresh request rather than a shared one, so building EMPTY
        // also creates a request, which EMPTY's setReadOnly then freezes.
        this.request = new UpdatePushNotificationDataRequest();
        this.error = ErrorTO.EMPTY;

    }

    @Override
    public ChangeRequest changeRequest() {
        // Replaces the held request with whatever change() returns and hands that object back, so
        // later getChangeRequest calls see the same object the caller received.
        request = (UpdatePushNotificationDataRequest) request.change();
        return request;
    }

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        // Null is stored as ErrorTO.EMPTY, which keeps error non-null for setReadOnly, since that
        // method calls error.setReadOnly() without a check.
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    public void setRequest(UpdatePushNotificationDataRequest request) {
        checkReadOnly();
        // Unlike setError, null is not replaced by a default; checkIfNull is called on the
        // argument before it is assigned.
        checkIfNull(request);
        this.request = request;
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    @Override
    protected Object cloneInternal() {
        UpdatePushNotificationDataResponse c = new UpdatePushNotificationDataResponse();
        copySelf(c);
        return c;
    }

    protected void copySelf(UpdatePushNotificationDataResponse selfObj) {
        super.copySelf(selfObj);
        // All three values are copied as they are, so the clone shares the request and error
        // objects with this one.
        selfObj.request = request;
        selfObj.error = error;
        selfObj.timestamp = timestamp;
    }

    protected void diffImpl(DiffableObject baseObj) {
        super.diffImpl(baseObj);
        UpdatePushNotificationDataResponse baseObjT = (UpdatePushNotificationDataResponse) baseObj;
        error = (ErrorTO) Util.diff(error, baseObjT.error);
        request = (UpdatePushNotificationDataRequest) Util.diff(request, baseObjT.request);
        // error and request are cast back to their types after Util.diff, while timestamp is
        // assigned directly; patchImpl follows the same pattern with Util.patch.
        timestamp = Util.diff(timestamp, baseObjT.timestamp);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        UpdatePushNotificationDataResponse that = (UpdatePushNotificationDataResponse) obj;
        if (error != null ? !error
                .equals(that.error) : that.error != null) {
            return false;
        }
        if (request != null ? !request
                .equals(that.request) : that.request != null) {
            return false;
        }
        return timestamp == that.timestamp;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error!=null?error.hashCode():0);
        result = 31 * result + (request!=null?request.hashCode():0);
        // Only the low 32 bits of timestamp enter the hash: 4294967297 (2^32 + 1) casts to 1, the
        // same as a timestamp of 1.
        result = 31 * result + (int) timestamp;
        return result;
    }

    protected void patchImpl(DiffableObject baseObj) {
        super.patchImpl(baseObj);
        UpdatePushNotificationDataResponse baseObjT = (UpdatePushNotificationDataResponse) baseObj;
        error = (ErrorTO) Util.patch(error, baseObjT.error);
        request = (UpdatePushNotificationDataRequest) Util.patch(request, baseObjT.request);
        timestamp = Util.patch(timestamp, baseObjT.timestamp);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (!(version >= 132)) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
                    + in.getProtocolVersion());
        }
        super.readSelf(in);
        // The order must mirror writeSelf: error, then request, then a compact long timestamp;
        // reordering either side misreads the stream.
        error = (ErrorTO) in.readCustomSerializable();
        request = (UpdatePushNotificationDataRequest) in.readCustomSerializable();
        timestamp = in.readCompactLong();
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Both children are frozen only when super.setReadOnly returns true; otherwise this
            // method leaves them alone and returns false.
            error.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuilder tmpSb = new StringBuilder(UpdatePushNotificationDataResponse.class.getSimpleName())
                .append('{');
        tmpSb.append("error=").append(String.valueOf(error));
        tmpSb.append(", ").append("request=").append(String.valueOf(request));
        tmpSb.append(", ").append("timestamp=").append(timestamp);
        tmpSb.append(", ").append(super.toString());
        tmpSb.append('}');
        return tmpSb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (!(version >= 132)) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
                    + out.getProtocolVersion());
        }
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
        out.writeCompactLong(timestamp);
    }
}
