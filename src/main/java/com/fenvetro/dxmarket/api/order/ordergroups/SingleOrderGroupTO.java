/*
 * Holds an order group as a list of OrderTO entries on top of the OrderGroupTO base, with getOrder
 * as a shortcut for groups of exactly one order. Like the other transfer objects here, each clone,
 * diff, patch, equality, hash, read-only and stream method handles the base part first and then
 * the orders list. A read-only EMPTY instance serves as the empty template, and streams below
 * protocol version 64 are rejected.
 */
package com.fenvetro.dxmarket.api.order.ordergroups;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

/**
 * This represents the order group for a single order.
 */
public class SingleOrderGroupTO extends OrderGroupTO implements CustomSerializable {
    public static final SingleOrderGroupTO EMPTY = new SingleOrderGroupTO();

    static {
        // The shared template is made read-only when the class loads; setOrders calls
        // checkReadOnly before changing anything.
        EMPTY.setReadOnly();
    }

    private ListTO orders;

    public SingleOrderGroupTO() {
        super();
        // Starts at the shared empty list rather than null, because setReadOnly and getOrder call
        // methods on it without a null check.
        this.orders = ListTO.EMPTY;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * <b>Note. The group must hold exactly one order, otherwise IllegalStateException is thrown</b>
     * @return order to
     */
    public OrderTO getOrder() {
        // Only a size of exactly one passes: a group with zero orders throws here, and so does a
        // group of two or more.
        if (this.orders.size() != 1) {
            throw new java.lang.IllegalStateException("Cannot call for multiple orders");
        }
        // Element 0 is cast to OrderTO, so the list is expected to hold OrderTO entries, as the
        // getOrders documentation states.
        return (OrderTO) orders.get(0);
    }

    /**
     * Collection of order TOs.
     *
     * @return the list of child TOs with the class OrderTO
     */
    public ListTO getOrders() {
        return orders;
    }

    public void setOrders(ListTO orders) {
        checkReadOnly();
        checkIfNull(orders);
        this.orders = orders;
    }

    protected java.lang.Object cloneInternal() {
        final SingleOrderGroupTO clone = new SingleOrderGroupTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(SingleOrderGroupTO to) {
        super.copySelf(to);
        // The list reference is shared, not copied, so the clone and the original see the same
        // ListTO object.
        to.orders = orders;
    }

    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        final SingleOrderGroupTO o = (SingleOrderGroupTO) obj;
        // Uses the same field and order as patchImpl, which applies Util.patch to it; the two must
        // change together.
        orders = (ListTO) Util.diff(orders, o.orders);
    }

    public boolean equals(java.lang.Object o) {
        if (!super.equals(o))
            return false;
        final SingleOrderGroupTO that = (SingleOrderGroupTO) o;
        if (orders != null ? !orders.equals(that.orders) : that.orders != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (orders != null ? orders.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        final SingleOrderGroupTO o = (SingleOrderGroupTO) obj;
        orders = (ListTO) Util.patch(orders, o.orders);
    }

    public void readSelf(CustomInputStream in) throws java.io.IOException {
        final int version = in.getProtocolVersion();
        if (version < 64)
            throw new java.io.InvalidObjectException(new StringBuffer()
                .append("Unable to serialize/deserialize this class for protocol version ").append(version)
                .toString());
        super.readSelf(in);
        this.orders = (ListTO) in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The list is made read-only only when super.setReadOnly returns true, and that same
            // result is passed back.
            orders.setReadOnly();
            return true;
        }
        return false;
    }

    public java.lang.String toString() {
        return new StringBuffer().append("SingleOrderGroupTO{").append("orders=").append(String.valueOf(orders))
            .append(", ").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws java.io.IOException {
        final int version = out.getProtocolVersion();
        if (version < 64)
            throw new java.io.InvalidObjectException(new StringBuffer()
                .append("Unable to serialize/deserialize this class for protocol version ").append(version)
                .toString());
        super.writeSelf(out);
        // Written after the base fields, in the same position readSelf reads it from.
        out.writeCustomSerializable(this.orders);
    }
}
