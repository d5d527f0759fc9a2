/*
 * Holds the reply to a subscription status change: an ErrorTO plus the SpreadRebateStatusRequestTO
 * it answers, with the request exposed through getChangeRequest and changeRequest. It follows the
 * same pattern as the other transfer types: a frozen EMPTY instance, setters guarded by
 * checkReadOnly, cloning through copySelf, diff and patch through Util, and a binary form that
 * needs protocol version 111 or later. setReadOnly also freezes both nested objects, and readSelf
 * reads error then request, the order writeSelf writes them.
 */
package com.fenvetro.dxmarket.api.account.settings;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SpreadRebateStatusResponseTO extends UpdateResponse
    implements CustomSerializable
{
    public static final SpreadRebateStatusResponseTO EMPTY;
    private ErrorTO error;
    /**
     * Starts as the frozen SpreadRebateStatusRequestTO.EMPTY and can be replaced by changeRequest
     * or setRequest.
     */
    private SpreadRebateStatusRequestTO request;
    
    public SpreadRebateStatusResponseTO() {
        this.error = ErrorTO.EMPTY;
        this.request = SpreadRebateStatusRequestTO.EMPTY;
    }
    
    @Override
    public ChangeRequest changeRequest() {
        // Writes the result of request.change() back into the field and returns it, so later
        // getChangeRequest calls see the same object the caller may modify.
        return this.request = (SpreadRebateStatusRequestTO)this.request.change();
    }
    
    @Override
    public ChangeRequest getChangeRequest() {
        return this.request;
    }
    
    @Override
    public DiffableObject getEmptyInstance() {
        return SpreadRebateStatusResponseTO.EMPTY;
    }
    
    public ErrorTO getError() {
        return this.error;
    }
    
    public void setError(final ErrorTO error) {
        this.checkReadOnly();
        // null becomes ErrorTO.EMPTY, which keeps error non-null for setReadOnly and toString.
        this.error = ((error == null) ? ErrorTO.EMPTY : error);
    }
    
    public void setRequest(final SpreadRebateStatusRequestTO request) {
        this.checkReadOnly();
        // Unlike setError, null is not defaulted; it goes to checkIfNull.
        this.checkIfNull(request);
        this.request = request;
    }
    
    @Override
    protected Object cloneInternal() {
        final SpreadRebateStatusResponseTO copy = new SpreadRebateStatusResponseTO();
        this.copySelf(copy);
        return copy;
    }
    
    protected void copySelf(final SpreadRebateStatusResponseTO to) {
        super.copySelf(to);
        // Both nested objects are shared by reference, so freezing either the copy or the original
        // through setReadOnly also freezes what the other holds.
        to.error = this.error;
        to.request = this.request;
    }
    
    @Override
    protected void diffImpl(final DiffableObject diff) {
        super.diffImpl(diff);
        final SpreadRebateStatusResponseTO spreadRebateStatusResponseTO = (SpreadRebateStatusResponseTO)diff;
        // The superclass is diffed first, then error and request, each on its own; patchImpl must
        // list the same fields.
        this.error = (ErrorTO)Util.diff(this.error, spreadRebateStatusResponseTO.error);
        this.request = (SpreadRebateStatusRequestTO)Util.diff(this.request, spreadRebateStatusResponseTO.request);
    }
    
    @Override
    public boolean equals(final Object other) {
        if (!super.equals(other)) {
            return false;
        }
        final SpreadRebateStatusResponseTO o = (SpreadRebateStatusResponseTO)other;
        // Reached only after super.equals returned true; a non-matching class makes the cast throw
        // ClassCastException.
        if ((this.error != null) ? !this.error.equals(o.error) : (o.error != null)) {
            return false;
        }
        if ((this.request != null) ? !this.request.equals(o.request) : (o.request != null)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each nested hash is folded in with the multiplier 31, with 0 standing in for a null
        // field.
        result = result * 31 + ((this.error != null) ? this.error.hashCode() : 0);
        result = result * 31 + ((this.request != null) ? this.request.hashCode() : 0);
        return result;
    }
    
    @Override
    protected void patchImpl(final DiffableObject diff) {
        super.patchImpl(diff);
        final SpreadRebateStatusResponseTO spreadRebateStatusResponseTO = (SpreadRebateStatusResponseTO)diff;
        this.error = (ErrorTO)Util.patch(this.error, spreadRebateStatusResponseTO.error);
        this.request = (SpreadRebateStatusRequestTO)Util.patch(this.request, spreadRebateStatusResponseTO.request);
    }
    
    public void readSelf(final CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        // Versions below 111 are refused before any bytes are consumed; for example, 110 throws
        // InvalidObjectException while 111 reads normally.
        if (protocolVersion < 111) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.readSelf(in);
        // Reads error and then request, matching writeSelf; reordering one side without the other
        // would cast the wrong object and throw ClassCastException.
        this.error = (ErrorTO)in.readCustomSerializable();
        this.request = (SpreadRebateStatusRequestTO)in.readCustomSerializable();
    }
    
    @Override
    public boolean setReadOnly() {
        // The nested objects are frozen only when super.setReadOnly() returns true; otherwise the
        // method returns false and leaves them unchanged.
        if (super.setReadOnly()) {
            this.error.setReadOnly();
            this.request.setReadOnly();
            return true;
        }
        return false;
    }
    
    @Override
    public String toString() {
        return new StringBuffer().append("SpreadRebateStatusResponseTO{").append("error=").append(String.valueOf(this.error)).append(", ").append("request=").append(String.valueOf(this.request)).append(", ").append(super.toString()).append("}").toString();
    }
    
    public void writeSelf(final CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 111) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.writeSelf(out);
        out.writeCustomSerializable(this.error);
        out.writeCustomSerializable(this.request);
    }
    
    static {
        EMPTY = new SpreadRebateStatusResponseTO();
        // If super.setReadOnly() returns true here, it also freezes ErrorTO.EMPTY and
        // SpreadRebateStatusRequestTO.EMPTY, which the constructor placed in the fields.
        SpreadRebateStatusResponseTO.EMPTY.setReadOnly();
    }
}
