/*
 * Carries a change request with one string field, plus a shared read-only EMPTY instance, copy,
 * diff and patch, equality and a binary form that needs protocol version 111 or later. Each setter
 * calls checkReadOnly before writing, and cloneInternal builds a fresh object that copySelf fills
 * after the superclass copies its own part. diffImpl, patchImpl, readSelf and writeSelf each let
 * the superclass handle its state first and then process the string.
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

public class SpreadRebateRequestTO extends ChangeRequest
    implements CustomSerializable
{
    /**
     * Shared instance frozen in the static block; getEmptyInstance returns it and isEmpty compares
     * against it.
     */
    public static final SpreadRebateRequestTO EMPTY;
    private String dummy;
    
    public SpreadRebateRequestTO() {
        // Starts as an empty string, matching how setDummy maps null, so a new instance compares
        // equal to EMPTY on this field.
        this.dummy = "";
    }
    
    public String getDummy() {
        return this.dummy;
    }
    
    @Override
    public DiffableObject getEmptyInstance() {
        return SpreadRebateRequestTO.EMPTY;
    }
    
    @Override
    public boolean isEmpty() {
        // Uses equality, so after setDummy(null) the field is "" again and the object still
        // matches EMPTY on this field.
        return this.equals(SpreadRebateRequestTO.EMPTY);
    }
    
    public void setDummy(final String dummy) {
        this.checkReadOnly();
        // checkReadOnly runs before the write so that frozen instances such as EMPTY are guarded;
        // null is stored as "".
        this.dummy = ((dummy == null) ? "" : dummy);
    }
    
    @Override
    protected Object cloneInternal() {
        final SpreadRebateRequestTO copy = new SpreadRebateRequestTO();
        this.copySelf(copy);
        return copy;
    }
    
    protected void copySelf(final SpreadRebateRequestTO to) {
        // Superclass state is copied first; the string is shared by reference, which is harmless
        // because strings are immutable.
        super.copySelf(to);
        to.dummy = this.dummy;
    }
    
    @Override
    protected void diffImpl(final DiffableObject diff) {
        super.diffImpl(diff);
        final SpreadRebateRequestTO spreadRebateRequestTO = (SpreadRebateRequestTO)diff;
        this.dummy = (String)Util.diff(this.dummy, spreadRebateRequestTO.dummy);
    }
    
    @Override
    public boolean equals(final Object other) {
        if (!super.equals(other)) {
            return false;
        }
        // Reached only after super.equals returned true; the cast throws ClassCastException if
        // other is of another type.
        final SpreadRebateRequestTO o = (SpreadRebateRequestTO)other;
        return ((this.dummy != null) ? this.dummy.equals(o.dummy) : (o.dummy == null)) ? true : false;
    }
    
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + ((this.dummy != null) ? this.dummy.hashCode() : 0);
        return result;
    }
    
    @Override
    protected void patchImpl(final DiffableObject diff) {
        super.patchImpl(diff);
        final SpreadRebateRequestTO spreadRebateRequestTO = (SpreadRebateRequestTO)diff;
        this.dummy = (String)Util.patch(this.dummy, spreadRebateRequestTO.dummy);
    }
    
    public void readSelf(final CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        // Versions below 111 are rejected before anything is read; for example, 110 throws
        // InvalidObjectException while 111 proceeds.
        if (protocolVersion < 111) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.readSelf(in);
        this.dummy = in.readString();
    }
    
    @Override
    public String toString() {
        return new StringBuffer().append("SpreadRebateRequestTO{").append("dummy=").append(String.valueOf(this.dummy)).append(", ").append(super.toString()).append("}").toString();
    }
    
    public void writeSelf(final CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 111) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.writeSelf(out);
        out.writeString(this.dummy);
    }
    
    static {
        EMPTY = new SpreadRebateRequestTO();
        // Frozen at class load so that the instance handed out by getEmptyInstance is guarded
        // against the setters.
        SpreadRebateRequestTO.EMPTY.setReadOnly();
    }
}
