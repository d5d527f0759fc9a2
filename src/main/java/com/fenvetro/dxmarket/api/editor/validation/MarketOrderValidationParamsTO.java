package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MarketOrderValidationParamsTO extends PricedOrderValidationParamsTO implements CustomSerializable {

    public static final MarketOrderValidationParamsTO EMPTY = new MarketOrderValidationParamsTO();

    static {
        EMPTY.setReadOnly();
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    protected Object cloneInternal() {
        // The instance is made here rather than in the parent, whose cloneInternal returns null,
        // so the clone keeps this concrete type.
        MarketOrderValidationParamsTO result = new MarketOrderValidationParamsTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(MarketOrderValidationParamsTO target) {
        super.copySelf(target);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // This runs before the parent reads anything, so an unsupported version leaves the object
        // untouched.
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
    }

    public String toString() {
        return "MarketOrderValidationParamsTO{" +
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
