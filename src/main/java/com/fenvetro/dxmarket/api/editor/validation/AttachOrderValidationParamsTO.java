/*
 * Holds fourteen ParameterRuleTO rules and one boolean on top of the priced validation params, as
 * a freezable value object like the other TOs. Setters run the read-only guard and, for rules, the
 * null check. copySelf, diffImpl, patchImpl, equals, hashCode, setReadOnly, readSelf and writeSelf
 * each call the superclass part first and then visit the fields in alphabetical order. The class
 * is abstract and its cloneInternal yields nothing, so instances come from subclasses, which can
 * fill a new object through the protected copySelf.
 */
package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.dxmarket.api.editor.validation.PricedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Abstract base of the validation params of an attached order: rules for its price offset and
 * P/L, and the rules that derive price, offset and P/L from one another for either side.
 */
public abstract class AttachOrderValidationParamsTO extends PricedOrderValidationParamsTO implements CustomSerializable {

    /**
     * Like every rule field here, it starts as the shared ParameterRuleTO.EMPTY rather than null,
     * so setReadOnly can call it directly until a setter or readSelf replaces it.
     */
    private ParameterRuleTO plRule = ParameterRuleTO.EMPTY;
    /**
     * This is the only non-rule field: it has no null check, diffImpl and patchImpl leave it out,
     * and it sits second in the stream, between plRule and priceOffsetRule.
     */
    private boolean priceOffsetMasterByDefault;
    private ParameterRuleTO priceOffsetRule = ParameterRuleTO.EMPTY;
    /**
     * The twelve slave rules form a grid named by side (Buy or Sell), then target, then the RuleOf
     * source, where target and source are two different ones of Price, Offset and Pl: 2 sides × 3
     * targets × 2 sources = 12. Buy rules come before Sell, each sorted by target and then by
     * source.
     */
    private ParameterRuleTO slaveBuyOffsetRuleOfPl = ParameterRuleTO.EMPTY;
    private ParameterRuleTO slaveBuyOffsetRuleOfPrice = ParameterRuleTO.EMPTY;
    private ParameterRuleTO slaveBuyPlRuleOfOffset = ParameterRuleTO.EMPTY;
    private ParameterRuleTO slaveBuyPlRuleOfPrice = ParameterRuleTO.EMPTY;
    private ParameterRuleTO slaveBuyPriceRuleOfOffset = ParameterRuleTO.EMPTY;
    private ParameterRuleTO slaveBuyPriceRuleOfPl = ParameterRuleTO.EMPTY;
    /**
     * The Sell half mirrors the Buy half above, name for name.
     */
    private ParameterRuleTO slaveSellOffsetRuleOfPl = ParameterRuleTO.EMPTY;
    private ParameterRuleTO slaveSellOffsetRuleOfPrice = ParameterRuleTO.EMPTY;
    private ParameterRuleTO slaveSellPlRuleOfOffset = ParameterRuleTO.EMPTY;
    private ParameterRuleTO slaveSellPlRuleOfPrice = ParameterRuleTO.EMPTY;
    private ParameterRuleTO slaveSellPriceRuleOfOffset = ParameterRuleTO.EMPTY;
    private ParameterRuleTO slaveSellPriceRuleOfPl = ParameterRuleTO.EMPTY;

    /**
     * Getters hand out the stored rule itself; once setReadOnly has succeeded, every rule a getter
     * returns has been frozen too.
     */
    public ParameterRuleTO getPlRule() {
        return plRule;
    }

    public boolean isPriceOffsetMasterByDefault() {
        return priceOffsetMasterByDefault;
    }

    public ParameterRuleTO getPriceOffsetRule() {
        return priceOffsetRule;
    }

    /**
     * Each slave getter returns the rule for one side, target and source of the grid; none falls
     * back to plRule or priceOffsetRule while a slave rule is still EMPTY.
     */
    public ParameterRuleTO getSlaveBuyOffsetRuleOfPl() {
        return slaveBuyOffsetRuleOfPl;
    }

