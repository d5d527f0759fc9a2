/*
 * Holds the identifier of an issued order as a string that starts non-null and that the setter
 * keeps non-null. OrderEditorResponse keeps one of these as its issue details and compares it with
 * EMPTY to decide whether onIssueResponse applies. Clone, diff, patch, equals, hashCode and the
 * stream methods each handle this single field after the superclass part.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class OrderIssueDetailsTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared read-only default; an instance that equals it counts as "no issue" in
     * OrderEditorResponse.visitWith.
     */
    public static final OrderIssueDetailsTO EMPTY = new OrderIssueDetailsTO();

    static {
        EMPTY.setReadOnly();
    }

    private String issuedOrderId = "";

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getIssuedOrderId() {
        return issuedOrderId;
    }
    public void setIssuedOrderId(String issuedOrderId) {
        // Rejected once the object is read-only. That is the case for EMPTY, and for an instance
        // held by a response once a make* call has frozen that response and, with it, its nested
        // fields.
        checkReadOnly();
        checkIfNull(issuedOrderId);
        this.issuedOrderId = issuedOrderId;
    }

    @Override
    protected Object cloneInternal() {
        OrderIssueDetailsTO result = new OrderIssueDetailsTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(OrderIssueDetailsTO result) {
        super.copySelf(result);
        // Strings are immutable, so sharing the reference still gives the copy an independent
        // value.
        result.issuedOrderId = this.issuedOrderId;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        OrderIssueDetailsTO that = (OrderIssueDetailsTO) base;
        // Replaced by the result of Util.diff against the base's id; patchImpl feeds the same
        // field through Util.patch.
        this.issuedOrderId = (String) Util.diff(this.issuedOrderId, that.issuedOrderId);
    }

    
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        OrderIssueDetailsTO that = (OrderIssueDetailsTO) o;
        return !(issuedOrderId != null ? !issuedOrderId.equals(that.issuedOrderId) : that.issuedOrderId != null);

    }

    
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (issuedOrderId != null ? issuedOrderId.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        OrderIssueDetailsTO that = (OrderIssueDetailsTO) diff;
        this.issuedOrderId = (String) Util.patch(this.issuedOrderId, that.issuedOrderId);
    }

    
    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Uses the same version-39 floor as writeSelf; after the superclass state, the stream
        // holds only the id written by writeString.
        if (version < 39) {
            throw new java.io.InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
        issuedOrderId = in.readString();
    }

    
    @Override
    public String toString() {
        return "OrderIssueDetailsTO{" +
                "issuedOrderId=" + issuedOrderId +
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
        out.writeString(issuedOrderId);
    }
}
