/*
 * Carries the outcome of a switch-account-level request: the request it answers, an error holder
 * and a timestamp. Each reference field starts at a shared read-only EMPTY value. Fields change
 * only through setters guarded by checkReadOnly, and setReadOnly freezes the nested error and
 * request along with the response. diffImpl and patchImpl let the superclass handle its own state,
 * then pass each field through Util.diff or Util.patch. readSelf and writeSelf carry the same
 * three fields in a fixed order for protocol version 138 and later.
 */
package com.fenvetro.dxmobile.markets.api.accountlevel;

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

public class SwitchAccountLevelResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Starts as the shared read-only SwitchAccountLevelRequest.EMPTY; setRequest rejects null
     * through checkIfNull, so callers replace the request rather than clear it.
     */
    private SwitchAccountLevelRequest request = SwitchAccountLevelRequest.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;
    private long timestamp = 0;

    public SwitchAccountLevelResponse() {
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public ChangeRequest changeRequest() {
        // The result of change() replaces the stored request, and that same object is returned, so
        // edits the caller makes to it land in this response's request.
        request = (SwitchAccountLevelRequest) request.change();
        return request;
    }

    public void setRequest(SwitchAccountLevelRequest request) {
        // Null is checked before the read-only state, so a null argument fails in checkIfNull even
        // on a frozen response.
        checkIfNull(request);
        checkReadOnly();
        this.request = request;
    }

    public ErrorTO getError() {
        return error;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        // Null is stored as ErrorTO.EMPTY, keeping the field non-null for setReadOnly, which calls
        // error.setReadOnly() without a null check.
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    protected void copySelf(SwitchAccountLevelResponse copy) {
        // Superclass state is copied first; the three fields are then shared by reference, so the
        // clone points at the same request and error objects as the original.
        super.copySelf(copy);
        copy.request = this.request;
        copy.error = this.error;
        copy.timestamp = this.timestamp;
    }

    protected Object cloneInternal() {
        SwitchAccountLevelResponse copy = new SwitchAccountLevelResponse();
        copySelf(copy);
        return copy;
    }

    protected void diffImpl(DiffableObject base_) {
        super.diffImpl(base_);
        SwitchAccountLevelResponse base = (SwitchAccountLevelResponse) base_;
        // After the superclass has processed its own state, each field is replaced by the
        // Util.diff result against the base's field; patchImpl runs the same fields through
        // Util.patch.
        this.error = (ErrorTO) Util.diff(this.error, base.error);
        this.request = (SwitchAccountLevelRequest) Util.diff(this.request, base.request);
        this.timestamp = Util.diff(this.timestamp, base.timestamp);
    }

    protected void patchImpl(DiffableObject diff_) {
        super.patchImpl(diff_);
        SwitchAccountLevelResponse diff = (SwitchAccountLevelResponse) diff_;
        this.error = (ErrorTO) Util.patch(this.error, diff.error);
        this.request = (SwitchAccountLevelRequest) Util.patch(this.request, diff.request);
        this.timestamp = Util.patch(this.timestamp, diff.timestamp);
    }

    public boolean setReadOnly() {
        // The nested objects are frozen only when the superclass call returns true. Without this
        // cascade, a read-only response could still have its error or request edited through their
        // own setters.
        boolean status = super.setReadOnly();
        if (status) {
            this.error.setReadOnly();
            this.request.setReadOnly();
        }
        return status;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 138 fail with InvalidObjectException before anything is read; at 138 or
        // above, the superclass reads its part before this class's fields.
        if (version < 138) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readSelf(in);
            // The read order error, request, timestamp must match writeSelf exactly; swapping two
            // reads would hand each cast the other field's object.
            this.error = (ErrorTO) in.readCustomSerializable();
            this.request = (SwitchAccountLevelRequest) in.readCustomSerializable();
            this.timestamp = in.readCompactLong();
        }
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 138) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeSelf(out);
            out.writeCustomSerializable(this.error);
            out.writeCustomSerializable(this.request);
            out.writeCompactLong(this.timestamp);
        }
    }

    public boolean equals(Object that_) {
        if (!super.equals(that_)) {
            return false;
        } else {
            SwitchAccountLevelResponse that = (SwitchAccountLevelResponse) that_;
            if (this.error != null ? !this.error.equals(that.error) : that.error != null) {
                return false;
            } else if (this.request != null ? !this.request.equals(that.request) : that.request != null) {
                return false;
            } else if (this.timestamp != that.timestamp) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (this.error != null ? this.error.hashCode() : 0);
        result = result * 31 + (this.request != null ? this.request.hashCode() : 0);
        // The cast keeps only the low 32 bits of the timestamp, so 4294967301 (2^32 + 5)
        // contributes 5, the same as a timestamp of 5; equals still tells them apart.
        result = result * 31 + (int) this.timestamp;
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("SwitchAccountLevelResponse{");
        sb.append("error=").append(this.error);
        sb.append(", ").append("request=").append(this.request);
        sb.append(", ").append("timestamp=").append(this.timestamp);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Shared default returned by getEmptyInstance; it is frozen at class load, so setters called
     * on it fail in checkReadOnly.
     */
    public static final SwitchAccountLevelResponse EMPTY = new SwitchAccountLevelResponse();

    static {
        EMPTY.setReadOnly();
    }
}
