/*
 * Holds the data an order editor uses to validate an order: the quote, lists of available accounts
 * and expirations, amount and lot sizing numbers, an insurance offer, a position, validation
 * parameters and the validation result. Object fields start from shared EMPTY instances. Most
 * setters turn null back into those defaults; orderValidation is passed to checkIfNull instead.
 * Copying, diffing and patching run field by field through copySelf, diffImpl and patchImpl, and
 * each delegates first to DiffableObject. readSelf and writeSelf must keep the same field order
 * and the same protocol-version gates, or the stream falls out of step. setReadOnly freezes this
 * object together with its nested objects.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationResultTO;
import com.fenvetro.dxmarket.api.editor.validation.MarketOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceOfferTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderValidationDetailsTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared default returned by getEmptyInstance. The static block freezes it at class load, and
     * that also calls setReadOnly on each nested EMPTY default it holds.
     */
    public static final OrderValidationDetailsTO EMPTY = new OrderValidationDetailsTO();
    static {
        EMPTY.setReadOnly();
    }

    /**
     * Object fields start from their type's shared EMPTY instance, not null, so a fresh object can
     * be frozen, written or printed without null handling.
     */
    private QuoteTO quote = QuoteTO.EMPTY;
    private ListTO availableAccounts = ListTO.EMPTY;
    private ListTO availableExpirations = ListTO.EMPTY;
    /**
     * Primitive fields start at 0 or false. When an older protocol version skips a field, readSelf
     * leaves it at its current value, which is 0 on a fresh instance.
     */
    private long amount;
    private long amountIncrement;
    private long lotSize;
    private long convertRate;
    private int minIncrement;
    private int amountPrecision;
    private InstrumentInsuranceOfferTO insuranceOffer = InstrumentInsuranceOfferTO.EMPTY;
    private PositionTO position = PositionTO.EMPTY;
    private boolean orderTypeEditable;
    /**
     * The declared type is the general OrderValidationParamsTO, but the default is the
     * market-order EMPTY. setOrderValidation does not restore this default on null.
     */
    private OrderValidationParamsTO orderValidation = MarketOrderValidationParamsTO.EMPTY;
    private OrderEditValidationResultTO validationResult = OrderEditValidationResultTO.EMPTY;

    public OrderValidationDetailsTO() {}

    /**
     * Returns the one shared, frozen EMPTY object each time instead of building a new one.
     */
    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public QuoteTO getQuote() {
        return quote;
    }

    public ListTO getAvailableAccounts() {
        return availableAccounts;
    }

    public ListTO getAvailableExpirations() {
        return availableExpirations;
    }

    public long getAmount() {
        return amount;
    }

    public long getAmountIncrement() {
        return amountIncrement;
    }

    public long getLotSize() {
        return lotSize;
    }

    public long getConvertRate() {
        return convertRate;
    }

    public int getMinIncrement() {
        return minIncrement;
    }

    public int getAmountPrecision() {
        return amountPrecision;
    }

    public boolean isOrderTypeEditable() {
        return orderTypeEditable;
    }

    public OrderValidationParamsTO getOrderValidation() {
        return orderValidation;
    }

    public InstrumentInsuranceOfferTO getInsuranceOffer() {
        return insuranceOffer;
    }

    public PositionTO getPosition() {
        return position;
    }

    public OrderEditValidationResultTO getValidationResult() {
        return validationResult;
    }

    /**
     * Every setter calls checkReadOnly before it assigns anything, so a frozen instance such as
     * EMPTY is checked before any change. Here null is stored as QuoteTO.EMPTY, so setQuote(null)
     * followed by getQuote() returns QuoteTO.EMPTY.
     */
    public void setQuote(QuoteTO quote) {
        checkReadOnly();
        this.quote = (quote == null) ? QuoteTO.EMPTY : quote;
    }

    public void setAmount(long amount) {
        checkReadOnly();
        this.amount = amount;
    }

    public void setAmountIncrement(long amountIncrement) {
        checkReadOnly();
        this.amountIncrement = amountIncrement;
    }

    public void setLotSize(long lotSize) {
        checkReadOnly();
        this.lotSize = lotSize;
    }

    public void setConvertRate(long convertRate) {
        checkReadOnly();
        this.convertRate = convertRate;
    }

    public void setAvailableAccounts(ListTO availableAccounts) {
        checkReadOnly();
        this.availableAccounts = (availableAccounts == null) ? ListTO.EMPTY : availableAccounts;
    }

    public void setAvailableExpirations(ListTO availableExpirations) {
        checkReadOnly();
        this.availableExpirations = availableExpirations == null ? ListTO.EMPTY : availableExpirations;
    }

    public void setMinIncrement(int minIncrement) {
        checkReadOnly();
        this.minIncrement = minIncrement;
    }

    public void setAmountPrecision(int amountPrecision) {
        checkReadOnly();
        this.amountPrecision = amountPrecision;
    }

    public void setOrderTypeEditable(boolean orderTypeEditable) {
        checkReadOnly();
        this.orderTypeEditable = orderTypeEditable;
    }

    /**
     * This is the only object setter that does not swap null for a default. The value goes through
     * checkIfNull before it is assigned.
     */
    public void setOrderValidation(OrderValidationParamsTO orderValidation) {
        checkReadOnly();
        checkIfNull(orderValidation);
        this.orderValidation = orderValidation;
    }

    public void setInsuranceOffer(InstrumentInsuranceOfferTO insuranceOffer) {
        checkReadOnly();
        this.insuranceOffer = (insuranceOffer == null) ? InstrumentInsuranceOfferTO.EMPTY : insuranceOffer;
    }

    public void setPosition(PositionTO position) {
        checkReadOnly();
        this.position = (position == null) ? PositionTO.EMPTY : position;
    }

    public void setValidationResult(OrderEditValidationResultTO validationResult) {
        checkReadOnly();
        this.validationResult = (validationResult == null) ? OrderEditValidationResultTO.EMPTY : validationResult;
    }

    /**
     * Builds a fresh instance and fills it through copySelf, so the base-class state and this
     * class's fields are copied in one path.
     */
    @Override
    protected Object cloneInternal() {
        OrderValidationDetailsTO result = new OrderValidationDetailsTO();
        copySelf(result);
        return result;
    }

    /**
     * A shallow copy: nested objects such as quote, position and the two lists are shared by
     * reference, so a change to one of them is seen through both this object and the copy. Any new
     * field must be added here, or clones will silently drop it.
     */
    protected void copySelf(OrderValidationDetailsTO result) {
        super.copySelf(result);
        result.quote = quote;
        result.availableAccounts = availableAccounts;
        result.availableExpirations = availableExpirations;
        result.amount = amount;
        result.amountIncrement = amountIncrement;
        result.lotSize = lotSize;
        result.convertRate = convertRate;
        result.minIncrement = minIncrement;
        result.amountPrecision = amountPrecision;
        result.insuranceOffer = insuranceOffer;
        result.position = position;
        result.orderValidation = orderValidation;
        result.validationResult = validationResult;
        result.orderTypeEditable = orderTypeEditable;
    }

    /**
     * Sets each field to what Util.diff returns for the pair (this value, the value in from) and
     * casts object results back to the field type. from must be an OrderValidationDetailsTO, or
     * the cast throws ClassCastException. The field list should stay in step with patchImpl.
     */
    protected void diffImpl(DiffableObject from) {
        super.diffImpl(from);
        OrderValidationDetailsTO fromOVDetails = (OrderValidationDetailsTO) from;
        amount = Util.diff(amount, fromOVDetails.amount);
        amountIncrement = Util.diff(amountIncrement, fromOVDetails.amountIncrement);
        amountPrecision = Util.diff(amountPrecision, fromOVDetails.amountPrecision);
        availableAccounts = (ListTO) Util.diff(availableAccounts, fromOVDetails.availableAccounts);
        availableExpirations = (ListTO) Util.diff(availableExpirations, fromOVDetails.availableExpirations);
        convertRate = Util.diff(convertRate, fromOVDetails.convertRate);
        insuranceOffer = (InstrumentInsuranceOfferTO) Util.diff(insuranceOffer, fromOVDetails.insuranceOffer);
        lotSize = Util.diff(lotSize, fromOVDetails.lotSize);
        minIncrement = Util.diff(minIncrement, fromOVDetails.minIncrement);
        orderValidation = (OrderValidationParamsTO) Util.diff(orderValidation, fromOVDetails.orderValidation);
        position = (PositionTO) Util.diff(position, fromOVDetails.position);
        quote = (QuoteTO) Util.diff(quote, fromOVDetails.quote);
        validationResult = (OrderEditValidationResultTO) Util.diff(validationResult, fromOVDetails.validationResult);
    }

    /**
     * The cast on the next line runs only after super.equals passes. An object that passes it but
     * is not an OrderValidationDetailsTO would throw ClassCastException. All fourteen fields are
     * compared, with a null-safe check for each object field.
     */
    @Override
    public boolean equals(Object o) {
        if(!super.equals(o)) return false;
        OrderValidationDetailsTO that = (OrderValidationDetailsTO) o;
        if (amount != that.amount) return false;
        if (amountIncrement != that.amountIncrement) return false;
        if (amountPrecision != that.amountPrecision) return false;
        if (availableAccounts != null ? !availableAccounts.equals(that.availableAccounts) : that.availableAccounts != null)
            return false;
        if (availableExpirations != null ? !availableExpirations.equals(that.availableExpirations) : that.availableExpirations != null)
            return false;
        if (convertRate != that.convertRate) return false;
        if (insuranceOffer != null ? !insuranceOffer.equals(that.insuranceOffer) : that.insuranceOffer != null)
            return false;
        if (lotSize != that.lotSize) return false;
        if (minIncrement != that.minIncrement) return false;
        if (orderTypeEditable != that.orderTypeEditable) return false;
        if (orderValidation != null ? !orderValidation.equals(that.orderValidation) : that.orderValidation != null)
            return false;
        if (position != null ? !position.equals(that.position) : that.position != null) return false;
        if (quote != null ? !quote.equals(that.quote) : that.quote != null) return false;
        if (validationResult != null ? !validationResult.equals(that.validationResult) : that.validationResult != null)
            return false;

        return true;
    }

    /**
     * Mixes the same fields as equals, each step multiplying by 31. The long fields are narrowed
     * with an (int) cast, which keeps only the low 32 bits. For example, an amount of 4294967297
     * (2^32 + 1) adds 1, the same as an amount of 1. Such collisions are allowed because equals
     * makes the final decision.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + ((int) amount);
        result = 31 * result + ((int) amountIncrement);
        result = 31 * result + amountPrecision;
        result = 31 * result + (availableAccounts != null ? availableAccounts.hashCode() : 0);
        result = 31 * result + (availableExpirations != null ? availableExpirations.hashCode() : 0);
        result = 31 * result + ((int) convertRate);
        result = 31 * result + (insuranceOffer != null ? insuranceOffer.hashCode() : 0);
        result = 31 * result + ((int) lotSize);
        result = 31 * result + minIncrement;
        result = 31 * result + (orderTypeEditable ? 1 : 0);
        result = 31 * result + (orderValidation != null ? orderValidation.hashCode() : 0);
        result = 31 * result + (position != null ? position.hashCode() : 0);
        result = 31 * result + (quote != null ? quote.hashCode() : 0);
        result = 31 * result + (validationResult != null ? validationResult.hashCode() : 0);
        return result;
    }

    /**
     * Mirrors diffImpl. Each field is replaced by what Util.patch returns for the current value
     * and the value in diff, covering the same fields with the same casts. A field added to one
     * method needs the matching line in the other.
     */
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        OrderValidationDetailsTO fromOVDetails = (OrderValidationDetailsTO) diff;
        amount = Util.patch(amount, fromOVDetails.amount);
        amountIncrement = Util.patch(amountIncrement, fromOVDetails.amountIncrement);
        amountPrecision = Util.patch(amountPrecision, fromOVDetails.amountPrecision);
        availableAccounts = (ListTO) Util.patch(availableAccounts, fromOVDetails.availableAccounts);
        availableExpirations = (ListTO) Util.patch(availableExpirations, fromOVDetails.availableExpirations);
        convertRate = Util.patch(convertRate, fromOVDetails.convertRate);
        insuranceOffer = (InstrumentInsuranceOfferTO) Util.patch(insuranceOffer, fromOVDetails.insuranceOffer);
        lotSize = Util.patch(lotSize, fromOVDetails.lotSize);
        minIncrement = Util.patch(minIncrement, fromOVDetails.minIncrement);
        orderValidation = (OrderValidationParamsTO) Util.patch(orderValidation, fromOVDetails.orderValidation);
        position = (PositionTO) Util.patch(position, fromOVDetails.position);
        quote = (QuoteTO) Util.patch(quote, fromOVDetails.quote);
        validationResult = (OrderEditValidationResultTO) Util.patch(validationResult, fromOVDetails.validationResult);
    }

    /**
     * Versions below 39 are rejected outright. After that, fields are read in exactly the order
     * writeSelf writes them, with the same version thresholds. At protocol 100, for example,
     * amount, amountIncrement and minIncrement are read (at least 88 and 41). amountPrecision
     * (121), convertRate (114), insuranceOffer (110), position (111) and validationResult (114)
     * are skipped and keep their current values.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int VERSION = in.getProtocolVersion();
        if (VERSION < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + VERSION);

        super.readSelf(in);
        if (VERSION >= 88) {
            amount = in.readCompactLong();
        }
        if (VERSION >= 88) {
            amountIncrement = in.readCompactLong();
        }
        if (VERSION >= 121) {
            amountPrecision = in.readCompactInt();
        }
        // Fields read through readCustomSerializable are cast to their declared types. An object
        // of another type at this point in the stream throws ClassCastException.
        availableAccounts = (ListTO) in.readCustomSerializable();
        availableExpirations = (ListTO) in.readCustomSerializable();
        if (VERSION >= 114) {
            convertRate = in.readCompactLong();
        }
        if (VERSION >= 110) {
            insuranceOffer = (InstrumentInsuranceOfferTO) in.readCustomSerializable();
        }
        // lotSize, orderTypeEditable and orderValidation have no gate because every accepted
        // version (39 and above) carries them.
        lotSize = in.readCompactLong();
        if (VERSION >= 41) {
            minIncrement = in.readCompactInt();
        }
        orderTypeEditable = in.readBoolean();
        orderValidation = (OrderValidationParamsTO) in.readCustomSerializable();
        if (VERSION >= 111) {
            position = (PositionTO) in.readCustomSerializable();
        }
        quote = (QuoteTO) in.readCustomSerializable();
        if (VERSION >= 114) {
            validationResult = (OrderEditValidationResultTO) in.readCustomSerializable();
        }
    }

    /**
     * Must mirror readSelf exactly, since the reader has no field tags and relies only on
     * position. A new field needs a new version gate at the same place in both methods.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int VERSION = out.getProtocolVersion();
        if (VERSION < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + VERSION);

        super.writeSelf(out);
        // amount and amountIncrement share the threshold 88 but sit in separate blocks. Both are
        // written, or both skipped, for any given version.
        if (VERSION >= 88) {
            out.writeCompactLong(amount);
        }
        if (VERSION >= 88) {
            out.writeCompactLong(amountIncrement);
        }
        if (VERSION >= 121) {
            out.writeCompactInt(amountPrecision);
        }
        out.writeCustomSerializable(availableAccounts);
        out.writeCustomSerializable(availableExpirations);
        if (VERSION >= 114) {
            out.writeCompactLong(convertRate);
        }
        if (VERSION >= 110) {
            out.writeCustomSerializable(insuranceOffer);
        }
        out.writeCompactLong(lotSize);
        if (VERSION >= 41) {
            out.writeCompactInt(minIncrement);
        }
        out.writeBoolean(orderTypeEditable);
        out.writeCustomSerializable(orderValidation);
        if (VERSION >= 111) {
            out.writeCustomSerializable(position);
        }
        out.writeCustomSerializable(quote);
        if (VERSION >= 114) {
            out.writeCustomSerializable(validationResult);
        }
    }

    /**
     * The nested objects are frozen only when super.setReadOnly returns true. Otherwise the method
     * returns false and leaves them alone. Nested objects can be shared with copies made by
     * copySelf, so this call also reaches the objects those copies hold.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            availableAccounts.setReadOnly();
            availableExpirations.setReadOnly();
            insuranceOffer.setReadOnly();
            orderValidation.setReadOnly();
            position.setReadOnly();
            quote.setReadOnly();
            validationResult.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Lists every field and then appends super.toString(). String.valueOf writes "null" for a null
     * object field instead of throwing.
     */
    public String toString() {
        return "OrderValidationDetailsTO{" +
            "amount=" + amount + ", " +
            "amountIncrement=" + amountIncrement + ", " +
            "amountPrecision=" + amountPrecision + ", " +
            "availableAccounts=" + String.valueOf(availableAccounts) + ", " +
            "availableExpirations=" + String.valueOf(availableExpirations) + ", " +
            "convertRate=" + convertRate + ", " +
            "insuranceOffer=" + String.valueOf(insuranceOffer) + ", " +
            "lotSize=" + lotSize + ", " +
            "minIncrement=" + minIncrement + ", " +
            "orderTypeEditable=" + orderTypeEditable + ", " +
            "orderValidation=" + String.valueOf(orderValidation) + ", " +
            "position=" + String.valueOf(position) + ", " +
            "quote=" + String.valueOf(quote) + ", " +
            "validationResult=" + String.valueOf(validationResult) + ", " +
            super.toString() +
            "}";
    }
}
