/*
 * Holds which existing order or position an order edit is tied to: a referenced order to replace,
 * a trigger order to attach to, or a position to protect. Each is a string id, and a blank id
 * means unset. Each make...Request method fills one id or none and then calls setReadOnly, and the
 * is... predicates report which ids are non-blank. Copying, diffing, patching, equality, hashing
 * and stream I/O all walk the same three fields, so a new field has to be added to each of them.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * All fields must be blank in case of standard order
 */
public class OrderEditorContextTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared default with all three ids blank; the static block calls setReadOnly on it, and
     * getEmptyInstance hands out this same object.
     */
    public static final OrderEditorContextTO EMPTY;

    /**
     * Blank string, not null, is the unset value for all three ids; the is... predicates treat
     * null as unset as well.
     */
    protected String refOrderId = "";
    protected String triggerOrderId = "";
    protected String protectPositionId = "";

    static {
        EMPTY = new OrderEditorContextTO();
        EMPTY.setReadOnly();
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getProtectPositionId() {
        return this.protectPositionId;
    }

    public String getRefOrderId() {
        return this.refOrderId;
    }

    public String getTriggerOrderId() {
        return this.triggerOrderId;
    }

    /**
     * True when a trigger id is present, e.g. after makeAttachRequest("42"); a blank or null id
     * gives false, and the other two predicates follow the same test on their own fields.
     */
    public boolean isAttach() {
        return this.triggerOrderId != null && this.triggerOrderId.length() > 0;
    }

    public boolean isProtection() {
        return this.protectPositionId != null && this.protectPositionId.length() > 0;
    }

    public boolean isReplace() {
        return this.refOrderId != null && this.refOrderId.length() > 0;
    }

    /**
     * Sets only the trigger id, leaves the other two as they are, then calls setReadOnly, so any
     * later make call on this object runs its checkReadOnly after setReadOnly has run.
     */
    public void makeAttachRequest(String orderId) {
        this.checkReadOnly();
        this.checkIfNull(orderId);
        this.triggerOrderId = orderId;
        this.setReadOnly();
    }

    /**
     * Standard-order case: no id is set and only setReadOnly is called, so all three predicates
     * stay false.
     */
    public void makeNewOrderRequest() {
        this.setReadOnly();
    }

    public void makeProtectRequest(String positionId) {
        this.checkReadOnly();
        this.checkIfNull(positionId);
        this.protectPositionId = positionId;
        this.setReadOnly();
    }

    public void makeReplaceRequest(String orderId) {
        this.checkReadOnly();
        this.checkIfNull(orderId);
        this.refOrderId = orderId;
        this.setReadOnly();
    }

    /**
     * Builds a fresh instance and fills it through copySelf; the ids are immutable Strings, so
     * sharing the references is enough.
     */
    protected Object cloneInternal() {
        OrderEditorContextTO clone = new OrderEditorContextTO();
        this.copySelf(clone);
        return clone;
    }

    /**
     * Base state is copied first through super.copySelf, then the three ids by reference.
     */
    protected void copySelf(OrderEditorContextTO dst) {
        super.copySelf(dst);
        dst.refOrderId = this.refOrderId;
        dst.triggerOrderId = this.triggerOrderId;
        dst.protectPositionId = this.protectPositionId;
    }

    /**
     * Each id is combined with its counterpart in diff through Util.diff and the result replaces
     * the field; patchImpl walks the same three fields through Util.patch.
     */
    protected void diffImpl(DiffableObject diff) {
        super.diffImpl(diff);
        OrderEditorContextTO src = ((OrderEditorContextTO) diff);
        this.protectPositionId = (String) Util.diff(this.protectPositionId, src.protectPositionId);
        this.refOrderId = (String) Util.diff(this.refOrderId, src.refOrderId);
        this.triggerOrderId = (String) Util.diff(this.triggerOrderId, src.triggerOrderId);
    }

    /**
     * The cast is reached only after super.equals returned true; the ids then compare null-safely,
     * so two nulls match while a null never matches a blank.
     */
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        OrderEditorContextTO that = (OrderEditorContextTO) o;
        return ((this.protectPositionId == null ?
                that.protectPositionId == null : this.protectPositionId.equals(that.protectPositionId)) &&
                (this.refOrderId == null ? that.refOrderId == null : this.refOrderId.equals(that.refOrderId)) &&
                (this.triggerOrderId == null ? that.triggerOrderId == null : this.triggerOrderId.equals(that.triggerOrderId))
        );
    }

    /**
     * Folds the same three ids as equals with multiplier 31 and null as 0, so equal objects hash
     * alike; e.g. base hash h with three null ids gives h*31*31*31.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (this.protectPositionId != null ? this.protectPositionId.hashCode() : 0);
        result = result * 31 + (this.refOrderId != null ? this.refOrderId.hashCode() : 0);
        result = result * 31 + (this.triggerOrderId != null ? this.triggerOrderId.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        OrderEditorContextTO src = ((OrderEditorContextTO) diff);
        this.protectPositionId = (String) Util.patch(this.protectPositionId, src.protectPositionId);
        this.refOrderId = (String) Util.patch(this.refOrderId, src.refOrderId);
        this.triggerOrderId = (String) Util.patch(this.triggerOrderId, src.triggerOrderId);
    }

    /**
     * Versions below 39 are rejected before anything is read, e.g. version 38 throws
     * InvalidObjectException; the order protectPositionId, refOrderId, triggerOrderId must match
     * writeSelf exactly.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        this.protectPositionId = in.readString();
        this.refOrderId = in.readString();
        this.triggerOrderId = in.readString();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("OrderEditorContextTO");
        sb.append("{");
        sb.append("protectPositionId=").append(this.protectPositionId);
        sb.append(", refOrderId=").append(this.refOrderId);
        sb.append(", triggerOrderId=").append(this.triggerOrderId);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Mirrors readSelf with the same version check and field order after the base data; reordering
     * one side only would load each id into the wrong field.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeString(this.protectPositionId);
        out.writeString(this.refOrderId);
        out.writeString(this.triggerOrderId);
    }
}
