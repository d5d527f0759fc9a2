/*
 * Holds a one-cancels-other pair of orders and plugs them into the base's clone, diff/patch,
 * equality and stream serialization hooks. Every hook runs the OrderGroupTO step before it touches
 * ocoOrder1 and then ocoOrder2. That fixed order keeps readSelf in step with writeSelf. Both
 * orders start as OrderTO.EMPTY, and setters pass through checkReadOnly and checkIfNull.
 * IfThenOcoOrderGroupTO embeds this class and reads its two orders through the getters.
 */
package com.fenvetro.dxmarket.api.order.ordergroups;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OcoOrderGroupTO extends OrderGroupTO implements CustomSerializable {

    /**
     * Shared instance returned by getEmptyInstance; the static block below marks it read-only when
     * the class is initialised.
     */
    public static final OcoOrderGroupTO EMPTY = new OcoOrderGroupTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Order 1 in OCO group.
     */
    private OrderTO ocoOrder1 = OrderTO.EMPTY;
    /**
     * Order 2 in OCO group.
     */
    private OrderTO ocoOrder2 = OrderTO.EMPTY;

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public OrderTO getOcoOrder1() {
        return ocoOrder1;
    }

    public OrderTO getOcoOrder2() {
        return ocoOrder2;
    }

    @Override
    public ListTO getOrders() {
        // Each call builds a new list with exactly two entries, order 1 before order 2.
        final ListTO list = new ListTO();
        list.add(ocoOrder1);
        list.add(ocoOrder2);
        return list;
    }

    public void setOcoOrder1(OrderTO ocoOrder1) {
        checkReadOnly();
        checkIfNull(ocoOrder1);
        this.ocoOrder1 = ocoOrder1;
    }

    public void setOcoOrder2(OrderTO ocoOrder2) {
        checkReadOnly();
        checkIfNull(ocoOrder2);
        this.ocoOrder2 = ocoOrder2;
    }

    @Override
    protected Object cloneInternal() {
        final OcoOrderGroupTO copy = new OcoOrderGroupTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(OcoOrderGroupTO copy) {
        super.copySelf(copy);
        // The clone shares both OrderTO instances with this object; only the references are
        // copied.
        copy.ocoOrder1 = ocoOrder1;
        copy.ocoOrder2 = ocoOrder2;
    }

    @Override
    protected void diffImpl(DiffableObject oldObject) {
        super.diffImpl(oldObject);
        final OcoOrderGroupTO old = (OcoOrderGroupTO) oldObject;
        // Base fields are diffed first; the cast expects oldObject to be of this same class.
        ocoOrder1 = (OrderTO) Util.diff(ocoOrder1, old.ocoOrder1);
        ocoOrder2 = (OrderTO) Util.diff(ocoOrder2, old.ocoOrder2);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        OcoOrderGroupTO that = (OcoOrderGroupTO) obj;
        // Both orders are compared null-safely, so two null fields count as equal.
        if (ocoOrder1 != null ? !ocoOrder1.equals(that.ocoOrder1) : that.ocoOrder1 != null) {
            return false;
        }
        if (ocoOrder2 != null ? !ocoOrder2.equals(that.ocoOrder2) : that.ocoOrder2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Combines the base hash with each order as hash * 31 + part, using the same fields equals
        // compares, so equal groups hash alike.
        hash = hash * 31 + (ocoOrder1 != null ? ocoOrder1.hashCode() : 0);
        hash = hash * 31 + (ocoOrder2 != null ? ocoOrder2.hashCode() : 0);
        return hash;
    }

    @Override
    protected void patchImpl(DiffableObject diffObject) {
        super.patchImpl(diffObject);
        final OcoOrderGroupTO diff = (OcoOrderGroupTO) diffObject;
        // Mirrors diffImpl, replacing each order with the result of Util.patch.
        ocoOrder1 = (OrderTO) Util.patch(ocoOrder1, diff.ocoOrder1);
        ocoOrder2 = (OrderTO) Util.patch(ocoOrder2, diff.ocoOrder2);
    }

    @Override
    public void readSelf(CustomInputStream stream) throws IOException {
        final int stream_version = stream.getProtocolVersion();
        // Protocol versions below 64 are rejected before reading, so 63 throws while 64 proceeds;
        // writeSelf uses the same limit.
        if (stream_version < 64)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + stream_version);
        super.readSelf(stream);
        // Read order must match writeSelf: base fields, then order 1, then order 2.
        ocoOrder1 = (OrderTO) stream.readCustomSerializable();
        ocoOrder2 = (OrderTO) stream.readCustomSerializable();
    }

    @Override
    public boolean setReadOnly() {
        // Both orders are marked read-only only when the base call returned true; otherwise false
        // is passed back and they are left as they are.
        if (super.setReadOnly()) {
            ocoOrder1.setReadOnly();
            ocoOrder2.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("OcoOrderGroupTO");
        buffer.append('{');
        buffer.append("ocoOrder1").append('=').append(String.valueOf(ocoOrder1)).append(',').append(' ');
        buffer.append("ocoOrder2").append('=').append(String.valueOf(ocoOrder2)).append(',').append(' ');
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
        stream.writeCustomSerializable(ocoOrder1);
        // Written after the base fields and in the same order readSelf reads them.
        stream.writeCustomSerializable(ocoOrder2);
    }
}
