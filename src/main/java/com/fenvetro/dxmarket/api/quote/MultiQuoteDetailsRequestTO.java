/*
 * Carries a request for the details of several quotes as one list. It supports the framework's
 * copy, diff, patch, equality and wire-serialization operations on that list. A shared read-only
 * EMPTY instance supplies the default state and is the reference that isEmpty compares against.
 * Serialization writes the superclass state first and the list second, and reading follows the
 * same order. Both directions reject protocol versions below 29.
 */
package com.fenvetro.dxmarket.api.quote;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MultiQuoteDetailsRequestTO
    extends ChangeRequest
    implements CustomSerializable
{
    /**
     * Shared default instance. The static block below makes it read-only right after construction,
     * so every holder of EMPTY sees the same state.
     */
    public static final MultiQuoteDetailsRequestTO EMPTY = new MultiQuoteDetailsRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts as the shared ListTO.EMPTY rather than null, so getDetailsRequest returns a list even
     * before any setter call.
     */
    private ListTO detailsRequest = ListTO.EMPTY;

    public MultiQuoteDetailsRequestTO() {
    }

    /**
     * Returns a list of quote details to be requested.
     *
     * @return a non-null list of quote details to be requested.
     * @see MultiQuoteDetailsResponseTO#getQuoteDetails()
     */
    public ListTO getDetailsRequest() {
        return detailsRequest;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean isEmpty() {
        // Compares by equality, not identity, so a new instance whose fields match EMPTY's also
        // counts as empty.
        return equals(EMPTY);
    }

    public void setDetailsRequest(ListTO detailsRequest) {
        // The read-only check runs before the null check, so a frozen instance is rejected before
        // its argument is looked at.
        checkReadOnly();
        checkIfNull(detailsRequest);
        this.detailsRequest = detailsRequest;
    }

    public String toString() {
        // Shows only the list, without the superclass state that the response types append.
        return "MultiQuoteDetailsRequest{" +
            "detailsRequest=" + detailsRequest +
            "}";
    }

    protected Object cloneInternal() {
        MultiQuoteDetailsRequestTO result = new MultiQuoteDetailsRequestTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(MultiQuoteDetailsRequestTO result) {
        super.copySelf(result);
        // Assigns the same list reference, so the copy and the original share one ListTO instance.
        result.detailsRequest = this.detailsRequest;
    }

    protected void diffImpl(DiffableObject target) {
        super.diffImpl(target);
        MultiQuoteDetailsRequestTO targetTO = (MultiQuoteDetailsRequestTO)target;
        // Replaces the field with whatever Util.diff returns for this list against the target's
        // list, so the object now holds that result instead of its earlier value.
        this.detailsRequest = (ListTO)Util.diff(this.detailsRequest, targetTO.detailsRequest);
    }

    public boolean equals(Object target) {
        if (!super.equals(target))
            return false;
        // This cast is reached only after super.equals has returned true.
        MultiQuoteDetailsRequestTO targetTO = (MultiQuoteDetailsRequestTO)target;
        // Two null lists count as equal, and one null list against a non-null list counts as
        // unequal.
        if (detailsRequest != null ? !detailsRequest.equals(targetTO.detailsRequest) : targetTO.detailsRequest
                != null)
            return false;
        return true;
    }

    public int hashCode() {
        int hash = super.hashCode();
        // Worked example: a superclass hash of 2 and a list hash of 5 give 2*31+5 = 67. Larger
        // values wrap around in int arithmetic.
        hash = hash * 31 + (detailsRequest != null ? detailsRequest.hashCode() : 0);
        return hash;
    }

    protected void patchImpl(DiffableObject target) {
        super.patchImpl(target);
        MultiQuoteDetailsRequestTO targetTO = (MultiQuoteDetailsRequestTO)target;
        this.detailsRequest = (ListTO)Util.patch(this.detailsRequest, targetTO.detailsRequest);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // The version check comes before any read. Version 28 throws here, while 29 and above
        // continue.
        if (in.getProtocolVersion() < 29) throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " +
                in.getProtocolVersion());
        super.readSelf(in);
        // Reads in the same order that writeSelf writes: superclass state first, then the list.
        detailsRequest = (ListTO)in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The list is made read-only only when super.setReadOnly returns true. Otherwise the
            // list is left untouched and false is returned.
            detailsRequest.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // Same version gate as readSelf, so a stream that cannot be read back at version 28 is
        // never written at that version either.
        if (out.getProtocolVersion() < 29) throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " +
                out.getProtocolVersion());
        super.writeSelf(out);
        out.writeCustomSerializable(detailsRequest);
    }
}
