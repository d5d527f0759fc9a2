/*
 * Holds the result of validating an order edit: prices, quantity, profit and loss figures, margin
 * amounts, toggle flags, and an error or warning object for each input area. Callers build an
 * instance through the setters, each of which calls checkReadOnly before writing; setReadOnly then
 * freezes the object together with its six ErrorTO members. diffImpl and patchImpl run Util.diff
 * and Util.patch field by field against another instance. readSelf and writeSelf move the fields
 * through a versioned custom stream in one fixed order, skipping fields that only newer protocol
 * versions carry. cloneInternal, copySelf, equals, hashCode and toString each cover all 27 fields.
 */
package com.fenvetro.dxmarket.api.editor.calculations;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Extending DiffableObject supplies the read-only, diff and patch framework that the overrides
 * below hook into. CustomSerializable is served by readSelf and writeSelf. When a field is added,
 * it has to be handled in copySelf, equals, hashCode, toString, readSelf and writeSelf, and, for
 * longs and ErrorTO values, in diffImpl and patchImpl too.
 */
public class OrderEditValidationResultTO extends DiffableObject implements CustomSerializable {
    /**
     * A shared default instance, frozen once in the static block and returned by getEmptyInstance.
     * Because other code may hold it, it must not be altered after initialization.
     */
    public static final OrderEditValidationResultTO EMPTY;

    /**
     * The long fields are stored as plain longs. The stream methods write them with
     * writeCompactLong and read them back with readCompactLong. They start at 0 until a setter or
     * readSelf assigns them.
     */
    private long convertRate;
    private long entryPrice;
    private long gsl;
    private long marketPrice;
    private long pl;
    private long positionExpiration;
    private long quantity;
    private long requiredMargin;
    private long requiredMarginInAccQty;
    private long spreadAndFee;
    private long stopLossPL;
    private long stopLossPrice;
    private long takeProfitPL;
    private long takeProfitPrice;
    private long valueOfPurchasedSecurities;
    private long valueOfPurchasedSecuritiesInAccQty;
    /**
     * Only the two toggle flags start as true, set in the constructor. The other booleans start
     * false.
     */
    private boolean isGslEnabled;
    private boolean isProposeNewDeposit;
    private boolean stopLossToggleEnabled;
    private boolean takeProfitToggleEnabled;
    private boolean tieredMarginEnabled;
    /**
     * These six start as ErrorTO.EMPTY and stay non-null through the setters. setReadOnly depends
     * on that, because it calls setReadOnly on each of them without a null check.
     */
    private ErrorTO entryError;
    private ErrorTO marketError;
    private ErrorTO stopLossError;
    private ErrorTO stopLossWarning;
    private ErrorTO takeProfitError;
    private ErrorTO takeProfitWarning;

    static {
        EMPTY = new OrderEditValidationResultTO();
        // Freezing EMPTY here, at class load, makes any later setter call on the shared instance
        // go through checkReadOnly on a read-only object. This also freezes ErrorTO.EMPTY, since
        // all six error slots refer to it.
        EMPTY.setReadOnly();
    }

    /**
     * Sets defaults that differ from Java's zero values. Every ErrorTO slot gets ErrorTO.EMPTY
     * instead of null, and both toggles start enabled. tieredMarginEnabled is set to false
     * explicitly, which matches its default.
     */
    public OrderEditValidationResultTO() {
        entryError = ErrorTO.EMPTY;
        marketError = ErrorTO.EMPTY;
        stopLossError = ErrorTO.EMPTY;
        takeProfitError = ErrorTO.EMPTY;
        takeProfitToggleEnabled = true;
        stopLossToggleEnabled = true;
        stopLossWarning = ErrorTO.EMPTY;
        takeProfitWarning = ErrorTO.EMPTY;
        tieredMarginEnabled = false;
    }

    public long getConvertRate() {
        return convertRate;
    }

