/*
 * Holds an order group with one condition order and a list of follow-up orders, plugged into the
 * base's clone, diff/patch, equality and stream serialization hooks. Each hook handles the
 * OrderGroupTO part first, then ifOrder, then thenOrders. readSelf must consume the fields in
 * exactly the order writeSelf produced them. Both fields start as shared EMPTY values.
 * getThenOrder serves only the case with a single follow-up order.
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

public class IfThenOrderGroupTO extends OrderGroupTO implements CustomSerializable {

    /**
     * Shared instance returned by getEmptyInstance; the static block below marks it read-only when
     * the class is initialised.
     */
    public static final IfThenOrderGroupTO EMPTY = new IfThenOrderGroupTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Condition order in IfThen group.
     */
    private OrderTO ifOrder = OrderTO.EMPTY;
    /**
     * Then orders.
     */
    private ListTO thenOrders = ListTO.EMPTY;

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public OrderTO getIfOrder() {
        return ifOrder;
    }

    @Override
    public ListTO getOrders() {
        // Builds a fresh list: the condition order first, then every then order in list order, so
        // a group with two then orders yields three entries.
        final ListTO allOrders = new ListTO();
        allOrders.add(ifOrder);
        allOrders.addAll(thenOrders);
        return allOrders;
    }

    public OrderTO getThenOrder() {
        // Any size other than exactly one throws, including zero; when there are several then
        // orders, callers must use getThenOrders instead.
        if (thenOrders.size() != 1) {
            throw new IllegalStateException("Can not call for multiple then orders");
        }
        // The cast expects every element of thenOrders to be an OrderTO.
        return (OrderTO) thenOrders.get(0);
    }

    public ListTO getThenOrders() {
        // Returns the held list itself, not a copy.
        return thenOrders;
    }

    public void setIfOrder(OrderTO ifOrder) {
        checkReadOnly();
        checkIfNull(ifOrder);
        this.ifOrder = ifOrder;
    }

    public void setThenOrders(ListTO thenOrders) {
        checkReadOnly();
        checkIfNull(thenOrders);
        // Stores the caller's list reference directly, so later changes made through that
        // reference show up in this group.
        this.thenOrders = thenOrders;
    }

    @Override
    protected Object cloneInternal() {
        final IfThenOrderGroupTO copy = new IfThenOrderGroupTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(IfThenOrderGroupTO copy) {
        super.copySelf(copy);
        copy.ifOrder = ifOrder;
        // The clone shares the same ifOrder and thenOrders instances with this object.
        copy.thenOrders = thenOrders;
    }

    @Override
    protected void diffImpl(DiffableObject oldObject) {
        super.diffImpl(oldObject);
        final IfThenOrderGroupTO old = (IfThenOrderGroupTO) oldObject;
        ifOrder = (OrderTO) Util.diff(ifOrder, old.ifOrder);
        // Base fields are diffed first; the cast expects oldObject to be of this same class.
        thenOrders = (ListTO) Util.diff(thenOrders, old.thenOrders);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        IfThenOrderGroupTO that = (IfThenOrderGroupTO) obj;
        if (ifOrder != null ? !ifOrder.equals(that.ifOrder) : that.ifOrder != null) {
            return false;
        }
        if (thenOrders != null ? !thenOrders.equals(that.thenOrders) : that.thenOrders != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = hash * 31 + (ifOrder != null ? ifOrder.hashCode() : 0);
        hash = hash * 31 + (thenOrders != null ? thenOrders.hashCode() : 0);
        return hash;
    }

    @Override
    protected void patchImpl(DiffableObject diffObject) {
        super.patchImpl(diffObject);
        final IfThenOrderGroupTO diff = (IfThenOrderGroupTO) diffObject;
        // Mirrors diffImpl: each field is replaced by the result of Util.patch against the
        // matching field of the diff.
        ifOrder = (OrderTO) Util.patch(ifOrder, diff.ifOrder);
        thenOrders = (ListTO) Util.patch(thenOrders, diff.thenOrders);
    }

    @Override
    public void readSelf(CustomInputStream stream) throws IOException {
        final int stream_version = stream.getProtocolVersion();
        // Protocol versions below 64 are rejected before reading, so 63 throws while 64 proceeds;
        // writeSelf uses the same limit.
        if (stream_version < 64)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + stream_version);
        super.readSelf(stream);
        ifOrder = (OrderTO) stream.readCustomSerializable();
        // Read order must match writeSelf: base fields, then ifOrder, then thenOrders.
        thenOrders = (ListTO) stream.readCustomSerializable();
    }

    @Override
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            ifOrder.setReadOnly();
            // The list and the condition order are marked read-only only when the base call
            // returned true.
            thenOrders.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("IfThenOrderGroupTO");
        buffer.append('{');
        buffer.append("ifOrder").append('=').append(String.valueOf(ifOrder)).append(',').append(' ');
        buffer.append("thenOrders").append('=').append(String.valueOf(thenOrders)).append(',').append(' ');
        // The base class's string is nested after this class's fields.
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
        stream.writeCustomSerializable(ifOrder);
        // Written after the base fields and in the same order readSelf reads them.
        stream.writeCustomSerializable(thenOrders);
    }
}
