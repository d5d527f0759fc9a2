/*
 * Carries the reply to an order action: the quote and the request that was answered, on top of the
 * editor state kept by AbstractOrderEditorResponseTO. Each field starts at another type's frozen
 * EMPTY instance, and the setters refuse null, so reads need no null guard. Copying, diffing,
 * patching, equality, hashing, freezing and the wire format each call the superclass step first
 * and then handle quote before request. readSelf and writeSelf must keep that same order.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.order.AbstractOrderEditorResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Answer to an order action (issue, cancel, modify, protect).
 */
public class OrderIssueResponseTO extends AbstractOrderEditorResponseTO implements CustomSerializable {

    /**
     * Shared sentinel returned by getEmptyInstance; the static block below freezes it, so no code
     * may set its fields.
     */
    public static final OrderIssueResponseTO EMPTY = new OrderIssueResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Both fields start at frozen EMPTY instances of their types rather than null, and the setters
     * reject null, so callers can read them without a null check.
     */
    private OrderIssueRequestTO request = OrderIssueRequestTO.EMPTY;
    private QuoteTO quote = QuoteTO.EMPTY;

    public OrderIssueResponseTO() {
    }

    public QuoteTO getQuote() {
        return quote;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    /**
     * Stores the result of change() in the field before returning it, so the field and the caller
     * hold the same object; the read-only check runs before the field is replaced.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        return request = (OrderIssueRequestTO) request.change();
    }

    public OrderIssueRequestTO getRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setQuote(QuoteTO value) {
        checkReadOnly();
        checkIfNull(value);
        quote = value;
    }

    public void setRequest(OrderIssueRequestTO value) {
        checkReadOnly();
        checkIfNull(value);
        request = value;
    }

    protected Object cloneInternal() {
        OrderIssueResponseTO to = new OrderIssueResponseTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(OrderIssueResponseTO to) {
        super.copySelf(to);
        // Copies references, not objects: the clone shares its quote and request with this
        // instance, so freezing either response through setReadOnly also freezes the shared
        // children.
        to.request = request;
        to.quote = quote;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        OrderIssueResponseTO that = (OrderIssueResponseTO) base;
        quote = (QuoteTO) Util.diff(quote, that.quote);
        // The request diffs itself and the result replaces the field, while the quote goes through
        // Util.diff; a base of another class makes the cast throw ClassCastException.
        request = (OrderIssueRequestTO) request.diff(that.request);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        OrderIssueResponseTO that = (OrderIssueResponseTO) base;
        quote = (QuoteTO) Util.patch(quote, that.quote);
        // Unlike diffImpl, the request field is not reassigned: patch is called on the current
        // request object and its return value is dropped.
        request.patch(that.request);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        // This cast is reached only when super.equals has accepted o.
        OrderIssueResponseTO that = (OrderIssueResponseTO) o;
        if (quote != null ? !quote.equals(that.quote) : that.quote != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        // Folds the same fields that equals compares, with multiplier 31, so equal responses hash
        // alike.
        h = 31 * h + (quote != null ? quote.hashCode() : 0);
        h = 31 * h + (request != null ? request.hashCode() : 0);
        return h;
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        // Freezing cascades to quote and request, but only after the base has frozen this object;
        // a false from super returns before the children are touched.
        quote.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("OrderIssueResponseTO{");
        sb.append("quote=").append(quote).append(", ");
        sb.append("request=").append(request).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        quote = (QuoteTO) in.readCustomSerializable();
        request = (OrderIssueRequestTO) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        // After the superclass data, quote comes before request; a peer reading a different order
        // would misread the stream.
        out.writeCustomSerializable(quote);
        out.writeCustomSerializable(request);
    }
}
