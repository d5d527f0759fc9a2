/*
 * Holds the result of a symbol details request: an aggregation period, a chart, an id, a quote and
 * a count of trading accounts. Setters work only while the object is mutable and reject null
 * object values. setReadOnly freezes the object together with its nested chart and quote. Clone,
 * diff, patch, equals and hashCode all cover the same five fields. Serialization needs protocol
 * version 29 or higher and uses one fixed field order with no version-gated fields. The count is
 * written as a compact int.
 */
package com.fenvetro.dxmarket.api.quote;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SymbolDetailsResultTO extends DiffableObject implements CustomSerializable
{
    /**
     * Built by the constructor before the static block marks it read-only, so it carries the
     * constructor defaults below.
     */
    public static final SymbolDetailsResultTO EMPTY = new SymbolDetailsResultTO();

    private ChartAggregationPeriodEnum aggregation;
    private ChartTO chart;
    private String id;
    private QuoteTO quote;
    private int tradingAccountsAmount;

    static
    {
        EMPTY.setReadOnly();
    }

    public SymbolDetailsResultTO()
    {
        chart = new ChartTO();
        quote = new QuoteTO();
        aggregation = ChartAggregationPeriodEnum.MIN1;
        id = "";
    }

    public ChartAggregationPeriodEnum getAggregation()
    {
        return aggregation;
    }

    public ChartTO getChart()
    {
        return chart;
    }

    public DiffableObject getEmptyInstance()
    {
        return EMPTY;
    }

    public String getId()
    {
        return id;
    }

    public QuoteTO getQuote()
    {
        return quote;
    }

    public int getTradingAccountsAmount()
    {
        return tradingAccountsAmount;
    }

    public void setAggregation(ChartAggregationPeriodEnum aggregation)
    {
        checkReadOnly();
        checkIfNull(aggregation);
        this.aggregation = aggregation;
    }

    public void setChart(ChartTO chart)
    {
        checkReadOnly();
        checkIfNull(chart);
        this.chart = chart;
    }

    public void setId(String id)
    {
        checkReadOnly();
        checkIfNull(id);
        this.id = id;
    }

    public void setQuote(QuoteTO quote)
    {
        checkReadOnly();
        checkIfNull(quote);
        this.quote = quote;
    }

    public void setTradingAccountsAmount(int tradingAccountsAmount)
    {
        // There is no null or range check for the primitive count, so any int, including a
        // negative one, is stored as given.
        checkReadOnly();
        this.tradingAccountsAmount = tradingAccountsAmount;
    }

    protected Object cloneInternal()
    {
        // The fresh ChartTO and QuoteTO made by the constructor are thrown away when copySelf
        // assigns this object's own references, which the clone then shares.
        SymbolDetailsResultTO res = new SymbolDetailsResultTO();
        copySelf(res);
        return res;
    }

    protected void copySelf(SymbolDetailsResultTO dst)
    {
        super.copySelf(dst);
        dst.chart = chart;
        dst.quote = quote;
        dst.aggregation = aggregation;
        dst.tradingAccountsAmount = tradingAccountsAmount;
        dst.id = id;
    }

    protected void diffImpl(DiffableObject base)
    {
        super.diffImpl(base);
        // The cast throws ClassCastException when base is of another type.
        SymbolDetailsResultTO tbase = (SymbolDetailsResultTO)base;
        aggregation = (ChartAggregationPeriodEnum)Util.diff(aggregation, tbase.aggregation);
        chart = (ChartTO)Util.diff(chart, tbase.chart);
        id = (String)Util.diff(id, tbase.id);
        quote = (QuoteTO)Util.diff(quote, tbase.quote);
        // The int count goes through Util.diff and Util.patch just as the object fields do, with
        // its result assigned straight back.
        tradingAccountsAmount = Util.diff(tradingAccountsAmount, tbase.tradingAccountsAmount);
    }

    public boolean equals(Object o)
    {
        if(!super.equals(o))
            return false;
        // The cast is reached only when super.equals has returned true for o.
        SymbolDetailsResultTO tmp = (SymbolDetailsResultTO)o;
        if(aggregation != null ? !aggregation.equals(tmp.aggregation) : tmp.aggregation != null)
            return false;
        if(chart != null ? !chart.equals(tmp.chart) : tmp.chart != null)
            return false;
        if(id != null ? !id.equals(tmp.id) : tmp.id != null)
            return false;
        if(quote != null ? !quote.equals(tmp.quote) : tmp.quote != null)
            return false;
        return tradingAccountsAmount == tmp.tradingAccountsAmount;
    }

    public int hashCode()
    {
        int result = super.hashCode();
        result = 31 * result + (aggregation != null ? aggregation.hashCode() : 0);
        result = 31 * result + (chart != null ? chart.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (quote != null ? quote.hashCode() : 0);
        // The int count is added directly, so it needs no null guard like the object fields above.
        result = 31 * result + tradingAccountsAmount;
        return result;
    }

    protected void patchImpl(DiffableObject pattern)
    {
        super.patchImpl(pattern);
        SymbolDetailsResultTO ppattern = (SymbolDetailsResultTO)pattern;
        aggregation = (ChartAggregationPeriodEnum)Util.patch(aggregation, ppattern.aggregation);
        chart = (ChartTO)Util.patch(chart, ppattern.chart);
        id = (String)Util.patch(id, ppattern.id);
        quote = (QuoteTO)Util.patch(quote, ppattern.quote);
        tradingAccountsAmount = Util.patch(tradingAccountsAmount, ppattern.tradingAccountsAmount);
    }

    public void readSelf(CustomInputStream in) throws IOException
    {
        int protocolVersion = in.getProtocolVersion();
        // Protocol versions below 29 throw InvalidObjectException. Otherwise fields are read in
        // the exact order writeSelf writes them, starting with the superclass state.
        if(protocolVersion >= 29)
        {
            super.readSelf(in);
            aggregation = (ChartAggregationPeriodEnum)in.readCustomSerializable();
            chart = (ChartTO)in.readCustomSerializable();
            id = in.readString();
            quote = (QuoteTO)in.readCustomSerializable();
            // Must be read as a compact int to match writeCompactInt; a plain int read would
            // misalign the stream.
            tradingAccountsAmount = in.readCompactInt();
        } else
        {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
    }

    public boolean setReadOnly()
    {
        if(super.setReadOnly())
        {
            // Runs only when super.setReadOnly reports a fresh switch. aggregation, id and the
            // count are not touched here.
            chart.setReadOnly();
            quote.setReadOnly();
            return true;
        } else
        {
            return false;
        }
    }

    public String toString()
    {
        return (new StringBuffer()).append("SymbolDetailsResultTO{").append("aggregation=").append(aggregation).append(", ").append("chart=").append(chart).append(", ").append("id=").append(id).append(", ").append("quote=").append(quote).append(", ").append("tradingAccountsAmount=").append(tradingAccountsAmount).append(", ").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException
    {
        int protocolVersion = out.getProtocolVersion();
        // The write order after the superclass state is aggregation, chart, id, quote, count, and
        // it must stay identical to readSelf.
        if(protocolVersion >= 29)
        {
            super.writeSelf(out);
            out.writeCustomSerializable(aggregation);
            out.writeCustomSerializable(chart);
            out.writeString(id);
            out.writeCustomSerializable(quote);
            out.writeCompactInt(tradingAccountsAmount);
        } else
        {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
    }

}
