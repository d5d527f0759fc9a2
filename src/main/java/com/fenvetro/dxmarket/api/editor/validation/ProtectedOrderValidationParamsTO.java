/*
 * Holds the editor validation settings for an order that carries attached stop-loss and
 * take-profit orders: params for a priced base order, one stop-attach and one limit-attach params
 * object, and a toggle flag and a default flag for each side. The nested params start as the
 * shared EMPTY instances of their types, and each setter calls checkReadOnly and, for object
 * values, checkIfNull before it assigns. Copying, diffing, patching, equality, hashing and stream
 * I/O each handle the superclass part first and then this class's fields. readSelf must consume
 * fields in exactly the order writeSelf emits them.
 */
package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ProtectedOrderValidationParamsTO extends OrderValidationParamsTO implements CustomSerializable {

    /**
     * Shared instance that getEmptyInstance returns; the static block makes it read-only at class
     * load, and that call also reaches setReadOnly on the three nested params it holds.
     */
    public static final ProtectedOrderValidationParamsTO EMPTY = new ProtectedOrderValidationParamsTO();
    static {
        EMPTY.setReadOnly();
    }

    /**
     * Defaults to the market-order empty params, although the field accepts any
     * PricedOrderValidationParamsTO.
     */
    private PricedOrderValidationParamsTO orderParams = MarketOrderValidationParamsTO.EMPTY;
    private boolean stopLossToggleEnabled;
    private boolean takeProfitToggleEnabled;
    private boolean defaultTakeProfitEnabled;
    private LimitAttachOrderValidationParamsTO takeProfitParams =
            LimitAttachOrderValidationParamsTO.EMPTY;
    private StopAttachOrderValidationParamsTO stopLossParams = StopAttachOrderValidationParamsTO.EMPTY;
    private boolean defaultStopLossEnabled;

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public PricedOrderValidationParamsTO getOrderParams() {
        return orderParams;
    }

    public StopAttachOrderValidationParamsTO getStopLossParams() {
        return stopLossParams;
    }

    public LimitAttachOrderValidationParamsTO getTakeProfitParams() {
        return takeProfitParams;
    }

    public boolean isDefaultStopLossEnabled() {
        return defaultStopLossEnabled;
    }

    public boolean isDefaultTakeProfitEnabled() {
        return defaultTakeProfitEnabled;
    }

    public boolean isStopLossToggleEnabled() {
        return stopLossToggleEnabled;
    }

    public boolean isTakeProfitToggleEnabled() {
        return takeProfitToggleEnabled;
    }

    public void setDefaultStopLossEnabled(boolean defaultStopLossEnabled) {
        checkReadOnly();
        this.defaultStopLossEnabled = defaultStopLossEnabled;
    }

    public void setDefaultTakeProfitEnabled(boolean defaultTakeProfitEnabled) {
        checkReadOnly();
        this.defaultTakeProfitEnabled = defaultTakeProfitEnabled;
    }

    /**
     * The read-only check runs before the null check, and both run before the field is replaced.
     */
    public void setOrderParams(PricedOrderValidationParamsTO orderParams) {
        checkReadOnly();
        checkIfNull(orderParams);
        this.orderParams = orderParams;
    }

    public void setStopLossParams(StopAttachOrderValidationParamsTO stopLossParams) {
        checkReadOnly();
        checkIfNull(stopLossParams);
        this.stopLossParams = stopLossParams;
    }

    public void setStopLossToggleEnabled(boolean stopLossToggleEnabled) {
        checkReadOnly();
        this.stopLossToggleEnabled = stopLossToggleEnabled;
    }

    public void setTakeProfitParams(LimitAttachOrderValidationParamsTO takeProfitParams) {
        checkReadOnly();
        checkIfNull(takeProfitParams);
        this.takeProfitParams = takeProfitParams;
    }

    public void setTakeProfitToggleEnabled(boolean takeProfitToggleEnabled) {
        checkReadOnly();
        this.takeProfitToggleEnabled = takeProfitToggleEnabled;
    }

    @Override
    protected Object cloneInternal() {
        // A fresh instance is filled through copySelf, which copies the superclass state first.
        ProtectedOrderValidationParamsTO clone = new ProtectedOrderValidationParamsTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Assigns references only, so source and copy share the same orderParams, stopLossParams and
     * takeProfitParams objects; once the source has been made read-only, those shared objects are
     * also read-only inside the copy.
     */
    protected void copySelf(ProtectedOrderValidationParamsTO other) {
        super.copySelf(other);
        other.orderParams = this.orderParams;
        other.takeProfitToggleEnabled = this.takeProfitToggleEnabled;
        other.defaultTakeProfitEnabled = this.defaultTakeProfitEnabled;
        other.takeProfitParams = this.takeProfitParams;
        other.stopLossToggleEnabled = this.stopLossToggleEnabled;
        other.defaultStopLossEnabled = this.defaultStopLossEnabled;
        other.stopLossParams = this.stopLossParams;
    }

    @Override
    protected void diffImpl(DiffableObject other) {
        // After the superclass fields, only the three nested params are replaced by what Util.diff
        // returns for each pair; the four boolean flags are left untouched here.
        super.diffImpl(other);
        ProtectedOrderValidationParamsTO diffOther = (ProtectedOrderValidationParamsTO) other;
        orderParams =
                (PricedOrderValidationParamsTO) Util.diff(this.orderParams, diffOther.orderParams);
        stopLossParams =
                (StopAttachOrderValidationParamsTO) Util.diff(this.stopLossParams, diffOther.stopLossParams);
        takeProfitParams =
                (LimitAttachOrderValidationParamsTO) Util.diff(this.takeProfitParams, diffOther.takeProfitParams);
    }

    @Override
    public boolean equals(Object o) {
        // If super.equals returned true for an object of another class, the cast below would throw
        // ClassCastException.
        if (!super.equals(o)) return false;

        ProtectedOrderValidationParamsTO other = (ProtectedOrderValidationParamsTO) o;

        if (defaultStopLossEnabled != other.defaultStopLossEnabled) return false;
        if (defaultTakeProfitEnabled != other.defaultTakeProfitEnabled) return false;
        if (orderParams != null ? !orderParams.equals(other.orderParams) : other.orderParams != null) return false;
        if (stopLossParams != null ? !stopLossParams.equals(other.stopLossParams) : other.stopLossParams != null) return false;
        if (stopLossToggleEnabled != other.stopLossToggleEnabled) return false;
        if (takeProfitParams != null ? !takeProfitParams.equals(other.takeProfitParams) : other.takeProfitParams != null) return false;
        if (takeProfitToggleEnabled != other.takeProfitToggleEnabled) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Fields are mixed in the same order that equals compares them. For example, a super hash
        // of 0 with defaultStopLossEnabled true gives 1, and defaultTakeProfitEnabled false then
        // gives 31 * 1 + 0 = 31.
        int result = super.hashCode();
        result = 31 * result + (defaultStopLossEnabled ? 1 : 0);
        result = 31 * result + (defaultTakeProfitEnabled ? 1 : 0);
        result = 31 * result + (orderParams != null ? orderParams.hashCode() : 0);
        result = 31 * result + (stopLossParams != null ? stopLossParams.hashCode() : 0);
        result = 31 * result + (stopLossToggleEnabled ? 1 : 0);
        result = 31 * result + (takeProfitParams != null ? takeProfitParams.hashCode() : 0);
        result = 31 * result + (takeProfitToggleEnabled ? 1 : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject other) {
        // Mirrors diffImpl: the superclass is patched first, then each nested params object is
        // replaced by the result of Util.patch.
        super.patchImpl(other);
        ProtectedOrderValidationParamsTO patchOther = (ProtectedOrderValidationParamsTO) other;
        orderParams =
                (PricedOrderValidationParamsTO) Util.patch(this.orderParams, patchOther.orderParams);
        stopLossParams =
                (StopAttachOrderValidationParamsTO) Util.patch(this.stopLossParams, patchOther.stopLossParams);
        takeProfitParams =
                (LimitAttachOrderValidationParamsTO) Util.patch(this.takeProfitParams, patchOther.takeProfitParams);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        // A stream whose protocol version is below 39 is rejected with InvalidObjectException
        // before anything is read.
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                                                     protocolVersion);
        super.readSelf(in);

        // The order must match writeSelf exactly: the two default flags, orderParams,
        // stopLossParams, the stop-loss toggle, takeProfitParams, then the take-profit toggle.
        // Reordering either side shifts every later field.
        defaultStopLossEnabled = in.readBoolean();
        defaultTakeProfitEnabled = in.readBoolean();
        // Each cast throws ClassCastException if the stream holds an object of another type at
        // this position.
        orderParams =
                (PricedOrderValidationParamsTO) in.readCustomSerializable();
        stopLossParams =
                (StopAttachOrderValidationParamsTO) in.readCustomSerializable();
        stopLossToggleEnabled = in.readBoolean();
        takeProfitParams =
                (LimitAttachOrderValidationParamsTO) in.readCustomSerializable();
        takeProfitToggleEnabled = in.readBoolean();
    }

    @Override
    public boolean setReadOnly() {
        // Nested params are frozen only when the superclass call returns true; a call that gets
        // false from the superclass leaves them as they are and returns false.
        if (super.setReadOnly()) {
            orderParams.setReadOnly();
            stopLossParams.setReadOnly();
            takeProfitParams.setReadOnly();
            return true;
        } else {
            return false;
        }
    }
    @Override
    public String toString() {
        return "ProtectedOrderValidationParamsTO" + "{" +
               "defaultStopLossEnabled=" + defaultStopLossEnabled +
               ", " + "defaultTakeProfitEnabled=" + defaultTakeProfitEnabled +
               ", " + "orderParams=" + orderParams +
               ", " + "stopLossParams=" + stopLossParams +
               ", " + "stopLossToggleEnabled=" + stopLossToggleEnabled +
               ", " + "takeProfitParams=" + takeProfitParams +
               ", " + "takeProfitToggleEnabled=" + takeProfitToggleEnabled +
               ", " + super.toString() +
               "}";
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        // Uses the same version gate as readSelf, so a stream below version 39 gets no bytes from
        // this class.
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                                                     protocolVersion);
        super.writeSelf(out);

        // Fields are written in alphabetical order by name, which is the sequence readSelf reads
        // them back in.
        out.writeBoolean(defaultStopLossEnabled);
        out.writeBoolean(defaultTakeProfitEnabled);
        out.writeCustomSerializable(
                orderParams
        );
        out.writeCustomSerializable(
                stopLossParams
        );
        out.writeBoolean(stopLossToggleEnabled);
        out.writeCustomSerializable(
                takeProfitParams
        );
        out.writeBoolean(takeProfitToggleEnabled);
    }
}
