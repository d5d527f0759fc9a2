/*
 * Response transfer object for an older sign-up action: it holds the request it answers, an error
 * as both an ErrorTO and a plain message string, a lead id and user data. Instances are copied,
 * diffed and patched field by field, compared and hashed over the same five fields, and written to
 * or read from custom streams gated by protocol version. Every field starts at an empty value,
 * either an empty string or another type's EMPTY instance. The shared EMPTY of this class is made
 * read-only in a static block and returned by getEmptyInstance. readSelf and writeSelf must keep
 * the same field order and version checks, or the stream will be misread.
 */
package com.fenvetro.dxmobile.markets.api;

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

public class MarketsOldSignUpActionResponseTO extends UpdateResponse implements CustomSerializable {
    /**
     * Shared empty instance returned by getEmptyInstance; the static block below marks it
     * read-only right after construction, so setters that call checkReadOnly see it as read-only.
     */
    private static final MarketsOldSignUpActionResponseTO EMPTY = new MarketsOldSignUpActionResponseTO();
    private MarketsOldSignUpActionRequestTO request = MarketsOldSignUpActionRequestTO.EMPTY;
    private ErrorTO errorTO = ErrorTO.EMPTY;
    /**
     * Plain message kept beside errorTO; setError copies errorTO.getMessage() into it, while
     * streams below protocol 70 carry only this string and leave errorTO at ErrorTO.EMPTY.
     */
    private String error = "";
    private String leadId = "";
    private UserDataTO userData = UserDataTO.EMPTY;
    static {
        EMPTY.setReadOnly();
    }
    
    /**
     * Checks read-only first, then replaces the held request with the result of request.change()
     * and returns that same object, so edits made through the returned object reach the request
     * stored in this response.
     */
    public ChangeRequest changeRequest() { checkReadOnly(); return request = (MarketsOldSignUpActionRequestTO) request.change(); }
    public ChangeRequest getChangeRequest() { return request; }
    public DiffableObject getEmptyInstance() { return EMPTY; }
    public ErrorTO getError() { return errorTO; }
    public String getLeadId() { return leadId; }
    public UserDataTO getUserData() { return userData; }
    /**
     * Stores the ErrorTO and derives the error string from its message, so both stay in step when
     * set through here.
     */
    public void setError(ErrorTO errorTO) { checkReadOnly(); checkIfNull(errorTO); this.errorTO = errorTO; this.error = this.errorTO.getMessage(); }
    public void setLeadId(String leadId) { checkReadOnly(); checkIfNull(leadId); this.leadId = leadId; }
    public void setSignUpActionRequest(MarketsOldSignUpActionRequestTO request) { this.request = request; }
    public void setUserData(UserDataTO userData) { checkReadOnly(); checkIfNull(userData); this.userData = userData; }

    protected Object cloneInternal() { 
        MarketsOldSignUpActionResponseTO c = new MarketsOldSignUpActionResponseTO(); 
        copySelf(c); 
        return c; 
    }
    /**
     * Shallow copy: the copy shares the same request, errorTO and userData objects as this one.
     */
    protected void copySelf(MarketsOldSignUpActionResponseTO to) {
        super.copySelf(to);
        to.request = request;
        to.errorTO = errorTO;
        to.error = error;
        to.leadId = leadId;
        to.userData = userData;
    }
    /**
     * Runs the superclass diff first, then replaces each field with Util.diff of its current value
     * against the same field in the given object; patchImpl walks the same fields with Util.patch.
     */
    protected void diffImpl(DiffableObject change) {
        super.diffImpl(change);
        MarketsOldSignUpActionResponseTO base = (MarketsOldSignUpActionResponseTO) change;
        error = (String) Util.diff(error, base.error);
        this.errorTO = (ErrorTO) Util.diff(errorTO, base.errorTO);
        leadId = (String) Util.diff(leadId, base.leadId);
        this.request = (MarketsOldSignUpActionRequestTO) Util.diff(request, base.request);
        this.userData = (UserDataTO) Util.diff(userData, base.userData);
    }
    public boolean equals(Object obj) {
        if (!super.equals(obj)) { return false; }
        MarketsOldSignUpActionResponseTO comp = (MarketsOldSignUpActionResponseTO) obj;
        // Null-safe comparison of the five fields that hashCode also combines, run only once
        // super.equals has returned true.
        if (error != null ? !error.equals(comp.error) : comp.error != null) { return false; }
        if (errorTO != null ? !errorTO.equals(comp.errorTO) : comp.errorTO != null) { return false; }
        if (leadId != null ? !leadId.equals(comp.leadId) : comp.leadId != null) { return false; }
        if (request != null ? !request.equals(comp.request) : comp.request != null) { return false; }
        if (userData != null ? !userData.equals(comp.userData) : comp.userData != null) { return false; }
        return true;
    }
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds the field hash, or 0 for null, over the same fields
        // as equals, so equal objects hash alike.
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (leadId != null ? leadId.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (userData != null ? userData.hashCode() : 0);
        return result;
    }
    protected void patchImpl(DiffableObject change) {
        super.patchImpl(change);
        MarketsOldSignUpActionResponseTO base = (MarketsOldSignUpActionResponseTO) change;
        error = (String) Util.patch(error, base.error);
        errorTO = (ErrorTO) Util.patch(errorTO, base.errorTO);
        leadId = (String) Util.patch(leadId, base.leadId);
        request = (MarketsOldSignUpActionRequestTO) Util.patch(request, base.request);
        userData = (UserDataTO) Util.patch(userData, base.userData);
    }
    /**
     * Rejects protocols below 51, then reads fields in the order writeSelf writes them. Example at
     * protocol 65: error, no errorTO (needs 70), leadId (61 or later), request, then userData (64
     * or later).
     */
    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 51) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        this.error = in.readString();
        if (protocolVersion >= 70) { this.errorTO = (ErrorTO) in.readCustomSerializable(); }
        if (protocolVersion >= 61) { this.leadId = in.readString(); }
        this.request = (MarketsOldSignUpActionRequestTO) in.readCustomSerializable();
        if (protocolVersion >= 64) { this.userData = (UserDataTO) in.readCustomSerializable(); }
    }
    /**
     * When super.setReadOnly returns false this stops and returns false without touching nested
     * objects; otherwise it also marks errorTO, request and userData read-only.
     */
    public boolean setReadOnly() { 
        if (!super.setReadOnly()) { return false; }
        this.errorTO.setReadOnly();
        this.request.setReadOnly();
        this.userData.setReadOnly();
        return true; 
    }
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MarketsOldSignUpActionResponseTO").append("{");
        sb.append("error=").append(error).append(", ");
        sb.append("errorTO=").append(errorTO).append(", ");
        sb.append("leadId=").append(leadId).append(", ");
        sb.append("request=").append(request).append(", ");
        sb.append("userData=").append(userData).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
    /**
     * Mirror of readSelf: any change to field order or version thresholds here must be made there
     * too, or the reader will take one field's bytes for another.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 51) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeString(this.error);
        if (protocolVersion >= 70) { out.writeCustomSerializable(this.errorTO); }
        if (protocolVersion >= 61) { out.writeString(this.leadId); }
        out.writeCustomSerializable(this.request);
        if (protocolVersion >= 64) { out.writeCustomSerializable(this.userData); }
    }
    
}
