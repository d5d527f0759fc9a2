/*
 * Carries a request for a list of instruments as a change request that supports diff, patch,
 * read-only freezing and custom-stream serialization. Equality, hashing and emptiness all depend
 * only on that list.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class MarketInfoRequestTO extends ChangeRequest implements CustomSerializable {
    public static final MarketInfoRequestTO EMPTY = new MarketInfoRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts as the shared ListTO.EMPTY, so every request without instruments set holds the same
     * list object.
     */
    private ListTO instruments = ListTO.EMPTY;

    protected void diffImpl(DiffableObject value) {
        MarketInfoRequestTO v = (MarketInfoRequestTO)value;
        instruments = (ListTO)Util.diff(instruments, v.instruments);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires an exact class match, so an instance of a subclass never equals this type.
        if (MarketInfoRequestTO.class != o.getClass()) return false;
        MarketInfoRequestTO to = (MarketInfoRequestTO) o;
        if (!instruments.equals(to.instruments)) return false;
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ListTO getInstruments() {
        return instruments;
    }

    public int hashCode() {
        return instruments.hashCode();
    }

    public boolean isEmpty() {
        // True when the instruments list equals EMPTY's, because equals compares nothing else.
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject value) {
        MarketInfoRequestTO v = (MarketInfoRequestTO)value;
        instruments = (ListTO)Util.patch(instruments, v.instruments);
    }

    /**
     * Stores the given list by reference, so a later setReadOnly freezes that same list object.
     */
    public void setInstruments(ListTO newInstruments) {
        checkReadOnly();
        checkIfNull(newInstruments);
        instruments = newInstruments;
    }

    public boolean setReadOnly() {
        // The list is frozen together with the request because getInstruments hands out the stored
        // reference.
        instruments.setReadOnly();
        return super.setReadOnly();
    }

    public String toString() {
        return "MarketInfoRequest{" +
            "instruments=" + instruments +
            "}";
    }

    protected Object cloneInternal() {
        MarketInfoRequestTO newInstance = new MarketInfoRequestTO();
        copySelf(newInstance);
        return newInstance;
    }

    protected void copySelf(MarketInfoRequestTO newInstance) {
        super.copySelf(newInstance);
        // The copy shares the list reference with this request.
        newInstance.instruments = instruments;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        // Must read in the order writeSelf writes: base fields, then the list.
        instruments = (ListTO)in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCustomSerializable(instruments);
    }
}
