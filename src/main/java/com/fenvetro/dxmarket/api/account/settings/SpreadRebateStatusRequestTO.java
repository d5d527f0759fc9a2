/*
 * Carries a change request made of a string and a subscription flag, with a frozen EMPTY instance,
 * setters guarded by checkReadOnly, cloning through copySelf, diff and patch through Util, and
 * binary read and write for protocol version 111 or later. readSelf consumes the string and then
 * the flag, mirroring writeSelf, after the superclass reads its own part.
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

public class SpreadRebateStatusRequestTO extends ChangeRequest
    implements CustomSerializable
{
    /**
     * Built and frozen in the static block; getEmptyInstance returns it and isEmpty compares
     * against it.
     */
    public static final SpreadRebateStatusRequestTO EMPTY;
    private String dummy;
    /**
     * Left at Java's default of false by the constructor, so EMPTY and every fresh instance start
     * unsubscribed.
     */
    private boolean isSubscribed;
    
    public SpreadRebateStatusRequestTO() {
        this.dummy = "";
    }
    
    public String getDummy() {
        return this.dummy;
    }
    
    @Override
    public DiffableObject getEmptyInstance() {
        return SpreadRebateStatusRequestTO.EMPTY;
    }
    
    @Override
    public boolean isEmpty() {
        // Because equals also compares isSubscribed, setting the flag to true alone makes the
        // object non-empty even while dummy is "".
        return this.equals(SpreadRebateStatusRequestTO.EMPTY);
    }
    
    public boolean isSubscribed() {
        return this.isSubscribed;
    }
    
    public void setDummy(final String dummy) {
        this.checkReadOnly();
        // checkReadOnly guards frozen instances before the write; null is stored as "", the same
        // value the constructor uses.
        this.dummy = ((dummy == null) ? "" : dummy);
    }
    
    public void setSubscribed(final boolean subscribed) {
        this.checkReadOnly();
        this.isSubscribed = subscribed;
    }
    
    @Override
    protected Object cloneInternal() {
        final SpreadRebateStatusRequestTO copy = new SpreadRebateStatusRequestTO();
        this.copySelf(copy);
        return copy;
    }
    
    protected void copySelf(final SpreadRebateStatusRequestTO to) {
        super.copySelf(to);
        to.dummy = this.dummy;
        // The string is shared by reference, which is harmless for an immutable String, and the
        // flag is copied by value.
        to.isSubscribed = this.isSubscribed;
    }
    
    @Override
    protected void diffImpl(final DiffableObject diff) {
        super.diffImpl(diff);
        final SpreadRebateStatusRequestTO spreadRebateStatusRequestTO = (SpreadRebateStatusRequestTO)diff;
        this.dummy = (String)Util.diff(this.dummy, spreadRebateStatusRequestTO.dummy);
    }
    
    @Override
    public boolean equals(final Object other) {
        if (!super.equals(other)) {
            return false;
        }
        final SpreadRebateStatusRequestTO o = (SpreadRebateStatusRequestTO)other;
        // Reached only after super.equals returned true; the cast throws ClassCastException if
        // other is another type.
        if ((this.dummy != null) ? !this.dummy.equals(o.dummy) : (o.dummy != null)) {
            return false;
        }
        if (this.isSubscribed != o.isSubscribed) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + ((this.dummy != null) ? this.dummy.hashCode() : 0);
        // Adds 1 for true and 0 for false; for example, with dummy "" (hash 0) the flag set to
        // true yields a result exactly 1 higher than with it false.
        result = result * 31 + (this.isSubscribed ? 1 : 0);
        return result;
    }
    
    @Override
    protected void patchImpl(final DiffableObject diff) {
        super.patchImpl(diff);
        final SpreadRebateStatusRequestTO spreadRebateStatusRequestTO = (SpreadRebateStatusRequestTO)diff;
        this.dummy = (String)Util.patch(this.dummy, spreadRebateStatusRequestTO.dummy);
    }
    
    public void readSelf(final CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        // Versions below 111 are rejected before reading; for example, 110 throws
        // InvalidObjectException and 111 proceeds.
        if (protocolVersion < 111) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.readSelf(in);
        this.dummy = in.readString();
        // The flag is read after the string, matching the order in which writeSelf writes them.
        this.isSubscribed = in.readBoolean();
    }
    
    @Override
    public String toString() {
        return new StringBuffer().append("SpreadRebateStatusRequestTO{").append("dummy=").append(String.valueOf(this.dummy)).append(", ").append("isSubscribed=").append(this.isSubscribed).append(", ").append(super.toString()).append("}").toString();
    }
    
    public void writeSelf(final CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 111) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.writeSelf(out);
        out.writeString(this.dummy);
        out.writeBoolean(this.isSubscribed);
    }
    
    static {
        EMPTY = new SpreadRebateStatusRequestTO();
        // Frozen at class load so that the instance shared through getEmptyInstance is guarded
        // against the setters.
        SpreadRebateStatusRequestTO.EMPTY.setReadOnly();
    }
}