    /**
     * Returns the shared frozen EMPTY instance rather than a new object, so callers must not
     * modify the result.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getEntryError() {
        return entryError;
    }

    public long getEntryPrice() {
        return entryPrice;
    }

    public long getGsl() {
        return gsl;
    }

    public ErrorTO getMarketError() {
        return marketError;
    }

    public long getMarketPrice() {
        return marketPrice;
    }

    public long getPl() {
        return pl;
    }

    public long getPositionExpiration() {
        return positionExpiration;
    }

    public long getQuantity() {
        return quantity;
    }

    public long getRequiredMargin() {
        return requiredMargin;
    }

    public long getRequiredMarginInAccQty() {
        return requiredMarginInAccQty;
    }

    public long getSpreadAndFee() {
        return spreadAndFee;
    }

    public ErrorTO getStopLossError() {
        return stopLossError;
    }

    public long getStopLossPL() {
        return stopLossPL;
    }

    public long getStopLossPrice() {
        return stopLossPrice;
    }

    public ErrorTO getStopLossWarning() {
        return stopLossWarning;
    }

    public ErrorTO getTakeProfitError() {
        return takeProfitError;
    }

    public long getTakeProfitPL() {
        return takeProfitPL;
    }

    public long getTakeProfitPrice() {
        return takeProfitPrice;
    }

    public ErrorTO getTakeProfitWarning() {
        return takeProfitWarning;
    }

    public long getValueOfPurchasedSecurities() {
        return valueOfPurchasedSecurities;
    }

    public long getValueOfPurchasedSecuritiesInAccQty() {
        return valueOfPurchasedSecuritiesInAccQty;
    }

    public boolean isGslEnabled() {
        return isGslEnabled;
    }

    public boolean isProposeNewDeposit() {
        return isProposeNewDeposit;
    }

    public boolean isStopLossToggleEnabled() {
        return stopLossToggleEnabled;
    }

    public boolean isTakeProfitToggleEnabled() {
        return takeProfitToggleEnabled;
    }

    public boolean isTieredMarginEnabled() {
        return tieredMarginEnabled;
    }

    public void setConvertRate(long v) {
        checkReadOnly();
        convertRate = v;
    }

    public void setEntryError(ErrorTO v) {
        checkReadOnly();
        // Error setters pass the value through checkIfNull before storing it. In this respect they
        // differ from the warning setters, which replace null with ErrorTO.EMPTY.
        checkIfNull(v);
        entryError = v;
    }

    public void setEntryPrice(long v) {
        checkReadOnly();
        entryPrice = v;
    }

    public void setGsl(long v) {
        checkReadOnly();
        gsl = v;
    }

    /**
     * This setter writes the isGslEnabled field, which isGslEnabled() reads.
     */
    public void setIsGsdEnabled(boolean v) {
        checkReadOnly();
        isGslEnabled = v;
    }

    public void setMarketError(ErrorTO v) {
        checkReadOnly();
        checkIfNull(v);
        marketError = v;
    }

    public void setMarketPrice(long v) {
        checkReadOnly();
        marketPrice = v;
    }

    public void setPl(long v) {
        checkReadOnly();
        pl = v;
    }

    public void setPositionExpiration(long v) {
        checkReadOnly();
        positionExpiration = v;
    }

    public void setProposeNewDeposit(boolean v) {
        checkReadOnly();
        isProposeNewDeposit = v;
    }

    public void setQuantity(long v) {
        checkReadOnly();
        quantity = v;
    }

    public void setRequiredMargin(long v) {
        checkReadOnly();
        requiredMargin = v;
    }

    public void setRequiredMarginInAccQty(long v) {
        checkReadOnly();
        requiredMarginInAccQty = v;
    }

    public void setSpreadAndFee(long v) {
        checkReadOnly();
        spreadAndFee = v;
    }

    public void setStopLossError(ErrorTO v) {
        checkReadOnly();
        checkIfNull(v);
        stopLossError = v;
    }

    public void setStopLossPL(long v) {
        checkReadOnly();
        stopLossPL = v;
    }

    public void setStopLossPrice(long v) {
        checkReadOnly();
        stopLossPrice = v;
    }

    public void setStopLossToggleEnabled(boolean v) {
        checkReadOnly();
        stopLossToggleEnabled = v;
    }

    public void setStopLossWarning(ErrorTO v) {
        checkReadOnly();
        // A null warning is stored as ErrorTO.EMPTY. This keeps the field non-null for
        // setReadOnly, equals and hashCode.
        stopLossWarning = v != null ? v : ErrorTO.EMPTY;
    }

