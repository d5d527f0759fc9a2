/*
 * Holds the reply to one uploaded document chunk, pairing a document id and an error with the
 * request it answers. Every field starts at a non-null default, and every setter checks that the
 * object is writable and then rejects null, so the other methods can call methods on the fields
 * without null guards. Cloning, diff, patch, equality, hashing, toString and the stream methods
 * each handle the same three fields on top of the UpdateResponse state.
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
 * Answer to a document chunk.
 */
public class UploadDocumentActionResponseTO extends UpdateResponse implements CustomSerializable {

    /**
     * Shared default instance that the static block makes read-only; getEmptyInstance hands it
     * out.
     */
    public static final UploadDocumentActionResponseTO EMPTY = new UploadDocumentActionResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts at the request type's EMPTY instance rather than null, so setReadOnly, diffImpl and
     * patchImpl can call methods on it directly.
     */
    private UploadDocumentActionRequestTO request = UploadDocumentActionRequestTO.EMPTY;
    private String documentId = "";
    private ErrorTO error = ErrorTO.EMPTY;

    public UploadDocumentActionResponseTO() {
    }

    public String getDocumentId() {
        return documentId;
    }

    public ErrorTO getError() {
        return error;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    /**
     * Refuses a read-only response, then swaps in whatever request.change() returns, so later
     * edits go to that returned request and not to the one held before.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        return request = (UploadDocumentActionRequestTO) request.change();
    }

    public UploadDocumentActionRequestTO getRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setDocumentId(String value) {
        checkReadOnly();
        checkIfNull(value);
        documentId = value;
    }

    public void setError(ErrorTO value) {
        checkReadOnly();
        checkIfNull(value);
        error = value;
    }

    public void setRequest(UploadDocumentActionRequestTO value) {
        checkReadOnly();
        checkIfNull(value);
        request = value;
    }

    /**
     * Builds a fresh instance that copySelf fills; the copy shares the nested request and error
     * objects with this one.
     */
    protected Object cloneInternal() {
        UploadDocumentActionResponseTO to = new UploadDocumentActionResponseTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(UploadDocumentActionResponseTO to) {
        super.copySelf(to);
        to.request = request;
        to.documentId = documentId;
        to.error = error;
    }

    /**
     * Turns this object into its difference from base field by field: the two plain fields go
     * through Util.diff, while the nested request diffs itself against base's request.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        UploadDocumentActionResponseTO that = (UploadDocumentActionResponseTO) base;
        documentId = (String) Util.diff(documentId, that.documentId);
        error = (ErrorTO) Util.diff(error, that.error);
        request = (UploadDocumentActionRequestTO) request.diff(that.request);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        UploadDocumentActionResponseTO that = (UploadDocumentActionResponseTO) base;
        documentId = (String) Util.patch(documentId, that.documentId);
        error = (ErrorTO) Util.patch(error, that.error);
        // The nested request is patched by its own patch method and remains the same object, while
        // the other two fields are reassigned from Util.patch.
        request.patch(that.request);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        // The cast throws ClassCastException if super.equals has accepted an object of another
        // class.
        UploadDocumentActionResponseTO that = (UploadDocumentActionResponseTO) o;
        if (documentId != null ? !documentId.equals(that.documentId) : that.documentId != null)
            return false;
        if (error != null ? !error.equals(that.error) : that.error != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        return true;
    }

    public int hashCode() {
        // Starts from the superclass hash and folds in each field in declaration order as h = 31 *
        // h + fieldHash; a null field adds 0.
        int h = super.hashCode();
        h = 31 * h + (documentId != null ? documentId.hashCode() : 0);
        h = 31 * h + (error != null ? error.hashCode() : 0);
        h = 31 * h + (request != null ? request.hashCode() : 0);
        return h;
    }

    /**
     * A false result from the superclass returns at once and leaves error and request as they are;
     * otherwise both nested objects are made read-only too.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        error.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("UploadDocumentActionResponseTO{");
        sb.append("documentId=").append(documentId).append(", ");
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
        // Superclass state comes first and the three fields follow. Any change here must be
        // mirrored in writeSelf, or every later value is read out of step.
        super.readSelf(in);
        documentId = in.readString();
        error = (ErrorTO) in.readCustomSerializable();
        request = (UploadDocumentActionRequestTO) in.readCustomSerializable();
    }

    /**
     * The write order here defines the stream layout that readSelf expects.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeString(documentId);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
    }
}
