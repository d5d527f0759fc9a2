/*
 * Defines a stop order template: a PricedOrderTemplateTO plus a stop type and a trailing offset
 * held as a raw long. Whether the stop trails is not stored on its own. isTrailingStop works it
 * out from the offset through LongDecimal.isNaN. A frozen EMPTY instance is the default. Copying,
 * diff/patch, equality, hashing and the versioned stream format handle the superclass first, then
 * stopType and trailingOffset.
 */
package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.StopOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.order.StopTypeEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StopOrderTemplateTO extends PricedOrderTemplateTO implements CustomSerializable {

    /**
     * Shared default returned by getEmptyInstance and frozen in the static block, along with the
     * stop type object it holds.
     */
    public static final StopOrderTemplateTO EMPTY = new StopOrderTemplateTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Begins as StopTypeEnum.DEFAULT, so setReadOnly can call stopType.setReadOnly on a new
     * instance without a null check.
     */
    private StopTypeEnum stopType = StopTypeEnum.DEFAULT;
    /**
     * Raw long that LongDecimal interprets in isTrailingStop. The setter stores it without any
     * range or NaN check.
     */
    private long trailingOffset;

    @Override
    public OrderValidationParamsTO constructParams() {
        return new StopOrderValidationParamsTO();
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public StopTypeEnum getStopType() {
        return stopType;
    }

    public long getTrailingOffset() {
        return trailingOffset;
    }

    public boolean isTrailingStop() {
        // Derived, not stored: any offset that LongDecimal.isNaN rejects as NaN makes this a
        // trailing stop. Changing the offset is the only way to switch it on or off.
        return !LongDecimal.isNaN(trailingOffset);
    }

    public void setStopType(StopTypeEnum stopType) {
        checkReadOnly();
        checkIfNull(stopType);
        // checkReadOnly runs before checkIfNull, and the argument is kept by reference.
        this.stopType = stopType;
    }

    public void setTrailingOffset(long trailingOffset) {
        checkReadOnly();
        this.trailingOffset = trailingOffset;
    }

    @Override
    public void visitBy(OrderTemplateVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    protected Object cloneInternal() {
        // Creates a blank instance and fills it through copySelf, superclass first.
        StopOrderTemplateTO msg = new StopOrderTemplateTO();
        copySelf(msg);
        return msg;
    }

    protected void copySelf(StopOrderTemplateTO msg) {
        super.copySelf(msg);
        msg.stopType = stopType;
        // The offset is copied by value and stopType by reference, so the clone shares the stop
        // type object.
        msg.trailingOffset = trailingOffset;
    }

    @Override
    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);

        StopOrderTemplateTO real = (StopOrderTemplateTO) obj;
        stopType = (StopTypeEnum) Util.diff(stopType, real.stopType);
        // Both fields are diffed against obj after the superclass. The long overload handles
        // trailingOffset, and obj must be a StopOrderTemplateTO.
        trailingOffset = Util.diff(trailingOffset, real.trailingOffset);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        StopOrderTemplateTO that = (StopOrderTemplateTO) obj;
        if (stopType != null ? !stopType.equals(that.stopType) : that.stopType != null)
            return false;
        // Raw long equality, so two offsets compare equal only if their bits match.
        if (trailingOffset != that.trailingOffset)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (stopType != null ? stopType.hashCode() : 0);
        // The (int) cast keeps only the low 32 bits of the offset. For example, 4294967296 adds 0,
        // the same as offset 0.
        result = 31 * result + (int) trailingOffset;
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);

        StopOrderTemplateTO real = (StopOrderTemplateTO) obj;
        stopType = (StopTypeEnum) Util.patch(stopType, real.stopType);
        // Mirrors diffImpl: stopType and trailingOffset take their Util.patch results from obj.
        trailingOffset = Util.patch(trailingOffset, real.trailingOffset);
    }

    /*
     * Custom serialization/deserialization support
     */

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int pv = in.getProtocolVersion();
        // Protocol versions below 39 are rejected before anything is read.
        if(pv < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pv);
        /*
         * Deserialization for current class version
         */
        // Deserialize super class
        super.readSelf(in);
        // Fields
        stopType = (StopTypeEnum) in.readCustomSerializable();
        // The offset is read in compact long form right after stopType, matching writeSelf.
        trailingOffset = in.readCompactLong();
    }

    @Override
    public boolean setReadOnly() {
        boolean firstTimeSet = super.setReadOnly();
        if(firstTimeSet) {
            // Freezes the held stop type object only on the first successful freeze of this
            // template, as the superclass reports it.
            stopType.setReadOnly();
        }
        return firstTimeSet;
    }

    @Override
    public String toString() {
        // String.valueOf guards against a null stop type, and the raw offset is printed as its
        // long value.
        return "StopOrderTemplateTO{" +
            "stopType=" + String.valueOf(stopType) + ", " +
            "trailingOffset=" + trailingOffset + ", " +
            super.toString() +
        "}";
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int pv = out.getProtocolVersion();
        if(pv < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pv);
        /*
         * Serialization for current class version
         */
        // Serialize super class
        super.writeSelf(out);
        // Fields
        out.writeCustomSerializable(stopType);
        // Written after stopType in compact form. readSelf must read them in the same order and
        // with the same protocol version.
        out.writeCompactLong(trailingOffset);
    }

}
