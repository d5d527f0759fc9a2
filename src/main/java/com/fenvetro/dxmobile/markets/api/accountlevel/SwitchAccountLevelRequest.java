/*
 * A change request to move an account to another level, carrying the requested level and an accept
 * flag on top of ChangeRequest's own state. It uses the same read-only, clone, diff and
 * versioned-serialization pattern as the account level objects, with a frozen shared EMPTY
 * instance. isEmpty compares a request against that instance.
 */
package com.fenvetro.dxmobile.markets.api.accountlevel;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SwitchAccountLevelRequest extends ChangeRequest implements CustomSerializable {
    public static final SwitchAccountLevelRequest EMPTY;

    private boolean accept;
    private AccountLevelEnum targetType;

    static {
        EMPTY = new SwitchAccountLevelRequest();
        EMPTY.setReadOnly();
    }

    public SwitchAccountLevelRequest() {
        this.targetType = AccountLevelEnum.UNDEFINED;
        this.accept = false;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public AccountLevelEnum getTargetType() {
        return this.targetType;
    }

    public boolean isAccept() {
        return this.accept;
    }

    /**
     * True when equals finds the request equal to EMPTY: accept false, targetType UNDEFINED, and
     * whatever super.equals compares also matching.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    public void setAccept(boolean accept) {
        checkReadOnly();
        this.accept = accept;
    }

    /**
     * Sets targetType, the value returned by getTargetType; null becomes UNDEFINED so setReadOnly
     * can dereference it.
     */
    public void setStatus(AccountLevelEnum level) {
        checkReadOnly();
        this.targetType = level != null ? level : AccountLevelEnum.UNDEFINED;
    }

    protected Object cloneInternal() {
        SwitchAccountLevelRequest obj = new SwitchAccountLevelRequest();
        copySelf(obj);
        return obj;
    }

    /**
     * Both fields are copied after the superclass state; targetType is shared by reference.
     */
    protected void copySelf(SwitchAccountLevelRequest obj) {
        super.copySelf(obj);
        obj.targetType = this.targetType;
        obj.accept = this.accept;
    }

    /**
     * Only targetType goes through Util.diff and Util.patch; accept is left as it is by these
     * methods.
     */
    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        this.targetType = (AccountLevelEnum) Util.diff(this.targetType, ((SwitchAccountLevelRequest) obj).targetType);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        SwitchAccountLevelRequest other = (SwitchAccountLevelRequest) obj;
        if (this.accept != other.accept) {
            return false;
        }
        // Reached after the accept flags match, so the result depends only on the target types.
        if (this.targetType != null) {
            return this.targetType.equals(other.targetType);
        }
        return other.targetType == null;
    }

    public int hashCode() {
        // Example: with super hash h, accept true and a target hash t, the result is (h*31 + 1)*31
        // + t.
        int hashCode = ((super.hashCode() * 31) + (this.accept ? 1 : 0)) * 31;
        return hashCode + (this.targetType != null ? this.targetType.hashCode() : 0);
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        this.targetType = (AccountLevelEnum) Util.patch(this.targetType, ((SwitchAccountLevelRequest) obj).targetType);
    }

    /**
     * Reads accept, then targetType, matching writeSelf; any version below 138 throws
     * InvalidObjectException.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion >= 138) {
            super.readSelf(in);
            this.accept = in.readBoolean();
            this.targetType = (AccountLevelEnum) in.readCustomSerializable();
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }

    /**
     * targetType is frozen only when the superclass freeze succeeds; otherwise false is returned
     * and nothing more is done.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly()) {
            return false;
        }
        this.targetType.setReadOnly();
        return true;
    }

    public String toString() {
        return "SwitchAccountLevelRequest{" + "accept=" + this.accept + ", " + "targetType=" + this.targetType + ", " + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion >= 138) {
            super.writeSelf(out);
            out.writeBoolean(this.accept);
            out.writeCustomSerializable(this.targetType);
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
}
