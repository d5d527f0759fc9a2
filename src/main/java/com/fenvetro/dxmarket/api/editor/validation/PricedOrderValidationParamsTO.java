/*
 * Abstract base for the priced order parameter types, layered on SizedOrderValidationParamsTO. It
 * holds price, margin and purchased-securities rule objects, a default side and two editability
 * flags. Each operation first delegates to the parent and then handles its own fields: copySelf,
 * diffImpl, patchImpl, equals, hashCode, setReadOnly and the two stream methods. The stream layout
 * is one fixed field order in which some rules appear only from certain protocol versions, so
 * readSelf and writeSelf must be changed together.
 */
package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class PricedOrderValidationParamsTO extends SizedOrderValidationParamsTO implements CustomSerializable {
    /**
     * Each rule starts as the shared ParameterRuleTO.EMPTY rather than null. A fresh instance can
     * therefore be written, compared and made read-only at once. Any rule that a given protocol
     * version does not carry keeps this default after readSelf.
     */
    private ParameterRuleTO buyPriceRule = ParameterRuleTO.EMPTY;
    private ParameterRuleTO sellPriceRule = ParameterRuleTO.EMPTY;
    private ParameterRuleTO requiredMarginRule = ParameterRuleTO.EMPTY;
    private ParameterRuleTO purchasedSecuritiesRule = ParameterRuleTO.EMPTY;
    private ParameterRuleTO requiredMarginRuleOrderCcy = ParameterRuleTO.EMPTY;
    private ParameterRuleTO purchasedSecuritiesRuleOrderCcy = ParameterRuleTO.EMPTY;
    /**
     * Both flags default to false and defaultSide defaults to BUY until a setter, copySelf or
     * readSelf changes them.
     */
    private boolean priceEditable;
    private OrderOperationEnum defaultSide = OrderOperationEnum.BUY;
    private boolean sideEditable;

    public PricedOrderValidationParamsTO() {
    }

    public ParameterRuleTO getBuyPriceRule() {
        return buyPriceRule;
    }

    public OrderOperationEnum getDefaultSide() {
        return defaultSide;
    }

    public ParameterRuleTO getPurchasedSecuritiesRule() {
        return purchasedSecuritiesRule;
    }

    public ParameterRuleTO getPurchasedSecuritiesRuleOrderCcy() {
        return purchasedSecuritiesRuleOrderCcy;
    }

    public ParameterRuleTO getRequiredMarginRule() {
        return requiredMarginRule;
    }

    public ParameterRuleTO getRequiredMarginRuleOrderCcy() {
        return requiredMarginRuleOrderCcy;
    }

    public ParameterRuleTO getSellPriceRule() {
        return sellPriceRule;
    }

    public boolean isPriceEditable() {
        return priceEditable;
    }

    public boolean isSideEditable() {
        return sideEditable;
    }

    /**
     * All setters follow one pattern. checkReadOnly runs before anything is assigned, then
     * checkIfNull screens each reference argument; the boolean setters need only the read-only
     * check.
     */
    public void setBuyPriceRule(ParameterRuleTO buyPriceRule) {
        checkReadOnly();
        checkIfNull(buyPriceRule);
        this.buyPriceRule = buyPriceRule;
    }

    public void setDefaultSide(OrderOperationEnum defaultSide) {
        checkReadOnly();
        checkIfNull(defaultSide);
        this.defaultSide = defaultSide;
    }

    public void setPriceEditable(boolean priceEditable) {
        checkReadOnly();
        this.priceEditable = priceEditable;
    }

    public void setPurchasedSecuritiesRule(ParameterRuleTO purchasedSecuritiesRule) {
        checkReadOnly();
        checkIfNull(purchasedSecuritiesRule);
        this.purchasedSecuritiesRule = purchasedSecuritiesRule;
    }

    public void setPurchasedSecuritiesRuleOrderCcy(ParameterRuleTO purchasedSecuritiesRuleOrderCcy) {
        checkReadOnly();
        checkIfNull(purchasedSecuritiesRuleOrderCcy);
        this.purchasedSecuritiesRuleOrderCcy = purchasedSecuritiesRuleOrderCcy;
    }

    public void setRequiredMarginRule(ParameterRuleTO requiredMarginRule) {
        checkReadOnly();
        checkIfNull(requiredMarginRule);
        this.requiredMarginRule = requiredMarginRule;
    }

    public void setRequiredMarginRuleOrderCcy(ParameterRuleTO requiredMarginRuleOrderCcy) {
        checkReadOnly();
        checkIfNull(requiredMarginRuleOrderCcy);
        this.requiredMarginRuleOrderCcy = requiredMarginRuleOrderCcy;
    }

    public void setSellPriceRule(ParameterRuleTO sellPriceRule) {
        checkReadOnly();
        checkIfNull(sellPriceRule);
        this.sellPriceRule = sellPriceRule;
    }

    public void setSideEditable(boolean sideEditable) {
        checkReadOnly();
        this.sideEditable = sideEditable;
    }

    protected Object cloneInternal() {
        return null;
    }

    /**
     * Parent fields are copied first, then the field references are assigned, so a clone shares
     * the same rule instances as its source. Each subclass copySelf reaches this overload through
     * super, so a new field must be added here to survive cloning.
     */
    protected void copySelf(PricedOrderValidationParamsTO target) {
        super.copySelf(target);
        target.buyPriceRule = this.buyPriceRule;
        target.sellPriceRule = this.sellPriceRule;
        target.requiredMarginRule = this.requiredMarginRule;
        target.purchasedSecuritiesRule = this.purchasedSecuritiesRule;
        target.requiredMarginRuleOrderCcy = this.requiredMarginRuleOrderCcy;
        target.purchasedSecuritiesRuleOrderCcy = this.purchasedSecuritiesRuleOrderCcy;
        target.priceEditable = this.priceEditable;
        target.defaultSide = this.defaultSide;
        target.sideEditable = this.sideEditable;
    }

    /**
     * The parent is diffed first. Then each of the seven object-valued fields is replaced by the
     * Util.diff result against the matching field of object. The two boolean flags do not go
     * through Util.diff here, and object must be a PricedOrderValidationParamsTO or the cast
     * throws.
     */
    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        PricedOrderValidationParamsTO diffReturn = (PricedOrderValidationParamsTO) object;
        this.buyPriceRule = (ParameterRuleTO) Util.diff(this.buyPriceRule, diffReturn.buyPriceRule);
        this.defaultSide = (OrderOperationEnum) Util.diff(this.defaultSide, diffReturn.defaultSide);
        this.purchasedSecuritiesRule = (ParameterRuleTO) Util.diff(this.purchasedSecuritiesRule, diffReturn.purchasedSecuritiesRule);
        this.purchasedSecuritiesRuleOrderCcy = (ParameterRuleTO) Util.diff(this.purchasedSecuritiesRuleOrderCcy, diffReturn.purchasedSecuritiesRuleOrderCcy);
        this.requiredMarginRule = (ParameterRuleTO) Util.diff(this.requiredMarginRule, diffReturn.requiredMarginRule);
        this.requiredMarginRuleOrderCcy = (ParameterRuleTO) Util.diff(this.requiredMarginRuleOrderCcy, diffReturn.requiredMarginRuleOrderCcy);
        this.sellPriceRule = (ParameterRuleTO) Util.diff(this.sellPriceRule, diffReturn.sellPriceRule);
    }

    /**
     * The cast is reached only after super.equals has returned true. Each reference pair counts as
     * equal when both are null or when ownValue.equals(otherValue) holds. The fields are checked
     * in alphabetical order.
     */
    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        } else {
            PricedOrderValidationParamsTO other = (PricedOrderValidationParamsTO) object;
            Object ownValue = this.buyPriceRule;
            Object otherValue = other.buyPriceRule;
            if (ownValue != null) {
                if (!ownValue.equals(otherValue)) {
                    return false;
                }
            } else if (otherValue != null) {
                return false;
            }

            ownValue = this.defaultSide;
            otherValue = other.defaultSide;
            if (ownValue != null) {
                if (!ownValue.equals(otherValue)) {
                    return false;
                }
            } else if (otherValue != null) {
                return false;
            }

            // priceEditable is compared with == in its alphabetical place, between defaultSide and
            // the purchased-securities rules.
            if (this.priceEditable != other.priceEditable) {
                return false;
            } else {
                ownValue = this.purchasedSecuritiesRule;
                otherValue = other.purchasedSecuritiesRule;
                if (ownValue != null) {
                    if (!ownValue.equals(otherValue)) {
                        return false;
                    }
                } else if (otherValue != null) {
                    return false;
                }

                ownValue = this.purchasedSecuritiesRuleOrderCcy;
                otherValue = other.purchasedSecuritiesRuleOrderCcy;
                if (ownValue != null) {
                    if (!ownValue.equals(otherValue)) {
                        return false;
                    }
                } else if (otherValue != null) {
                    return false;
                }

                ownValue = this.requiredMarginRule;
                otherValue = other.requiredMarginRule;
                if (ownValue != null) {
                    if (!ownValue.equals(otherValue)) {
                        return false;
                    }
                } else if (otherValue != null) {
                    return false;
                }

                ownValue = this.requiredMarginRuleOrderCcy;
                otherValue = other.requiredMarginRuleOrderCcy;
                if (ownValue != null) {
                    if (!ownValue.equals(otherValue)) {
                        return false;
                    }
                } else if (otherValue != null) {
                    return false;
                }

                ownValue = this.sellPriceRule;
                otherValue = other.sellPriceRule;
                if (ownValue != null) {
                    if (!ownValue.equals(otherValue)) {
                        return false;
                    }
                } else if (otherValue != null) {
                    return false;
                }

                return this.sideEditable == other.sideEditable;
            }
        }
    }

    /**
     * Folds the parent hash and the same nine fields that equals checks, in the same order, using
     * multiplier 31, so objects that are equal here get equal hashes. A null field adds 0, and
     * each boolean adds 1 or 0. For example, true for sideEditable gives a result exactly 1 higher
     * than false on an otherwise identical object.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (this.buyPriceRule != null ? this.buyPriceRule.hashCode() : 0);
        result = result * 31 + (this.defaultSide != null ? this.defaultSide.hashCode() : 0);
        result = result * 31 + (this.priceEditable ? 1 : 0);
        result = result * 31 + (this.purchasedSecuritiesRule != null ? this.purchasedSecuritiesRule.hashCode() : 0);
        result = result * 31 + (this.purchasedSecuritiesRuleOrderCcy != null ? this.purchasedSecuritiesRuleOrderCcy.hashCode() : 0);
        result = result * 31 + (this.requiredMarginRule != null ? this.requiredMarginRule.hashCode() : 0);
        result = result * 31 + (this.requiredMarginRuleOrderCcy != null ? this.requiredMarginRuleOrderCcy.hashCode() : 0);
        result = result * 31 + (this.sellPriceRule != null ? this.sellPriceRule.hashCode() : 0);
        result = result * 31 + (this.sideEditable ? 1 : 0);
        return result;
    }

    /**
     * Mirrors diffImpl: after the parent is patched, each object-valued field takes the Util.patch
     * result of its current value and the matching field of object, in the same order. The two
     * boolean flags are left as they are.
     */
    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        PricedOrderValidationParamsTO patchReturn = (PricedOrderValidationParamsTO) object;
        this.buyPriceRule = (ParameterRuleTO) Util.patch(this.buyPriceRule, patchReturn.buyPriceRule);
        this.defaultSide = (OrderOperationEnum) Util.patch(this.defaultSide, patchReturn.defaultSide);
        this.purchasedSecuritiesRule = (ParameterRuleTO) Util.patch(this.purchasedSecuritiesRule, patchReturn.purchasedSecuritiesRule);
        this.purchasedSecuritiesRuleOrderCcy = (ParameterRuleTO) Util.patch(this.purchasedSecuritiesRuleOrderCcy, patchReturn.purchasedSecuritiesRuleOrderCcy);
        this.requiredMarginRule = (ParameterRuleTO) Util.patch(this.requiredMarginRule, patchReturn.requiredMarginRule);
        this.requiredMarginRuleOrderCcy = (ParameterRuleTO) Util.patch(this.requiredMarginRuleOrderCcy, patchReturn.requiredMarginRuleOrderCcy);
        this.sellPriceRule = (ParameterRuleTO) Util.patch(this.sellPriceRule, patchReturn.sellPriceRule);
    }

    /**
     * After the parent fields, the stream holds buyPriceRule, defaultSide and priceEditable, then
     * the version-gated rules, then sellPriceRule and sideEditable. writeSelf emits exactly this
     * sequence, so any change must be made in both methods at the same position.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 39 carry no form of this class, so reading fails before the parent
        // consumes anything.
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
        this.buyPriceRule = (ParameterRuleTO) in.readCustomSerializable();
        this.defaultSide = (OrderOperationEnum) in.readCustomSerializable();
        this.priceEditable = in.readBoolean();
        // For example, at version 43 the parent fields are followed by buyPriceRule, defaultSide,
        // priceEditable, requiredMarginRule, sellPriceRule and sideEditable. The three rules gated
        // at 65 keep their previous values, which are EMPTY on a new instance. At versions 39 to
        // 42, requiredMarginRule is skipped as well.
        if (version >= 65) {
            this.purchasedSecuritiesRule = (ParameterRuleTO) in.readCustomSerializable();
        }

        if (version >= 65) {
            this.purchasedSecuritiesRuleOrderCcy = (ParameterRuleTO) in.readCustomSerializable();
        }

        if (version >= 43) {
            this.requiredMarginRule = (ParameterRuleTO) in.readCustomSerializable();
        }

        if (version >= 65) {
            this.requiredMarginRuleOrderCcy = (ParameterRuleTO) in.readCustomSerializable();
        }

        this.sellPriceRule = (ParameterRuleTO) in.readCustomSerializable();
        this.sideEditable = in.readBoolean();
    }

    /**
     * Nested objects are marked read-only only when super.setReadOnly returns true, and that same
     * result is returned. The boolean flags need no such step. Subclass static blocks call this on
     * their EMPTY instances, so ParameterRuleTO.EMPTY is marked read-only this way as well.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            this.buyPriceRule.setReadOnly();
            this.defaultSide.setReadOnly();
            this.purchasedSecuritiesRule.setReadOnly();
            this.purchasedSecuritiesRuleOrderCcy.setReadOnly();
            this.requiredMarginRule.setReadOnly();
            this.requiredMarginRuleOrderCcy.setReadOnly();
            this.sellPriceRule.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        // Own fields are listed alphabetically, followed by the parent's text; String.valueOf
        // prints a null field as "null".
        return "PricedOrderValidationParamsTO{buyPriceRule=" + String.valueOf(this.buyPriceRule) + ", " + "defaultSide=" + String.valueOf(this.defaultSide) + ", " + "priceEditable=" + this.priceEditable + ", " + "purchasedSecuritiesRule=" + String.valueOf(this.purchasedSecuritiesRule) + ", " + "purchasedSecuritiesRuleOrderCcy=" + String.valueOf(this.purchasedSecuritiesRuleOrderCcy) + ", " + "requiredMarginRule=" + String.valueOf(this.requiredMarginRule) + ", " + "requiredMarginRuleOrderCcy=" + String.valueOf(this.requiredMarginRuleOrderCcy) + ", " + "sellPriceRule=" + String.valueOf(this.sellPriceRule) + ", " + "sideEditable=" + this.sideEditable + ", " + super.toString() + "}";
    }

    /**
     * Mirrors readSelf with the same floor of 39 and the same gates: 43 for requiredMarginRule,
     * and 65 for both purchased-securities rules and requiredMarginRuleOrderCcy. A peer at the
     * same protocol version therefore reads back exactly what was written.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(this.buyPriceRule);
        out.writeCustomSerializable(this.defaultSide);
        out.writeBoolean(this.priceEditable);
        if (version >= 65) {
            out.writeCustomSerializable(this.purchasedSecuritiesRule);
        }

        if (version >= 65) {
            out.writeCustomSerializable(this.purchasedSecuritiesRuleOrderCcy);
        }

        if (version >= 43) {
            out.writeCustomSerializable(this.requiredMarginRule);
        }

        if (version >= 65) {
            out.writeCustomSerializable(this.requiredMarginRuleOrderCcy);
        }

        // sellPriceRule and sideEditable have no gate, so they are written at every accepted
        // version.
        out.writeCustomSerializable(this.sellPriceRule);
        out.writeBoolean(this.sideEditable);
    }
}
