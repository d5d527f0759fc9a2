/*
 * Abstract base for responses to update requests, adding an error object, a last-modified
 * timestamp and a status to UpdateResponse. The fields start at ErrorTO.EMPTY, zero and
 * SUCCESS_OK, and the setters replace null with those defaults, which keeps setReadOnly from
 * dereferencing null after setter use. Copying, diffing, patching, equality, hashing and
 * serialization each handle the superclass first and then the three fields in a fixed order.
 * Reading or writing below protocol version 95 throws.
 */
package com.fenvetro.dxmobile.markets.api.content;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class ContentResponse extends UpdateResponse implements CustomSerializable {

    private ErrorTO error = ErrorTO.EMPTY;
    private long lastModified = 0L;
    private ResponseStatus responseStatus = ResponseStatus.SUCCESS_OK;

    public ErrorTO getError() {
        return error;
    }

    public long getLastModified() {
        return lastModified;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        // Null becomes ErrorTO.EMPTY, so setReadOnly can later call setReadOnly on this field
        // without a null check.
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    public void setLastModified(long lastModified) {
        checkReadOnly();
        this.lastModified = lastModified;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        checkReadOnly();
        // Null becomes SUCCESS_OK for the same reason as in setError.
        this.responseStatus = responseStatus == null ? ResponseStatus.SUCCESS_OK : responseStatus;
    }

    protected Object cloneInternal() {
        return null;
    }

    protected void copySelf(ContentResponse target) {
        super.copySelf(target);
        // References are copied, so the target shares the same ErrorTO and ResponseStatus objects
        // as the source.
        target.error = this.error;
        target.lastModified = this.lastModified;
        target.responseStatus = this.responseStatus;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        ContentResponse tBase = (ContentResponse) base;
        // Each field is replaced by the Util.diff result against the base; the object overloads
        // return Object, hence the casts.
        this.error = (ErrorTO) Util.diff(this.error, tBase.error);
        this.lastModified = Util.diff(this.lastModified, tBase.lastModified);
        this.responseStatus = (ResponseStatus) Util.diff(this.responseStatus, tBase.responseStatus);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        ContentResponse that = (ContentResponse) o;
        // Null-safe comparison: two null errors are equal, and a null against a non-null error is
        // not.
        if (this.error != null ? !this.error.equals(that.error) : that.error != null) {
            return false;
        }
        if (this.lastModified != that.lastModified) {
            return false;
        }
        if (this.responseStatus != null ? !this.responseStatus.equals(that.responseStatus) : that.responseStatus != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hash = super.hashCode();

        hash = hash * 31 + (this.error != null ? this.error.hashCode() : 0);
        // Only the low 32 bits of lastModified feed the hash, as in ContentRequest.
        hash = hash * 31 + (int) this.lastModified;
        hash = hash * 31 + (this.responseStatus != null ? this.responseStatus.hashCode() : 0);

        return hash;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        ContentResponse tBase = (ContentResponse) base;
        // Applies the same three fields in the same order as diffImpl.
        this.error = (ErrorTO) Util.patch(this.error, tBase.error);
        this.lastModified = Util.patch(this.lastModified, tBase.lastModified);
        this.responseStatus = (ResponseStatus) Util.patch(this.responseStatus, tBase.responseStatus);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 95) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + protocolVersion);
        }
	super.readSelf(in);

        // Wire order is error, then lastModified, then responseStatus, matching writeSelf; the
        // status is read back as a custom serializable and cast.
        this.error = (ErrorTO) in.readCustomSerializable();
        this.lastModified = in.readCompactLong();
        this.responseStatus = (ResponseStatus) in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // The nested error and status are frozen only when super.setReadOnly returns true;
        // otherwise nothing else changes and false is returned.
        if (super.setReadOnly()) {
            this.error.setReadOnly();
            this.responseStatus.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ContentResponse").append("{");
        sb.append("error=").append(this.error);
        sb.append(", ").append("lastModified=").append(this.lastModified);
        sb.append(", ").append("responseStatus=").append(this.responseStatus);
        sb.append(", ").append(super.toString());
        sb.append("}");

        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 95) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + protocolVersion);
        }
	super.writeSelf(out);

        // Writes the three fields after the superclass in the order readSelf expects them.
        out.writeCustomSerializable(this.error);
        out.writeCompactLong(this.lastModified);
        out.writeCustomSerializable(this.responseStatus);
    }
}
