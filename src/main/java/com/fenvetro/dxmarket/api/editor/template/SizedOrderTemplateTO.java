/*
 * Abstract base for order templates that carry a quantity. It adds one long field to
 * OrderTemplateTO and threads it through copying, diff/patch, equality, hashing, toString and the
 * versioned stream format. In each of these it acts after the superclass has handled its own
 * fields.
 */
package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class SizedOrderTemplateTO extends OrderTemplateTO implements CustomSerializable {

    /**
     * Zero on a new instance until setQuantity or readSelf sets it. No sign or range check is
     * applied.
     */
    private long quantity;

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        checkReadOnly();
        this.quantity = quantity;
    }

    @Override
    protected Object cloneInternal() {
        return null;
    }

    /**
     * Subclasses call this from their own copySelf, so the superclass fields and quantity get
     * copied before their own fields.
     */
    protected void copySelf(SizedOrderTemplateTO msg) {
        super.copySelf(msg);
        msg.quantity = quantity;
    }

    @Override
    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);

        SizedOrderTemplateTO real = (SizedOrderTemplateTO) obj;
        // The long overload of Util.diff is used here, comparing against the quantity of obj,
        // which must be a SizedOrderTemplateTO.
        quantity = Util.diff(quantity, real.quantity);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        SizedOrderTemplateTO that = (SizedOrderTemplateTO) obj;

        return quantity == that.quantity;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The (int) cast keeps only the low 32 bits. For example, quantity 4294967297 adds 1, the
        // same as quantity 1.
        result = 31 * result + (int) quantity;
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);

        SizedOrderTemplateTO real = (SizedOrderTemplateTO) obj;
        quantity = Util.patch(quantity, real.quantity);
    }

    /*
     * Custom serialization/deserialization support
     */

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int pv = in.getProtocolVersion();
        // Versions below 39 are refused before the superclass reads anything. quantity comes after
        // the superclass fields, in the compact long form that writeSelf uses.
        if(pv < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pv);
        /*
         * Deserialization for current class version
         */
        // Deserialize super class
        super.readSelf(in);
        // Fields
        quantity = in.readCompactLong();
    }

    @Override
    public String toString() {
        return "SizedOrderTemplateTO{" +
            "quantity=" + quantity + ", " +
            super.toString() +
        "}";
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int pv = out.getProtocolVersion();
        // Same version floor as readSelf. The superclass is written before quantity, and readSelf
        // relies on that order.
        if(pv < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pv);
        /*
         * Serialization for current class version
         */
        // Serialize super class
        super.writeSelf(out);
        // Fields
        out.writeCompactLong(quantity);
    }

}
