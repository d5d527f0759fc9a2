/*
 * A response to a user settings change that holds an ErrorTO and the UpdateUserSettingsRequest it
 * answers, following the same transfer-object pattern. The error goes through Util for diff and
 * patch. The request instead uses its own change, diff and patch methods, and changeRequest
 * replaces the request with the changed copy it gets back. Freezing the response freezes both
 * nested objects.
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

/**
 * Result of a user settings change.
 */
public class UpdateUserSettingsResponse extends UpdateResponse implements CustomSerializable {

    public static final UpdateUserSettingsResponse EMPTY = new UpdateUserSettingsResponse();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Both fields start as shared EMPTY instances, and their setters run checkIfNull, so the
     * direct method calls on request below have an object to work on.
     */
    private UpdateUserSettingsRequest request = UpdateUserSettingsRequest.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;

    public UpdateUserSettingsResponse() {
    }

    public ErrorTO getError() {
        return error;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    /**
     * Checks that the response is writable, replaces request with the result of request.change(),
     * and returns that new object, whereas getChangeRequest only returns the current one. The cast
     * requires change to return an UpdateUserSettingsRequest.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        return request = (UpdateUserSettingsRequest) request.change();
    }

    public UpdateUserSettingsRequest getRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setError(ErrorTO value) {
        checkReadOnly();
        checkIfNull(value);
        error = value;
    }

    public void setRequest(UpdateUserSettingsRequest value) {
        checkReadOnly();
        checkIfNull(value);
        request = value;
    }

    protected Object cloneInternal() {
        UpdateUserSettingsResponse to = new UpdateUserSettingsResponse();
        copySelf(to);
        return to;
    }

    protected void copySelf(UpdateUserSettingsResponse to) {
        super.copySelf(to);
        // Both fields are copied by reference, so the clone shares its error and request objects
        // with the original.
        to.request = request;
        to.error = error;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        UpdateUserSettingsResponse that = (UpdateUserSettingsResponse) base;
        error = (ErrorTO) Util.diff(error, that.error);
        // The request is diffed through its own diff method, not through Util like error on the
        // line above, and the field takes the returned value.
        request = (UpdateUserSettingsRequest) request.diff(that.request);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        UpdateUserSettingsResponse that = (UpdateUserSettingsResponse) base;
        error = (ErrorTO) Util.patch(error, that.error);
        // The request is patched through its own patch method; the field keeps pointing at the
        // same object.
        request.patch(that.request);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        UpdateUserSettingsResponse that = (UpdateUserSettingsResponse) o;
        // Error is compared first, then request; both comparisons are null-safe.
        if (error != null ? !error.equals(that.error) : that.error != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + (error != null ? error.hashCode() : 0);
        h = 31 * h + (request != null ? request.hashCode() : 0);
        return h;
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        // The error and the request are both frozen only after the base agrees to freeze.
        error.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("UpdateUserSettingsResponse{");
        sb.append("error=").append(error).append(", ");
        sb.append("request=").append(request).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        // Error is read before request, the same order writeSelf uses; swapping either side would
        // make the stream decode the wrong type.
        error = (ErrorTO) in.readCustomSerializable();
        request = (UpdateUserSettingsRequest) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
    }
}