    public void setTakeProfitError(ErrorTO v) {
        checkReadOnly();
        checkIfNull(v);
        takeProfitError = v;
    }

    public void setTakeProfitPL(long v) {
        checkReadOnly();
        takeProfitPL = v;
    }

    public void setTakeProfitPrice(long v) {
        checkReadOnly();
        takeProfitPrice = v;
    }

    public void setTakeProfitToggleEnabled(boolean v) {
        checkReadOnly();
        takeProfitToggleEnabled = v;
    }

    public void setTakeProfitWarning(ErrorTO v) {
        checkReadOnly();
        takeProfitWarning = v != null ? v : ErrorTO.EMPTY;
    }

    public void setTieredMarginEnabled(boolean v) {
        checkReadOnly();
        tieredMarginEnabled = v;
    }

    public void setValueOfPurchasedSecurities(long v) {
        checkReadOnly();
        valueOfPurchasedSecurities = v;
    }

    public void setValueOfPurchasedSecuritiesInAccQty(long v) {
        checkReadOnly();
        valueOfPurchasedSecuritiesInAccQty = v;
    }

    /**
     * The new instance starts with constructor defaults, and copySelf then overwrites all of its
     * fields. The ErrorTO references are shared with the source rather than duplicated.
     */
    protected Object cloneInternal() {
        OrderEditValidationResultTO that = new OrderEditValidationResultTO();
        copySelf(that);
        return that;
    }

    /**
     * Copies every field, including the boolean flags. The ErrorTO values are assigned by
     * reference, so this object and that one end up pointing at the same error objects.
     * super.copySelf runs first so that state held by the base class is copied as well.
     */
    protected void copySelf(OrderEditValidationResultTO that) {
        super.copySelf(that);
        that.marketPrice = marketPrice;
        that.quantity = quantity;
        that.pl = pl;
        that.valueOfPurchasedSecurities = valueOfPurchasedSecurities;
        that.valueOfPurchasedSecuritiesInAccQty = valueOfPurchasedSecuritiesInAccQty;
        that.isProposeNewDeposit = isProposeNewDeposit;
        that.requiredMargin = requiredMargin;
        that.requiredMarginInAccQty = requiredMarginInAccQty;
        that.convertRate = convertRate;
        that.spreadAndFee = spreadAndFee;
        that.isGslEnabled = isGslEnabled;
        that.gsl = gsl;
        that.positionExpiration = positionExpiration;
        that.marketError = marketError;
        that.entryPrice = entryPrice;
        that.entryError = entryError;
        that.stopLossPrice = stopLossPrice;
        that.stopLossPL = stopLossPL;
        that.stopLossError = stopLossError;
        that.takeProfitPrice = takeProfitPrice;
        that.takeProfitPL = takeProfitPL;
        that.takeProfitError = takeProfitError;
        that.takeProfitToggleEnabled = takeProfitToggleEnabled;
        that.stopLossToggleEnabled = stopLossToggleEnabled;
        that.stopLossWarning = stopLossWarning;
        that.takeProfitWarning = takeProfitWarning;
        that.tieredMarginEnabled = tieredMarginEnabled;
    }

