/*
 * Forms the shared root of order-template validation params and adds no fields of its own. Copy,
 * diff, patch, equality, hashing, text form and stream reading and writing all pass straight
 * through to DiffableObject, and a subclass extends each step by calling super first.
 */
package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;

/**
 * Abstract base of the validation params the server sends for an order template.
 */
public abstract class OrderValidationParamsTO extends DiffableObject implements CustomSerializable {


    /**
     * Returns null because this class is abstract; concrete subclasses create their own instance.
     */
    protected Object cloneInternal() {
        return null;
    }

    protected void copySelf(OrderValidationParamsTO to) {
        // A subclass calls this from its own copySelf before copying its own fields, so the
        // DiffableObject state is copied once.
        super.copySelf(to);
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        OrderValidationParamsTO that = (OrderValidationParamsTO) base;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        OrderValidationParamsTO that = (OrderValidationParamsTO) base;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        OrderValidationParamsTO that = (OrderValidationParamsTO) o;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        return h;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("OrderValidationParamsTO{");
        // The text wraps whatever DiffableObject prints, giving OrderValidationParamsTO{ followed
        // by the parent's text and a closing brace.
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // Nothing is read beyond the parent's state, so a subclass that reads more after calling
        // super starts right where that state ends.
        super.readSelf(in);
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
    }
}
