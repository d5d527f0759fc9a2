/*
 * Wraps a single create-trading-account payload so it can travel as a change request. The wrapper
 * holds no other field and hands diff, patch, equality, freezing and serialization of that payload
 * to the payload object after the superclass has done its part. The setter maps null to the
 * payload's EMPTY instance. isEmpty compares the whole wrapper, superclass state included, against
 * this class's frozen EMPTY. Protocol versions below 150 are rejected in both directions.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Wrapper for change request.
 */
public class CreateTradingAccountRequest extends ChangeRequest implements CustomSerializable {
    private CreateTradingAccountRequestTO createTradingAccountRequest;

    /**
     * Frozen shared default, returned by getEmptyInstance and used by isEmpty as the reference
     * value.
     */
    public static final CreateTradingAccountRequest EMPTY = new CreateTradingAccountRequest();

    static {
        EMPTY.setReadOnly();
    }

    public CreateTradingAccountRequest() {
        createTradingAccountRequest = CreateTradingAccountRequestTO.EMPTY;
    }

    public CreateTradingAccountRequestTO getCreateTradingAccountRequest() {
        return createTradingAccountRequest;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * True only when equals(EMPTY) holds, so whatever super.equals compares counts as well as the
     * payload.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    public void setCreateTradingAccountRequest(CreateTradingAccountRequestTO createTradingAccountRequest) {
        checkReadOnly();
        this.createTradingAccountRequest = createTradingAccountRequest == null ? CreateTradingAccountRequestTO.EMPTY : createTradingAccountRequest;
    }

    protected Object cloneInternal() {
        CreateTradingAccountRequest o = new CreateTradingAccountRequest();
        copySelf(o);
        return o;
    }

    /**
     * Copies the payload reference, not the payload, so a clone and its source share one
     * CreateTradingAccountRequestTO.
     */
    protected void copySelf(CreateTradingAccountRequest o) {
        super.copySelf(o);
        o.createTradingAccountRequest = createTradingAccountRequest;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        CreateTradingAccountRequest b = (CreateTradingAccountRequest)base;
        createTradingAccountRequest = (CreateTradingAccountRequestTO)Util.diff(createTradingAccountRequest, b.createTradingAccountRequest);
    }

    /**
     * The cast is reached only after super.equals returns true; the payload is then compared with
     * its own equals.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        CreateTradingAccountRequest that = (CreateTradingAccountRequest)o;
        if (createTradingAccountRequest != null ? !createTradingAccountRequest.equals(that.createTradingAccountRequest) : that.createTradingAccountRequest != null)
            return false;
        return true;
    }

    /**
     * Combines the superclass hash with the payload hash using the multiply-by-31 step; a null
     * payload adds 0.
     */
    public int hashCode() {
        int hash = super.hashCode();
        hash = hash * 31 + (createTradingAccountRequest == null ? 0 : createTradingAccountRequest.hashCode());
        return hash;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        CreateTradingAccountRequest b = (CreateTradingAccountRequest)base;
        createTradingAccountRequest = (CreateTradingAccountRequestTO)Util.patch(createTradingAccountRequest, b.createTradingAccountRequest);
    }

    /**
     * Superclass fields are read first, then the payload, matching writeSelf; a version of 149 or
     * lower throws before anything is read.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 150)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        createTradingAccountRequest = (CreateTradingAccountRequestTO)in.readCustomSerializable();
    }

    /**
     * The payload is frozen only when the superclass call reports true.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            createTradingAccountRequest.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return "CreateTradingAccountRequest{" +
            "createTradingAccountRequest=" + createTradingAccountRequest + ", " +
            super.toString() +
        "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 150)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(createTradingAccountRequest);
    }

}