    public ParameterRuleTO getSlaveBuyOffsetRuleOfPrice() {
        return slaveBuyOffsetRuleOfPrice;
    }

    public ParameterRuleTO getSlaveBuyPlRuleOfOffset() {
        return slaveBuyPlRuleOfOffset;
    }

    public ParameterRuleTO getSlaveBuyPlRuleOfPrice() {
        return slaveBuyPlRuleOfPrice;
    }

    public ParameterRuleTO getSlaveBuyPriceRuleOfOffset() {
        return slaveBuyPriceRuleOfOffset;
    }

    public ParameterRuleTO getSlaveBuyPriceRuleOfPl() {
        return slaveBuyPriceRuleOfPl;
    }

    public ParameterRuleTO getSlaveSellOffsetRuleOfPl() {
        return slaveSellOffsetRuleOfPl;
    }

    public ParameterRuleTO getSlaveSellOffsetRuleOfPrice() {
        return slaveSellOffsetRuleOfPrice;
    }

    public ParameterRuleTO getSlaveSellPlRuleOfOffset() {
        return slaveSellPlRuleOfOffset;
    }

    public ParameterRuleTO getSlaveSellPlRuleOfPrice() {
        return slaveSellPlRuleOfPrice;
    }

    public ParameterRuleTO getSlaveSellPriceRuleOfOffset() {
        return slaveSellPriceRuleOfOffset;
    }

    public ParameterRuleTO getSlaveSellPriceRuleOfPl() {
        return slaveSellPriceRuleOfPl;
    }

    /**
     * Each rule setter runs checkReadOnly first, then checkIfNull, and only then stores the value.
     * The null check matters because setReadOnly calls setReadOnly on every rule field without
     * testing for null.
     */
    public void setPlRule(ParameterRuleTO value) {
        checkReadOnly();
        checkIfNull(value);
        plRule = value;
    }

    /**
     * A primitive needs no null check, so only the read-only guard applies.
     */
    public void setPriceOffsetMasterByDefault(boolean value) {
        checkReadOnly();
        priceOffsetMasterByDefault = value;
    }

    public void setPriceOffsetRule(ParameterRuleTO value) {
        checkReadOnly();
        checkIfNull(value);
        priceOffsetRule = value;
    }

    /**
     * The twelve slave setters below follow the same two-guard pattern. To add a rule, copy one of
     * them and then extend copySelf, diffImpl, patchImpl, equals, hashCode, setReadOnly, toString,
     * readSelf and writeSelf.
     */
    public void setSlaveBuyOffsetRuleOfPl(ParameterRuleTO value) {
        checkReadOnly();
        checkIfNull(value);
        slaveBuyOffsetRuleOfPl = value;
    }

    public void setSlaveBuyOffsetRuleOfPrice(ParameterRuleTO value) {
        checkReadOnly();
        checkIfNull(value);
        slaveBuyOffsetRuleOfPrice = value;
    }

    public void setSlaveBuyPlRuleOfOffset(ParameterRuleTO value) {
        checkReadOnly();
        checkIfNull(value);
        slaveBuyPlRuleOfOffset = value;
    }

    public void setSlaveBuyPlRuleOfPrice(ParameterRuleTO value) {
        checkReadOnly();
        checkIfNull(value);
        slaveBuyPlRuleOfPrice = value;
    }

    public void setSlaveBuyPriceRuleOfOffset(ParameterRuleTO value) {
        checkReadOnly();
        checkIfNull(value);
        slaveBuyPriceRuleOfOffset = value;
    }

    public void setSlaveBuyPriceRuleOfPl(ParameterRuleTO value) {
        checkReadOnly();
        checkIfNull(value);
        slaveBuyPriceRuleOfPl = value;
    }

    public void setSlaveSellOffsetRuleOfPl(ParameterRuleTO value) {
        checkReadOnly();
        checkIfNull(value);
        slaveSellOffsetRuleOfPl = value;
    }

    public void setSlaveSellOffsetRuleOfPrice(ParameterRuleTO value) {
        checkReadOnly();
        checkIfNull(value);
        slaveSellOffsetRuleOfPrice = value;
    }

