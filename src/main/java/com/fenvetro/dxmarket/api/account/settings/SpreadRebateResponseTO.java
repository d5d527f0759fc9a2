/*
 * Holds the reply to a spread rebate change request: an ErrorTO, five long values and the
 * SpreadRebateRequestTO it answers, which is exposed through getChangeRequest and changeRequest.
 * Like the request type, it has a frozen EMPTY instance, setters guarded by checkReadOnly, cloning
 * through copySelf, field-by-field diff and patch through Util, and a binary form for protocol
 * version 111 or later. setReadOnly extends the freeze to the nested error and request. readSelf
 * must read the fields in exactly the order writeSelf writes them.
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

public class SpreadRebateResponseTO extends UpdateResponse
    implements CustomSerializable
{
    public static final SpreadRebateResponseTO EMPTY;
    /**
     * Kept non-null by the constructor and by setError, which maps null to ErrorTO.EMPTY.
     */
    private ErrorTO error;
    private long joinedDate;
    private long expirationDate;
    private long refundTotal;
    private long refundLastWeek;
    private long refundCurWeek;
    /**
     * Starts as the shared frozen SpreadRebateRequestTO.EMPTY; setRequest rejects null through
     * checkIfNull instead of falling back to that default.
     */
    private SpreadRebateRequestTO request;
    
    public SpreadRebateResponseTO() {
        this.error = ErrorTO.EMPTY;
        this.joinedDate = 0L;
        this.expirationDate = 0L;
        this.refundTotal = 0L;
        this.refundLastWeek = 0L;
        this.refundCurWeek = 0L;
        this.request = SpreadRebateRequestTO.EMPTY;
    }
    
    @Override
    public ChangeRequest changeRequest() {
        // Stores the result of request.change() back into the field before returning it, so a
        // later getChangeRequest returns the same object this caller received.
        return this.request = (SpreadRebateRequestTO)this.request.change();
    }
    
    @Override
    public ChangeRequest getChangeRequest() {
        return this.request;
    }
    
    @Override
    public DiffableObject getEmptyInstance() {
        return SpreadRebateResponseTO.EMPTY;
    }
    
    public ErrorTO getError() {
        return this.error;
    }
    
    public long getExpirationDate() {
        return this.expirationDate;
    }
    
    public long getJoinedDate() {
        return this.joinedDate;
    }
    
    public long getRefundCurWeek() {
        return this.refundCurWeek;
    }
    
    public long getRefundLastWeek() {
        return this.refundLastWeek;
    }
    
    public long getRefundTotal() {
        return this.refundTotal;
    }
    
    public void setError(final ErrorTO error) {
        this.checkReadOnly();
        this.error = ((error == null) ? ErrorTO.EMPTY : error);
    }
    
    public void setExpirationDate(final long expirationDate) {
        this.checkReadOnly();
        this.expirationDate = expirationDate;
    }
    
    public void setJoinedDate(final long joinedDate) {
        this.checkReadOnly();
        this.joinedDate = joinedDate;
    }
    
    public void setRefundCurWeek(final long refundCurWeek) {
        this.checkReadOnly();
        this.refundCurWeek = refundCurWeek;
    }
    
    public void setRefundLastWeek(final long refundLastWeek) {
        this.checkReadOnly();
        this.refundLastWeek = refundLastWeek;
    }
    
    public void setRefundTotal(final long refundTotal) {
        this.checkReadOnly();
        this.refundTotal = refundTotal;
    }
    
    public void setRequest(final SpreadRebateRequestTO request) {
        this.checkReadOnly();
        // Unlike setError, a null request is not replaced by an empty instance; it is handed to
        // checkIfNull.
        this.checkIfNull(request);
        this.request = request;
    }
    
    @Override
    protected Object cloneInternal() {
        final SpreadRebateResponseTO copy = new SpreadRebateResponseTO();
        this.copySelf(copy);
        return copy;
    }
    
    protected void copySelf(final SpreadRebateResponseTO to) {
        super.copySelf(to);
        // The nested error and request are shared by reference, not cloned, so freezing the copy
        // through setReadOnly also freezes the objects that the original holds.
        to.error = this.error;
        to.joinedDate = this.joinedDate;
        to.expirationDate = this.expirationDate;
        to.refundTotal = this.refundTotal;
        to.refundLastWeek = this.refundLastWeek;
        to.refundCurWeek = this.refundCurWeek;
        to.request = this.request;
    }
    
    @Override
    protected void diffImpl(final DiffableObject diff) {
        super.diffImpl(diff);
        final SpreadRebateResponseTO spreadRebateResponseTO = (SpreadRebateResponseTO)diff;
        // Each field is handled on its own through Util.diff after the superclass part, so adding
        // a field means adding a line here and a matching line in patchImpl.
        this.error = (ErrorTO)Util.diff(this.error, spreadRebateResponseTO.error);
        this.expirationDate = Util.diff(this.expirationDate, spreadRebateResponseTO.expirationDate);
        this.joinedDate = Util.diff(this.joinedDate, spreadRebateResponseTO.joinedDate);
        this.refundCurWeek = Util.diff(this.refundCurWeek, spreadRebateResponseTO.refundCurWeek);
        this.refundLastWeek = Util.diff(this.refundLastWeek, spreadRebateResponseTO.refundLastWeek);
        this.refundTotal = Util.diff(this.refundTotal, spreadRebateResponseTO.refundTotal);
        this.request = (SpreadRebateRequestTO)Util.diff(this.request, spreadRebateResponseTO.request);
    }
    
    @Override
    public boolean equals(final Object other) {
        if (!super.equals(other)) {
            return false;
        }
        final SpreadRebateResponseTO o = (SpreadRebateResponseTO)other;
        // Null-tolerant, although the constructor and setError keep error non-null.
        if ((this.error != null) ? !this.error.equals(o.error) : (o.error != null)) {
            return false;
        }
        if (this.expirationDate != o.expirationDate) {
            return false;
        }
        if (this.joinedDate != o.joinedDate) {
            return false;
        }
        if (this.refundCurWeek != o.refundCurWeek) {
            return false;
        }
        if (this.refundLastWeek != o.refundLastWeek) {
            return false;
        }
        if (this.refundTotal != o.refundTotal) {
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
        result = result * 31 + ((this.error != null) ? this.error.hashCode() : 0);
        // The (int) cast keeps only the low 32 bits of each long, so 0x100000005L and 5L add the
        // same amount here; equals still tells them apart.
        result = result * 31 + (int)this.expirationDate;
        result = result * 31 + (int)this.joinedDate;
        result = result * 31 + (int)this.refundCurWeek;
        result = result * 31 + (int)this.refundLastWeek;
        result = result * 31 + (int)this.refundTotal;
        result = result * 31 + ((this.request != null) ? this.request.hashCode() : 0);
        return result;
    }
    
    @Override
    protected void patchImpl(final DiffableObject diff) {
        super.patchImpl(diff);
        final SpreadRebateResponseTO spreadRebateResponseTO = (SpreadRebateResponseTO)diff;
        // Mirrors diffImpl field for field, so both lists must stay in step when a field is added
        // or removed.
        this.error = (ErrorTO)Util.patch(this.error, spreadRebateResponseTO.error);
        this.expirationDate = Util.patch(this.expirationDate, spreadRebateResponseTO.expirationDate);
        this.joinedDate = Util.patch(this.joinedDate, spreadRebateResponseTO.joinedDate);
        this.refundCurWeek = Util.patch(this.refundCurWeek, spreadRebateResponseTO.refundCurWeek);
        this.refundLastWeek = Util.patch(this.refundLastWeek, spreadRebateResponseTO.refundLastWeek);
        this.refundTotal = Util.patch(this.refundTotal, spreadRebateResponseTO.refundTotal);
        this.request = (SpreadRebateRequestTO)Util.patch(this.request, spreadRebateResponseTO.request);
    }
    
    public void readSelf(final CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        // Versions below 111 are refused before reading; for example, 110 throws
        // InvalidObjectException and 111 continues.
        if (protocolVersion < 111) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.readSelf(in);
        // The wire order is error, expirationDate, joinedDate, refundCurWeek, refundLastWeek,
        // refundTotal, request, which differs from the declaration order; writeSelf uses the same
        // sequence, and the two must change together.
        this.error = (ErrorTO)in.readCustomSerializable();
        this.expirationDate = in.readCompactLong();
        this.joinedDate = in.readCompactLong();
        this.refundCurWeek = in.readCompactLong();
        this.refundLastWeek = in.readCompactLong();
        this.refundTotal = in.readCompactLong();
        this.request = (SpreadRebateRequestTO)in.readCustomSerializable();
    }
    
    @Override
    public boolean setReadOnly() {
        // The nested objects are frozen only when super.setReadOnly() returns true; otherwise the
        // method returns false without touching them.
        if (super.setReadOnly()) {
            // Both error and request must be non-null here or this throws NullPointerException;
            // the constructor defaults and the setter rules supply non-null values.
            this.error.setReadOnly();
            this.request.setReadOnly();
            return true;
        }
        return false;
    }
    
    @Override
    public String toString() {
        // String.valueOf prints "null" for a missing nested object instead of throwing.
        return new StringBuffer().append("SpreadRebateResponseTO{").append("error=").append(String.valueOf(this.error)).append(", ").append("expirationDate=").append(this.expirationDate).append(", ").append("joinedDate=").append(this.joinedDate).append(", ").append("refundCurWeek=").append(this.refundCurWeek).append(", ").append("refundLastWeek=").append(this.refundLastWeek).append(", ").append("refundTotal=").append(this.refundTotal).append(", ").append("request=").append(String.valueOf(this.request)).append(", ").append(super.toString()).append("}").toString();
    }
    
    public void writeSelf(final CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 111) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.writeSelf(out);
        out.writeCustomSerializable(this.error);
        out.writeCompactLong(this.expirationDate);
        out.writeCompactLong(this.joinedDate);
        out.writeCompactLong(this.refundCurWeek);
        out.writeCompactLong(this.refundLastWeek);
        out.writeCompactLong(this.refundTotal);
        out.writeCustomSerializable(this.request);
    }
    
    static {
        EMPTY = new SpreadRebateResponseTO();
        // If super.setReadOnly() returns true, this call also reaches ErrorTO.EMPTY and
        // SpreadRebateRequestTO.EMPTY, which the constructor placed in the fields.
        SpreadRebateResponseTO.EMPTY.setReadOnly();
    }
}