    /**
     * Each long and ErrorTO field becomes Util.diff of its own value and the matching value in o.
     * The five boolean flags are not passed through Util.diff here, so they keep this object's
     * values. The list must stay in step with patchImpl, which covers the same fields.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        // o must be an OrderEditValidationResultTO, or this cast throws ClassCastException.
        OrderEditValidationResultTO obj = (OrderEditValidationResultTO)o;
        convertRate = Util.diff(convertRate, obj.convertRate);
        entryError = (ErrorTO)Util.diff(entryError, obj.entryError);
        entryPrice = Util.diff(entryPrice, obj.entryPrice);
        gsl = Util.diff(gsl, obj.gsl);
        marketError = (ErrorTO)Util.diff(marketError, obj.marketError);
        marketPrice = Util.diff(marketPrice, obj.marketPrice);
        pl = Util.diff(pl, obj.pl);
        positionExpiration = Util.diff(positionExpiration, obj.positionExpiration);
        quantity = Util.diff(quantity, obj.quantity);
        requiredMargin = Util.diff(requiredMargin, obj.requiredMargin);
        requiredMarginInAccQty = Util.diff(requiredMarginInAccQty, obj.requiredMarginInAccQty);
        spreadAndFee = Util.diff(spreadAndFee, obj.spreadAndFee);
        stopLossError = (ErrorTO)Util.diff(stopLossError, obj.stopLossError);
        stopLossPL = Util.diff(stopLossPL, obj.stopLossPL);
        stopLossPrice = Util.diff(stopLossPrice, obj.stopLossPrice);
        stopLossWarning = (ErrorTO)Util.diff(stopLossWarning, obj.stopLossWarning);
        takeProfitError = (ErrorTO)Util.diff(takeProfitError, obj.takeProfitError);
        takeProfitPL = Util.diff(takeProfitPL, obj.takeProfitPL);
        takeProfitPrice = Util.diff(takeProfitPrice, obj.takeProfitPrice);
        takeProfitWarning = (ErrorTO)Util.diff(takeProfitWarning, obj.takeProfitWarning);
        valueOfPurchasedSecurities = Util.diff(valueOfPurchasedSecurities, obj.valueOfPurchasedSecurities);
        valueOfPurchasedSecuritiesInAccQty = Util.diff(valueOfPurchasedSecuritiesInAccQty, obj.valueOfPurchasedSecuritiesInAccQty);
    }

    /**
     * After super.equals succeeds, all 27 fields are compared. Longs and booleans use ==, and
     * ErrorTO values use a null-tolerant equals. The cast assumes super.equals has returned false
     * for objects of other classes.
     */
    public boolean equals(Object o) {
        if(!super.equals(o)) return false;
        OrderEditValidationResultTO obj = (OrderEditValidationResultTO)o;
        if(convertRate != obj.convertRate) return false;
        if(entryError == null ? obj.entryError != null : !entryError.equals(obj.entryError)) return false;
        if(entryPrice != obj.entryPrice) return false;
        if(gsl != obj.gsl) return false;
        if(isGslEnabled != obj.isGslEnabled) return false;
        if(isProposeNewDeposit != obj.isProposeNewDeposit) return false;
        if(marketError == null ? obj.marketError != null : !marketError.equals(obj.marketError)) return false;
        if(marketPrice != obj.marketPrice) return false;
        if(pl != obj.pl) return false;
        if(positionExpiration != obj.positionExpiration) return false;
        if(quantity != obj.quantity) return false;
        if(requiredMargin != obj.requiredMargin) return false;
        if(requiredMarginInAccQty != obj.requiredMarginInAccQty) return false;
        if(spreadAndFee != obj.spreadAndFee) return false;
        if(stopLossError == null ? obj.stopLossError != null : !stopLossError.equals(obj.stopLossError)) return false;
        if(stopLossPL != obj.stopLossPL) return false;
        if(stopLossPrice != obj.stopLossPrice) return false;
        if(stopLossToggleEnabled != obj.stopLossToggleEnabled) return false;
        if(stopLossWarning == null ? obj.stopLossWarning != null : !stopLossWarning.equals(obj.stopLossWarning)) return false;
        if(takeProfitError == null ? obj.takeProfitError != null : !takeProfitError.equals(obj.takeProfitError)) return false;
        if(takeProfitPL != obj.takeProfitPL) return false;
        if(takeProfitPrice != obj.takeProfitPrice) return false;
        if(takeProfitToggleEnabled != obj.takeProfitToggleEnabled) return false;
        if(takeProfitWarning == null ? obj.takeProfitWarning != null : !takeProfitWarning.equals(obj.takeProfitWarning)) return false;
        if(tieredMarginEnabled != obj.tieredMarginEnabled) return false;
        if(valueOfPurchasedSecurities != obj.valueOfPurchasedSecurities) return false;
        if(valueOfPurchasedSecuritiesInAccQty != obj.valueOfPurchasedSecuritiesInAccQty) return false;
        return true;
    }

