/*
 * Carries the answer to an order-validation request: the account list, lot size, a quote and the
 * request it answers, on top of the superclass's fields. It follows the same lifecycle as the
 * request: setters are refused once the object is read-only, and setReadOnly also freezes the
 * three nested objects. Fields are written and read in a fixed order, and some of them depend on
 * the protocol version. The held request is exposed as the change request, and changeRequest swaps
 * in a changeable version of it.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class OrderValidationResponseTO extends AbstractOrderEditorResponseTO implements CustomSerializable {
    /**
     * Private baseline returned by getEmptyInstance for diff and patch; it is frozen in the static
     * block below.
     */
    private static final OrderValidationResponseTO EMPTY = new OrderValidationResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    private ListTO accounts;
    private long lotSize;
    private QuoteTO quote;
    private OrderValidationRequestTO request;

    public OrderValidationResponseTO() {
        // Every object field starts as a shared EMPTY instance rather than null, which setReadOnly
        // relies on when it calls setReadOnly on each of them.
        accounts = ListTO.EMPTY;
        quote = QuoteTO.EMPTY;
        request = OrderValidationRequestTO.EMPTY;
        lotSize = 0;
    }

    public ListTO getAccounts() {
        return accounts;
    }

    public long getLotSize() {
        return lotSize;
    }

    @Override
    public QuoteTO getQuote() {
        return quote;
    }

    public void setAccounts(ListTO accounts) {
        checkReadOnly();
        checkIfNull(accounts);
        this.accounts = accounts;
    }

    public void setLotSize(long lotSize) {
        checkReadOnly();
        this.lotSize = lotSize;
    }

    public void setOrderValidationRequest(OrderValidationRequestTO request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    public void setQuote(QuoteTO quote) {
        checkReadOnly();
        checkIfNull(quote);
        this.quote = quote;
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int v = in.getProtocolVersion();
        super.readSelf(in);

        // accounts is on the wire from version 11 and lotSize from version 15; at version 12, for
        // example, accounts is read but lotSize keeps its current value.
        if (v >= 11)
            accounts = (ListTO) in.readCustomSerializable();

        if (v >= 15)
            lotSize = in.readCompactLong();

        // quote and request come after the gated fields and are never skipped, so their position
        // shifts with the version exactly as it does in writeSelf.
        quote = (QuoteTO) in.readCustomSerializable();
        request = (OrderValidationRequestTO) in.readCustomSerializable();
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int v = out.getProtocolVersion();
        super.writeSelf(out);

        if (v >= 11)
            out.writeCustomSerializable(accounts);

        if (v >= 15)
            out.writeCompactLong(lotSize);

        out.writeCustomSerializable(quote);
        out.writeCustomSerializable(request);
    }

    @Override
    public boolean setReadOnly() {
        // The nested accounts, quote and request are frozen only when the superclass call reports
        // true.
        if (super.setReadOnly()) {
            accounts.setReadOnly();
            quote.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object cloneInternal() {
        OrderValidationResponseTO copy = new OrderValidationResponseTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(OrderValidationResponseTO that) {
        super.copySelf(that);
        // References are shared with the copy, so the copy's nested objects are the same instances
        // as this object's.
        that.accounts = this.accounts;
        that.quote = this.quote;
        that.request = this.request;
        that.lotSize = this.lotSize;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        OrderValidationResponseTO that = (OrderValidationResponseTO) o;

        if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null)
            return false;
        if (lotSize != that.lotSize)
            return false;
        if (quote != null ? !quote.equals(that.quote) : that.quote != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;

        return true;
    }

    // Formats the absolute value; whole thousands are shown in thousands with a "K" suffix.
    public String formatLotSize(long value) {
        // The method works on its argument, not the lotSize field; after the LongDecimal
        // conversion, 5000.0 gives "5K", 250.0 gives "250", 2.5 gives "2.5", and 0.0 gives "0K"
        // because zero passes the multiple-of-1000 test.
        double lotSizeDouble = Math.abs(LongDecimal.toDouble(value));
        if (lotSizeDouble % 1000 == 0){
            return String.valueOf((long)lotSizeDouble / 1000) + "K";
        } else if ((int)lotSizeDouble - lotSizeDouble == 0)
            return String.valueOf((int) lotSizeDouble);
        else
            return String.valueOf(lotSizeDouble);
    }


    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
        // The cast keeps only the low 32 bits of lotSize, so two values that differ only in their
        // high bits hash alike.
        result = 31 * result + (int) lotSize;
        result = 31 * result + (quote != null ? quote.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderValidationResponseTO{" +
                "accounts=" + accounts + ", " +
                "lotSize=" + lotSize + ", " +
                "quote=" + quote + ", " +
                "request=" + request + ", " +
                super.toString() +
                '}';
    }

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override
    protected void diffImpl(DiffableObject object0) {
        super.diffImpl(object0);
        OrderValidationResponseTO that = (OrderValidationResponseTO) object0;

        this.accounts = (ListTO) Util.diff(this.accounts, that.accounts);
        // lotSize goes through the primitive long form of Util.diff, unlike the object fields,
        // which are cast back from the result.
        this.lotSize = Util.diff(this.lotSize, that.lotSize);
        this.quote = (QuoteTO) Util.diff(this.quote, that.quote);
        this.request = (OrderValidationRequestTO) Util.diff(this.request, that.request);
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    protected void patchImpl(DiffableObject object0) {
        super.patchImpl(object0);
        OrderValidationResponseTO that = (OrderValidationResponseTO) object0;

        this.accounts = (ListTO) Util.patch(this.accounts, that.accounts);
        this.lotSize = Util.patch(this.lotSize, that.lotSize);
        this.quote = (QuoteTO) Util.patch(this.quote, that.quote);
        this.request = (OrderValidationRequestTO) Util.patch(this.request, that.request);
    }

    @Override
    public ChangeRequest changeRequest() {
        // Refused on a read-only object; it replaces the held request with the result of
        // request.change() and returns that same object, so getChangeRequest afterwards returns it
        // too.
        checkReadOnly();

        return request = (OrderValidationRequestTO) request.change();
    }

}
