/*
 * Holds an order group made of one condition order plus a nested one-cancels-other group, and
 * carries both through the base's clone, diff/patch, equality and stream serialization hooks. Each
 * hook runs the OrderGroupTO step first and then handles the two fields in a fixed order, ifOrder
 * then ocoOrderGroup. Keeping that order is what keeps readSelf aligned with writeSelf on the
 * stream. Fields start as the shared EMPTY instances, and setters pass through checkReadOnly and
 * checkIfNull before replacing them.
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

public class IfThenOcoOrderGroupTO extends OrderGroupTO implements CustomSerializable {

    /**
     * Shared instance returned by getEmptyInstance; the static block below marks it read-only as
     * soon as the class is initialised.
     */
    public static final IfThenOcoOrderGroupTO EMPTY = new IfThenOcoOrderGroupTO();

    static {
        EMPTY.setReadOnly();
    }

    private OrderTO ifOrder = OrderTO.EMPTY;

    private OcoOrderGroupTO ocoOrderGroup = OcoOrderGroupTO.EMPTY;

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public OrderTO getIfOrder() {
        return ifOrder;
    }

    public OcoOrderGroupTO getOcoOrderGroup() {
        return ocoOrderGroup;
    }

    @Override
    public ListTO getOrders() {
        // Builds a new list on every call, so callers may change it without touching this group.
        final ListTO list = new ListTO();
        list.add(ifOrder);
        // Flattens the nested group: the result holds three entries, the condition order followed
        // by OCO order 1 and OCO order 2, and never the OcoOrderGroupTO object itself.
        list.add(ocoOrderGroup.getOcoOrder1());
        list.add(ocoOrderGroup.getOcoOrder2());
        return list;
    }

    public void setIfOrder(OrderTO ifOrder) {
        checkReadOnly();
        checkIfNull(ifOrder);
        this.ifOrder = ifOrder;
    }

    public void setOcoOrderGroup(OcoOrderGroupTO ocoOrderGroup) {
        checkReadOnly();
        checkIfNull(ocoOrderGroup);
        this.ocoOrderGroup = ocoOrderGroup;
    }

    @Override
    protected Object cloneInternal() {
        final IfThenOcoOrderGroupTO copy = new IfThenOcoOrderGroupTO();
        copySelf(copy);
        return copy;
    }

    /**
     * Overloads rather than overrides the base copySelf; the super call copies the type and base
     * state, then the field references are copied, so the clone shares the same OrderTO and
     * OcoOrderGroupTO instances.
     */
    protected void copySelf(IfThenOcoOrderGroupTO copy) {
        super.copySelf(copy);
        copy.ifOrder = ifOrder;
        copy.ocoOrderGroup = ocoOrderGroup;
    }

    @Override
    protected void diffImpl(DiffableObject oldObject) {
        // Base fields are diffed first; the cast expects oldObject to be of this same class.
        super.diffImpl(oldObject);
        final IfThenOcoOrderGroupTO old = (IfThenOcoOrderGroupTO) oldObject;
        ifOrder = (OrderTO) Util.diff(ifOrder, old.ifOrder);
        ocoOrderGroup = (OcoOrderGroupTO) Util.diff(ocoOrderGroup, old.ocoOrderGroup);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        IfThenOcoOrderGroupTO that = (IfThenOcoOrderGroupTO) obj;
        if (ifOrder != null ? !ifOrder.equals(that.ifOrder) : that.ifOrder != null) {
            return false;
        }
        if (ocoOrderGroup != null ? !ocoOrderGroup.equals(that.ocoOrderGroup) : that.ocoOrderGroup != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = hash * 31 + (ifOrder != null ? ifOrder.hashCode() : 0);
        hash = hash * 31 + (ocoOrderGroup != null ? ocoOrderGroup.hashCode() : 0);
        return hash;
    }

    @Override
    protected void patchImpl(DiffableObject diffObject) {
        // Mirrors diffImpl: base fields are patched first, then each field is replaced by the
        // result of Util.patch.
        super.patchImpl(diffObject);
        final IfThenOcoOrderGroupTO diff = (IfThenOcoOrderGroupTO) diffObject;
        ifOrder = (OrderTO) Util.patch(ifOrder, diff.ifOrder);
        ocoOrderGroup = (OcoOrderGroupTO) Util.patch(ocoOrderGroup, diff.ocoOrderGroup);
    }

    @Override
    public void readSelf(CustomInputStream stream) throws IOException {
        final int stream_version = stream.getProtocolVersion();
        // Protocol versions below 64 are rejected before anything is read, so 63 throws while 64
        // proceeds; writeSelf applies the same limit.
        if (stream_version < 64)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + stream_version);
        super.readSelf(stream);
        // Read order must match writeSelf: base fields, then ifOrder, then ocoOrderGroup.
        ifOrder = (OrderTO) stream.readCustomSerializable();
        ocoOrderGroup = (OcoOrderGroupTO) stream.readCustomSerializable();
    }

    @Override
    public boolean setReadOnly() {
        // Child objects are marked read-only only when the base call returns true; on false they
        // are left as they are and false is passed back.
        if (super.setReadOnly()) {
            ifOrder.setReadOnly();
            ocoOrderGroup.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("IfThenOcoOrderGroupTO");
        buffer.append('{');
        buffer.append("ifOrder").append('=').append(String.valueOf(ifOrder)).append(',').append(' ');
        buffer.append("ocoOrderGroup").append('=').append(String.valueOf(ocoOrderGroup)).append(',').append(' ');
        // Subclass fields come first and the base class's own string is nested inside the braces
        // after them.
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
        // Written after the base fields and in the same order readSelf reads them.
        stream.writeCustomSerializable(ifOrder);
        stream.writeCustomSerializable(ocoOrderGroup);
    }
}
