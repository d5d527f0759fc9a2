/*
 * Concrete limit form of the attached order template, with no fields of its own. It keeps a shared
 * read-only EMPTY instance and creates LimitAttachOrderValidationParamsTO objects for validation.
 * It clones by copying every inherited field into a new instance and hands itself to an
 * OrderTemplateVisitor. Serialization only adds a protocol check in front of the parent's.
 */
package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.dxmarket.api.editor.validation.LimitAttachOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class LimitAttachOrderTemplateTO extends AttachOrderTemplateTO implements CustomSerializable {
    public static final LimitAttachOrderTemplateTO EMPTY;

    public LimitAttachOrderTemplateTO() {
    }

    public OrderValidationParamsTO constructParams() {
        // A new params object is built on every call, and nothing is cached.
        return new LimitAttachOrderValidationParamsTO();
    }

    public DiffableObject getEmptyInstance() {
        // Returns the same instance on every call; the static block builds it once.
        return EMPTY;
    }

    public void visitBy(OrderTemplateVisitor visitor) {
        visitor.visit(this);
    }

    protected Object cloneInternal() {
        // Passing res with this concrete static type selects the copySelf overload below, which
        // chains up through each ancestor's copySelf.
        LimitAttachOrderTemplateTO res = new LimitAttachOrderTemplateTO();
        this.copySelf(res);
        return res;
    }

    protected void copySelf(LimitAttachOrderTemplateTO target) {
        super.copySelf(target);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // This class uses the same version floor as its parent, so an unsupported version is
        // rejected here before the parent's own check.
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readSelf(in);
        }
    }

    public String toString() {
        StringBuffer sb;
        sb = new StringBuffer("LimitAttachOrderTemplateTO{");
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
        EMPTY = new LimitAttachOrderTemplateTO();
        // The shared instance is locked right after construction, because the setters shown here
        // all call checkReadOnly before changing a field.
        EMPTY.setReadOnly();
    }
}
