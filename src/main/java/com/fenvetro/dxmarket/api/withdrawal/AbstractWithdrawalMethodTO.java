/*
 * Base type for withdrawal method transfer objects: subclasses supply the amount as text, the
 * method enum and a result built from a WithdrawalDetailsVisitor, while this class adds only a
 * protocol gate and leaves state handling to DiffableObject. Reading and writing both refuse
 * protocol versions below 70 before any base data moves.
 */
package com.fenvetro.dxmarket.api.withdrawal;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Abstract withdrawal method TO.
 */
public abstract class AbstractWithdrawalMethodTO extends DiffableObject implements CustomSerializable {
    /**
     * Get amount for withdrawal
     * @return String withdrawal amount
     */
    public abstract String getAmount();

    public abstract WithdrawalMethodEnum getMethod();

    protected void copySelf(AbstractWithdrawalMethodTO to) {
        super.copySelf(to);
    }

    protected Object cloneInternal() {
        return null;
    }

    public void readSelf(CustomInputStream cisArg) throws IOException {
        // Versions below 70 fail with InvalidObjectException before super.readSelf runs, so no
        // base fields are read from an unsupported stream.
        if (cisArg.getProtocolVersion() < 70) {
            throw new InvalidObjectException(
                    new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(
                            cisArg.getProtocolVersion()).toString());
        }
        super.readSelf(cisArg);
    }

    public abstract Object prepareDetails(WithdrawalDetailsVisitor withdrawalDetailsVisitor);

    public String toString() {
        return new StringBuffer().append("AbstractWithdrawalMethodTO").append("{").append(
                super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream cosArg) throws IOException {
        // Same version floor as readSelf, so any stream this side can write, the reading side
        // accepts.
        if (cosArg.getProtocolVersion() < 70) {
            throw new InvalidObjectException(
                    new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(
                            cosArg.getProtocolVersion()).toString());
        }
        super.writeSelf(cosArg);
    }
}
