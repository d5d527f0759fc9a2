/*
 * Pairs the list of quote details returned for a multi-quote request with the request that
 * produced it. Both fields start at shared EMPTY instances, and the response's own EMPTY is frozen
 * at class load. changeRequest swaps the stored request for the object returned by its change()
 * call and hands that object back, while getChangeRequest returns the request as it is. Diff,
 * patch, equality, hashing and serialization all handle quoteDetails before request. Reading and
 * writing reject protocol versions below 29.
 */
package com.fenvetro.dxmarket.api.quote;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MultiQuoteDetailsResponseTO
    extends UpdateResponse
    implements CustomSerializable
{
    /**
     * Frozen by the static block. Its request field points to MultiQuoteDetailsRequestTO.EMPTY,
     * which that class freezes on its own.
     */
    public static final MultiQuoteDetailsResponseTO EMPTY = new MultiQuoteDetailsResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Defaults to the request type's EMPTY, so getRequest and getChangeRequest return an object
     * before any setter call.
     */
    private MultiQuoteDetailsRequestTO request = MultiQuoteDetailsRequestTO.EMPTY;
    private ListTO quoteDetails = ListTO.EMPTY;

    public MultiQuoteDetailsResponseTO() {
    }

    /**
     * Replaces the request with its changeable version and returns it.
     */
    public ChangeRequest changeRequest() {
        // The read-only check runs before the stored request is replaced.
        checkReadOnly();
        // The assignment inside the return stores the result of request.change() and returns that
        // same object. Edits made through the returned reference are therefore seen by getRequest.
        return request = (MultiQuoteDetailsRequestTO)request.change();
    }

    /**
     * Returns quote details of all requested quotes.
     *
     * @return non-null list of quote details.
     * @see MultiQuoteDetailsRequestTO#getDetailsRequest()
     */
    public ListTO getQuoteDetails() {
        return quoteDetails;
    }

    public void setQuoteDetails(ListTO quoteDetails) {
        checkReadOnly();
        // The null check runs after the read-only check. A rejected list never replaces the
        // current one.
        checkIfNull(quoteDetails);
        this.quoteDetails = quoteDetails;
    }

    public MultiQuoteDetailsRequestTO getRequest() {
        return request;
    }

    public void setRequest(MultiQuoteDetailsRequestTO request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    public ChangeRequest getChangeRequest() {
        // Unlike changeRequest, this returns the stored request without replacing it and without a
        // read-only check.
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected Object cloneInternal() {
        MultiQuoteDetailsResponseTO result = new MultiQuoteDetailsResponseTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(MultiQuoteDetailsResponseTO result) {
        super.copySelf(result);
        // Shallow copy: the clone shares both the request and the list objects with the original.
        result.request = this.request;
        result.quoteDetails = this.quoteDetails;
    }

    protected void diffImpl(DiffableObject target) {
        super.diffImpl(target);
        MultiQuoteDetailsResponseTO targetTO = (MultiQuoteDetailsResponseTO)target;
        // The list is diffed before the request, and each field is replaced by what Util.diff
        // returns for it against the target's field.
        this.quoteDetails = (ListTO)Util.diff(this.quoteDetails, targetTO.quoteDetails);
        this.request = (MultiQuoteDetailsRequestTO)Util.diff(this.request, targetTO.request);
    }

    public boolean equals(Object target) {
        if (!super.equals(target))
            return false;
        // This cast is reached only when super.equals has returned true.
        MultiQuoteDetailsResponseTO targetTO = (MultiQuoteDetailsResponseTO)target;
        if (quoteDetails != null ? !quoteDetails.equals(targetTO.quoteDetails) : targetTO.quoteDetails != null)
            return false;
        if (request != null ? !request.equals(targetTO.request) : targetTO.request != null)
            return false;
        return true;
    }

    public int hashCode() {
        int hash = super.hashCode();
        hash = hash * 31 + (quoteDetails != null ? quoteDetails.hashCode() : 0);
        // Worked example: with superclass hash 1, list hash 3 and request hash 4, the result is
        // (1*31+3)*31+4 = 1058.
        hash = hash * 31 + (request != null ? request.hashCode() : 0);
        return hash;
    }

    protected void patchImpl(DiffableObject target) {
        super.patchImpl(target);
        MultiQuoteDetailsResponseTO targetTO = (MultiQuoteDetailsResponseTO)target;
        // Same field order as diffImpl: the list is patched first, then the request.
        this.quoteDetails = (ListTO)Util.patch(this.quoteDetails, targetTO.quoteDetails);
        this.request = (MultiQuoteDetailsRequestTO)Util.patch(this.request, targetTO.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // Version 28 throws here before anything is read.
        if (in.getProtocolVersion() < 29) throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " +
                in.getProtocolVersion());
        super.readSelf(in);
        // Must mirror writeSelf: superclass state, then quoteDetails, then request. Swapping the
        // two casts on only one side would read each field as the other.
        quoteDetails = (ListTO)in.readCustomSerializable();
        request = (MultiQuoteDetailsRequestTO)in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // Both child objects are frozen only when the superclass reports that it froze this
        // response.
        if (super.setReadOnly()) {
            quoteDetails.setReadOnly();
            request.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        return "MultiQuoteDetailsResponseTO{" +
            "quoteDetails=" + quoteDetails +
            ", " +
            "request=" + request +
            ", " +
            super.toString() +
            "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        if (out.getProtocolVersion() < 29) throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " +
                out.getProtocolVersion());
        super.writeSelf(out);
        // The list goes out before the request, in the order that readSelf expects.
        out.writeCustomSerializable(quoteDetails);
        out.writeCustomSerializable(request);
    }
}
