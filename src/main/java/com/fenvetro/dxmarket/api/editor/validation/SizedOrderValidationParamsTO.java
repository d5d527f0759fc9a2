/*
 * Abstract base for validation params of orders that carry a quantity. It adds a quantity rule
 * object and an editable flag on top of OrderValidationParamsTO. The rule starts as
 * ParameterRuleTO.EMPTY, and its setter runs checkReadOnly and checkIfNull before assigning. Each
 * override handles the superclass part first and then these two fields. Subclasses extend the same
 * chain through copySelf, diffImpl, patchImpl and the stream methods, whose read and write orders
 * must match.
 */
package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.dxmarket.api.order.validation.ParameterRuleTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class SizedOrderValidationParamsTO extends OrderValidationParamsTO implements CustomSerializable {

    private ParameterRuleTO quantityRule = ParameterRuleTO.EMPTY;
    private boolean quantityEditable = false;

    public ParameterRuleTO getQuantityRule() {
        return quantityRule;
    }

    public boolean isQuantityEditable() {
        return quantityEditable;
    }

    public void setQuantityEditable(boolean quantityEditable) {
        checkReadOnly();
        this.quantityEditable = quantityEditable;
    }

    /**
     * Read-only state is checked before null, and both are checked before the field changes.
     */
    public void setQuantityRule(ParameterRuleTO quantityRule) {
        checkReadOnly();
        checkIfNull(quantityRule);
        this.quantityRule = quantityRule;
    }

    @Override
    protected Object cloneInternal() {
        return null;
    }

    /**
     * Copies the rule by reference, so source and copy share one ParameterRuleTO.
     */
    protected void copySelf(SizedOrderValidationParamsTO other) {
        super.copySelf(other);
        other.quantityRule = this.quantityRule;
        other.quantityEditable = this.quantityEditable;
    }

    @Override
    protected void diffImpl(DiffableObject other) {
        super.diffImpl(other);
        SizedOrderValidationParamsTO diffOther = (SizedOrderValidationParamsTO) other;
        // Only the rule goes through Util.diff; quantityEditable is not touched by diffing.
        quantityRule = (ParameterRuleTO) Util.diff(this.quantityRule, diffOther.quantityRule);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        SizedOrderValidationParamsTO other = (SizedOrderValidationParamsTO) o;

        if (quantityEditable != other.quantityEditable) return false;
        if (quantityRule != null ? !quantityRule.equals(other.quantityRule) : other.quantityRule != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // With a super hash of 0 and quantityEditable true, the result is 1 before the rule's hash
        // is mixed in as 31 * 1 + ruleHash.
        int result = super.hashCode();
        result = 31 * result + (quantityEditable ? 1 : 0);
        result = 31 * result + (quantityRule != null ? quantityRule.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject other) {
        super.patchImpl(other);
        SizedOrderValidationParamsTO patchOther = (SizedOrderValidationParamsTO) other;
        // Mirrors diffImpl: only the rule is replaced, by the result of Util.patch.
        quantityRule = (ParameterRuleTO) Util.patch(this.quantityRule, patchOther.quantityRule);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        // Rejects any stream whose protocol version is below 39 before the superclass reads
        // anything.
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                                                     protocolVersion);
        super.readSelf(in);

        // The flag comes first and the rule second, matching the write order in writeSelf.
        quantityEditable = in.readBoolean();
        quantityRule = (ParameterRuleTO) in.readCustomSerializable();
    }

    @Override
    public boolean setReadOnly() {
        // The rule is frozen only when the superclass call reports true.
        if (super.setReadOnly()) {
            quantityRule.setReadOnly();
            return true;
        } else {
            return false;
        }
    }
    @Override
    public String toString() {
        return "SizedOrderValidationParamsTO" + "{" +
               "quantityEditable=" + quantityEditable +
               ", " + "quantityRule=" + quantityRule +
               ", " + super.toString() +
               "}";
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                                                     protocolVersion);
        super.writeSelf(out);

        // Must stay in step with readSelf: flag first, then the rule as a custom serializable.
        out.writeBoolean(quantityEditable);
        out.writeCustomSerializable(
                quantityRule
        );
    }
}
