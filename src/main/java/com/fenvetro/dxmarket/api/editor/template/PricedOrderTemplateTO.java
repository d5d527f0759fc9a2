/*
 * Base for order templates that carry an order operation and a price on top of the sized
 * template's data. Copy, diff, patch, equals, hashCode, toString and both serialization methods
 * each delegate to SizedOrderTemplateTO first and then handle operation and then price. readSelf
 * and writeSelf must keep that order identical. Making the template read-only also makes its
 * operation object read-only.
 */
package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class PricedOrderTemplateTO extends SizedOrderTemplateTO implements CustomSerializable {
    private OrderOperationEnum operation;
    private long price;

    public PricedOrderTemplateTO() {
        // Starting at BUY gives a new template, including each EMPTY instance, a non-null
        // operation for setReadOnly to lock.
        this.operation = OrderOperationEnum.BUY;
    }

    public OrderOperationEnum getOperation() {
        return this.operation;
    }

    public long getPrice() {
        return this.price;
    }

    public void setOperation(OrderOperationEnum operation) {
        // The read-only check comes before the null check, so a locked template is rejected even
        // when the argument is null.
        this.checkReadOnly();
        this.checkIfNull(operation);
        this.operation = operation;
    }

    public void setPrice(long price) {
        this.checkReadOnly();
        this.price = price;
    }

    protected Object cloneInternal() {
        return null;
    }

    /**
     * Parent fields are copied first, then operation and price; the operation reference is shared
     * with the target rather than copied.
     */
    protected void copySelf(PricedOrderTemplateTO target) {
        super.copySelf(target);
        target.operation = this.operation;
        target.price = this.price;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        PricedOrderTemplateTO bTyped = (PricedOrderTemplateTO)base;
        // Util.diff results overwrite operation and price in place, after the parent levels. base
        // must be a PricedOrderTemplateTO, or the cast throws.
        this.operation = (OrderOperationEnum)Util.diff(this.operation, bTyped.operation);
        this.price = Util.diff(this.price, bTyped.price);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        } else {
            // The cast is reached only after super.equals has returned true.
            PricedOrderTemplateTO objTyped = (PricedOrderTemplateTO)obj;
            // Null-safe comparison: two null operations count as equal, but a null on one side
            // only does not. price is then compared with ==.
            if (this.operation != null) {
                if (!this.operation.equals(objTyped.operation)) {
                    return false;
                }
            } else if (objTyped.operation != null) {
                return false;
            }

            return this.price == objTyped.price;
        }
    }

    public int hashCode() {
        int res = super.hashCode();
        res = 31 * res + (this.operation != null ? this.operation.hashCode() : 0);
        // Only the low 32 bits of price count, so prices 2 and 4294967298 hash alike when the
        // other fields match.
        res = 31 * res + (int)this.price;
        return res;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        PricedOrderTemplateTO bTyped = (PricedOrderTemplateTO)base;
        // Mirrors diffImpl, applying Util.patch to the same fields in the same order.
        this.operation = (OrderOperationEnum)Util.patch(this.operation, bTyped.operation);
        this.price = Util.patch(this.price, bTyped.price);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readSelf(in);
            // Fields are read in the order writeSelf writes them: parent data, then operation as a
            // custom serializable object, then price as a compact long. Changing one side without
            // the other misaligns the stream.
            this.operation = (OrderOperationEnum)in.readCustomSerializable();
            this.price = in.readCompactLong();
        }
    }

    public boolean setReadOnly() {
        // operation is locked only when the parent call returns true, and that same boolean goes
        // back to the caller.
        if (super.setReadOnly()) {
            this.operation.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        StringBuffer sb;
        // Produces text such as "PricedOrderTemplateTO{operation=..., price=0, " followed by the
        // parent's text and a closing brace.
        sb = new StringBuffer("PricedOrderTemplateTO{");
        sb.append("operation=");
        sb.append(this.operation);
        sb.append(", ");
        sb.append("price=");
        sb.append(this.price);
        sb.append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeSelf(out);
            // The write order here must match the read order in readSelf.
            out.writeCustomSerializable(this.operation);
            out.writeCompactLong(this.price);
        }
    }
}
