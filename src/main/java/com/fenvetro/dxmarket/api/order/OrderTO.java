/*
 * Holds one trading order as a transfer object that can be copied, compared, frozen, diffed
 * against an older copy, and written to or read from a versioned binary stream. Every setter first
 * calls checkReadOnly, and most replace null with UNDEFINED, DEFAULT, EMPTY or the empty string,
 * so setReadOnly, isAttached and formatSize can use those fields without null checks. Stop loss
 * and take profit refer to other OrderTO instances; ErrorTO.EMPTY is stored when none is attached,
 * and the getters turn that back into the frozen OrderTO.EMPTY. The per-field logic repeats across
 * copySelf, diffImpl, patchImpl, equals, hashCode, readSelf, writeSelf and toString. readSelf must
 * read fields in exactly the order, and under the same protocol-version checks, that writeSelf
 * uses to write them.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.insurance.InsuranceStateTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Fields start at defaults rather than null, and the setters keep that true. A new field must be
 * added to copySelf, diffImpl, patchImpl, equals, hashCode, readSelf, writeSelf and toString, and
 * to setReadOnly if it holds an object that can itself be frozen.
 */
public class OrderTO extends DiffableObject implements CustomSerializable {
    // Placeholder stored when no stop loss or take profit order is attached
    private static final TransferObject ATTACHED_EMPTY = ErrorTO.EMPTY;

    /**
     * Shared default returned by getEmptyInstance, getStopLoss and getTakeProfit. Because several
     * callers receive this same instance, it is frozen in the static block below.
     */
    public static final OrderTO EMPTY = new OrderTO();
    static {
        // Runs the cascade in setReadOnly, which also freezes the default nested values held by
        // EMPTY, such as InstrumentTO.EMPTY and InsuranceStateTO.EMPTY.
        EMPTY.setReadOnly();
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /** Order status. */
    public OrderStatusEnum getStatus() {
        return status;
    }

    public void setStatus(OrderStatusEnum status) {
        checkReadOnly();
        // Storing UNDEFINED in place of null keeps status non-null, because setReadOnly later
        // calls status.setReadOnly() without checking for null.
        this.status = status == null ? OrderStatusEnum.UNDEFINED : status;
    }

    /** Order type. */
    public OrderTypeEnum getType() {
        return type;
    }

    public void setType(OrderTypeEnum type) {
        checkReadOnly();
        // Null becomes UNDEFINED for the same reason as in setStatus: setReadOnly dereferences
        // type directly.
        this.type = type == null ? OrderTypeEnum.UNDEFINED : type;
    }

    public PositionEffectEnum getPositionEffect() {
        return positionEffect;
    }

    public void setPositionEffect(PositionEffectEnum positionEffect) {
        checkReadOnly();
        // Null becomes UNDEFINED so that the unguarded positionEffect.setReadOnly() call in
        // setReadOnly cannot hit a null reference.
        this.positionEffect = positionEffect == null ? PositionEffectEnum.UNDEFINED : positionEffect;
    }

    /** Instrument. */
    public InstrumentTO getInstrument() {
        return instrument;
    }

    public void setInstrument(InstrumentTO instrument) {
        checkReadOnly();
        // Null becomes InstrumentTO.EMPTY because formatSize calls getInstrument().getLotSize()
        // and setReadOnly calls instrument.setReadOnly(), and neither checks for null.
        this.instrument = instrument == null ? InstrumentTO.EMPTY : instrument;
    }
    
    public InsuranceStateTO getInsuranceState() {
        return insuranceState;
    }

    public void setInsuranceState(InsuranceStateTO insuranceState) {
        checkReadOnly();
        // Null becomes InsuranceStateTO.EMPTY so the field can be frozen in setReadOnly without a
        // null check.
        this.insuranceState = insuranceState == null ? InsuranceStateTO.EMPTY : insuranceState;
    }

    /** Order size. */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        checkReadOnly();
        // Stored as given, with no range check; negative values are accepted here.
        this.size = size;
    }

    /**
     * @see #getSize()
     */
    public int getSizePrecision() {
        return sizePrecision;
    }

    public void setSizePrecision(int sizePrecision) {
        checkReadOnly();
        // Kept next to size as a separate value. It is written to the stream only from protocol
        // version 121, so older streams leave it unchanged on read.
        this.sizePrecision = sizePrecision;
    }

