/*
 * Adds a price offset to the priced order template and carries it through copying, diff and patch,
 * equality, hashing, text form and binary serialization. Each of these methods runs the
 * PricedOrderTemplateTO version first and handles priceOffset last, so the field always follows
 * the parent's data. The class is abstract, and its own cloneInternal returns null, so a concrete
 * subclass provides the clone.
 */
package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class AttachOrderTemplateTO extends PricedOrderTemplateTO implements CustomSerializable {
    private long priceOffset;

    public AttachOrderTemplateTO() {
    }

    public long getPriceOffset() {
        return this.priceOffset;
    }

    /**
     * True unless priceOffset holds the value that LongDecimal reports as NaN; no separate flag is
     * stored.
     */
    public boolean isOffsetOrder() {
        return !LongDecimal.isNaN(this.priceOffset);
    }

    public void setPriceOffset(long priceOffset) {
        // The read-only check runs before the assignment, so a locked template keeps its old
        // offset.
        this.checkReadOnly();
        this.priceOffset = priceOffset;
    }

    protected Object cloneInternal() {
        return null;
    }

    /**
     * This overload takes this class's type, so super.copySelf resolves to the
     * PricedOrderTemplateTO overload and copies the parent fields before priceOffset.
     */
    protected void copySelf(AttachOrderTemplateTO target) {
        super.copySelf(target);
        target.priceOffset = this.priceOffset;
    }

    /**
     * Overwrites this object's fields in place with Util.diff results against base, parent levels
     * first. The cast throws ClassCastException if base is not an AttachOrderTemplateTO.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        AttachOrderTemplateTO bTyped = (AttachOrderTemplateTO)base;
        this.priceOffset = Util.diff(this.priceOffset, bTyped.priceOffset);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        } else {
            AttachOrderTemplateTO objTyped = (AttachOrderTemplateTO)obj;
            return this.priceOffset == objTyped.priceOffset;
        }
    }

    public int hashCode() {
        int res = super.hashCode();
        // The cast keeps only the low 32 bits, so offsets 2 and 4294967298 add the same amount.
        res = 31 * res + (int)this.priceOffset;
        return res;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        AttachOrderTemplateTO bTyped = (AttachOrderTemplateTO)base;
        this.priceOffset = Util.patch(this.priceOffset, bTyped.priceOffset);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 39 throw before anything is read. From 39 up, the parent fields come
        // first and priceOffset comes last, the same order writeSelf uses.
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readSelf(in);
            this.priceOffset = in.readCompactLong();
        }
    }

    public String toString() {
        StringBuffer sb;
        sb = new StringBuffer("AttachOrderTemplateTO{");
        sb.append("priceOffset=");
        sb.append(this.priceOffset);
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
            out.writeCompactLong(this.priceOffset);
        }
    }
}
