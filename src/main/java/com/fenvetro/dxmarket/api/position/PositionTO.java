/*
 * Holds one trading position as a transfer object: its account, instrument, prices, quantity,
 * profit and margin figures, and the nested stop-loss, take-profit, insurance and attached-order
 * objects. Instances cross the wire through writeSelf and readSelf, whose field order and
 * protocol-version gates must match exactly. diffImpl and patchImpl walk the same seventeen fields
 * to compute and apply changes. Object fields start at shared EMPTY instances, and most setters
 * map null back to them. Once setReadOnly runs, the freeze also reaches the nested objects, and
 * the setters that call checkReadOnly are guarded by it.
 */
package com.fenvetro.dxmarket.api.position;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Any field added here has to be handled in readSelf, writeSelf, diffImpl, patchImpl, copySelf,
 * equals and hashCode, or it silently drops out of serialization, diffing, cloning or comparison.
 */
public class PositionTO extends DiffableObject implements CustomSerializable {
    private int accountId;
    /**
     * Starts at the shared ListTO.EMPTY rather than null; the other object fields below follow the
     * same pattern with their own EMPTY instances, and code starts as an empty string.
     */
    private ListTO attachedOrders = ListTO.EMPTY;
    private long changeTime;
    private String code = "";
    private long currentPrice;
    private long fpl;
    private long grossPL;
    private InstrumentTO instrument = InstrumentTO.EMPTY;
    private PositionInsuranceTO insurance = PositionInsuranceTO.EMPTY;
    private long margin;
    private long minCoreIncrement;
    private long minOrderSize;
    private long price;
    private long quantity;
    private int quantityPrecision;
    private OrderTO stopLoss = OrderTO.EMPTY;
    private OrderTO takeProfit = OrderTO.EMPTY;

    /**
     * Shared default instance returned by getEmptyInstance; the static block below freezes it
     * right after construction, so callers receive an object whose checkReadOnly-guarded setters
     * are locked.
     */
    public static final PositionTO EMPTY = new PositionTO();

    static {
        EMPTY.setReadOnly();
    }

    // Lot sizes that are multiples of 1000 are shown in "K" units.
    public String formatQuantity(long amount) {
        // The instrument's lot size is converted to a double and then truncated to a whole number
        // by the cast, before the multiple-of-1000 test.
        long lot = (long) LongDecimal.toDouble(instrument.getLotSize());
        // An amount that compares equal to 1L, or a lot that leaves a remainder modulo 1000, skips
        // the K form; a lot of 1500, for example, always takes this branch.
        if (LongDecimal.compare(amount, 1L) == 0 || lot % 1000 != 0) {
            // Scales the absolute amount by the whole lot; Math.rint returns a double, so the text
            // keeps a decimal part such as ".0".
            return String.valueOf(Math.rint(LongDecimal.toDouble(LongDecimal.abs(amount) * lot)));
        } else {
            return new StringBuffer().append(Math.rint(LongDecimal.toDouble(LongDecimal.abs(amount)) * ((double) (lot / 1000)))).append("K").toString();
        }
    }

    /**
     * Applies a patch field by field after the superclass part. The argument must be a PositionTO,
     * or the cast throws ClassCastException. The field list mirrors diffImpl, so a field handled
     * in one method but not the other would leave the two out of step.
     */
    @Override
    protected void patchImpl(DiffableObject diffableObject) {
        super.patchImpl(diffableObject);
        PositionTO positionTO = (PositionTO) diffableObject;
        accountId = Util.patch(accountId, positionTO.accountId);
        attachedOrders = (ListTO) Util.patch(attachedOrders, positionTO.attachedOrders);
        changeTime = Util.patch(changeTime, positionTO.changeTime);
        code = (String) Util.patch(code, positionTO.code);
        currentPrice = Util.patch(currentPrice, positionTO.currentPrice);
        fpl = Util.patch(fpl, positionTO.fpl);
        grossPL = Util.patch(grossPL, positionTO.grossPL);
        instrument = (InstrumentTO) Util.patch(instrument, positionTO.instrument);
        insurance = (PositionInsuranceTO) Util.patch(insurance, positionTO.insurance);
        margin = Util.patch(margin, positionTO.margin);
        minCoreIncrement = Util.patch(minCoreIncrement, positionTO.minCoreIncrement);
        minOrderSize = Util.patch(minOrderSize, positionTO.minOrderSize);
        price = Util.patch(price, positionTO.price);
        quantity = Util.patch(quantity, positionTO.quantity);
        quantityPrecision = Util.patch(quantityPrecision, positionTO.quantityPrecision);
        stopLoss = (OrderTO) Util.patch(stopLoss, positionTO.stopLoss);
        takeProfit = (OrderTO) Util.patch(takeProfit, positionTO.takeProfit);
    }

