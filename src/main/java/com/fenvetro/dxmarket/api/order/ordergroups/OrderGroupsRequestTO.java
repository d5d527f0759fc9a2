/*
 * Models an order-groups change request that adds a single string field named dummy to the fields
 * handled by ChangeRequest. Each operation first delegates to ChangeRequest and then handles
 * dummy, so cloning, diffing, patching, equality, hashing and stream I/O stay in step. A shared
 * read-only EMPTY instance serves as the empty template. Streams whose protocol version is below
 * 64 are refused in both directions.
 */
package com.fenvetro.dxmarket.api.order.ordergroups;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

public class OrderGroupsRequestTO extends ChangeRequest implements CustomSerializable {
    public static final OrderGroupsRequestTO EMPTY = new OrderGroupsRequestTO();

    static {
        // Marks the shared template read-only when the class loads; setDummy calls checkReadOnly
        // before changing anything.
        EMPTY.setReadOnly();
    }

    private java.lang.String dummy;

    public OrderGroupsRequestTO() {
        dummy = "";
    }

    public java.lang.String getDummy() {
        return dummy;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean isEmpty() {
        // Compares by value, not identity, so any instance whose fields all equal those of EMPTY
        // counts as empty.
        return this.equals(EMPTY);
    }

    public void setDummy(java.lang.String dummy) {
        // The read-only check runs before the null check, and the field is assigned only after
        // both have passed.
        checkReadOnly();
        checkIfNull(dummy);
        this.dummy = dummy;
    }

    protected java.lang.Object cloneInternal() {
        final OrderGroupsRequestTO clone = new OrderGroupsRequestTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(OrderGroupsRequestTO to) {
        super.copySelf(to);
        // The string reference is copied; Java strings are immutable, so the clone cannot be
        // changed through it.
        to.dummy = dummy;
    }

    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        final OrderGroupsRequestTO o = (OrderGroupsRequestTO) obj;
        // patchImpl applies the matching Util.patch call to this field, so the two methods must
        // change together.
        dummy = (java.lang.String) Util.diff(dummy, o.dummy);
    }

    public boolean equals(java.lang.Object o) {
        if (!super.equals(o))
            return false;
        final OrderGroupsRequestTO that = (OrderGroupsRequestTO) o;
        if (dummy != null ? !dummy.equals(that.dummy) : that.dummy != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        final OrderGroupsRequestTO o = (OrderGroupsRequestTO) obj;
        dummy = (java.lang.String) Util.patch(dummy, o.dummy);
    }

    public void readSelf(CustomInputStream in) throws java.io.IOException {
        final int version = in.getProtocolVersion();
        if (version < 64)
            throw new java.io.InvalidObjectException(new StringBuffer()
                .append("Unable to serialize/deserialize this class for protocol version ").append(version)
                .toString());
        super.readSelf(in);
        // Read after the superclass fields, in the same position writeSelf writes it.
        this.dummy = in.readString();
    }

    public java.lang.String toString() {
        return new StringBuffer().append("OrderGroupsRequestTO{").append("dummy=").append(
            String.valueOf(dummy)).append(", ").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws java.io.IOException {
        final int version = out.getProtocolVersion();
        if (version < 64)
            throw new java.io.InvalidObjectException(new StringBuffer()
                .append("Unable to serialize/deserialize this class for protocol version ").append(version)
                .toString());
        super.writeSelf(out);
        out.writeString(this.dummy);
    }
}
