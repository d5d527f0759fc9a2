/*
 * Holds validation settings for a stop order attached to another order. These cover the default
 * stop type, whether that type may be edited, whether trailing is on by default, and whether the
 * trailing flag may be edited. The class follows the same pattern as its siblings: a shared
 * read-only EMPTY, setters that call checkReadOnly, a copy that shares references, and diff,
 * patch, equality, hashing and stream I/O that run the superclass part first. The stop type is the
 * only field passed through Util.diff and Util.patch and the only one written as a custom
 * serializable object.
 */
package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.dxmarket.api.order.StopTypeEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StopAttachOrderValidationParamsTO extends AttachOrderValidationParamsTO implements CustomSerializable {

    /**
     * Returned by getEmptyInstance; the static block that follows makes it read-only at class
     * load, which also calls setReadOnly on its StopTypeEnum.DEFAULT value.
     */
    public static final StopAttachOrderValidationParamsTO EMPTY = new StopAttachOrderValidationParamsTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * setReadOnly calls setReadOnly on this value, so a null here would make freezing throw
     * NullPointerException.
     */
    private StopTypeEnum defaultStopType = StopTypeEnum.DEFAULT;
    private boolean stopTypeEditable;
    private boolean trailingByDefault;
    private boolean trailingFlagEditable;

    public StopTypeEnum getDefaultStopType() {
        return defaultStopType;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean isStopTypeEditable() {
        return stopTypeEditable;
    }

    public boolean isTrailingByDefault() {
        return trailingByDefault;
    }

    public boolean isTrailingFlagEditable() {
        return trailingFlagEditable;
    }

    /**
     * The read-only check comes first, then the null check, and only then is the stop type
     * replaced.
     */
    public void setDefaultStopType(StopTypeEnum defaultStopType) {
        checkReadOnly();
        checkIfNull(defaultStopType);
        this.defaultStopType = defaultStopType;
    }

    public void setStopTypeEditable(boolean stopTypeEditable) {
        checkReadOnly();
        this.stopTypeEditable = stopTypeEditable;
    }

    public void setTrailingByDefault(boolean trailingByDefault) {
        checkReadOnly();
        this.trailingByDefault = trailingByDefault;
    }

    public void setTrailingFlagEditable(boolean trailingFlagEditable) {
        checkReadOnly();
        this.trailingFlagEditable = trailingFlagEditable;
    }

    @Override
    protected Object cloneInternal() {
        // A fresh instance is filled through copySelf, which first copies the
        // AttachOrderValidationParamsTO state.
        StopAttachOrderValidationParamsTO clone = new StopAttachOrderValidationParamsTO();
        copySelf(clone);
        return clone;
    }

    /**
     * The stop type is assigned by reference, so source and copy hold the same StopTypeEnum
     * object.
     */
    protected void copySelf(StopAttachOrderValidationParamsTO other) {
        super.copySelf(other);
        other.trailingFlagEditable = this.trailingFlagEditable;
        other.trailingByDefault = this.trailingByDefault;
        other.stopTypeEditable = this.stopTypeEditable;
        other.defaultStopType = this.defaultStopType;
    }

    @Override
    protected void diffImpl(DiffableObject other) {
        super.diffImpl(other);
        StopAttachOrderValidationParamsTO diffOther = (StopAttachOrderValidationParamsTO) other;
        // Only the stop type goes through Util.diff; the three boolean flags are left as they are.
        defaultStopType = (StopTypeEnum) Util.diff(this.defaultStopType, diffOther.defaultStopType);
    }

    @Override
    public boolean equals(Object o) {
        // If super.equals returned true for an object of another class, the cast below would throw
        // ClassCastException.
        if (!super.equals(o)) return false;

        StopAttachOrderValidationParamsTO other = (StopAttachOrderValidationParamsTO) o;


        if (defaultStopType != null ? !defaultStopType.equals(other.defaultStopType) : other.defaultStopType != null) return false;
        if (stopTypeEditable != other.stopTypeEditable) return false;
        if (trailingByDefault != other.trailingByDefault) return false;
        if (trailingFlagEditable != other.trailingFlagEditable) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Worked example with a super hash of 0, a stop type hash t and all three flags true: the
        // steps give t, then 31t + 1, then 961t + 32, and finally 29791t + 993.
        int result = super.hashCode();
        result = 31 * result + (defaultStopType != null ? defaultStopType.hashCode() : 0);
        result = 31 * result + (stopTypeEditable ? 1 : 0);
        result = 31 * result + (trailingByDefault ? 1 : 0);
        result = 31 * result + (trailingFlagEditable ? 1 : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject other) {
        super.patchImpl(other);
        StopAttachOrderValidationParamsTO patchOther = (StopAttachOrderValidationParamsTO) other;
        // Mirrors diffImpl: only the stop type is replaced, by the result of Util.patch.
        defaultStopType = (StopTypeEnum) Util.patch(this.defaultStopType, patchOther.defaultStopType);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        // Streams with a protocol version below 39 are rejected before the superclass reads
        // anything.
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                                                     protocolVersion);
        super.readSelf(in);

        // Reads the stop type, then stopTypeEditable, trailingByDefault and trailingFlagEditable,
        // matching writeSelf; the cast throws ClassCastException if another type sits at this
        // position.
        defaultStopType = (StopTypeEnum) in.readCustomSerializable();
        stopTypeEditable = in.readBoolean();
        trailingByDefault = in.readBoolean();
        trailingFlagEditable = in.readBoolean();
    }

    @Override
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Freezes the stop type value only on the call where the superclass reports true.
            defaultStopType.setReadOnly();
            return true;
        } else {
            return false;
        }
    }
    @Override
    public String toString() {
        return "StopAttachOrderValidationParamsTO" + "{" +
               "defaultStopType=" + defaultStopType +
               ", " + "stopTypeEditable=" + stopTypeEditable +
               ", " + "trailingByDefault=" + trailingByDefault +
               ", " + "trailingFlagEditable=" + trailingFlagEditable +
               ", " + super.toString() +
               "}";
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                                                     protocolVersion);
        super.writeSelf(out);

        // Written in the same order readSelf reads: stop type, stopTypeEditable,
        // trailingByDefault, then trailingFlagEditable.
        out.writeCustomSerializable(
                defaultStopType
        );
        out.writeBoolean(stopTypeEditable);
        out.writeBoolean(trailingByDefault);
        out.writeBoolean(trailingFlagEditable);
    }
}