    /**
     * Folds every field into the base hash with the multiplier 31, letting int overflow wrap. Each
     * long is cast to int, which keeps only its low 32 bits. For example, quantity values 0 and
     * 4294967296 (1L << 32) add the same amount. That is still consistent with equals, because
     * equal fields always give equal contributions.
     */
    public int hashCode() {
        int hash = super.hashCode();
        hash = hash * 31 + (int)convertRate;
        hash = hash * 31 + (entryError != null ? entryError.hashCode() : 0);
        hash = hash * 31 + (int)entryPrice;
        hash = hash * 31 + (int)gsl;
        hash = hash * 31 + (isGslEnabled ? 1 : 0);
        hash = hash * 31 + (isProposeNewDeposit ? 1 : 0);
        hash = hash * 31 + (marketError != null ? marketError.hashCode() : 0);
        hash = hash * 31 + (int)marketPrice;
        hash = hash * 31 + (int)pl;
        hash = hash * 31 + (int)positionExpiration;
        hash = hash * 31 + (int)quantity;
        hash = hash * 31 + (int)requiredMargin;
        hash = hash * 31 + (int)requiredMarginInAccQty;
        hash = hash * 31 + (int)spreadAndFee;
        hash = hash * 31 + (stopLossError != null ? stopLossError.hashCode() : 0);
        hash = hash * 31 + (int)stopLossPL;
        hash = hash * 31 + (int)stopLossPrice;
        hash = hash * 31 + (stopLossToggleEnabled ? 1 : 0);
        hash = hash * 31 + (stopLossWarning != null ? stopLossWarning.hashCode() : 0);
        hash = hash * 31 + (takeProfitError != null ? takeProfitError.hashCode() : 0);
        hash = hash * 31 + (int)takeProfitPL;
        hash = hash * 31 + (int)takeProfitPrice;
        hash = hash * 31 + (takeProfitToggleEnabled ? 1 : 0);
        hash = hash * 31 + (takeProfitWarning != null ? takeProfitWarning.hashCode() : 0);
        hash = hash * 31 + (tieredMarginEnabled ? 1 : 0);
        hash = hash * 31 + (int)valueOfPurchasedSecurities;
        hash = hash * 31 + (int)valueOfPurchasedSecuritiesInAccQty;
        return hash;
    }

