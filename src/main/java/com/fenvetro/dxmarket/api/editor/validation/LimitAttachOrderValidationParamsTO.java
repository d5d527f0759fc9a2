/*
 * Concrete transfer object that adds no fields of its own, so all state, copying and stream
 * handling go to AttachOrderValidationParamsTO. One frozen EMPTY instance is the empty template
 * returned by getEmptyInstance. Cloning builds a new instance and fills it through copySelf.
 * Reading and writing both refuse protocol versions below 39 before the parent handles any field.
 */
package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class LimitAttachOrderValidationParamsTO extends AttachOrderValidationParamsTO implements CustomSerializable {

    /**
     * Created once and marked read-only in the static block below, before any caller can get it
     * from getEmptyInstance.
     */
    public static final LimitAttachOrderValidationParamsTO EMPTY = new LimitAttachOrderValidationParamsTO();

    static {
        EMPTY.setReadOnly();
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    protected Object cloneInternal() {
        LimitAttachOrderValidationParamsTO result = new LimitAttachOrderValidationParamsTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(LimitAttachOrderValidationParamsTO target) {
        super.copySelf(target);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // The version is checked before super.readSelf, so a stream that is too old fails with
        // InvalidObjectException before any field is read.
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
    }

    public String toString() {
        return "LimitAttachOrderValidationParamsTO{" +
                super.toString() +
                "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
    }
}
