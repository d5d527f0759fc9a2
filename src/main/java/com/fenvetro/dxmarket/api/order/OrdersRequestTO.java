/*
 * Holds the request for an order list, which has a single string field besides the superclass's.
 * It keeps the usual pattern of read-only checks, serialization, copying, equality and diff/patch
 * against the frozen EMPTY instance.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class OrdersRequestTO extends ChangeRequest implements CustomSerializable {
    public static final OrdersRequestTO EMPTY = new OrdersRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * The only field of its own; it starts as an empty string and is read and written on every
     * protocol version.
     */
    private String dummy;

    public OrdersRequestTO() {
        dummy = "";
    }

    public String getDummy() {
        return dummy;
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        checkIfNull(dummy);
        this.dummy = dummy;
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);

        // There is no protocol-version check here, so each version reads and writes this string
        // after the superclass fields.
        dummy = in.readString();
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);

        out.writeString(dummy);
    }

    @Override
    public boolean setReadOnly() {
        // With no nested objects to freeze, this only passes on the superclass result.
        return super.setReadOnly();
    }

    @Override
    protected Object cloneInternal() {
        OrdersRequestTO copy = new OrdersRequestTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(OrdersRequestTO that) {
        super.copySelf(that);
        that.dummy = this.dummy;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        OrdersRequestTO that = (OrdersRequestTO) o;

        if (dummy != null ? !dummy.equals(that.dummy) : that.dummy != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Returns fixed text with no field values, unlike toString in the other classes here.
        return "OrderRequestTO";
    }

    @Override
    protected void diffImpl(DiffableObject object0) {
        super.diffImpl(object0);
        OrdersRequestTO that = (OrdersRequestTO) object0;

        this.dummy = (String) Util.diff(this.dummy, that.dummy);
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    protected void patchImpl(DiffableObject object0) {
        super.patchImpl(object0);
        OrdersRequestTO that = (OrdersRequestTO) object0;

        this.dummy = (String) Util.patch(this.dummy, that.dummy);
    }

    @Override
    public boolean isEmpty() {
        // Empty means equal to the frozen EMPTY instance, and that includes the superclass's
        // fields through super.equals.
        return this.equals(EMPTY);
    }

}