    /**
     * Applies Util.patch to the same long and ErrorTO fields that diffImpl handles, reading each
     * one from base. As in diffImpl, the boolean flags are left unchanged. The cast requires base
     * to be an OrderEditValidationResultTO.
     */
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        OrderEditValidationResultTO obj = (OrderEditValidationResultTO)base;
        convertRate = Util.patch(convertRate, obj.convertRate);
        entryError = (ErrorTO)Util.patch(entryError, obj.entryError);
        entryPrice = Util.patch(entryPrice, obj.entryPrice);
        gsl = Util.patch(gsl, obj.gsl);
        marketError = (ErrorTO)Util.patch(marketError, obj.marketError);
        marketPrice = Util.patch(marketPrice, obj.marketPrice);
        pl = Util.patch(pl, obj.pl);
        positionExpiration = Util.patch(positionExpiration, obj.positionExpiration);
        quantity = Util.patch(quantity, obj.quantity);
        requiredMargin = Util.patch(requiredMargin, obj.requiredMargin);
        requiredMarginInAccQty = Util.patch(requiredMarginInAccQty, obj.requiredMarginInAccQty);
        spreadAndFee = Util.patch(spreadAndFee, obj.spreadAndFee);
        stopLossError = (ErrorTO)Util.patch(stopLossError, obj.stopLossError);
        stopLossPL = Util.patch(stopLossPL, obj.stopLossPL);
        stopLossPrice = Util.patch(stopLossPrice, obj.stopLossPrice);
        stopLossWarning = (ErrorTO)Util.patch(stopLossWarning, obj.stopLossWarning);
        takeProfitError = (ErrorTO)Util.patch(takeProfitError, obj.takeProfitError);
        takeProfitPL = Util.patch(takeProfitPL, obj.takeProfitPL);
        takeProfitPrice = Util.patch(takeProfitPrice, obj.takeProfitPrice);
        takeProfitWarning = (ErrorTO)Util.patch(takeProfitWarning, obj.takeProfitWarning);
        valueOfPurchasedSecurities = Util.patch(valueOfPurchasedSecurities, obj.valueOfPurchasedSecurities);
        valueOfPurchasedSecuritiesInAccQty = Util.patch(valueOfPurchasedSecuritiesInAccQty, obj.valueOfPurchasedSecuritiesInAccQty);
    }

    /**
     * Reads fields in exactly the order writeSelf writes them. A mismatch in order or in version
     * gates would shift every later value in the stream. Fields introduced by later protocol
     * versions are read only when the stream's version reaches their threshold, and otherwise keep
     * their current values. For example, with version 119, gsl and isGslEnabled are read (118 or
     * higher), but requiredMarginInAccQty and valueOfPurchasedSecuritiesInAccQty are skipped (they
     * need 120). On a fresh instance those two therefore stay 0.
     */
    public void readSelf(CustomInputStream input) throws IOException {
        int version = input.getProtocolVersion();
        // Streams older than version 114 cannot carry this type at all, so both reading and
        // writing reject them with InvalidObjectException before consuming or producing any bytes.
        if(version < 114)
            throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        // Base-class state comes first in the stream, matching writeSelf, which calls
        // super.writeSelf before writing its own fields.
        super.readSelf(input);
        convertRate = input.readCompactLong();
        // The ErrorTO values are read as generic custom serializables and cast. Whatever the
        // stream yields is stored directly, without the null substitution that the setters apply.
        entryError = (ErrorTO)input.readCustomSerializable();
        entryPrice = input.readCompactLong();
        if(version >= 118)
            gsl = input.readCompactLong();
        if(version >= 118)
            isGslEnabled = input.readBoolean();
        isProposeNewDeposit = input.readBoolean();
        marketError = (ErrorTO)input.readCustomSerializable();
        marketPrice = input.readCompactLong();
        pl = input.readCompactLong();
        // positionExpiration is present only from version 126 onward, and spreadAndFee only from
        // 148. Below those versions these fields keep their prior values.
        if(version >= 126)
            positionExpiration = input.readCompactLong();
        quantity = input.readCompactLong();
        requiredMargin = input.readCompactLong();
        if(version >= 120)
            requiredMarginInAccQty = input.readCompactLong();
        if(version >= 148)
            spreadAndFee = input.readCompactLong();
        stopLossError = (ErrorTO)input.readCustomSerializable();
        stopLossPL = input.readCompactLong();
        stopLossPrice = input.readCompactLong();
        stopLossToggleEnabled = input.readBoolean();
        stopLossWarning = (ErrorTO)input.readCustomSerializable();
        takeProfitError = (ErrorTO)input.readCustomSerializable();
        takeProfitPL = input.readCompactLong();
        takeProfitPrice = input.readCompactLong();
        takeProfitToggleEnabled = input.readBoolean();
        takeProfitWarning = (ErrorTO)input.readCustomSerializable();
        // tieredMarginEnabled exists only from version 145. When it is not read, an object built
        // by the constructor keeps false.
        if(version >= 145)
            tieredMarginEnabled = input.readBoolean();
        valueOfPurchasedSecurities = input.readCompactLong();
        if(version >= 120)
            valueOfPurchasedSecuritiesInAccQty = input.readCompactLong();
    }

    /**
     * Propagates freezing to the six ErrorTO members only when super.setReadOnly returns true. If
     * it returns false, the children are not touched and false is passed back. Each member must be
     * non-null here, which the constructor and setters ensure.
     */
    public boolean setReadOnly() {
        if(super.setReadOnly()) {
            entryError.setReadOnly();
            marketError.setReadOnly();
            stopLossError.setReadOnly();
            stopLossWarning.setReadOnly();
            takeProfitError.setReadOnly();
            takeProfitWarning.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    /**
     * ErrorTO values go through String.valueOf, so a null prints as "null" instead of throwing.
     * The base class's toString is appended last, inside the braces.
     */
    public String toString() {
        return (new StringBuilder()).append("OrderEditValidationResultTO{").append("convertRate=").append(convertRate).append(", ").append("entryError=").append(String.valueOf(entryError)).append(", ").append("entryPrice=").append(entryPrice).append(", ").append("gsl=").append(gsl).append(", ").append("isGslEnabled=").append(isGslEnabled).append(", ").append("isProposeNewDeposit=").append(isProposeNewDeposit).append(", ").append("marketError=").append(String.valueOf(marketError)).append(", ").append("marketPrice=").append(marketPrice).append(", ").append("pl=").append(pl).append(", ").append("positionExpiration=").append(positionExpiration).append(", ").append("quantity=").append(quantity).append(", ").append("requiredMargin=").append(requiredMargin).append(", ").append("requiredMarginInAccQty=").append(requiredMarginInAccQty).append(", ").append("spreadAndFee=").append(spreadAndFee).append(", ").append("stopLossError=").append(String.valueOf(stopLossError)).append(", ").append("stopLossPL=").append(stopLossPL).append(", ").append("stopLossPrice=").append(stopLossPrice).append(", ").append("stopLossToggleEnabled=").append(stopLossToggleEnabled).append(", ").append("stopLossWarning=").append(String.valueOf(stopLossWarning)).append(", ").append("takeProfitError=").append(String.valueOf(takeProfitError)).append(", ").append("takeProfitPL=").append(takeProfitPL).append(", ").append("takeProfitPrice=").append(takeProfitPrice).append(", ").append("takeProfitToggleEnabled=").append(takeProfitToggleEnabled).append(", ").append("takeProfitWarning=").append(String.valueOf(takeProfitWarning)).append(", ").append("tieredMarginEnabled=").append(tieredMarginEnabled).append(", ").append("valueOfPurchasedSecurities=").append(valueOfPurchasedSecurities).append(", ").append("valueOfPurchasedSecuritiesInAccQty=").append(valueOfPurchasedSecuritiesInAccQty).append(", ").append(super.toString()).append("}").toString();
    }

    /**
     * Mirror of readSelf: the same version floor, the same field order and the same thresholds
     * (118, 120, 126, 145, 148). Any change here needs the identical change there, so that both
     * ends of the stream agree.
     */
    public void writeSelf(CustomOutputStream output) throws IOException {
        int version = output.getProtocolVersion();
        if(version < 114)
            throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        // Base-class fields are written before this class's fields, in the same order readSelf
        // expects.
        super.writeSelf(output);
        output.writeCompactLong(convertRate);
        output.writeCustomSerializable(entryError);
        output.writeCompactLong(entryPrice);
        // gsl and isGslEnabled are each guarded by their own check against version 118. They must
        // stay together and in this order to match readSelf.
        if(version >= 118)
            output.writeCompactLong(gsl);
        if(version >= 118)
            output.writeBoolean(isGslEnabled);
        output.writeBoolean(isProposeNewDeposit);
        output.writeCustomSerializable(marketError);
        output.writeCompactLong(marketPrice);
        output.writeCompactLong(pl);
        if(version >= 126)
            output.writeCompactLong(positionExpiration);
        output.writeCompactLong(quantity);
        output.writeCompactLong(requiredMargin);
        if(version >= 120)
            output.writeCompactLong(requiredMarginInAccQty);
        if(version >= 148)
            output.writeCompactLong(spreadAndFee);
        output.writeCustomSerializable(stopLossError);
        output.writeCompactLong(stopLossPL);
        output.writeCompactLong(stopLossPrice);
        output.writeBoolean(stopLossToggleEnabled);
        output.writeCustomSerializable(stopLossWarning);
        output.writeCustomSerializable(takeProfitError);
        output.writeCompactLong(takeProfitPL);
        output.writeCompactLong(takeProfitPrice);
        output.writeBoolean(takeProfitToggleEnabled);
        output.writeCustomSerializable(takeProfitWarning);
        // The boolean for tieredMarginEnabled is written only from version 145, between
        // takeProfitWarning and valueOfPurchasedSecurities. This slot must match its position in
        // readSelf exactly.
        if(version >= 145)
            output.writeBoolean(tieredMarginEnabled);
        output.writeCompactLong(valueOfPurchasedSecurities);
        if(version >= 120)
            output.writeCompactLong(valueOfPurchasedSecuritiesInAccQty);
    }
}
