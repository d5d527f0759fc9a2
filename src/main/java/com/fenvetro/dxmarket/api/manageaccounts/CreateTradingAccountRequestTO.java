/*
 * Carries the parameters for opening a trading account: platform type, instrument type, currency
 * and leverage. A new instance starts out holding UNDEFINED or EMPTY defaults, and setters replace
 * null arguments with those same defaults. Instances can be frozen, cloned, diffed against a base,
 * patched from one, compared and hashed. Binary serialization needs protocol version 150 or higher
 * and puts the fields on the wire in the order currency, leverage, platform type, instrument type,
 * which readSelf and writeSelf must keep identical.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Encapsulated create trading account request.
 */
public class CreateTradingAccountRequestTO extends DiffableObject implements CustomSerializable {
    private TradePlatformTypeEnum tradePlatformType;
    private TradingAccountInstrumentTypeEnum tradingAccountInstrumentType;
    private CurrencyTO currency;
    private long leverage;

    /**
     * Built and frozen in the static block below; CreateTradingAccountRequest's constructor and
     * setter fall back to it.
     */
    public static CreateTradingAccountRequestTO EMPTY;

    static {
        EMPTY = new CreateTradingAccountRequestTO();
        EMPTY.setReadOnly();
    }

    /**
     * These defaults are the same values the setters store for null, so a fresh instance and one
     * given only nulls match on these fields.
     */
    public CreateTradingAccountRequestTO() {
        tradePlatformType = TradePlatformTypeEnum.UNDEFINED;
        tradingAccountInstrumentType = TradingAccountInstrumentTypeEnum.UNDEFINED;
        currency = CurrencyTO.EMPTY;
        leverage = 0L;
    }

    public CurrencyTO getCurrency() {
        return currency;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getLeverage() {
        return leverage;
    }

    public TradePlatformTypeEnum getTradePlatformType() {
        return tradePlatformType;
    }

    public TradingAccountInstrumentTypeEnum getTradingAccountInstrumentType() {
        return tradingAccountInstrumentType;
    }

    public void setCurrency(CurrencyTO currency) {
        checkReadOnly();
        this.currency = currency == null ? CurrencyTO.EMPTY : currency;
    }

    /**
     * Any long is stored as given, including zero and negative values; no range is enforced here.
     */
    public void setLeverage(long leverage) {
        checkReadOnly();
        this.leverage = leverage;
    }

    public void setTradePlatformType(TradePlatformTypeEnum tradePlatformType) {
        checkReadOnly();
        this.tradePlatformType = tradePlatformType == null ? TradePlatformTypeEnum.UNDEFINED : tradePlatformType;
    }

    public void setTradingAccountInstrumentType(TradingAccountInstrumentTypeEnum tradingAccountInstrumentType) {
        checkReadOnly();
        this.tradingAccountInstrumentType = tradingAccountInstrumentType == null ? TradingAccountInstrumentTypeEnum.UNDEFINED : tradingAccountInstrumentType;
    }

    protected Object cloneInternal() {
        CreateTradingAccountRequestTO o = new CreateTradingAccountRequestTO();
        copySelf(o);
        return o;
    }

    /**
     * Field-by-field shallow copy; the clone shares the same currency and type objects with this
     * instance.
     */
    protected void copySelf(CreateTradingAccountRequestTO o) {
        super.copySelf(o);
        o.tradePlatformType = tradePlatformType;
        o.tradingAccountInstrumentType = tradingAccountInstrumentType;
        o.currency = currency;
        o.leverage = leverage;
    }

    /**
     * Each field is replaced by what Util.diff returns for it and the matching base field; for
     * leverage a long-returning overload is used.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        CreateTradingAccountRequestTO b = (CreateTradingAccountRequestTO)base;
        currency = (CurrencyTO)Util.diff(currency, b.currency);
        leverage = Util.diff(leverage, b.leverage);
        tradePlatformType = (TradePlatformTypeEnum)Util.diff(tradePlatformType, b.tradePlatformType);
        tradingAccountInstrumentType = (TradingAccountInstrumentTypeEnum)Util.diff(tradingAccountInstrumentType, b.tradingAccountInstrumentType);
    }

    /**
     * Leverage is compared by value, and the other three fields by their own equals, once
     * super.equals has passed.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        CreateTradingAccountRequestTO that = (CreateTradingAccountRequestTO)o;
        if (currency != null ? !currency.equals(that.currency) : that.currency != null) return false;
        if (leverage != that.leverage) return false;
        if (tradePlatformType != null ? !tradePlatformType.equals(that.tradePlatformType) : that.tradePlatformType != null)
            return false;
        if (tradingAccountInstrumentType != null ? !tradingAccountInstrumentType.equals(that.tradingAccountInstrumentType) : that.tradingAccountInstrumentType != null)
            return false;
        return true;
    }

    /**
     * The int cast keeps only the low 32 bits of leverage. For example, 5000000000 contributes
     * 705032704, and any two values that differ by a multiple of 2^32 add the same amount.
     */
    public int hashCode() {
        int hash = super.hashCode();
        hash = hash * 31 + (currency == null ? 0 : currency.hashCode());
        hash = hash * 31 + (int)leverage;
        hash = hash * 31 + (tradePlatformType == null ? 0 : tradePlatformType.hashCode());
        hash = hash * 31 + (tradingAccountInstrumentType == null ? 0 : tradingAccountInstrumentType.hashCode());
        return hash;
    }

    /**
     * Mirrors diffImpl field by field, taking each new value from Util.patch with the base's
     * matching field.
     */
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        CreateTradingAccountRequestTO b = (CreateTradingAccountRequestTO)base;
        currency = (CurrencyTO)Util.patch(currency, b.currency);
        leverage = Util.patch(leverage, b.leverage);
        tradePlatformType = (TradePlatformTypeEnum)Util.patch(tradePlatformType, b.tradePlatformType);
        tradingAccountInstrumentType = (TradingAccountInstrumentTypeEnum)Util.patch(tradingAccountInstrumentType, b.tradingAccountInstrumentType);
    }

    /**
     * The order currency, leverage, platform type, instrument type must match writeSelf exactly.
     * Leverage uses the compact long encoding, so reading it any other way would shift every later
     * read.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 150)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        currency = (CurrencyTO)in.readCustomSerializable();
        leverage = in.readCompactLong();
        tradePlatformType = (TradePlatformTypeEnum)in.readCustomSerializable();
        tradingAccountInstrumentType = (TradingAccountInstrumentTypeEnum)in.readCustomSerializable();
    }

    /**
     * Nested values, including the two type objects, are frozen only when the superclass call
     * returns true.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            currency.setReadOnly();
            tradePlatformType.setReadOnly();
            tradingAccountInstrumentType.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return "CreateTradingAccountRequestTO{" +
            "currency=" + currency + ", " +
            "leverage=" + leverage + ", " +
            "tradePlatformType=" + tradePlatformType + ", " +
            "tradingAccountInstrumentType=" + tradingAccountInstrumentType + ", " +
            super.toString() +
        "}";
    }

    /**
     * A version of 149 or lower throws InvalidObjectException before the superclass writes
     * anything; otherwise the superclass data precedes the four fields.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 150)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(currency);
        out.writeCompactLong(leverage);
        out.writeCustomSerializable(tradePlatformType);
        out.writeCustomSerializable(tradingAccountInstrumentType);
    }

}
