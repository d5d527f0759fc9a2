/*
 * Carries the outcome of an order-editor call: the originating OrderEditorRequest plus validation
 * details, issue details or an error, each starting as its type's shared EMPTY instance. A caller
 * sets the request first, then calls one make*Response method, which stores its payload and
 * freezes the whole object through setReadOnly. visitWith later dispatches on whichever part
 * differs from its EMPTY. Clone, diff, patch, equals, hashCode and the stream methods all work
 * over the same four fields after delegating to the superclass.
 */
package com.fenvetro.dxmarket.api.editor;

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
 * Order editor response.
 */
public class OrderEditorResponse extends UpdateResponse implements CustomSerializable {
    /**
     * Shared default returned by getEmptyInstance; it is frozen in the static block, so its
     * setters run into checkReadOnly.
     */
    public static final OrderEditorResponse EMPTY = new OrderEditorResponse();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Fields start at their EMPTY instances rather than null, which lets visitWith detect an unset
     * part with equals and lets setReadOnly call each field without a null check.
     */
    private OrderEditorRequest request = OrderEditorRequest.EMPTY;
    private OrderValidationDetailsTO validationDetails = OrderValidationDetailsTO.EMPTY;
    private OrderIssueDetailsTO issueDetails = OrderIssueDetailsTO.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;

    @Override
    public ChangeRequest changeRequest() {
        // Replaces the stored request with what change() returns, so later getChangeRequest and
        // getRequest calls see the same object the caller is handed.
        request = (OrderEditorRequest) request.change();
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

    public OrderIssueDetailsTO getIssueDetails() {
        return issueDetails;
    }

    public OrderEditorRequest getRequest() {
        return request;
    }

    public OrderValidationDetailsTO getValidationDetails() {
        return validationDetails;
    }

    /**
     * Each make* method stores its payload and then freezes this response, so setRequest must be
     * called before it, and a second make* call on the same object runs into checkReadOnly.
     */
    public void makeErrorResponse(ErrorTO error) {
        checkReadOnly();
        checkIfNull(error);
        this.error = error;
        setReadOnly();
    }

    public void makeIssueResponse(OrderIssueDetailsTO issueDetails) {
        checkReadOnly();
        checkIfNull(issueDetails);
        this.issueDetails = issueDetails;
        setReadOnly();
    }

    public void makeValidationResponse(OrderValidationDetailsTO validationDetails) {
        checkReadOnly();
        checkIfNull(validationDetails);
        this.validationDetails = validationDetails;
        setReadOnly();
    }

    public void setRequest(OrderEditorRequest request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    public void visitWith(OrderEditorResponseVisitor visitor) {
        // Checks the parts in a fixed priority: validation details win over issue details, which
        // win over an error. For example, a response whose validation and error fields are both
        // non-EMPTY reports only onValidationResponse. If all three equal their EMPTY, the
        // response was never completed and an IllegalStateException is thrown.
        if (!validationDetails.equals(OrderValidationDetailsTO.EMPTY))
            visitor.onValidationResponse(validationDetails);
        else if (!issueDetails.equals(OrderIssueDetailsTO.EMPTY))
            visitor.onIssueResponse(issueDetails);
        else if (!error.equals(ErrorTO.EMPTY))
            visitor.onErrorResponse(error);
        else
            throw new IllegalStateException("Response is empty");
    }

    @Override
    protected Object cloneInternal() {
        OrderEditorResponse res = new OrderEditorResponse();
        copySelf(res);
        return res;
    }

    protected void copySelf(OrderEditorResponse res) {
        super.copySelf(res);
        // Copies references, not the nested objects, so the clone shares its field values with
        // this response.
        res.request = request;
        res.validationDetails = validationDetails;
        res.issueDetails = issueDetails;
        res.error = error;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        OrderEditorResponse that = (OrderEditorResponse) base;
        // Each field is replaced by the result of Util.diff against the base's matching field;
        // patchImpl passes the same four fields through Util.patch.
        this.error = (ErrorTO) Util.diff(this.error, that.error);
        this.issueDetails = (OrderIssueDetailsTO) Util.diff(this.issueDetails, that.issueDetails);
        this.request = (OrderEditorRequest) Util.diff(this.request, that.request);
        this.validationDetails = (OrderValidationDetailsTO) Util.diff(this.validationDetails, that.validationDetails);
    }

    
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        OrderEditorResponse that = (OrderEditorResponse) o;
        // Each comparison tolerates null on either side.
        if (error != null ? !error.equals(that.error) : that.error != null)
            return false;
        if (issueDetails != null ? !issueDetails.equals(that.issueDetails) : that.issueDetails != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        return !(validationDetails != null ? !validationDetails.equals(that.validationDetails) : that.validationDetails != null);

    }

    
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes the same four fields that equals compares, using the factor 31, so responses that
        // are equal by equals get equal hashes.
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (issueDetails != null ? issueDetails.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (validationDetails != null ? validationDetails.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        OrderEditorResponse that = (OrderEditorResponse) diff;
        this.error = (ErrorTO) Util.patch(this.error, that.error);
        this.issueDetails = (OrderIssueDetailsTO) Util.patch(this.issueDetails, that.issueDetails);
        this.request = (OrderEditorRequest) Util.patch(this.request, that.request);
        this.validationDetails = (OrderValidationDetailsTO) Util.patch(this.validationDetails, that.validationDetails);
    }

    
    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Protocol versions below 39 are rejected with InvalidObjectException before anything is
        // read; writeSelf applies the same limit, so both sides agree.
        if (version < 39) {
            throw new java.io.InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
        // Fields are read after the superclass state, in the order writeSelf writes them: error,
        // issueDetails, request, validationDetails. Changing one order without the other misaligns
        // the stream.
        error = (ErrorTO) in.readCustomSerializable();
        issueDetails = (OrderIssueDetailsTO) in.readCustomSerializable();
        request = (OrderEditorRequest) in.readCustomSerializable();
        validationDetails = (OrderValidationDetailsTO) in.readCustomSerializable();
    }

    @Override
    public boolean setReadOnly() {
        // Nested objects are frozen only when the superclass reports a fresh switch to read-only;
        // otherwise false is returned and the fields are left untouched.
        if (super.setReadOnly()) {
            error.setReadOnly();
            issueDetails.setReadOnly();
            request.setReadOnly();
            validationDetails.setReadOnly();
            return true;
        }
        return false;
    }

    
    @Override
    public String toString() {
        return "OrderEditorResponse{" +
                "error=" + error +
                ", " +
                "issueDetails=" + issueDetails +
                ", " +
                "request=" + request +
                ", " +
                "validationDetails=" + validationDetails +
                ", " +
                super.toString() +
        "}";
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 39) {
            throw new java.io.InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
        // This order must match the reads in readSelf.
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(issueDetails);
        out.writeCustomSerializable(request);
        out.writeCustomSerializable(validationDetails);
    }
}
