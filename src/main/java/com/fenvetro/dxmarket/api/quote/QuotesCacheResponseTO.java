/*
 * Pairs a list of quotes with the QuotesCacheRequestTO it answers. It follows the same pattern as
 * the multi-quote details response, but its protocol threshold is 30. Both fields start at shared
 * EMPTY instances, and the response's own EMPTY is frozen at class load. changeRequest replaces
 * the stored request with the object returned by its change() call, while getChangeRequest only
 * reads it. Diff, patch, equality, hashing and serialization all process quotesList before
 * request.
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

public class QuotesCacheResponseTO
    extends UpdateResponse
    implements CustomSerializable
{
    /**
     * Frozen by the static block. Its request field is QuotesCacheRequestTO.EMPTY, which that
     * class freezes on its own.
     */
    public static final QuotesCacheResponseTO EMPTY = new QuotesCacheResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Both defaults are shared EMPTY objects, so the getters return non-null values on a fresh
     * instance.
     */
    private QuotesCacheRequestTO request = QuotesCacheRequestTO.EMPTY;
    private ListTO quotesList = ListTO.EMPTY;

    public QuotesCacheResponseTO() {
    }

    /**
     * Replaces the request with its changeable version and returns it.
     */
    public ChangeRequest changeRequest() {
        // The read-only check runs before the stored request is swapped.
        checkReadOnly();
        // Stores the result of request.change() and returns that same object. Later edits through
        // the returned reference show up in getRequest.
        return request = (QuotesCacheRequestTO)request.change();
    }

    public ListTO getQuotesList() {
        return quotesList;
    }

    public void setQuotesList(ListTO quotesList) {
        checkReadOnly();
        // The null check follows the read-only check. A rejected list leaves the current one in
        // place.
        checkIfNull(quotesList);
        this.quotesList = quotesList;
    }

    public QuotesCacheRequestTO getRequest() {
        return request;
    }

    public void setRequest(QuotesCacheRequestTO request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    public ChangeRequest getChangeRequest() {
        // Returns the current request without replacing it and without a read-only check.
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected Object cloneInternal() {
        QuotesCacheResponseTO result = new QuotesCacheResponseTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(QuotesCacheResponseTO result) {
        super.copySelf(result);
        // Shallow copy: the clone shares the request and list objects with the original.
        result.request = this.request;
        result.quotesList = this.quotesList;
    }

    protected void diffImpl(DiffableObject target) {
        super.diffImpl(target);
        QuotesCacheResponseTO targetTO = (QuotesCacheResponseTO)target;
        // The list is diffed before the request, and each field becomes the value that Util.diff
        // returns.
        this.quotesList = (ListTO)Util.diff(this.quotesList, targetTO.quotesList);
        this.request = (QuotesCacheRequestTO)Util.diff(this.request, targetTO.request);
    }

    public boolean equals(Object target) {
        if (!super.equals(target))
            return false;
        // This cast is reached only after super.equals has returned true.
        QuotesCacheResponseTO targetTO = (QuotesCacheResponseTO)target;
        if (quotesList != null ? !quotesList.equals(targetTO.quotesList) : targetTO.quotesList != null)
            return false;
        if (request != null ? !request.equals(targetTO.request) : targetTO.request != null)
            return false;
        return true;
    }

    public int hashCode() {
        int hash = super.hashCode();
        hash = hash * 31 + (quotesList != null ? quotesList.hashCode() : 0);
        // Worked example: superclass hash 2, list hash 0 and request hash 5 give (2*31+0)*31+5 =
        // 1927.
        hash = hash * 31 + (request != null ? request.hashCode() : 0);
        return hash;
    }

    protected void patchImpl(DiffableObject target) {
        super.patchImpl(target);
        QuotesCacheResponseTO targetTO = (QuotesCacheResponseTO)target;
        // Same order as diffImpl: the list is patched first, then the request.
        this.quotesList = (ListTO)Util.patch(this.quotesList, targetTO.quotesList);
        this.request = (QuotesCacheRequestTO)Util.patch(this.request, targetTO.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // Version 29 throws here before any read. Version 30 and above continue.
        if (in.getProtocolVersion() < 30) throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " +
                in.getProtocolVersion());
        super.readSelf(in);
        // Must match writeSelf: superclass state, then quotesList, then request. Reordering only
        // one side would cast each value to the other field's type.
        quotesList = (ListTO)in.readCustomSerializable();
        request = (QuotesCacheRequestTO)in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The child objects are frozen only when super.setReadOnly returns true. Otherwise the
            // method returns false and leaves them unchanged.
            quotesList.setReadOnly();
            request.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        return "QuotesCacheResponseTO{" +
            "quotesList=" + quotesList +
            ", " +
            "request=" + request +
            ", " +
            super.toString() +
            "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        if (out.getProtocolVersion() < 30) throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " +
                out.getProtocolVersion());
        super.writeSelf(out);
        // Written in the order that readSelf consumes: the list first, then the request.
        out.writeCustomSerializable(quotesList);
        out.writeCustomSerializable(request);
    }
}
