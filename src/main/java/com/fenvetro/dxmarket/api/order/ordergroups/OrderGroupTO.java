/*
 * Base for the order-group transfer objects: it stores the group type and supplies the type step
 * that each subclass hook calls first in clone, diff/patch, equality and serialization. Subclasses
 * report their member orders through getOrders and create their own instances in cloneInternal.
 * visitBy routes a group to the matching visitor callback by reading the type field, so that field
 * has to agree with the concrete subclass.
 */
package com.fenvetro.dxmarket.api.order.ordergroups;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class OrderGroupTO extends DiffableObject implements CustomSerializable {
    /**
     * Order group type
     */
    private OrderGroupTypeEnum type = OrderGroupTypeEnum.UNKNOWN;

    abstract public ListTO getOrders();

    public OrderGroupTypeEnum getType() {
        return type;
    }

    public void setType(OrderGroupTypeEnum type) {
        checkReadOnly();
        checkIfNull(type);
        this.type = type;
    }

    public void visitBy(OrderGroupVisitor visitor) {
        // Dispatch uses the type value, not the runtime class: if the type does not match the
        // object's class, the cast throws ClassCastException, and UNKNOWN or any value outside
        // these four calls no visitor method.
        if (type.equals(OrderGroupTypeEnum.SINGLE)) {
            visitor.onSingleGroup((SingleOrderGroupTO) this);
        } else if (type.equals(OrderGroupTypeEnum.IF_THEN)) {
            visitor.onIfThenGroup((IfThenOrderGroupTO) this);
        } else if (type.equals(OrderGroupTypeEnum.OCO)) {
            visitor.onOcoGroup((OcoOrderGroupTO) this);
        } else if (type.equals(OrderGroupTypeEnum.IF_THEN_OCO)) {
            visitor.onIfThenOcoGroup((IfThenOcoOrderGroupTO) this);
        }
    }

    @Override
    protected Object cloneInternal() {
        // Returns null here; each concrete subclass overrides it to build an instance of its own
        // class, which it then fills through copySelf.
        return null;
    }

    protected void copySelf(OrderGroupTO copy) {
        super.copySelf(copy);
        // Subclass copySelf overloads call this before copying their own fields.
        copy.type = type;
    }

    @Override
    protected void diffImpl(DiffableObject oldObject) {
        super.diffImpl(oldObject);
        final OrderGroupTO old = (OrderGroupTO) oldObject;
        // The base state is diffed first, then the type, before any subclass field.
        type = (OrderGroupTypeEnum) Util.diff(type, old.type);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        OrderGroupTO that = (OrderGroupTO) obj;
        if (type != null ? !type.equals(that.type) : that.type != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = hash * 31 + (type != null ? type.hashCode() : 0);
        return hash;
    }

    @Override
    protected void patchImpl(DiffableObject diffObject) {
        super.patchImpl(diffObject);
        final OrderGroupTO diff = (OrderGroupTO) diffObject;
        type = (OrderGroupTypeEnum) Util.patch(type, diff.type);
    }

    @Override
    public void readSelf(CustomInputStream stream) throws IOException {
        final int stream_version = stream.getProtocolVersion();
        // Protocol versions below 64 are rejected, so 63 throws while 64 proceeds; each subclass
        // repeats this check in its own readSelf and writeSelf.
        if (stream_version < 64)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + stream_version);
        super.readSelf(stream);
        // The type is read right after the DiffableObject part and before any subclass field,
        // matching writeSelf.
        type = (OrderGroupTypeEnum) stream.readCustomSerializable();
    }

    @Override
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The type value is marked read-only as well, but only when the DiffableObject call
            // returned true.
            type.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("OrderGroupTO");
        buffer.append('{');
        buffer.append("type").append('=').append(String.valueOf(type)).append(',').append(' ');
        buffer.append(super.toString());
        buffer.append('}');
        return buffer.toString();
    }

    @Override
    public void writeSelf(CustomOutputStream stream) throws IOException {
        final int stream_version = stream.getProtocolVersion();
        if (stream_version < 64)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + stream_version);
        super.writeSelf(stream);
        // Written before any subclass field, so subclasses read and write their own fields after
        // this.
        stream.writeCustomSerializable(type);
    }
}