    /** Order price. */
    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        checkReadOnly();
        // Only the raw long is stored here. The setter does not apply scaling or validation.
        this.price = price;
    }

    /**
     * Price offset.
     */
    public long getPriceOffset() {
        return priceOffset;
    }

    public void setPriceOffset(long priceOffset) {
        checkReadOnly();
        // On the stream this value exists only from protocol version 36 onward.
        this.priceOffset = priceOffset;
    }

    /** Account id */
    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        checkReadOnly();
        this.accountId = accountId;
    }

    /** Order id. */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        checkReadOnly();
        // Null becomes "" so equals, hashCode and the stream writer always receive a String.
        this.orderId = orderId == null ? "" : orderId;
    }

    /** Parent order id. */
    public String getParentOrderId() {
        return parentOrderId;
    }

    public void setParentOrderId(String parentOrderId) {
        checkReadOnly();
        // Null becomes "", which keeps the field safe for writeString in writeSelf.
        this.parentOrderId = parentOrderId == null ? "" : parentOrderId;
    }

    /** Optional field used in conjunction with One-Cancels-Other orders. */
    public String getOcoCode() {
        return ocoCode;
    }

    public void setOcoCode(String ocoCode) {
        checkReadOnly();
        // Null becomes "". The empty string is also the field's initial value, so an order without
        // an OCO code and one explicitly cleared with null compare as equal.
        this.ocoCode = ocoCode == null ? "" : ocoCode;
    }

    /** Order expiration type. */
    public OrderExpirationEnum getExpirationEnum() {
        return expirationEnum;
    }

    public void setExpirationEnum(OrderExpirationEnum expirationEnum) {
        checkReadOnly();
        this.expirationEnum = expirationEnum == null ? OrderExpirationEnum.UNDEFINED : expirationEnum;
    }

    public int getTrailingPips() {
        return trailingPips;
    }

    public void setTrailingPips(int trailingPips) {
        checkReadOnly();
        this.trailingPips = trailingPips;
    }

    /** Position code associated with StopLoss or TakeProfit order. */
    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        checkReadOnly();
        // Null becomes "", and that makes isAttached return false, since isAttached tests for a
        // non-empty positionCode.
        this.positionCode = positionCode == null ? "" : positionCode;
    }

    /** Associated position identifier. */
    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        checkReadOnly();
        // Null becomes "". The value is written to the stream only from protocol version 117.
        this.positionId = positionId == null ? "" : positionId;
    }

    /**
     * Decided solely by positionCode. For example, after setPositionCode(null) the field holds ""
     * and this returns false; after setPositionCode("P1") it returns true. Whether stopLoss or
     * takeProfit is set plays no part.
     */
    public boolean isAttached() {
        return positionCode != null && positionCode.length() > 0;
    }

    /**
     * Floating profit-loss of the order.
     */
    public long getFloatingProfitLoss() {
        return floatingProfitLoss;
    }

    public void setFloatingProfitLoss(long floatingProfitLoss) {
        checkReadOnly();
        // Stored as given. On the stream it exists only from protocol version 129.
        this.floatingProfitLoss = floatingProfitLoss;
    }

    /** Time order created. */
    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        checkReadOnly();
        // Stored as given, with no check against closedTime.
        this.createdTime = createdTime;
    }

    /** Time order closed or expired. */
    public long getClosedTime() {
        return closedTime;
    }

    public void setClosedTime(long closedTime) {
        checkReadOnly();
        this.closedTime = closedTime;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        checkReadOnly();
        this.editable = editable;
    }

    public boolean canHaveAttachedOrders() {
        return canHaveAttachedOrders;
    }

    public void setCanHaveAttachedOrders(boolean canHaveAttachedOrders) {
        checkReadOnly();
        // Only a stored flag. setStopLoss and setTakeProfit do not consult it, so an order can
        // hold attached orders even when this is false.
        this.canHaveAttachedOrders = canHaveAttachedOrders;
    }

    public long getRequiredMargin() {
        return requiredMargin;
    }

    public void setRequiredMargin(long requiredMargin) {
        checkReadOnly();
        this.requiredMargin = requiredMargin;
    }

    public long getRequiredMarginInAccQty() {
        return requiredMarginInAccQty;
    }

    public void setRequiredMarginInAccQty(long requiredMarginInAccQty) {
        checkReadOnly();
        this.requiredMarginInAccQty = requiredMarginInAccQty;
    }

    /**
     * Conversion rate in <code>LongDecimal</code> format.
     */
    public long getConvertRate() {
        return convertRate;
    }

    public void setConvertRate(long convertRate) {
        checkReadOnly();
        // Only the raw LongDecimal-encoded long is stored. It is serialized only from protocol
        // version 163, together with the two required-margin fields.
        this.convertRate = convertRate;
    }

    /** Type of calculation of STOP level. */
    public StopTypeEnum getStopTypeEnum() {
        return stopTypeEnum;
    }

    public void setStopTypeEnum(StopTypeEnum stopTypeEnum) {
        checkReadOnly();
        // Null becomes DEFAULT, which is also the initial value, so this field is never null after
        // the setter and can be frozen without a check.
        this.stopTypeEnum = stopTypeEnum == null ? StopTypeEnum.DEFAULT : stopTypeEnum;
    }

    /**
     * Stop loss order. Could be empty in case if this order does not have any.
     *
     * @see #isAttached()
     * @see #getEmptyInstance()
     */
    public OrderTO getStopLoss() {
        // The field is typed TransferObject because it may hold ATTACHED_EMPTY, which is not an
        // OrderTO. Any value that is not an OrderTO, including whatever readSelf decoded for that
        // slot, is reported as OrderTO.EMPTY.
        return stopLoss instanceof OrderTO ? (OrderTO) stopLoss : OrderTO.EMPTY;
    }

    public void setStopLoss(OrderTO stopLoss) {
        checkReadOnly();
        // A null argument, or one that equals EMPTY, is stored as ATTACHED_EMPTY. The test uses
        // equals, not identity, so any order equal to EMPTY collapses to the placeholder, and
        // getStopLoss then returns OrderTO.EMPTY.
        this.stopLoss = stopLoss != null && !stopLoss.equals(EMPTY) ? stopLoss : ATTACHED_EMPTY;
    }

    public OrderTO getTakeProfit() {
        // Same mapping as getStopLoss: a stored placeholder or any value that is not an OrderTO
        // comes back as OrderTO.EMPTY.
        return takeProfit instanceof OrderTO ? (OrderTO) takeProfit : OrderTO.EMPTY;
    }

    public void setTakeProfit(OrderTO takeProfit) {
        checkReadOnly();
        // Mirrors setStopLoss. Null or EMPTY-equal values become ATTACHED_EMPTY, so the field
        // never holds an empty OrderTO.
        this.takeProfit = takeProfit != null && !takeProfit.equals(EMPTY) ? takeProfit : ATTACHED_EMPTY;
    }

    /**
     * Formats order size multiplied by the instrument lot size, rounded to a whole number.
     * If the lot size is a multiple of 1000 and size does not compare equal to 1, the value is
     * expressed in thousands with suffix K.
     *
     * @param size Size as {@link LongDecimal}; its absolute value is used.
     * @return Formatted size
     */
    public String formatSize(long size) {
        // The lot size is converted to double and truncated toward zero, so a fractional lot size
        // loses its fraction before any arithmetic.
        long lotSize = (long) LongDecimal.toDouble(getInstrument().getLotSize());

        // The plain branch is taken when size compares equal to LongDecimal 1L or when the lot
        // size is not a multiple of 1000. For example, with a lot size of 250 and abs(size)
        // converting to 2.0, this returns "500". A lot size of 0 counts as a multiple of 1000 and
        // falls through to the K branch, where the result is "0K".
        if (LongDecimal.compare(size, 1L) == 0 || lotSize % 1000 != 0) {
            // Math.rint rounds half to even. A product of 12.5 becomes "12", and 13.5 becomes
            // "14".
            return String.valueOf((long) Math.rint(LongDecimal.toDouble(LongDecimal.abs(size)) * lotSize));
        }

        // The division lotSize / 1000 is exact here because the branch above has ruled out
        // remainders. For example, with a lot size of 100000 and abs(size) converting to 2.5, the
        // result is 2.5 × 100 = 250, giving "250K". Only the magnitude is formatted, so negative
        // sizes lose their sign.
        return new StringBuffer()
                .append(String.valueOf((long) Math.rint(LongDecimal.toDouble(LongDecimal.abs(size)) * (lotSize / 1000))))
                .append("K")
                .toString();
    }

    /** Order status. */
    private OrderStatusEnum status = OrderStatusEnum.UNDEFINED;
    /** Order type. */
    private OrderTypeEnum type = OrderTypeEnum.UNDEFINED;
    /**
     * Starts as UNDEFINED. Streams older than protocol version 129 do not carry it, so on read it
     * keeps whatever value it already has.
     */
    private PositionEffectEnum positionEffect = PositionEffectEnum.UNDEFINED;
    /** Instrument. */
    private InstrumentTO instrument = InstrumentTO.EMPTY;
    /** Insurance state. */
    private InsuranceStateTO insuranceState = InsuranceStateTO.EMPTY;
    /** Order size. */
    private int size;
    /**
     * Precision for a size
     */
    private int sizePrecision;
    /** Order price. */
    private long price;
    /**
     * Zero until set. Carried on the stream only from protocol version 36.
     */
    private long priceOffset;
    /**
     * Carried on every protocol version, first in the field order after the superclass data.
     */
    private int accountId;
    /** Order id. */
    private String orderId = "";
    /** Id of parent order. */
    private String parentOrderId = "";
    /** Optional field used in conjunction with One-Cancels-Other orders. */
    private String ocoCode = "";
    /** Order expiration type. */
    private OrderExpirationEnum expirationEnum = OrderExpirationEnum.UNDEFINED;
    /**
     * Carried on every protocol version, near the end of the field order, just before type.
     */
    private int trailingPips;
    /** Code of associated position. */
    private String positionCode = "";
    /** Identifier of associated position. */
    private String positionId = "";
    /**
     * Carried on the stream only from protocol version 129.
     */
    private long floatingProfitLoss;
    /** Order created time. */
    private long createdTime;
    /** Order closed time. */
    private long closedTime;
    /**
     * Carried on the stream only from protocol version 28, in the same gate as closedTime.
     */
    private boolean editable;
    /**
     * Carried on the stream only from protocol version 42.
     */
    private boolean canHaveAttachedOrders;
    /**
     * Carried on the stream only from protocol version 163.
     */
    private long requiredMargin;
    /**
     * Shares the protocol version 163 gate with requiredMargin and convertRate.
     */
    private long requiredMarginInAccQty;
    /**
     * LongDecimal-encoded, according to the getter's comment. It is carried on the stream only
     * from protocol version 163.
     */
    private long convertRate;
    /**
     * Starts as DEFAULT, not UNDEFINED as the other enum fields do.
     */
    private StopTypeEnum stopTypeEnum = StopTypeEnum.DEFAULT;
    /** Linkage to different order. */
    private TransferObject stopLoss = ATTACHED_EMPTY;
    /** Linkage to different order. */
    private TransferObject takeProfit = ATTACHED_EMPTY;

    @Override
    protected Object cloneInternal() {
        // Builds a fresh instance and fills it through copySelf, so subclasses that override
        // copySelf get their own fields copied as well.
        OrderTO clone = new OrderTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Fields are assigned by reference, so the clone shares its instrument, insuranceState,
     * stopLoss and takeProfit objects with the original; only primitives and the references
     * themselves are duplicated.
     */
    protected void copySelf(OrderTO to) {
        // The superclass part is copied first, so state held by DiffableObject travels with the
        // clone.
        super.copySelf(to);
        to.status = status;
        to.type = type;
        to.positionEffect = positionEffect;
        to.instrument = instrument;
        to.insuranceState = insuranceState;
        
        to.size = size;
        to.sizePrecision = sizePrecision;
        to.price = price;
        to.priceOffset = priceOffset;
        to.accountId = accountId;
        to.orderId = orderId;
        to.parentOrderId = parentOrderId;
        to.ocoCode = ocoCode;
        to.expirationEnum = expirationEnum;
        to.trailingPips = trailingPips;
        to.positionCode = positionCode;
        to.positionId = positionId;
        to.floatingProfitLoss = floatingProfitLoss;

        to.createdTime = createdTime;
        to.closedTime = closedTime;
        to.editable = editable;
        to.canHaveAttachedOrders = canHaveAttachedOrders;
        to.requiredMargin = requiredMargin;
        to.requiredMarginInAccQty = requiredMarginInAccQty;
        to.convertRate = convertRate;
        to.stopTypeEnum = stopTypeEnum;
        // Copies the placeholder or the attached OrderTO reference unchanged, so the original's
        // attachment state carries over exactly.
        to.stopLoss = stopLoss;
        to.takeProfit = takeProfit;
    }

    @Override
    protected void diffImpl(DiffableObject old) {
        super.diffImpl(old);
        final OrderTO o = (OrderTO) old;
        this.accountId = Util.diff(this.accountId, o.accountId);
        this.closedTime = Util.diff(this.closedTime, o.closedTime);
        this.convertRate = Util.diff(this.convertRate, o.convertRate);
        this.createdTime = Util.diff(this.createdTime, o.createdTime);
        this.expirationEnum = (OrderExpirationEnum) Util.diff(this.expirationEnum, o.expirationEnum);
        this.floatingProfitLoss = Util.diff(this.floatingProfitLoss, o.floatingProfitLoss);
        this.instrument = (InstrumentTO) Util.diff(this.instrument, o.instrument);
        this.insuranceState = (InsuranceStateTO) Util.diff(this.insuranceState, o.insuranceState);
        this.ocoCode = (String) Util.diff(this.ocoCode, o.ocoCode);
        this.orderId = (String) Util.diff(this.orderId, o.orderId);
        this.parentOrderId = (String) Util.diff(this.parentOrderId, o.parentOrderId);
        this.positionCode = (String) Util.diff(this.positionCode, o.positionCode);
        this.positionEffect = (PositionEffectEnum) Util.diff(this.positionEffect, o.positionEffect);
        this.positionId = (String) Util.diff(this.positionId, o.positionId);
        this.price = Util.diff(this.price, o.price);
        this.priceOffset = Util.diff(this.priceOffset, o.priceOffset);
        this.requiredMargin = Util.diff(this.requiredMargin, o.requiredMargin);
        this.requiredMarginInAccQty = Util.diff(this.requiredMarginInAccQty, o.requiredMarginInAccQty);
        this.size = Util.diff(this.size, o.size);
        this.sizePrecision = Util.diff(this.sizePrecision, o.sizePrecision);
        this.status = (OrderStatusEnum) Util.diff(this.status, o.status);
        // The attached orders go through the generic Util.diff overload without a cast, because
        // the field type is TransferObject.
        this.stopLoss = Util.diff(this.stopLoss, o.stopLoss);
        this.stopTypeEnum = (StopTypeEnum) Util.diff(this.stopTypeEnum, o.stopTypeEnum);
        this.takeProfit = Util.diff(this.takeProfit, o.takeProfit);
        this.trailingPips = Util.diff(this.trailingPips, o.trailingPips);
        this.type = (OrderTypeEnum) Util.diff(this.type, o.type);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        OrderTO that = (OrderTO) o;
        if (accountId != that.accountId) {
            return false;
        }
        if (canHaveAttachedOrders != that.canHaveAttachedOrders) {
            return false;
        }
        if (closedTime != that.closedTime) {
            return false;
        }
        if (convertRate != that.convertRate) {
            return false;
        }
        if (createdTime != that.createdTime) {
            return false;
        }
        if (editable != that.editable) {
            return false;
        }
        if (expirationEnum != null ? !expirationEnum.equals(that.expirationEnum) : that.expirationEnum != null) {
            return false;
        }
        if (floatingProfitLoss != that.floatingProfitLoss) {
            return false;
        }
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) {
            return false;
        }
        if (insuranceState != null ? !insuranceState.equals(that.insuranceState) : that.insuranceState != null) {
            return false;
        }
        if (ocoCode != null ? !ocoCode.equals(that.ocoCode) : that.ocoCode != null) {
            return false;
        }
        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) {
            return false;
        }
        if (parentOrderId != null ? !parentOrderId.equals(that.parentOrderId) : that.parentOrderId != null) {
            return false;
        }
        if (positionCode != null ? !positionCode.equals(that.positionCode) : that.positionCode != null) {
            return false;
        }
        if (positionEffect != null ? !positionEffect.equals(that.positionEffect) : that.positionEffect != null) {
            return false;
        }
        if (positionId != null ? !positionId.equals(that.positionId) : that.positionId != null) {
            return false;
        }
        if (price != that.price) {
            return false;
        }
        if (priceOffset != that.priceOffset) {
            return false;
        }
        if (requiredMargin != that.requiredMargin) {
            return false;
        }
        if (requiredMarginInAccQty != that.requiredMarginInAccQty) {
            return false;
        }
        if (size != that.size) {
            return false;
        }
        if (sizePrecision != that.sizePrecision) {
            return false;
        }
        if (status != null ? !status.equals(that.status) : that.status != null) {
            return false;
        }
        // Attached orders are compared with their own equals, so two orders count as equal only if
        // their stop-loss orders match field by field, or both hold the placeholder.
        if (stopLoss != null ? !stopLoss.equals(that.stopLoss) : that.stopLoss != null) {
            return false;
        }
        if (stopTypeEnum != null ? !stopTypeEnum.equals(that.stopTypeEnum) : that.stopTypeEnum != null) {
            return false;
        }
        if (takeProfit != null ? !takeProfit.equals(that.takeProfit) : that.takeProfit != null) {
            return false;
        }
        if (trailingPips != that.trailingPips) {
            return false;
        }
        if (type != null ? !type.equals(that.type) : that.type != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + accountId;
        result = 31 * result + (canHaveAttachedOrders ? 1 : 0);
        result = 31 * result + (int) closedTime;
        result = 31 * result + (int) convertRate;
        result = 31 * result + (int) createdTime;
        result = 31 * result + (editable ? 1 : 0);
        result = 31 * result + (expirationEnum != null ? expirationEnum.hashCode() : 0);
        result = 31 * result + (int) floatingProfitLoss;
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (insuranceState != null ? insuranceState.hashCode() : 0);
        result = 31 * result + (ocoCode != null ? ocoCode.hashCode() : 0);
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        result = 31 * result + (parentOrderId != null ? parentOrderId.hashCode() : 0);
        result = 31 * result + (positionCode != null ? positionCode.hashCode() : 0);
        result = 31 * result + (positionEffect != null ? positionEffect.hashCode() : 0);
        result = 31 * result + (positionId != null ? positionId.hashCode() : 0);
        result = 31 * result + (int) price;
        result = 31 * result + (int) priceOffset;
        result = 31 * result + (int) requiredMargin;
        result = 31 * result + (int) requiredMarginInAccQty;
        result = 31 * result + size;
        result = 31 * result + sizePrecision;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (stopLoss != null ? stopLoss.hashCode() : 0);
        result = 31 * result + (stopTypeEnum != null ? stopTypeEnum.hashCode() : 0);
        result = 31 * result + (takeProfit != null ? takeProfit.hashCode() : 0);
        result = 31 * result + trailingPips;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    /**
     * Inverse step to diffImpl. Each field becomes Util.patch(current, old) with old cast to
     * OrderTO. The call order matters: super.patchImpl runs before the subclass fields, matching
     * diffImpl.
     */
    protected void patchImpl(DiffableObject old) {
        super.patchImpl(old);
        OrderTO o = (OrderTO) old;
        this.accountId = Util.patch(this.accountId, o.accountId);
        this.closedTime = Util.patch(this.closedTime, o.closedTime);
        this.convertRate = Util.patch(this.convertRate, o.convertRate);
        this.createdTime = Util.patch(this.createdTime, o.createdTime);
        this.expirationEnum = (OrderExpirationEnum) Util.patch(this.expirationEnum, o.expirationEnum);
        this.floatingProfitLoss = Util.patch(this.floatingProfitLoss, o.floatingProfitLoss);
        this.instrument = (InstrumentTO) Util.patch(this.instrument, o.instrument);
        this.insuranceState = (InsuranceStateTO) Util.patch(this.insuranceState, o.insuranceState);
        this.ocoCode = (String) Util.patch(this.ocoCode, o.ocoCode);
        this.orderId = (String) Util.patch(this.orderId, o.orderId);
        this.parentOrderId = (String) Util.patch(this.parentOrderId, o.parentOrderId);
        this.positionCode = (String) Util.patch(this.positionCode, o.positionCode);
        this.positionEffect = (PositionEffectEnum) Util.patch(this.positionEffect, o.positionEffect);
        this.positionId = (String) Util.patch(this.positionId, o.positionId);
        this.price = Util.patch(this.price, o.price);
        this.priceOffset = Util.patch(this.priceOffset, o.priceOffset);
        this.requiredMargin = Util.patch(this.requiredMargin, o.requiredMargin);
        this.requiredMarginInAccQty = Util.patch(this.requiredMarginInAccQty, o.requiredMarginInAccQty);
        this.size = Util.patch(this.size, o.size);
        this.sizePrecision = Util.patch(this.sizePrecision, o.sizePrecision);
        this.status = (OrderStatusEnum) Util.patch(this.status, o.status);
        this.stopLoss = Util.patch(this.stopLoss, o.stopLoss);
        this.stopTypeEnum = (StopTypeEnum) Util.patch(this.stopTypeEnum, o.stopTypeEnum);
        this.takeProfit = Util.patch(this.takeProfit, o.takeProfit);
        this.trailingPips = Util.patch(this.trailingPips, o.trailingPips);
        this.type = (OrderTypeEnum) Util.patch(this.type, o.type);
    }

    /**
     * The protocol version is read before super.readSelf. Each read below must match writeSelf in
     * both position and version gate, or every later field is misread. Fields skipped for an older
     * version keep whatever value the instance already had.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        super.readSelf(in);
        accountId = in.readCompactInt();
        if (version >= 42) {
            canHaveAttachedOrders = in.readBoolean();
        }
        if (version >= 28) {
            closedTime = in.readCompactLong();
        }
        // For versions from -27 through 5, one extra string sits in this slot. It is read and
        // discarded only to keep the stream aligned.
        if (version < 6 && version >= -27) {
            in.readString(); // legacy field of old protocol versions, ignored
        }
        if (version >= 163) {
            convertRate = in.readCompactLong();
        }
        if (version >= 23) {
            createdTime = in.readCompactLong();
        }
        if (version >= 28) {
            editable = in.readBoolean();
        }
        // The object is cast directly, so a stream holding a different type in this slot throws
        // ClassCastException.
        expirationEnum = (OrderExpirationEnum) in.readCustomSerializable();
        if (version >= 129) {
            floatingProfitLoss = in.readCompactLong();
        }
        instrument = (InstrumentTO) in.readCustomSerializable();
        if (version >= 112) {
            insuranceState = (InsuranceStateTO) in.readCustomSerializable();
        }
        ocoCode = in.readString();
        if (version >= 6) {
            orderId = in.readString();
        }
        // A second discarded string for the same version range as the earlier legacy slot. Before
        // version 6 it takes the place where orderId and parentOrderId are found in newer streams.
        if (version < 6 && version >= -27) {
            in.readString(); // legacy field of old protocol versions, ignored
        }
        if (version >= 6) {
            parentOrderId = in.readString();
        }
        if (version >= 19) {
            positionCode = in.readString();
        }
        if (version >= 129) {
            positionEffect = (PositionEffectEnum) in.readCustomSerializable();
        }
        if (version >= 117) {
            positionId = in.readString();
        }
        price = in.readCompactLong();
        if (version >= 36) {
            priceOffset = in.readCompactLong();
        }
        if (version >= 163) {
            requiredMargin = in.readCompactLong();
        }
        if (version >= 163) {
            requiredMarginInAccQty = in.readCompactLong();
        }
        size = in.readCompactInt();
        if (version >= 121) {
            sizePrecision = in.readCompactInt();
        }
        status = (OrderStatusEnum) in.readCustomSerializable();
        if (version >= 35) {
            // Read as TransferObject, not OrderTO, because writeSelf emits the raw field, which
            // may be the ATTACHED_EMPTY placeholder.
            stopLoss = (TransferObject) in.readCustomSerializable();
        }
        if (version >= 35) {
            stopTypeEnum = (StopTypeEnum) in.readCustomSerializable();
        }
        if (version >= 35) {
            // Like stopLoss, this may decode to a non-OrderTO placeholder; getTakeProfit maps that
            // case to OrderTO.EMPTY.
            takeProfit = (TransferObject) in.readCustomSerializable();
        }
        trailingPips = in.readCompactInt();
        type = (OrderTypeEnum) in.readCustomSerializable();
    }

    /**
     * The nested objects are frozen only when super.setReadOnly() returns true, and this method
     * returns that same result. The calls dereference each field directly, so they depend on the
     * setters and field initializers having kept those fields non-null. String and primitive
     * fields need no freezing.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            expirationEnum.setReadOnly();
            instrument.setReadOnly();
            insuranceState.setReadOnly();
            positionEffect.setReadOnly();
            status.setReadOnly();
            // Freezes whatever stopLoss holds, either an attached OrderTO, which then cascades
            // into its own nested fields, or the placeholder.
            stopLoss.setReadOnly();
            stopTypeEnum.setReadOnly();
            takeProfit.setReadOnly();
            type.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        // Nested objects are rendered through their own toString via String.valueOf, so null
        // prints as "null". An attached stop loss or take profit expands in full, which makes the
        // output long.
        return new StringBuffer()
                .append("OrderTO{")
                .append("accountId=").append(this.accountId).append(", ")
                .append("canHaveAttachedOrders=").append(this.canHaveAttachedOrders).append(", ")
                .append("closedTime=").append(this.closedTime).append(", ")
                .append("convertRate=").append(this.convertRate).append(", ")
                .append("createdTime=").append(this.createdTime).append(", ")
                .append("editable=").append(this.editable).append(", ")
                .append("expirationEnum=").append(String.valueOf(this.expirationEnum)).append(", ")
                .append("floatingProfitLoss=").append(this.floatingProfitLoss).append(", ")
                .append("instrument=").append(String.valueOf(this.instrument)).append(", ")
                .append("insuranceState=").append(String.valueOf(this.insuranceState)).append(", ")
                .append("ocoCode=").append(String.valueOf(this.ocoCode)).append(", ")
                .append("orderId=").append(String.valueOf(this.orderId)).append(", ")
                .append("parentOrderId=").append(String.valueOf(this.parentOrderId)).append(", ")
                .append("positionCode=").append(String.valueOf(this.positionCode)).append(", ")
                .append("positionEffect=").append(String.valueOf(this.positionEffect)).append(", ")
                .append("positionId=").append(String.valueOf(this.positionId)).append(", ")
                .append("price=").append(this.price).append(", ")
                .append("priceOffset=").append(this.priceOffset).append(", ")
                .append("requiredMargin=").append(this.requiredMargin).append(", ")
                .append("requiredMarginInAccQty=").append(this.requiredMarginInAccQty).append(", ")
                .append("size=").append(this.size).append(", ")
                .append("sizePrecision=").append(this.sizePrecision).append(", ")
                .append("status=").append(String.valueOf(this.status)).append(", ")
                .append("stopLoss=").append(String.valueOf(this.stopLoss)).append(", ")
                .append("stopTypeEnum=").append(String.valueOf(this.stopTypeEnum)).append(", ")
                .append("takeProfit=").append(String.valueOf(this.takeProfit)).append(", ")
                .append("trailingPips=").append(this.trailingPips).append(", ")
                .append("type=").append(String.valueOf(this.type)).append(", ")
                .append(super.toString())
                .append("}").toString();
    }

    /**
     * The protocol version is read before super.writeSelf. The fields then go out in the fixed
     * order and under the same version thresholds that readSelf uses.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        super.writeSelf(out);
        out.writeCompactInt(accountId);
        if (version >= 42) {
            out.writeBoolean(canHaveAttachedOrders);
        }
        if (version >= 28) {
            out.writeCompactLong(closedTime);
        }
        // For versions from -27 through 5, an empty string is written so older readers find a
        // value in the slot they expect.
        if (version < 6 && version >= -27) {
            out.writeString(""); // legacy field of old protocol versions, always empty
        }
        if (version >= 163) {
            out.writeCompactLong(convertRate);
        }
        if (version >= 23) {
            out.writeCompactLong(createdTime);
        }
        if (version >= 28) {
            out.writeBoolean(editable);
        }
        out.writeCustomSerializable(expirationEnum);
        if (version >= 129) {
            out.writeCompactLong(floatingProfitLoss);
        }
        out.writeCustomSerializable(instrument);
        if (version >= 112) {
            out.writeCustomSerializable(insuranceState);
        }
        out.writeString(ocoCode);
        if (version >= 6) {
            out.writeString(orderId);
        }
        // Second legacy placeholder for the same version range, in the position that orderId and
        // parentOrderId take in version 6 and later.
        if (version < 6 && version >= -27) {
            out.writeString(""); // legacy field of old protocol versions, always empty
        }
        if (version >= 6) {
            out.writeString(parentOrderId);
        }
        if (version >= 19) {
            out.writeString(positionCode);
        }
        if (version >= 129) {
            out.writeCustomSerializable(positionEffect);
        }
        if (version >= 117) {
            out.writeString(positionId);
        }
        out.writeCompactLong(price);
        if (version >= 36) {
            out.writeCompactLong(priceOffset);
        }
        if (version >= 163) {
            out.writeCompactLong(requiredMargin);
        }
        if (version >= 163) {
            out.writeCompactLong(requiredMarginInAccQty);
        }
        out.writeCompactInt(size);
        if (version >= 121) {
            out.writeCompactInt(sizePrecision);
        }
        out.writeCustomSerializable(status);
        if (version >= 35) {
            // Writes the raw field, which is either an attached OrderTO or the ATTACHED_EMPTY
            // placeholder. readSelf therefore reads this slot back as a TransferObject.
            out.writeCustomSerializable(stopLoss);
        }
        if (version >= 35) {
            out.writeCustomSerializable(stopTypeEnum);
        }
        if (version >= 35) {
            out.writeCustomSerializable(takeProfit);
        }
        out.writeCompactInt(trailingPips);
        // Last field written. Anything appended later must also be read last in readSelf.
        out.writeCustomSerializable(type);
    }
}
