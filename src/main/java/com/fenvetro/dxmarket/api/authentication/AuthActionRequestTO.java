/*
 * ChangeRequest wrapping a single AuthActionTO, with freeze, clone, equality, diff, patch and
 * stream support. A read-only EMPTY instance is both the default and the reference used by
 * isEmpty. The stream methods require protocol version 31 or later and handle the superclass part
 * before the action.
 */
package com.fenvetro.dxmarket.api.authentication;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AuthActionRequestTO extends ChangeRequest implements CustomSerializable {
    public static final AuthActionRequestTO EMPTY = new AuthActionRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Defaults to AuthActionTO.EMPTY; setAction refuses null through checkIfNull.
     */
    private AuthActionTO action = AuthActionTO.EMPTY;

    public AuthActionTO getAction() {
        return action;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    public boolean isEmpty() {
        // True only when super.equals accepts EMPTY and the action equals AuthActionTO.EMPTY's
        // counterpart held by EMPTY.
        return equals(EMPTY);
    }

    public void setAction(AuthActionTO action) {
        checkReadOnly();
        checkIfNull(action);
        this.action = action;
    }

    @Override
    protected Object cloneInternal() {
        // copySelf assigns the action reference, so the clone and the source share one
        // AuthActionTO.
        AuthActionRequestTO clone = new AuthActionRequestTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(AuthActionRequestTO dest) {
        super.copySelf(dest);
        dest.action = action;
    }

    @Override
    protected void diffImpl(DiffableObject oldOne) {
        super.diffImpl(oldOne);
        AuthActionRequestTO obj = (AuthActionRequestTO) oldOne;
        // The superclass part is diffed first, then the action through Util.diff; patchImpl
        // mirrors this with Util.patch.
        action = (AuthActionTO) Util.diff(action, obj.action);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // This cast is reached only after super.equals has accepted o.
        AuthActionRequestTO other = (AuthActionRequestTO) o;
        if (action != null ? !action.equals(other.action) : other.action != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the action hash into the superclass hash with multiplier 31, consistent with
        // equals.
        result = 31 * result + (action != null ? action.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject oldOne) {
        super.patchImpl(oldOne);
        AuthActionRequestTO obj = (AuthActionRequestTO) oldOne;
        action = (AuthActionTO) Util.patch(action, obj.action);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Protocol version 30 throws InvalidObjectException before reading; version 31 and above
        // continue.
        if (version < 31)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                    version);
        super.readSelf(in);
        // Read after the superclass part, in the same position where writeSelf writes it.
        action = (AuthActionTO) in.readCustomSerializable();
    }

    @Override
    public boolean setReadOnly() {
        // The action is frozen only when the superclass call returns true; otherwise false is
        // returned and nothing here changes.
        if (super.setReadOnly()) {
            action.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("AuthActionRequestTO");
        sb.append("{");
        sb.append("action").append("=").append(String.valueOf(action));
        sb.append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Same version 31 limit as readSelf, so writing and reading accept the same versions.
        if (version < 31)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                    version);
        super.writeSelf(out);
        out.writeCustomSerializable(action);
    }
}