    public int getAccountId() {
        return accountId;
    }

    public ListTO getAttachedOrders() {
        return attachedOrders;
    }

    public long getChangeTime() {
        return changeTime;
    }

    public String getCode() {
        return code;
    }

    public long getCurrentPrice() {
        return currentPrice;
    }

    /**
     * Always returns the shared frozen EMPTY, never a fresh instance.
     */
    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getFpl() {
        return fpl;
    }

    public long getGrossPL() {
        return grossPL;
    }

    public InstrumentTO getInstrument() {
        return instrument;
    }

    public PositionInsuranceTO getInsurance() {
        return insurance;
    }

    public long getMargin() {
        return margin;
    }

    public long getMinCoreIncrement() {
        return minCoreIncrement;
    }

    public long getMinOrderSize() {
        return minOrderSize;
    }

    public long getPrice() {
        return price;
    }

    public long getQuantity() {
        return quantity;
    }

    public int getQuantityPrecision() {
        return quantityPrecision;
    }

    public OrderTO getStopLoss() {
        return stopLoss;
    }

    public OrderTO getTakeProfit() {
        return takeProfit;
    }

    /**
     * Reads fields in the exact order writeSelf emits them. A field whose version gate fails is
     * not read and keeps its current value, which on a new instance is its default. At protocol
     * version 35, for example, the stream holds accountId, changeTime, code, currentPrice, fpl,
     * instrument, margin, price, quantity, stopLoss and takeProfit, and no other field of this
     * class.
     */
    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        super.readSelf(in);
        accountId = in.readCompactInt();
        if (version >= 38) {
            // Nested objects come through readCustomSerializable and are cast to their expected
            // types; a different object type at this position in the stream raises
            // ClassCastException.
            attachedOrders = (ListTO) in.readCustomSerializable();
        }
        if (version >= 28) {
            changeTime = in.readCompactLong();
        }
        code = in.readString();
        currentPrice = in.readCompactLong();
        fpl = in.readCompactLong();
        // grossPL, minCoreIncrement and minOrderSize share the same version gate of 158, although
        // they are read at different points in the sequence.
        if (version >= 158) {
            grossPL = in.readCompactLong();
        }
        instrument = (InstrumentTO) in.readCustomSerializable();
        if (version >= 110) {
            insurance = (PositionInsuranceTO) in.readCustomSerializable();
        }
        if (version >= 7) {
            margin = in.readCompactLong();
        }
        if (version >= 158) {
            minCoreIncrement = in.readCompactLong();
        }
        if (version >= 158) {
            minOrderSize = in.readCompactLong();
        }
        price = in.readCompactLong();
        quantity = in.readCompactLong();
        if (version >= 121) {
            quantityPrecision = in.readCompactInt();
        }
        if (version >= 35) {
            stopLoss = (OrderTO) in.readCustomSerializable();
        }
        if (version >= 35) {
            takeProfit = (OrderTO) in.readCustomSerializable();
        }
    }

    public void setAccountId(int aAccountId) {
        checkReadOnly();
        accountId = aAccountId;
    }

    /**
     * Null becomes the EMPTY list, so getAttachedOrders keeps returning an object after this
     * setter is used.
     */
    public void setAttachedOrders(ListTO aAttachedOrders) {
        checkReadOnly();
        attachedOrders = aAttachedOrders == null ? ListTO.EMPTY : aAttachedOrders;
    }

    public void setChangeTime(long aChangeTime) {
        changeTime = aChangeTime;
    }

    public void setCode(String aCode) {
        checkReadOnly();
        // Null becomes an empty string, matching the field's initial value.
        code = aCode == null ? "" : aCode;
    }

    public void setCurrentPrice(long aCurrentPrice) {
        checkReadOnly();
        currentPrice = aCurrentPrice;
    }

    public void setFpl(long aFpl) {
        checkReadOnly();
        fpl = aFpl;
    }

    public void setGrossPL(long aGrossPL) {
        checkReadOnly();
        grossPL = aGrossPL;
    }

    public void setInstrument(InstrumentTO aInstrument) {
        checkReadOnly();
        instrument = aInstrument == null ? InstrumentTO.EMPTY : aInstrument;
    }

    public void setInsurance(PositionInsuranceTO aInsurance) {
        checkReadOnly();
        insurance = aInsurance == null ? PositionInsuranceTO.EMPTY : aInsurance;
    }

    public void setMargin(long aMargin) {
        checkReadOnly();
        margin = aMargin;
    }

    public void setMinCoreIncrement(long aMinCoreIncrement) {
        checkReadOnly();
        minCoreIncrement = aMinCoreIncrement;
    }

    public void setMinOrderSize(long aMinOrderSize) {
        checkReadOnly();
        minOrderSize = aMinOrderSize;
    }

    public void setPrice(long aPrice) {
        checkReadOnly();
        price = aPrice;
    }

    public void setQuantity(long aQuantity) {
        checkReadOnly();
        quantity = aQuantity;
    }

    public void setQuantityPrecision(int quantityPrecision) {
        checkReadOnly();
        this.quantityPrecision = quantityPrecision;
    }

    public void setStopLoss(OrderTO aStopLoss) {
        checkReadOnly();
        stopLoss = aStopLoss == null ? OrderTO.EMPTY : aStopLoss;
    }

    public void setTakeProfit(OrderTO aTakeProfit) {
        checkReadOnly();
        takeProfit = aTakeProfit == null ? OrderTO.EMPTY : aTakeProfit;
    }

    /**
     * Prints the instrument followed by price, quantity, currentPrice and fpl, each rendered
     * through LongDecimal.toString; the other fields are left out of the text.
     */
    @Override
    public String toString() {
        return new StringBuffer().append(instrument).append("{").append("price=").append(LongDecimal.toString(price)).append(",").append("quantity=").append(LongDecimal.toString(quantity)).append(",").append("currentPrice=").append(LongDecimal.toString(currentPrice)).append("fpl=").append(LongDecimal.toString(fpl)).append("}").toString();
    }

    /**
     * When super.setReadOnly returns false, this returns false without touching the nested
     * objects. Otherwise it freezes each nested object as well, so the whole position graph
     * becomes read-only and not just its own fields.
     */
    @Override
    public boolean setReadOnly() {
        if (!super.setReadOnly()) {
            return false;
        }
        attachedOrders.setReadOnly();
        instrument.setReadOnly();
        insurance.setReadOnly();
        stopLoss.setReadOnly();
        takeProfit.setReadOnly();
        return true;
    }

    /**
     * Mirrors readSelf with the same field order and the same version gates, because a reader at
     * the same protocol version consumes fields by position; changing one side alone misaligns
     * every later field.
     */
    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        super.writeSelf(out);
        out.writeCompactInt(accountId);
        if (version >= 38) {
            out.writeCustomSerializable(attachedOrders);
        }
        if (version >= 28) {
            out.writeCompactLong(changeTime);
        }
        out.writeString(code);
        out.writeCompactLong(currentPrice);
        out.writeCompactLong(fpl);
        if (version >= 158) {
            out.writeCompactLong(grossPL);
        }
        out.writeCustomSerializable(instrument);
        if (version >= 110) {
            out.writeCustomSerializable(insurance);
        }
        if (version >= 7) {
            out.writeCompactLong(margin);
        }
        if (version >= 158) {
            out.writeCompactLong(minCoreIncrement);
        }
        if (version >= 158) {
            out.writeCompactLong(minOrderSize);
        }
        out.writeCompactLong(price);
        out.writeCompactLong(quantity);
        if (version >= 121) {
            out.writeCompactInt(quantityPrecision);
        }
        if (version >= 35) {
            out.writeCustomSerializable(stopLoss);
        }
        if (version >= 35) {
            out.writeCustomSerializable(takeProfit);
        }
    }

    /**
     * Replaces each field in place with the result of Util.diff against the given PositionTO,
     * after the superclass fields, so this object itself is changed by the call.
     */
    @Override
    protected void diffImpl(DiffableObject diffableObject) {
        super.diffImpl(diffableObject);
        PositionTO positionTO = (PositionTO) diffableObject;
        accountId = Util.diff(accountId, positionTO.accountId);
        attachedOrders = (ListTO) Util.diff(attachedOrders, positionTO.attachedOrders);
        changeTime = Util.diff(changeTime, positionTO.changeTime);
        code = (String) Util.diff(code, positionTO.code);
        currentPrice = Util.diff(currentPrice, positionTO.currentPrice);
        fpl = Util.diff(fpl, positionTO.fpl);
        grossPL = Util.diff(grossPL, positionTO.grossPL);
        instrument = (InstrumentTO) Util.diff(instrument, positionTO.instrument);
        insurance = (PositionInsuranceTO) Util.diff(insurance, positionTO.insurance);
        margin = Util.diff(margin, positionTO.margin);
        minCoreIncrement = Util.diff(minCoreIncrement, positionTO.minCoreIncrement);
        minOrderSize = Util.diff(minOrderSize, positionTO.minOrderSize);
        price = Util.diff(price, positionTO.price);
        quantity = Util.diff(quantity, positionTO.quantity);
        quantityPrecision = Util.diff(quantityPrecision, positionTO.quantityPrecision);
        stopLoss = (OrderTO) Util.diff(stopLoss, positionTO.stopLoss);
        takeProfit = (OrderTO) Util.diff(takeProfit, positionTO.takeProfit);
    }

    /**
     * Builds a new PositionTO and fills it through copySelf.
     */
    @Override
    protected Object cloneInternal() {
        PositionTO clone = new PositionTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Makes a shallow copy: primitive fields are copied, while instrument, stopLoss, takeProfit,
     * insurance and attachedOrders are shared by reference with the source.
     */
    protected void copySelf(PositionTO target) {
        super.copySelf(target);
        target.accountId = accountId;
        target.code = code;
        target.instrument = instrument;
        target.quantity = quantity;
        target.quantityPrecision = quantityPrecision;
        target.price = price;
        target.currentPrice = currentPrice;
        target.fpl = fpl;
        target.margin = margin;
        target.changeTime = changeTime;
        target.grossPL = grossPL;
        target.minCoreIncrement = minCoreIncrement;
        target.minOrderSize = minOrderSize;
        target.attachedOrders = attachedOrders;
        target.takeProfit = takeProfit;
        target.stopLoss = stopLoss;
        target.insurance = insurance;
    }

    /**
     * The cast after super.equals assumes that call has already returned false for objects of
     * another class. It then compares all seventeen fields, with nested objects compared through
     * their own equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        PositionTO that = (PositionTO) obj;
        if (accountId != that.accountId) {
            return false;
        }
        if (attachedOrders != null ? !attachedOrders.equals(that.attachedOrders) : that.attachedOrders != null) {
            return false;
        }
        if (changeTime != that.changeTime) {
            return false;
        }
        if (code != null ? !code.equals(that.code) : that.code != null) {
            return false;
        }
        if (currentPrice != that.currentPrice) {
            return false;
        }
        if (fpl != that.fpl) {
            return false;
        }
        if (grossPL != that.grossPL) {
            return false;
        }
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) {
            return false;
        }
        if (insurance != null ? !insurance.equals(that.insurance) : that.insurance != null) {
            return false;
        }
        if (margin != that.margin) {
            return false;
        }
        if (minCoreIncrement != that.minCoreIncrement) {
            return false;
        }
        if (minOrderSize != that.minOrderSize) {
            return false;
        }
        if (price != that.price) {
            return false;
        }
        if (quantity != that.quantity) {
            return false;
        }
        if (quantityPrecision != that.quantityPrecision) {
            return false;
        }
        if (stopLoss != null ? !stopLoss.equals(that.stopLoss) : that.stopLoss != null) {
            return false;
        }
        return !(takeProfit != null ? !takeProfit.equals(that.takeProfit) : that.takeProfit != null);
    }

    /**
     * Each long field is cast to int, which keeps only its low 32 bits: a price of 4294967301
     * (2^32 + 5) contributes the same value as a price of 5. Equal objects still hash alike
     * because the same fields feed equals.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + accountId;
        result = 31 * result + (attachedOrders != null ? attachedOrders.hashCode() : 0);
        result = 31 * result + (int) changeTime;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (int) currentPrice;
        result = 31 * result + (int) fpl;
        result = 31 * result + (int) grossPL;
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (insurance != null ? insurance.hashCode() : 0);
        result = 31 * result + (int) margin;
        result = 31 * result + (int) minCoreIncrement;
        result = 31 * result + (int) minOrderSize;
        result = 31 * result + (int) price;
        result = 31 * result + (int) quantity;
        result = 31 * result + quantityPrecision;
        result = 31 * result + (stopLoss != null ? stopLoss.hashCode() : 0);
        result = 31 * result + (takeProfit != null ? takeProfit.hashCode() : 0);
        return result;
    }
}
