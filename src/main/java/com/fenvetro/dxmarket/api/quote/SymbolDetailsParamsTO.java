/*
 * Holds the parameters of a symbol details request: an instrument, a chart range, a list of
 * studies, an aggregation period and an id. Instances stay mutable until setReadOnly is called,
 * and every setter first checks that state and rejects null. Copies, diffs, patches and equality
 * all work field by field over the same five fields. Binary reading and writing share a field
 * order that depends on the stream's protocol version: period joins at 32 and studies at 33. A
 * period left at its sentinel default marks the object as old style.
 */
package com.fenvetro.dxmarket.api.quote;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SymbolDetailsParamsTO extends DiffableObject implements CustomSerializable
{
    /**
     * Sentinel period that isOldStyle compares against. A stream older than version 32 carries no
     * period, so an object read from it keeps this value.
     */
    private static final ChartAggregationPeriodEnum EMPTY_AGGREGATION = new ChartAggregationPeriodEnum("CandyDude", 0);

    // Declared after EMPTY_AGGREGATION, which its period takes when it is built.
    public static final SymbolDetailsParamsTO EMPTY = new SymbolDetailsParamsTO();

    private InstrumentTO instrument = new InstrumentTO();
    private ChartRangeEnum range = ChartRangeEnum.DAY1;
    /**
     * Starts as the shared ListTO.EMPTY instance rather than a fresh list, so an object read from
     * a stream older than version 33 keeps that instance.
     */
    private ListTO studies = ListTO.EMPTY;
    private ChartAggregationPeriodEnum period = EMPTY_AGGREGATION;

    private String id = "";

    static
    {
        // Runs after EMPTY is built, so the shared empty instance is frozen together with its
        // instrument and studies before any caller can reach it.
        EMPTY.setReadOnly();
    }

    public DiffableObject getEmptyInstance()
    {
        return EMPTY;
    }

    public String getId()
    {
        return id;
    }

    public InstrumentTO getInstrument()
    {
        return instrument;
    }

    public ChartAggregationPeriodEnum getPeriod()
    {
        return period;
    }

    public ChartRangeEnum getRange()
    {
        return range;
    }

    public ListTO getStudies()
    {
        return studies;
    }

    public boolean isOldStyle()
    {
        // True while period was never set, or when the object was read at a protocol version below
        // 32.
        return period.equals(EMPTY_AGGREGATION);
    }

    public void setId(String id)
    {
        checkReadOnly();
        // A null id is rejected; the empty string is the value that stands for no id.
        checkIfNull(id);

        this.id = id;
    }

    public void setInstrument(InstrumentTO instrument)
    {
        checkReadOnly();
        checkIfNull(instrument);

        this.instrument = instrument;
    }

    public void setPeriod(ChartAggregationPeriodEnum period)
    {
        checkReadOnly();
        checkIfNull(period);

        this.period = period;
    }

    public void setRange(ChartRangeEnum range)
    {
        checkReadOnly();
        checkIfNull(range);

        this.range = range;
    }

    public void setStudies(ListTO studies)
    {
        checkReadOnly();
        checkIfNull(studies);

        this.studies = studies;
    }

    protected Object cloneInternal()
    {
        // The constructor's defaults are overwritten by copySelf. Fields are assigned by
        // reference, so the clone shares instrument and studies with this object.
        SymbolDetailsParamsTO res = new SymbolDetailsParamsTO();
        copySelf(res);
        return res;
    }

    protected void copySelf(SymbolDetailsParamsTO dst)
    {
        super.copySelf(dst);
        dst.instrument = instrument;
        dst.range = range;
        dst.studies = studies;
        dst.period = period;

        dst.id = id;
    }

    protected void diffImpl(DiffableObject base)
    {
        super.diffImpl(base);
        // The cast throws ClassCastException if base is any other type.
        SymbolDetailsParamsTO tbase = (SymbolDetailsParamsTO) base;
        // Each field is replaced by what Util.diff returns for it and the matching field of base.
        // patchImpl mirrors this with Util.patch.
        id = (String) Util.diff(id, tbase.id);
        instrument = (InstrumentTO) Util.diff(instrument, tbase.instrument);
        period = (ChartAggregationPeriodEnum) Util.diff(period, tbase.period);
        range = (ChartRangeEnum) Util.diff(range, tbase.range);
        studies = (ListTO) Util.diff(studies, tbase.studies);
    }

    public boolean equals(Object o)
    {
        if (!super.equals(o))
            return false;
        // The cast is reached only when super.equals has returned true for o.
        SymbolDetailsParamsTO tmp = (SymbolDetailsParamsTO) o;
        if (id != null ? !id.equals(tmp.id) : tmp.id != null)
            return false;
        if (instrument != null ? !instrument.equals(tmp.instrument) : tmp.instrument != null)
            return false;
        if (period != null ? !period.equals(tmp.period) : tmp.period != null)
            return false;
        if (range != null ? !range.equals(tmp.range) : tmp.range != null)
            return false;
        if (studies != null ? !studies.equals(tmp.studies) : tmp.studies != null)
            return false;
        return true;
    }

    public int hashCode()
    {
        int result = super.hashCode();
        // Uses the same fields as equals, each folded in with the usual factor of 31, so equal
        // objects hash alike.
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (period != null ? period.hashCode() : 0);
        result = 31 * result + (range != null ? range.hashCode() : 0);
        result = 31 * result + (studies != null ? studies.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject pattern)
    {
        super.patchImpl(pattern);
        SymbolDetailsParamsTO ppattern = (SymbolDetailsParamsTO) pattern;
        id = (String) Util.patch(id, ppattern.id);
        instrument = (InstrumentTO) Util.patch(instrument, ppattern.instrument);
        period = (ChartAggregationPeriodEnum) Util.patch(period, ppattern.period);
        range = (ChartRangeEnum) Util.patch(range, ppattern.range);
        studies = (ListTO) Util.patch(studies, ppattern.studies);
    }

    public void readSelf(CustomInputStream in) throws IOException
    {
        int protocolVersion = in.getProtocolVersion();
        // Versions below 29 throw InvalidObjectException. The read order must match writeSelf
        // exactly. For example, at version 32 period is read but studies is not, so studies keeps
        // its default.
        if(protocolVersion >= 29)
        {
            super.readSelf(in);
            id = in.readString();
            instrument = (InstrumentTO) in.readCustomSerializable();
            if(protocolVersion >= 32)
                period = (ChartAggregationPeriodEnum) in.readCustomSerializable();
            range = (ChartRangeEnum) in.readCustomSerializable();
            if(protocolVersion >= 33)
                studies = (ListTO) in.readCustomSerializable();
        } else
        {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
    }

    public boolean setReadOnly()
    {
        if(super.setReadOnly())
        {
            // Nested objects are frozen only when this object itself has just switched to
            // read-only. Period and range are not touched.
            instrument.setReadOnly();
            studies.setReadOnly();
            return true;
        } else
        {
            return false;
        }
    }

    public String toString()
    {
        return (new StringBuffer()).append("SymbolDetailsParamsTO{").append("id=").append(id).append(", ").append("instrument=").append(instrument).append(", ").append("period=").append(period).append(", ").append("range=").append(range).append(", ").append("studies=").append(studies).append(", ").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException
    {
        int protocolVersion = out.getProtocolVersion();
        // The field order and version gates must stay in step with readSelf, or a reader at the
        // same version will misparse the stream.
        if(protocolVersion >= 29)
        {
            super.writeSelf(out);
            out.writeString(id);
            out.writeCustomSerializable(instrument);
            if(protocolVersion >= 32)
                out.writeCustomSerializable(period);
            out.writeCustomSerializable(range);
            if(protocolVersion >= 33)
                out.writeCustomSerializable(studies);
        } else
        {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
    }

}
