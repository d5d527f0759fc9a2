/*
 * Carries a request for details on one instrument over a chart range, as a change request with
 * diff, patch, read-only freezing and custom-stream serialization. Equality compares instrument
 * and range, while hashCode uses the instrument alone, so equal objects still hash alike. isEmpty
 * tests equality with the shared read-only EMPTY instance.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class QuoteDetailsRequestTO extends ChangeRequest implements CustomSerializable {
    public static final QuoteDetailsRequestTO EMPTY = new QuoteDetailsRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Each instance gets its own fresh InstrumentTO rather than a shared one. EMPTY's instrument
     * is frozen by the setReadOnly call in the static block.
     */
    private InstrumentTO instrument = new InstrumentTO();
    /**
     * Default range, also held by EMPTY, so isEmpty can be true only when the range is DAY1.
     */
    private ChartRangeEnum range = ChartRangeEnum.DAY1;

    protected void diffImpl(DiffableObject value) {
        QuoteDetailsRequestTO v = (QuoteDetailsRequestTO)value;
        instrument = (InstrumentTO)Util.diff(instrument, v.instrument);
        range = (ChartRangeEnum)Util.diff(range, v.range);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (QuoteDetailsRequestTO.class != o.getClass()) return false;
        QuoteDetailsRequestTO to = (QuoteDetailsRequestTO) o;
        if (!instrument.equals(to.instrument)) return false;
        if (!range.equals(to.range)) return false;
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public InstrumentTO getInstrument() {
        return instrument;
    }

    public ChartRangeEnum getRange() {
        return range;
    }

    public int hashCode() {
        // Range is left out. Equal requests have equal instruments, so the equals and hashCode
        // contract holds, but requests that differ only in range share a hash.
        return instrument.hashCode();
    }

    public boolean isEmpty() {
        // EMPTY holds a default InstrumentTO and DAY1, so this is true only for that combination.
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject value) {
        QuoteDetailsRequestTO v = (QuoteDetailsRequestTO)value;
        instrument = (InstrumentTO)Util.patch(instrument, v.instrument);
        range = (ChartRangeEnum)Util.patch(range, v.range);
    }

    public void setInstrument(InstrumentTO newInstrument) {
        checkReadOnly();
        checkIfNull(newInstrument);
        instrument = newInstrument;
    }

    public void setRange(ChartRangeEnum newRange) {
        checkReadOnly();
        checkIfNull(newRange);
        range = newRange;
    }

    public boolean setReadOnly() {
        // Only the instrument is frozen with the request; getInstrument returns the stored
        // reference.
        instrument.setReadOnly();
        return super.setReadOnly();
    }

    public String toString() {
        return "QuoteDetailsRequest{" +
            "instrument=" + instrument +
            ", range=" + range +
            "}";
    }

    protected Object cloneInternal() {
        QuoteDetailsRequestTO newInstance = new QuoteDetailsRequestTO();
        copySelf(newInstance);
        return newInstance;
    }

    protected void copySelf(QuoteDetailsRequestTO newInstance) {
        super.copySelf(newInstance);
        // The copy shares the instrument reference.
        newInstance.instrument = instrument;
        newInstance.range = range;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        instrument = (InstrumentTO)in.readCustomSerializable();
        // Order matches writeSelf: base fields, then instrument, then range.
        range = (ChartRangeEnum)in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCustomSerializable(instrument);
        out.writeCustomSerializable(range);
    }
}