    public void setSlaveSellPlRuleOfOffset(ParameterRuleTO value) {
        checkReadOnly();
        checkIfNull(value);
        slaveSellPlRuleOfOffset = value;
    }

    public void setSlaveSellPlRuleOfPrice(ParameterRuleTO value) {
        checkReadOnly();
        checkIfNull(value);
        slaveSellPlRuleOfPrice = value;
    }

    public void setSlaveSellPriceRuleOfOffset(ParameterRuleTO value) {
        checkReadOnly();
        checkIfNull(value);
        slaveSellPriceRuleOfOffset = value;
    }

    public void setSlaveSellPriceRuleOfPl(ParameterRuleTO value) {
        checkReadOnly();
        checkIfNull(value);
        slaveSellPriceRuleOfPl = value;
    }

    /**
     * Returns null because this class is abstract; concrete subclasses create their own instance.
     */
    protected Object cloneInternal() {
        return null;
    }

    /**
     * Copies all fifteen fields by reference after the superclass's fields, so the target shares
     * the rule objects with this one. It takes an AttachOrderValidationParamsTO, so a subclass can
     * fill its own new instance with it.
     */
    protected void copySelf(AttachOrderValidationParamsTO to) {
        super.copySelf(to);
        to.plRule = plRule;
        // The boolean is copied by value, the rules by reference.
        to.priceOffsetMasterByDefault = priceOffsetMasterByDefault;
        to.priceOffsetRule = priceOffsetRule;
        to.slaveBuyOffsetRuleOfPl = slaveBuyOffsetRuleOfPl;
        to.slaveBuyOffsetRuleOfPrice = slaveBuyOffsetRuleOfPrice;
        to.slaveBuyPlRuleOfOffset = slaveBuyPlRuleOfOffset;
        to.slaveBuyPlRuleOfPrice = slaveBuyPlRuleOfPrice;
        to.slaveBuyPriceRuleOfOffset = slaveBuyPriceRuleOfOffset;
        to.slaveBuyPriceRuleOfPl = slaveBuyPriceRuleOfPl;
        to.slaveSellOffsetRuleOfPl = slaveSellOffsetRuleOfPl;
        to.slaveSellOffsetRuleOfPrice = slaveSellOffsetRuleOfPrice;
        to.slaveSellPlRuleOfOffset = slaveSellPlRuleOfOffset;
        to.slaveSellPlRuleOfPrice = slaveSellPlRuleOfPrice;
        to.slaveSellPriceRuleOfOffset = slaveSellPriceRuleOfOffset;
        to.slaveSellPriceRuleOfPl = slaveSellPriceRuleOfPl;
    }

