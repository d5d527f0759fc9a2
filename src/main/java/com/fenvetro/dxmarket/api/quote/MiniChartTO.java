/*
 * Combines one QuoteTO and one ChartTO into a diffable, serializable value whose defaults are
 * QuoteTO.EMPTY and ChartTO.EMPTY. A frozen shared EMPTY serves as the empty instance, and both
 * setters call checkReadOnly and checkIfNull before storing. Equality, hashing, diff, patch,
 * freezing and the stream format all handle chart before quote, and reading or writing needs
 * protocol version 10 or later.
 */
package com.fenvetro.dxmarket.api.quote;

import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MiniChartTO extends DiffableObject implements CustomSerializable {

    /**
     * Holds the QuoteTO.EMPTY and ChartTO.EMPTY defaults; the static block freezes it and, through
     * setReadOnly below, both of those objects.
     */
    public static final MiniChartTO EMPTY = new MiniChartTO();

    private QuoteTO quote;
    private ChartTO chart;

    static {
        EMPTY.setReadOnly();
    }

    public MiniChartTO() {
        // Both fields start non-null, which setReadOnly needs because it calls setReadOnly on each
        // field without a null check.
        this.quote = QuoteTO.EMPTY;
        this.chart = ChartTO.EMPTY;
    }

    public ChartTO getChart() {
        return chart;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public QuoteTO getQuote() {
        return quote;
    }

    public void setChart(ChartTO chart) {
        checkReadOnly();
        checkIfNull(chart);
        this.chart = chart;
    }

    public void setQuote(QuoteTO quote) {
        checkReadOnly();
        checkIfNull(quote);
        this.quote = quote;
    }

    @Override
    protected Object cloneInternal() {
        MiniChartTO c = new MiniChartTO();
        copySelf(c);
        return c;
    }

    protected void copySelf(MiniChartTO selfObj) {
        super.copySelf(selfObj);
        // Shallow copy: the clone shares the same quote and chart objects.
        selfObj.quote = quote;
        selfObj.chart = chart;
    }

    protected void diffImpl(DiffableObject baseObj) {
        super.diffImpl(baseObj);
        MiniChartTO baseObjT = (MiniChartTO) baseObj;
        // Each field is replaced by Util.diff of its current value against the base's value;
        // patchImpl runs Util.patch over the same two fields in the same order.
        chart = (ChartTO) Util.diff(chart, baseObjT.chart);
        quote = (QuoteTO) Util.diff(quote, baseObjT.quote);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        MiniChartTO that = (MiniChartTO) obj;
        // Reached only when super.equals returned true; two null fields count as equal, and a null
        // never equals a non-null value.
        if (chart != null ? !chart
                .equals(that.chart) : that.chart != null) {
            return false;
        }
        if (quote != null ? !quote
                .equals(that.quote) : that.quote != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // For a super hash h and field hashes c and q, the result is 31*(31*h + c) + q, and a null
        // field contributes 0.
        result = 31 * result + (chart!=null?chart.hashCode():0);
        result = 31 * result + (quote!=null?quote.hashCode():0);
        return result;
    }

    protected void patchImpl(DiffableObject baseObj) {
        super.patchImpl(baseObj);
        MiniChartTO baseObjT = (MiniChartTO) baseObj;
        chart = (ChartTO) Util.patch(chart, baseObjT.chart);
        quote = (QuoteTO) Util.patch(quote, baseObjT.quote);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Protocol versions 0 to 9 raise InvalidObjectException before any field is read.
        if (!(version >= 10)) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
                    + in.getProtocolVersion());
        }
        super.readSelf(in);
        // Must stay in step with writeSelf: chart is read first, then quote, each as a custom
        // serializable.
        chart = (ChartTO) in.readCustomSerializable();
        quote = (QuoteTO) in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            chart.setReadOnly();
            quote.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuilder tmpSb = new StringBuilder(MiniChartTO.class.getSimpleName())
                .append('{');
        tmpSb.append("chart=").append(String.valueOf(chart));
        tmpSb.append(", ").append("quote=").append(String.valueOf(quote));
        tmpSb.append(", ").append(super.toString());
        tmpSb.append('}');
        return tmpSb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (!(version >= 10)) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
                    + out.getProtocolVersion());
        }
        super.writeSelf(out);
        out.writeCustomSerializable(chart);
        out.writeCustomSerializable(quote);
    }
}
