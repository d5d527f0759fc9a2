/*
 * Groups the data for one trading instrument: its quote, together with the lists of orders and
 * positions on it. Clone, equality, hashing, diff/patch, read-only freezing and stream
 * serialization each run the DiffableObject step first and then handle these three fields. The
 * fields are handled in the order orders, positions, quote everywhere except copySelf.
 * Serialization requires protocol version 44 or later.
 */
package com.fenvetro.dxmobile.cosmos.api;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class TradingInstrumentItemTO extends DiffableObject implements CustomSerializable {

    /**
     * Declared before the static block that freezes it, and static initializers run in text order,
     * so it already exists when setReadOnly is called on it.
     */
    public static final TradingInstrumentItemTO EMPTY = new TradingInstrumentItemTO();

    /**
     * Defaults point at the shared QuoteTO.EMPTY and ListTO.EMPTY instances rather than at new
     * objects.
     */
    private QuoteTO quote = QuoteTO.EMPTY;
    private ListTO orders = ListTO.EMPTY;
    private ListTO positions = ListTO.EMPTY;

    static {
        EMPTY.setReadOnly();
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ListTO getOrders() {
        return orders;
    }

    public ListTO getPositions() {
        return positions;
    }

    public QuoteTO getQuote() {
        return quote;
    }

    /**
     * Each setter runs checkReadOnly and then checkIfNull before assigning, so if either throws,
     * the field is left unchanged.
     */
    public void setOrders(ListTO orders) {
        checkReadOnly();
        checkIfNull(orders);
        this.orders = orders;
    }

    public void setPositions(ListTO positions) {
        checkReadOnly();
        checkIfNull(positions);
        this.positions = positions;
    }

    public void setQuote(QuoteTO quote) {
        checkReadOnly();
        checkIfNull(quote);
        this.quote = quote;
    }
    /**
     * Creates a blank instance and fills it through copySelf.
     */
    protected Object cloneInternal() {
        TradingInstrumentItemTO cloned = new TradingInstrumentItemTO();
        copySelf(cloned);
        return cloned;
    }

    /**
     * Shallow copy: quote, positions and orders are shared by reference with the clone.
     */
    protected void copySelf(TradingInstrumentItemTO cloned) {
        super.copySelf(cloned);
        cloned.quote = quote;
        cloned.positions = positions;
        cloned.orders = orders;
    }
    /**
     * Superclass step first, then orders, positions and quote each go through Util.diff against
     * delta's matching field; patchImpl walks the same fields with Util.patch.
     */
    protected void diffImpl(DiffableObject delta) {
        super.diffImpl(delta);
        TradingInstrumentItemTO diff = (TradingInstrumentItemTO)delta;
        orders = (ListTO)Util.diff(orders, diff.orders);
        positions = (ListTO)Util.diff(positions, diff.positions);
        quote = (QuoteTO)Util.diff(quote, diff.quote);
    }
    /**
     * Superclass check first, then each field is compared null-safely, matching the fields
     * hashCode combines.
     */
    public boolean equals(Object o$) {
        if (!super.equals(o$)) return false;
        TradingInstrumentItemTO that$ = (TradingInstrumentItemTO)o$;
        if (orders != null ? !orders.equals(that$.orders) : that$.orders != null) return false;
        if (positions != null ? !positions.equals(that$.positions) : that$.positions != null) return false;
        if (quote != null ? !quote.equals(that$.quote) : that$.quote != null) return false;
        return true;
    }
    public int hashCode() {
        int hash$ = super.hashCode();
        hash$ = 31 * hash$ + (orders != null ? orders.hashCode() : 0);
        hash$ = 31 * hash$ + (positions != null ? positions.hashCode() : 0);
        hash$ = 31 * hash$ + (quote != null ? quote.hashCode() : 0);
        return hash$;
    }
    protected void patchImpl(DiffableObject delta) {
        super.patchImpl(delta);
        TradingInstrumentItemTO diff = (TradingInstrumentItemTO)delta;
        orders = (ListTO)Util.patch(orders, diff.orders);
        positions = (ListTO)Util.patch(positions, diff.positions);
        quote = (QuoteTO)Util.patch(quote, diff.quote);
    }
    /**
     * Reads orders, positions and quote as nested custom-serializable objects, in the order
     * writeSelf writes them; each cast expects the stream to hold that type at that position.
     */
    public void readSelf(CustomInputStream in$) throws IOException {
        int version$ = in$.getProtocolVersion();
        if (version$ >= 44) {
            super.readSelf(in$);
            orders = (ListTO)in$.readCustomSerializable();
            positions = (ListTO)in$.readCustomSerializable();
            quote = (QuoteTO)in$.readCustomSerializable();
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version$);
        }
    }
    /**
     * Freezes all three children only when super.setReadOnly returns true. Because copySelf shares
     * them, freezing one copy also freezes the lists and quote that its clones see.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            orders.setReadOnly();
            positions.setReadOnly();
            quote.setReadOnly();
            return true;
        }
        return false;
    }
    public String toString() {
        return "TradingInstrumentItemTO" + "{" +
            "orders=" + orders + ", " +
            "positions=" + positions + ", " +
            "quote=" + quote + ", " +
            super.toString() +
        "}";
    }
    /**
     * Writes superclass state and then the three children; versions below 44 throw before any byte
     * is written.
     */
    public void writeSelf(CustomOutputStream out$) throws IOException {
        int version$ = out$.getProtocolVersion();
        if (version$ >= 44) {
            super.writeSelf(out$);
            out$.writeCustomSerializable(orders);
            out$.writeCustomSerializable(positions);
            out$.writeCustomSerializable(quote);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version$);
        }
    }
}
