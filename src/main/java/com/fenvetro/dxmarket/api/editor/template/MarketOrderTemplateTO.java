/*
 * Concrete market order template that adds no state to the priced template. It keeps a shared
 * read-only EMPTY instance and supplies MarketOrderValidationParamsTO for validation. Cloning
 * copies every inherited field through the copySelf chain, and visitBy passes the object on to an
 * OrderTemplateVisitor. Serialization adds only a protocol check before delegating.
 */
package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.dxmarket.api.editor.validation.MarketOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MarketOrderTemplateTO extends PricedOrderTemplateTO implements CustomSerializable {
    public static final MarketOrderTemplateTO EMPTY;

    public MarketOrderTemplateTO() {
    }

    public OrderValidationParamsTO constructParams() {
        // A new params object is created on each call.
        return new MarketOrderValidationParamsTO();
    }

    public DiffableObject getEmptyInstance() {
        // Every call returns the single EMPTY object, so callers share it and cannot change it.
        return EMPTY;
    }

    public void visitBy(OrderTemplateVisitor visitor) {
        visitor.visit(this);
    }

    protected Object cloneInternal() {
        // Calling copySelf with the concrete static type picks this class's overload, which then
        // walks up through each parent's copySelf.
        MarketOrderTemplateTO res = new MarketOrderTemplateTO();
        this.copySelf(res);
        return res;
    }

    protected void copySelf(MarketOrderTemplateTO target) {
        super.copySelf(target);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // The version must be 39 or higher; lower values throw InvalidObjectException and leave
        // the stream unread.
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readSelf(in);
        }
    }

    public String toString() {
        StringBuffer sb;
        sb = new StringBuffer("MarketOrderTemplateTO{");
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
        }
    }

    static {
        EMPTY = new MarketOrderTemplateTO();
        // Lock the shared instance as soon as it exists; setters check read-only state before
        // assigning.
        EMPTY.setReadOnly();
    }
}
