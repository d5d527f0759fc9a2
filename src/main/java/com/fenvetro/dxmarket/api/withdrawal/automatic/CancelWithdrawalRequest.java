/*
 * Carries a single request ID naming the withdrawal request to cancel, as a ChangeRequest that can
 * be cloned, diffed, patched, compared and streamed. The setter maps null to an empty string. The
 * shared EMPTY instance is marked read-only at class load, and isEmpty compares against it. Every
 * operation handles superclass state before requestId, and streaming refuses protocol versions
 * below 123.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CancelWithdrawalRequest extends ChangeRequest implements CustomSerializable {

    public static final CancelWithdrawalRequest EMPTY = new CancelWithdrawalRequest();

    // ==================== private instance fields ====================

    /* [0] */ private String requestId = "";
        // ID of the request which should be cancelled.

    // ==================== initialization ====================

    static {
        CancelWithdrawalRequest EMPTY = CancelWithdrawalRequest.EMPTY;
        // Runs after the EMPTY field initializer, so EMPTY is non-null here. This makes the shared
        // default read-only.
        EMPTY.setReadOnly();
    }

    // ==================== public instance methods ====================

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isEmpty() {
        // A request whose requestId is "" and whose base state matches EMPTY counts as empty.
        // setRequestId(null) keeps it empty because null becomes "".
        return equals(EMPTY);
    }

    public void setRequestId(String requestId) {
        checkReadOnly();

        this.requestId = requestId !=null ? requestId : "";
    }

    
    protected Object cloneInternal() {
        CancelWithdrawalRequest clone = new CancelWithdrawalRequest();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(CancelWithdrawalRequest that) {
        super.copySelf(that);
        // The superclass state is copied before the ID, matching the order used by diff, patch and
        // the stream.
        that.requestId = this.requestId;
    }

    
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        CancelWithdrawalRequest that = (CancelWithdrawalRequest)base;
        // Overwrites requestId with Util.diff of its current value and the base's value. Base must
        // be a CancelWithdrawalRequest.
        this.requestId = (String)Util.diff(this.requestId, that.requestId);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        CancelWithdrawalRequest that = (CancelWithdrawalRequest)obj;
        // Null-aware because readSelf and patchImpl can assign requestId without the setter's
        // mapping.
        if (this.requestId != null ? !this.requestId.equals(that.requestId) : that.requestId != null) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.requestId != null ? this.requestId.hashCode() : 0);
        return result;
    }

    
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        CancelWithdrawalRequest that = (CancelWithdrawalRequest)base;
        this.requestId = (String)Util.patch(this.requestId, that.requestId);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // The version is checked before super.readSelf, so a rejected stream is left unread by
        // this class.
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        this.requestId = in.readString();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("CancelWithdrawalRequest").append('{');
        sb.append("requestId=").append(String.valueOf(this.requestId)).append(", ");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        // Written after the superclass state, in the position readSelf reads it back.
        out.writeString(this.requestId);
    }

}
