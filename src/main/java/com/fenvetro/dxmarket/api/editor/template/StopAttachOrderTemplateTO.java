/*
 * Defines the stop-loss attach template, which adds a stop type and a trailing flag to
 * AttachOrderTemplateTO. A frozen EMPTY instance serves as the default, and
 * ProtectedOrderTemplateTO starts its stop-loss field from it. Setters call checkReadOnly first.
 * Cloning, diff/patch, equality, hashing and the stream format handle the superclass fields before
 * these two. setReadOnly also freezes the stop type object.
 */
package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.StopAttachOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.order.StopTypeEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StopAttachOrderTemplateTO extends AttachOrderTemplateTO implements CustomSerializable {

    /**
     * Shared default returned by getEmptyInstance. The static block freezes it, and with it the
     * StopTypeEnum.DEFAULT object it holds.
     */
    public static final StopAttachOrderTemplateTO EMPTY = new StopAttachOrderTemplateTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts as StopTypeEnum.DEFAULT, so a new instance never holds a null stop type. The setter
     * also runs its argument through checkIfNull.
     */
    private StopTypeEnum stopType = StopTypeEnum.DEFAULT;
    private boolean trailing;

    @Override
    public OrderValidationParamsTO constructParams() {
        // Returns a new StopAttachOrderValidationParamsTO on each call.
        return new StopAttachOrderValidationParamsTO();
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public StopTypeEnum getStopType() {
        return stopType;
    }

    public boolean isTrailing() {
        return trailing;
    }

    public void setStopType(StopTypeEnum stopType) {
        checkReadOnly();
        checkIfNull(stopType);
        this.stopType = stopType;
    }

    public void setTrailing(boolean trailing) {
        checkReadOnly();
        this.trailing = trailing;
    }

    @Override
    public void visitBy(OrderTemplateVisitor visitor) {
        // Double dispatch: the static type of this selects the visitor overload for stop attach
        // templates.
        visitor.visit(this);
    }

    @Override
    protected Object cloneInternal() {
        // Creates a blank instance and fills it through copySelf, with the superclass fields
        // copied first.
        StopAttachOrderTemplateTO msg = new StopAttachOrderTemplateTO();
        copySelf(msg);
        return msg;
    }

    protected void copySelf(StopAttachOrderTemplateTO msg) {
        super.copySelf(msg);
        // stopType is copied by reference, so clone and source share one stop type object. Once
        // frozen, it is frozen for both.
        msg.stopType = stopType;
        msg.trailing = trailing;
    }

    @Override
    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);

        StopAttachOrderTemplateTO real = (StopAttachOrderTemplateTO) obj;
        // After the superclass diff, the stop type is replaced with the Util.diff result against
        // obj's stop type. obj must be a StopAttachOrderTemplateTO for the cast.
        stopType = (StopTypeEnum) Util.diff(stopType, real.stopType);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        StopAttachOrderTemplateTO that = (StopAttachOrderTemplateTO) obj;
        // Null-tolerant comparison of stop types, followed by a plain comparison of the trailing
        // flag.
        if (stopType != null ? !stopType.equals(that.stopType) : that.stopType != null)
            return false;
        if (trailing != that.trailing)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Same fields as equals. For example, with a super hash of 0 and a null stop type, a
        // trailing template ends at 31*0+1 = 1.
        result = 31 * result + (stopType != null ? stopType.hashCode() : 0);
        result = 31 * result + (trailing ? 1 : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);

        StopAttachOrderTemplateTO real = (StopAttachOrderTemplateTO) obj;
        stopType = (StopTypeEnum) Util.patch(stopType, real.stopType);
    }

    /*
     * Custom serialization/deserialization support
     */

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int pv = in.getProtocolVersion();
        // Below version 39 nothing is read and InvalidObjectException is thrown.
        if(pv < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pv);
        /*
         * Deserialization for current class version
         */
        // Deserialize super class
        super.readSelf(in);
        // Fields
        stopType = (StopTypeEnum) in.readCustomSerializable();
        // trailing comes after stopType, the same order writeSelf uses. Swapping them would
        // misread the stream.
        trailing = in.readBoolean();
    }

    @Override
    public boolean setReadOnly() {
        boolean firstTimeSet = super.setReadOnly();
        if(firstTimeSet) {
            // StopTypeEnum has its own setReadOnly, so freezing the template also freezes the stop
            // type object it holds, including the shared StopTypeEnum.DEFAULT if it was never
            // replaced.
            stopType.setReadOnly();
        }
        return firstTimeSet;
    }

    @Override
    public String toString() {
        // String.valueOf keeps a null stop type from throwing.
        return "StopAttachOrderTemplateTO{" +
            "stopType=" + String.valueOf(stopType) + ", " +
            "trailing=" + trailing + ", " +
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
        // Written after stopType so that readSelf, which reads in this order, stays aligned.
        out.writeBoolean(trailing);
    }

}
