/*
 * Concrete position order template with no fields beyond the priced template. It keeps a shared
 * read-only EMPTY instance and creates PositionOrderValidationParamsTO for validation. It clones
 * through the copySelf chain and hands itself to an OrderTemplateVisitor. Unlike the other
 * templates here, it requires protocol version 47 or higher to read or write.
 */
package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.PositionOrderValidationParamsTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PositionOrderTemplateTO extends PricedOrderTemplateTO implements CustomSerializable {
    public static final PositionOrderTemplateTO EMPTY;

    public PositionOrderTemplateTO() {
    }

    public OrderValidationParamsTO constructParams() {
        // A new validation params object is returned on each call.
        return new PositionOrderValidationParamsTO();
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void visitBy(OrderTemplateVisitor visitor) {
        visitor.visit(this);
    }

    protected Object cloneInternal() {
        // Building through the no-arg constructor gives an unlocked copy separate from EMPTY.
        PositionOrderTemplateTO res = new PositionOrderTemplateTO();
        this.copySelf(res);
        return res;
    }

    protected void copySelf(PositionOrderTemplateTO target) {
        super.copySelf(target);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // The floor here is 47, stricter than the parent's 39. A stream at version 40, for
        // example, passes the parent's check but is refused by this class.
        if (version < 47) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readSelf(in);
        }
    }

    public String toString() {
        StringBuffer sb;
        sb = new StringBuffer("PositionOrderTemplateTO{");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // The write side uses the same floor of 47, so this class is never written to a stream
        // that cannot read it back.
        if (version < 47) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeSelf(out);
        }
    }

    static {
        EMPTY = new PositionOrderTemplateTO();
        // Locking EMPTY here also locks its operation object through the parent's setReadOnly.
        EMPTY.setReadOnly();
    }
}
