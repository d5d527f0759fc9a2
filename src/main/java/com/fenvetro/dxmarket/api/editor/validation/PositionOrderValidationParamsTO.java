package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PositionOrderValidationParamsTO extends PricedOrderValidationParamsTO implements CustomSerializable {

    public static final PositionOrderValidationParamsTO EMPTY = new PositionOrderValidationParamsTO();

    static {
        EMPTY.setReadOnly();
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    protected Object cloneInternal() {
        PositionOrderValidationParamsTO result = new PositionOrderValidationParamsTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(PositionOrderValidationParamsTO target) {
        super.copySelf(target);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // The floor here is 47, stricter than the parent's 39. For example, version 45 passes the
        // parent check but is rejected here with InvalidObjectException.
        if (version < 47) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
    }

    public String toString() {
        return "PositionOrderValidationParamsTO{" +
                super.toString() +
                "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // The write path uses the same floor of 47 as readSelf, so any version that can be written
        // can also be read back.
        if (version < 47) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
    }
}
