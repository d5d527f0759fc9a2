/*
 * Carries a current password and a new password as a change request, with copy, diff and patch,
 * equality and serialization that the base type calls. Both fields are handled in the same order
 * by every method. The binary form is two strings after the superclass data and needs protocol 109
 * or later. toString masks both values.
 */
package com.fenvetro.dxmarket.api.account.settings;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ChangePasswordRequestTO extends ChangeRequest implements CustomSerializable {

    /**
     * Shared default returned by getEmptyInstance and compared against by isEmpty; it is made
     * read-only in the static block.
     */
    public static final ChangePasswordRequestTO EMPTY = new ChangePasswordRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Both fields start at the same default that the setters store in place of null.
     */
    private String currentPassword = "";
    private String newPassword = "";

    public String getCurrentPassword() {
        return currentPassword;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getNewPassword() {
        return newPassword;
    }

    @Override
    public boolean isEmpty() {
        return this.equals(EMPTY);
    }

    public void setCurrentPassword(String currentPassword) {
        checkReadOnly();
        this.currentPassword = currentPassword == null ? "" : currentPassword;
    }

    public void setNewPassword(String newPassword) {
        checkReadOnly();
        this.newPassword = newPassword == null ? "" : newPassword;
    }

    @Override
    public String toString() {
        // Prints a fixed mask for both passwords, so their values never reach text output; only
        // superclass state is shown in full.
        return "ChangePasswordRequestTO{" +
                "currentPassword=***, " +
                "newPassword=***, " +
                super.toString() +
                "}";
    }

    @Override
    protected Object cloneInternal() {
        ChangePasswordRequestTO cloned = new ChangePasswordRequestTO();
        copySelf(cloned);
        return cloned;
    }

    /**
     * Copies string references, which is enough because Java strings are immutable.
     */
    protected void copySelf(ChangePasswordRequestTO dst) {
        super.copySelf(dst);
        dst.currentPassword = this.currentPassword;
        dst.newPassword = this.newPassword;
    }

    @Override
    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        ChangePasswordRequestTO other = (ChangePasswordRequestTO) obj;
        // Each password becomes the Util.diff of its own and the other's value; patchImpl applies
        // Util.patch to the same two fields.
        currentPassword = (String) Util.diff(currentPassword, other.currentPassword);
        newPassword = (String) Util.diff(newPassword, other.newPassword);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        // The cast relies on super.equals having already returned false for objects of another
        // type.
        ChangePasswordRequestTO other = (ChangePasswordRequestTO) obj;
        if (currentPassword != null ? !currentPassword.equals(other.currentPassword) : other.currentPassword != null) return false;
        if (newPassword != null ? !newPassword.equals(other.newPassword) : other.newPassword != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (currentPassword != null ? currentPassword.hashCode() : 0);
        result = 31 * result + (newPassword != null ? newPassword.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        ChangePasswordRequestTO other = (ChangePasswordRequestTO) obj;
        currentPassword = (String) Util.patch(currentPassword, other.currentPassword);
        newPassword = (String) Util.patch(newPassword, other.newPassword);
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        final int version = out.getProtocolVersion();
        // Protocol versions below 109 are rejected on both the write and the read side.
        if (version < 109)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeSelf(out);
        // The current password is written before the new one, and readSelf reads them in that
        // order; swapping either side would exchange the two values.
        out.writeString(currentPassword);
        out.writeString(newPassword);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        final int version = in.getProtocolVersion();
        if (version < 109)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readSelf(in);
        // The values read are assigned straight to the fields, without going through the setters'
        // checkReadOnly call or null handling.
        currentPassword = in.readString();
        newPassword = in.readString();
    }
}
