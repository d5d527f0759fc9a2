/*
 * Carries a reply with four child objects: an error, the registration data, a list of pages and
 * the request that produced it. Every child starts as its type's EMPTY instance, and the nullable
 * setters put EMPTY in place of null. diffImpl, patchImpl, equals, hashCode, readSelf, writeSelf
 * and toString all visit the children in one fixed order: errorTO, fullRegistrationDataTO, pages,
 * request. The wire format depends on readSelf and writeSelf keeping that order. setReadOnly
 * passes down to every child, and copySelf shares child references rather than copying them.
 */
package com.fenvetro.dxmobile.markets.api.signup.v2;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

@SuppressWarnings({"RedundantIfStatement", "ControlFlowStatementWithoutBraces"})
public class GetFullRegistrationResponse extends UpdateResponse implements CustomSerializable {
    // Private empty instance whose children are all EMPTY defaults; the static block makes it and
    // them read-only.
    private static final GetFullRegistrationResponse EMPTY = new GetFullRegistrationResponse();

    static {
        EMPTY.setReadOnly();
    }

    // Starts as the shared read-only request EMPTY; changeRequest swaps in the object returned by
    // change() before the request is handed out for editing.
    private GetFullRegistrationRequest request = GetFullRegistrationRequest.EMPTY;
    private ErrorTO errorTO = ErrorTO.EMPTY;
    private ListTO pages = ListTO.EMPTY;
    private FullRegistrationDataTO fullRegistrationDataTO = FullRegistrationDataTO.EMPTY;

    // checkReadOnly runs first so a frozen response is never altered. The field is then set to
    // whatever change() returns, and callers edit that object.
    public ChangeRequest changeRequest() {
        checkReadOnly();
        request = (GetFullRegistrationRequest)request.change();
        return request;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return errorTO;
    }

    public FullRegistrationDataTO getFullRegistrationDataTO() {
        return fullRegistrationDataTO;
    }

    public ListTO getPages() {
        return pages;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        // A null error becomes ErrorTO.EMPTY, so the field is never null and later calls such as
        // setReadOnly can dereference it.
        this.errorTO = error == null ? ErrorTO.EMPTY : error;
    }

    public void setFullRegistrationDataTO(FullRegistrationDataTO fullRegistrationDataTO) {
        checkReadOnly();
        this.fullRegistrationDataTO = fullRegistrationDataTO == null ? FullRegistrationDataTO.EMPTY : fullRegistrationDataTO;
    }

    public void setPages(ListTO pages) {
        checkReadOnly();
        this.pages = pages == null ? ListTO.EMPTY : pages;
    }

    // Unlike the other setters, a null argument goes to checkIfNull rather than being replaced by
    // an EMPTY default.
    public void setRequest(GetFullRegistrationRequest request) {
        checkIfNull(request);
        this.request = request;
    }

    @Override
    protected Object cloneInternal() {
        GetFullRegistrationResponse that = new GetFullRegistrationResponse();
        copySelf(that);
        return that;
    }

    // Only references are copied, so the clone and this object share the same error, data, pages
    // and request objects.
    protected void copySelf(GetFullRegistrationResponse that) {
        super.copySelf(that);
        that.request = this.request;
        that.errorTO = this.errorTO;
        that.pages = this.pages;
        that.fullRegistrationDataTO = this.fullRegistrationDataTO;
    }

    @Override
    protected void diffImpl(DiffableObject to) {
        super.diffImpl(to);
        GetFullRegistrationResponse that = (GetFullRegistrationResponse)to;
        // Each child is diffed in the same order that patchImpl patches it.
        this.errorTO = (ErrorTO)Util.diff(this.errorTO, that.errorTO);
        this.fullRegistrationDataTO = (FullRegistrationDataTO)Util.diff(this.fullRegistrationDataTO, that.fullRegistrationDataTO);
        this.pages = (ListTO)Util.diff(this.pages, that.pages);
        this.request = (GetFullRegistrationRequest)Util.diff(this.request, that.request);
    }

    @Override
    public boolean equals(Object object) {
        if (!super.equals(object)) return false;
        GetFullRegistrationResponse that = (GetFullRegistrationResponse)object;
        // Children are compared after the superclass state; the first mismatch returns false.
        if (errorTO != null ? !errorTO.equals(that.errorTO) : that.errorTO != null) return false;
        if (fullRegistrationDataTO != null ? !fullRegistrationDataTO.equals(that.fullRegistrationDataTO) : that.fullRegistrationDataTO != null) return false;
        if (pages != null ? !pages.equals(that.pages) : that.pages != null) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Children are folded in the same order that equals compares them, each weighted by a
        // further factor of 31.
        result = result * 31 + (errorTO != null ? errorTO.hashCode() : 0);
        result = result * 31 + (fullRegistrationDataTO != null ? fullRegistrationDataTO.hashCode() : 0);
        result = result * 31 + (pages != null ? pages.hashCode() : 0);
        result = result * 31 + (request != null ? request.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        GetFullRegistrationResponse that = (GetFullRegistrationResponse)base;
        this.errorTO = (ErrorTO)Util.patch(this.errorTO, that.errorTO);
        this.fullRegistrationDataTO = (FullRegistrationDataTO)Util.patch(this.fullRegistrationDataTO, that.fullRegistrationDataTO);
        this.pages = (ListTO)Util.patch(this.pages, that.pages);
        this.request = (GetFullRegistrationRequest)Util.patch(this.request, that.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        if (in.getProtocolVersion() < 129) throw new InvalidObjectException(
            "Unable to serialize/deserialize this class for protocol version " + in.getProtocolVersion());
        super.readSelf(in);
        // The read order must match writeSelf exactly: error, data, pages, request.
        errorTO = (ErrorTO)in.readCustomSerializable();
        fullRegistrationDataTO = (FullRegistrationDataTO)in.readCustomSerializable();
        pages = (ListTO)in.readCustomSerializable();
        request = (GetFullRegistrationRequest)in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // Children are frozen only when super.setReadOnly returns true, and that flag is passed
        // back to the caller.
        if (super.setReadOnly()) {
            errorTO.setReadOnly();
            fullRegistrationDataTO.setReadOnly();
            pages.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("GetFullRegistrationResponse{");
        sb.append("errorTO=").append(String.valueOf(errorTO));
        sb.append(", ").append("fullRegistrationDataTO=").append(String.valueOf(fullRegistrationDataTO));
        sb.append(", ").append("pages=").append(String.valueOf(pages));
        sb.append(", ").append("request=").append(String.valueOf(request));
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // The same version gate as readSelf: versions below 129 throw before anything is written.
        if (out.getProtocolVersion() < 129) throw new InvalidObjectException(
            "Unable to serialize/deserialize this class for protocol version " + out.getProtocolVersion());
        super.writeSelf(out);
        // The write order here defines the wire layout that readSelf expects.
        out.writeCustomSerializable(errorTO);
        out.writeCustomSerializable(fullRegistrationDataTO);
        out.writeCustomSerializable(pages);
        out.writeCustomSerializable(request);
    }
}
