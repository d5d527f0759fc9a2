/*
 * Holds one regulation setting made of an instrument type, a default currency and a currency list,
 * and carries it through clone, diff, patch and binary read and write. Each setter calls
 * checkReadOnly first and turns null into the shared empty or UNDEFINED value. Diff, patch, read,
 * write, equals and hashCode all handle the same three fields after the superclass, and read and
 * write refuse protocol versions below 150.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class RegulationConfigTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared default returned by getEmptyInstance; the static block below marks it read-only right
     * after creation, so its setters' checkReadOnly guard applies from then on.
     */
    public static RegulationConfigTO EMPTY = new RegulationConfigTO();

    static {
        EMPTY.setReadOnly();
    }

    private TradingAccountInstrumentTypeEnum instrumentType = TradingAccountInstrumentTypeEnum.UNDEFINED;
    private CurrencyTO defaultCurrency = CurrencyTO.EMPTY;
    private ListTO currencies = ListTO.EMPTY;

    public ListTO getCurrencies() {
        return this.currencies;
    }

    public CurrencyTO getDefaultCurrency() {
        return this.defaultCurrency;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public TradingAccountInstrumentTypeEnum getInstrumentType() {
        return this.instrumentType;
    }

    /**
     * A null list is stored as ListTO.EMPTY, so this setter never leaves the field null; the other
     * two setters follow the same rule.
     */
    public void setCurrencies(ListTO listTO) {
        checkReadOnly();
        if (listTO == null) {
            listTO = ListTO.EMPTY;
        }
        this.currencies = listTO;
    }

    public void setDefaultCurrency(CurrencyTO currencyTO) {
        checkReadOnly();
        if (currencyTO == null) {
            currencyTO = CurrencyTO.EMPTY;
        }
        this.defaultCurrency = currencyTO;
    }

    public void setInstrumentType(TradingAccountInstrumentTypeEnum tradingAccountInstrumentTypeEnum) {
        checkReadOnly();
        if (tradingAccountInstrumentTypeEnum == null) {
            tradingAccountInstrumentTypeEnum = TradingAccountInstrumentTypeEnum.UNDEFINED;
        }
        this.instrumentType = tradingAccountInstrumentTypeEnum;
    }

    protected Object cloneInternal() {
        RegulationConfigTO clone = new RegulationConfigTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Assigns references, not copies: the clone shares the same ListTO, CurrencyTO and enum
     * instances, and inherited state is copied first by super.copySelf.
     */
    protected void copySelf(RegulationConfigTO clone) {
        super.copySelf(clone);
        clone.instrumentType = this.instrumentType;
        clone.defaultCurrency = this.defaultCurrency;
        clone.currencies = this.currencies;
    }

    /**
     * Each field becomes Util.diff of its own value and the matching field of other; an argument
     * that is not a RegulationConfigTO makes the cast throw ClassCastException.
     */
    protected void diffImpl(DiffableObject other) {
        super.diffImpl(other);
        RegulationConfigTO realOther = (RegulationConfigTO) other;
        this.currencies = (ListTO) Util.diff(this.currencies, realOther.currencies);
        this.defaultCurrency = (CurrencyTO) Util.diff(this.defaultCurrency, realOther.defaultCurrency);
        this.instrumentType = (TradingAccountInstrumentTypeEnum) Util.diff(this.instrumentType, realOther.instrumentType);
    }

    /**
     * Stops at the first mismatch, checking super.equals, then currencies, defaultCurrency and
     * instrumentType; two nulls count as equal, one null as different.
     */
    public boolean equals(Object other) {
        boolean equals;
        boolean equals2;
        boolean equals3 = true;
        if (!super.equals(other)) {
            return false;
        }
        RegulationConfigTO that = (RegulationConfigTO) other;
        if (this.currencies != null) {
            equals = this.currencies.equals(that.currencies);
        } else {
            equals = that.currencies == null;
        }
        if (!equals) {
            return false;
        }
        if (this.defaultCurrency != null) {
            equals2 = this.defaultCurrency.equals(that.defaultCurrency);
        } else {
            equals2 = that.defaultCurrency == null;
        }
        if (!equals2) {
            return false;
        }
        if (this.instrumentType == null) {
            if (that.instrumentType != null) {
                equals3 = false;
            }
        } else if (!this.instrumentType.equals(that.instrumentType)) {
            equals3 = false;
        }
        return equals3;
    }

    public int hashCode() {
        // Folds as ((s*31 + c)*31 + d)*31 + t with s from super.hashCode() and 0 for a null field;
        // e.g. s=1, c=2, d=3, t=4 gives ((31+2)*31+3)*31+4 = 31810, and large values wrap on int
        // overflow.
        int hashCode = (((((super.hashCode() * 31) + (this.currencies != null ? this.currencies.hashCode() : 0)) * 31) + (this.defaultCurrency != null ? this.defaultCurrency.hashCode() : 0)) * 31) + (this.instrumentType != null ? this.instrumentType.hashCode() : 0);
        return hashCode;
    }

    /**
     * Mirrors diffImpl: each field becomes Util.patch of its current value and the matching field
     * of diff.
     */
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        RegulationConfigTO realDiff = (RegulationConfigTO) diff;
        this.currencies = (ListTO) Util.patch(this.currencies, realDiff.currencies);
        this.defaultCurrency = (CurrencyTO) Util.patch(this.defaultCurrency, realDiff.defaultCurrency);
        this.instrumentType = (TradingAccountInstrumentTypeEnum) Util.patch(this.instrumentType, realDiff.instrumentType);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // Checked before anything is read: version 149 throws InvalidObjectException, 150
        // proceeds.
        int pv = in.getProtocolVersion();
        if (pv < 150) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(pv).toString());
        }
        // Inherited state first, then the fields in the exact order writeSelf uses; reordering
        // only one side would misread the stream.
        super.readSelf(in);
        this.currencies = (ListTO) in.readCustomSerializable();
        this.defaultCurrency = (CurrencyTO) in.readCustomSerializable();
        this.instrumentType = (TradingAccountInstrumentTypeEnum) in.readCustomSerializable();
    }

    /**
     * Returns false without touching the nested objects when super.setReadOnly returns false;
     * otherwise also marks the list, currency and enum read-only and returns true.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly()) {
            return false;
        }
        this.currencies.setReadOnly();
        this.defaultCurrency.setReadOnly();
        this.instrumentType.setReadOnly();
        return true;
    }

    public String toString() {
        return new StringBuffer().append("RegulationConfigTO{").append("currencies=").append(this.currencies).append(", ").append("defaultCurrency=").append(this.defaultCurrency).append(", ").append("instrumentType=").append(this.instrumentType).append(", ").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int pv = out.getProtocolVersion();
        if (pv < 150) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(pv).toString());
        }
        super.writeSelf(out);
        out.writeCustomSerializable(this.currencies);
        out.writeCustomSerializable(this.defaultCurrency);
        out.writeCustomSerializable(this.instrumentType);
    }
}
