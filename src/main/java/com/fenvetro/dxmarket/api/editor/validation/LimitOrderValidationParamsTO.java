package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class LimitOrderValidationParamsTO extends PricedOrderValidationParamsTO implements CustomSerializable {

    /**
     * This shared instance is marked read-only in the static block, so its nested rule objects are
     * set read-only along with it.
     */
    public static final LimitOrderValidationParamsTO EMPTY = new LimitOrderValidationParamsTO();

    static {
        EMPTY.setReadOnly();
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    protected Object cloneInternal() {
        LimitOrderValidationParamsTO result = new LimitOrderValidationParamsTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(LimitOrderValidationParamsTO target) {
        super.copySelf(target);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Uses the same floor of 39 as the parent, so this check and the parent's agree on which
        // versions are accepted.
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
    }

    public String toString() {
        return "LimitOrderValidationParamsTO{" +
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