    /**
     * Replaces each of the fourteen rules with Util.diff of its value and the base's value. The
     * cast requires the base to be an AttachOrderValidationParamsTO or a subclass, and
     * priceOffsetMasterByDefault is left as it is.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        AttachOrderValidationParamsTO that = (AttachOrderValidationParamsTO) base;
        // plRule and priceOffsetRule lead, then the Buy and Sell rules; each line touches only its
        // own field, so the order does not change the result.
        plRule = (ParameterRuleTO) Util.diff(plRule, that.plRule);
        priceOffsetRule = (ParameterRuleTO) Util.diff(priceOffsetRule, that.priceOffsetRule);
        slaveBuyOffsetRuleOfPl = (ParameterRuleTO) Util.diff(slaveBuyOffsetRuleOfPl, that.slaveBuyOffsetRuleOfPl);
        slaveBuyOffsetRuleOfPrice = (ParameterRuleTO) Util.diff(slaveBuyOffsetRuleOfPrice, that.slaveBuyOffsetRuleOfPrice);
        slaveBuyPlRuleOfOffset = (ParameterRuleTO) Util.diff(slaveBuyPlRuleOfOffset, that.slaveBuyPlRuleOfOffset);
        slaveBuyPlRuleOfPrice = (ParameterRuleTO) Util.diff(slaveBuyPlRuleOfPrice, that.slaveBuyPlRuleOfPrice);
        slaveBuyPriceRuleOfOffset = (ParameterRuleTO) Util.diff(slaveBuyPriceRuleOfOffset, that.slaveBuyPriceRuleOfOffset);
        slaveBuyPriceRuleOfPl = (ParameterRuleTO) Util.diff(slaveBuyPriceRuleOfPl, that.slaveBuyPriceRuleOfPl);
        slaveSellOffsetRuleOfPl = (ParameterRuleTO) Util.diff(slaveSellOffsetRuleOfPl, that.slaveSellOffsetRuleOfPl);
        slaveSellOffsetRuleOfPrice = (ParameterRuleTO) Util.diff(slaveSellOffsetRuleOfPrice, that.slaveSellOffsetRuleOfPrice);
        slaveSellPlRuleOfOffset = (ParameterRuleTO) Util.diff(slaveSellPlRuleOfOffset, that.slaveSellPlRuleOfOffset);
        slaveSellPlRuleOfPrice = (ParameterRuleTO) Util.diff(slaveSellPlRuleOfPrice, that.slaveSellPlRuleOfPrice);
        slaveSellPriceRuleOfOffset = (ParameterRuleTO) Util.diff(slaveSellPriceRuleOfOffset, that.slaveSellPriceRuleOfOffset);
        slaveSellPriceRuleOfPl = (ParameterRuleTO) Util.diff(slaveSellPriceRuleOfPl, that.slaveSellPriceRuleOfPl);
    }

    /**
     * Handles the same fourteen fields in the same order as diffImpl, each combined with the
     * base's value through Util.patch.
     */
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        AttachOrderValidationParamsTO that = (AttachOrderValidationParamsTO) base;
        plRule = (ParameterRuleTO) Util.patch(plRule, that.plRule);
        priceOffsetRule = (ParameterRuleTO) Util.patch(priceOffsetRule, that.priceOffsetRule);
        slaveBuyOffsetRuleOfPl = (ParameterRuleTO) Util.patch(slaveBuyOffsetRuleOfPl, that.slaveBuyOffsetRuleOfPl);
        slaveBuyOffsetRuleOfPrice = (ParameterRuleTO) Util.patch(slaveBuyOffsetRuleOfPrice, that.slaveBuyOffsetRuleOfPrice);
        slaveBuyPlRuleOfOffset = (ParameterRuleTO) Util.patch(slaveBuyPlRuleOfOffset, that.slaveBuyPlRuleOfOffset);
        slaveBuyPlRuleOfPrice = (ParameterRuleTO) Util.patch(slaveBuyPlRuleOfPrice, that.slaveBuyPlRuleOfPrice);
        slaveBuyPriceRuleOfOffset = (ParameterRuleTO) Util.patch(slaveBuyPriceRuleOfOffset, that.slaveBuyPriceRuleOfOffset);
        slaveBuyPriceRuleOfPl = (ParameterRuleTO) Util.patch(slaveBuyPriceRuleOfPl, that.slaveBuyPriceRuleOfPl);
        slaveSellOffsetRuleOfPl = (ParameterRuleTO) Util.patch(slaveSellOffsetRuleOfPl, that.slaveSellOffsetRuleOfPl);
        slaveSellOffsetRuleOfPrice = (ParameterRuleTO) Util.patch(slaveSellOffsetRuleOfPrice, that.slaveSellOffsetRuleOfPrice);
        slaveSellPlRuleOfOffset = (ParameterRuleTO) Util.patch(slaveSellPlRuleOfOffset, that.slaveSellPlRuleOfOffset);
        slaveSellPlRuleOfPrice = (ParameterRuleTO) Util.patch(slaveSellPlRuleOfPrice, that.slaveSellPlRuleOfPrice);
        slaveSellPriceRuleOfOffset = (ParameterRuleTO) Util.patch(slaveSellPriceRuleOfOffset, that.slaveSellPriceRuleOfOffset);
        slaveSellPriceRuleOfPl = (ParameterRuleTO) Util.patch(slaveSellPriceRuleOfPl, that.slaveSellPriceRuleOfPl);
    }

    /**
     * Compares all fifteen fields after super.equals, and treats two null rules as equal; the
     * boolean is compared directly in its alphabetical place.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        AttachOrderValidationParamsTO that = (AttachOrderValidationParamsTO) o;
        // Each rule check works the same way: if this side is non-null it must equal that side's
        // rule, and if it is null that side must be null too.
        if (plRule != null ? !plRule.equals(that.plRule) : that.plRule != null)
            return false;
        if (priceOffsetMasterByDefault != that.priceOffsetMasterByDefault)
            return false;
        if (priceOffsetRule != null ? !priceOffsetRule.equals(that.priceOffsetRule) : that.priceOffsetRule != null)
            return false;
        if (slaveBuyOffsetRuleOfPl != null ? !slaveBuyOffsetRuleOfPl.equals(that.slaveBuyOffsetRuleOfPl) : that.slaveBuyOffsetRuleOfPl != null)
            return false;
        if (slaveBuyOffsetRuleOfPrice != null ? !slaveBuyOffsetRuleOfPrice.equals(that.slaveBuyOffsetRuleOfPrice) : that.slaveBuyOffsetRuleOfPrice != null)
            return false;
        if (slaveBuyPlRuleOfOffset != null ? !slaveBuyPlRuleOfOffset.equals(that.slaveBuyPlRuleOfOffset) : that.slaveBuyPlRuleOfOffset != null)
            return false;
        if (slaveBuyPlRuleOfPrice != null ? !slaveBuyPlRuleOfPrice.equals(that.slaveBuyPlRuleOfPrice) : that.slaveBuyPlRuleOfPrice != null)
            return false;
        if (slaveBuyPriceRuleOfOffset != null ? !slaveBuyPriceRuleOfOffset.equals(that.slaveBuyPriceRuleOfOffset) : that.slaveBuyPriceRuleOfOffset != null)
            return false;
        if (slaveBuyPriceRuleOfPl != null ? !slaveBuyPriceRuleOfPl.equals(that.slaveBuyPriceRuleOfPl) : that.slaveBuyPriceRuleOfPl != null)
            return false;
        if (slaveSellOffsetRuleOfPl != null ? !slaveSellOffsetRuleOfPl.equals(that.slaveSellOffsetRuleOfPl) : that.slaveSellOffsetRuleOfPl != null)
            return false;
        if (slaveSellOffsetRuleOfPrice != null ? !slaveSellOffsetRuleOfPrice.equals(that.slaveSellOffsetRuleOfPrice) : that.slaveSellOffsetRuleOfPrice != null)
            return false;
        if (slaveSellPlRuleOfOffset != null ? !slaveSellPlRuleOfOffset.equals(that.slaveSellPlRuleOfOffset) : that.slaveSellPlRuleOfOffset != null)
            return false;
        if (slaveSellPlRuleOfPrice != null ? !slaveSellPlRuleOfPrice.equals(that.slaveSellPlRuleOfPrice) : that.slaveSellPlRuleOfPrice != null)
            return false;
        if (slaveSellPriceRuleOfOffset != null ? !slaveSellPriceRuleOfOffset.equals(that.slaveSellPriceRuleOfOffset) : that.slaveSellPriceRuleOfOffset != null)
            return false;
        if (slaveSellPriceRuleOfPl != null ? !slaveSellPriceRuleOfPl.equals(that.slaveSellPriceRuleOfPl) : that.slaveSellPriceRuleOfPl != null)
            return false;
        return true;
    }

    /**
     * Folds the same fifteen fields into the superclass hash with factor 31, in equals' order, so
     * equal objects hash alike. If only the flag differs, the second step differs by 1, and the
     * final hash differs by 31 to the power 13, because thirteen more steps follow.
     */
    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + (plRule != null ? plRule.hashCode() : 0);
        // The flag adds 1 when true and 0 when false.
        h = 31 * h + (priceOffsetMasterByDefault ? 1 : 0);
        h = 31 * h + (priceOffsetRule != null ? priceOffsetRule.hashCode() : 0);
        h = 31 * h + (slaveBuyOffsetRuleOfPl != null ? slaveBuyOffsetRuleOfPl.hashCode() : 0);
        h = 31 * h + (slaveBuyOffsetRuleOfPrice != null ? slaveBuyOffsetRuleOfPrice.hashCode() : 0);
        h = 31 * h + (slaveBuyPlRuleOfOffset != null ? slaveBuyPlRuleOfOffset.hashCode() : 0);
        h = 31 * h + (slaveBuyPlRuleOfPrice != null ? slaveBuyPlRuleOfPrice.hashCode() : 0);
        h = 31 * h + (slaveBuyPriceRuleOfOffset != null ? slaveBuyPriceRuleOfOffset.hashCode() : 0);
        h = 31 * h + (slaveBuyPriceRuleOfPl != null ? slaveBuyPriceRuleOfPl.hashCode() : 0);
        h = 31 * h + (slaveSellOffsetRuleOfPl != null ? slaveSellOffsetRuleOfPl.hashCode() : 0);
        h = 31 * h + (slaveSellOffsetRuleOfPrice != null ? slaveSellOffsetRuleOfPrice.hashCode() : 0);
        h = 31 * h + (slaveSellPlRuleOfOffset != null ? slaveSellPlRuleOfOffset.hashCode() : 0);
        h = 31 * h + (slaveSellPlRuleOfPrice != null ? slaveSellPlRuleOfPrice.hashCode() : 0);
        h = 31 * h + (slaveSellPriceRuleOfOffset != null ? slaveSellPriceRuleOfOffset.hashCode() : 0);
        h = 31 * h + (slaveSellPriceRuleOfPl != null ? slaveSellPriceRuleOfPl.hashCode() : 0);
        return h;
    }

    /**
     * Freezes the fourteen rules only after the superclass call returns true; when it returns
     * false, nothing nested is touched and false is passed on.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        plRule.setReadOnly();
        priceOffsetRule.setReadOnly();
        slaveBuyOffsetRuleOfPl.setReadOnly();
        slaveBuyOffsetRuleOfPrice.setReadOnly();
        slaveBuyPlRuleOfOffset.setReadOnly();
        slaveBuyPlRuleOfPrice.setReadOnly();
        slaveBuyPriceRuleOfOffset.setReadOnly();
        slaveBuyPriceRuleOfPl.setReadOnly();
        slaveSellOffsetRuleOfPl.setReadOnly();
        slaveSellOffsetRuleOfPrice.setReadOnly();
        slaveSellPlRuleOfOffset.setReadOnly();
        slaveSellPlRuleOfPrice.setReadOnly();
        slaveSellPriceRuleOfOffset.setReadOnly();
        slaveSellPriceRuleOfPl.setReadOnly();
        return true;
    }

    public String toString() {
        // Fields are listed by name in alphabetical order, and the superclass's text is appended
        // last inside the braces.
        StringBuffer sb = new StringBuffer();
        sb.append("AttachOrderValidationParamsTO{");
        sb.append("plRule=").append(plRule).append(", ");
        sb.append("priceOffsetMasterByDefault=").append(priceOffsetMasterByDefault).append(", ");
        sb.append("priceOffsetRule=").append(priceOffsetRule).append(", ");
        sb.append("slaveBuyOffsetRuleOfPl=").append(slaveBuyOffsetRuleOfPl).append(", ");
        sb.append("slaveBuyOffsetRuleOfPrice=").append(slaveBuyOffsetRuleOfPrice).append(", ");
        sb.append("slaveBuyPlRuleOfOffset=").append(slaveBuyPlRuleOfOffset).append(", ");
        sb.append("slaveBuyPlRuleOfPrice=").append(slaveBuyPlRuleOfPrice).append(", ");
        sb.append("slaveBuyPriceRuleOfOffset=").append(slaveBuyPriceRuleOfOffset).append(", ");
        sb.append("slaveBuyPriceRuleOfPl=").append(slaveBuyPriceRuleOfPl).append(", ");
        sb.append("slaveSellOffsetRuleOfPl=").append(slaveSellOffsetRuleOfPl).append(", ");
        sb.append("slaveSellOffsetRuleOfPrice=").append(slaveSellOffsetRuleOfPrice).append(", ");
        sb.append("slaveSellPlRuleOfOffset=").append(slaveSellPlRuleOfOffset).append(", ");
        sb.append("slaveSellPlRuleOfPrice=").append(slaveSellPlRuleOfPrice).append(", ");
        sb.append("slaveSellPriceRuleOfOffset=").append(slaveSellPriceRuleOfOffset).append(", ");
        sb.append("slaveSellPriceRuleOfPl=").append(slaveSellPriceRuleOfPl).append(", ");
        // Each entry ends with a comma and a space, so the superclass's text follows directly
        // after slaveSellPriceRuleOfPl.
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // Reads the superclass's fields first, then the fifteen fields in writeSelf's order:
        // plRule, the boolean, priceOffsetRule, then the twelve slave rules, Buy before Sell.
        super.readSelf(in);
        // Rules are read back with readCustomSerializable and cast, so a stream that holds an
        // object of another type at one of these places fails here with a ClassCastException.
        plRule = (ParameterRuleTO) in.readCustomSerializable();
        priceOffsetMasterByDefault = in.readBoolean();
        priceOffsetRule = (ParameterRuleTO) in.readCustomSerializable();
        slaveBuyOffsetRuleOfPl = (ParameterRuleTO) in.readCustomSerializable();
        slaveBuyOffsetRuleOfPrice = (ParameterRuleTO) in.readCustomSerializable();
        slaveBuyPlRuleOfOffset = (ParameterRuleTO) in.readCustomSerializable();
        slaveBuyPlRuleOfPrice = (ParameterRuleTO) in.readCustomSerializable();
        slaveBuyPriceRuleOfOffset = (ParameterRuleTO) in.readCustomSerializable();
        slaveBuyPriceRuleOfPl = (ParameterRuleTO) in.readCustomSerializable();
        slaveSellOffsetRuleOfPl = (ParameterRuleTO) in.readCustomSerializable();
        slaveSellOffsetRuleOfPrice = (ParameterRuleTO) in.readCustomSerializable();
        slaveSellPlRuleOfOffset = (ParameterRuleTO) in.readCustomSerializable();
        slaveSellPlRuleOfPrice = (ParameterRuleTO) in.readCustomSerializable();
        slaveSellPriceRuleOfOffset = (ParameterRuleTO) in.readCustomSerializable();
        slaveSellPriceRuleOfPl = (ParameterRuleTO) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // The layout is the superclass's part, then one serializable per rule with a single
        // boolean in second place; moving or adding a write without the matching read in readSelf
        // shifts every later field.
        super.writeSelf(out);
        out.writeCustomSerializable(plRule);
        out.writeBoolean(priceOffsetMasterByDefault);
        out.writeCustomSerializable(priceOffsetRule);
        out.writeCustomSerializable(slaveBuyOffsetRuleOfPl);
        out.writeCustomSerializable(slaveBuyOffsetRuleOfPrice);
        out.writeCustomSerializable(slaveBuyPlRuleOfOffset);
        out.writeCustomSerializable(slaveBuyPlRuleOfPrice);
        out.writeCustomSerializable(slaveBuyPriceRuleOfOffset);
        out.writeCustomSerializable(slaveBuyPriceRuleOfPl);
        out.writeCustomSerializable(slaveSellOffsetRuleOfPl);
        out.writeCustomSerializable(slaveSellOffsetRuleOfPrice);
        out.writeCustomSerializable(slaveSellPlRuleOfOffset);
        out.writeCustomSerializable(slaveSellPlRuleOfPrice);
        out.writeCustomSerializable(slaveSellPriceRuleOfOffset);
        out.writeCustomSerializable(slaveSellPriceRuleOfPl);
    }
}
