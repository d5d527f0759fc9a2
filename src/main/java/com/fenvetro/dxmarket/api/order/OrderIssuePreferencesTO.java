/*
 * Base for order issue preferences, holding a quantity, a quantity error text and a
 * ParameterRuleTO that subclasses such as OcoOrderIssuePreferencesTO2 build on. Every setter
 * checks read-only first, and the String and rule setters also reject null. Copy, diff, patch,
 * equality and hashing each run the DiffableObject step first and then handle the three fields.
 * Streaming writes quantity as a compact long, then the error string, then the rule, which is sent
 * only from protocol 36 up.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmarket.api.order.validation.ParameterRuleTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public abstract class OrderIssuePreferencesTO extends DiffableObject implements CustomSerializable {
    /**
     * Defaults to an empty string; the setter refuses null.
     */
    private String quantityError = "";
    /**
     * Quantity is kept as a long produced by LongDecimal.compose, defaulting to the encoding of
     * 1.0; setQuantity stores the given long as it is.
     */
    private long quantity = LongDecimal.compose(1.0D);
    /**
     * Shared ParameterRuleTO.EMPTY by default; this default remains after reading a stream below
     * protocol 36, which carries no rule.
     */
    private ParameterRuleTO quantityRule = ParameterRuleTO.EMPTY;

    public long getQuantity() {
        return this.quantity;
    }

    public String getQuantityError() {
        return this.quantityError;
    }

    public ParameterRuleTO getQuantityRule() {
        return this.quantityRule;
    }

    public void setQuantity(long quantity) {
        this.checkReadOnly();
        this.quantity = quantity;
    }

    public void setQuantityError(String quantityError) {
        this.checkReadOnly();
        this.checkIfNull(quantityError);
        this.quantityError = quantityError;
    }

    public void setQuantityRule(ParameterRuleTO quantityRule) {
        this.checkReadOnly();
        this.checkIfNull(quantityRule);
        this.quantityRule = quantityRule;
    }

    protected Object cloneInternal() {
        return null;
    }

    protected void copySelf(OrderIssuePreferencesTO to) {
        super.copySelf(to);
        to.quantityError = this.quantityError;
        to.quantity = this.quantity;
        to.quantityRule = this.quantityRule;
    }

    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        OrderIssuePreferencesTO to = (OrderIssuePreferencesTO)object;
        // Each field is replaced by Util.diff of its own value and the other's, so this object is
        // modified in place.
        this.quantity = Util.diff(this.quantity, to.quantity);
        this.quantityError = (String)Util.diff(this.quantityError, to.quantityError);
        this.quantityRule = (ParameterRuleTO)Util.diff(this.quantityRule, to.quantityRule);
    }

    public boolean equals(Object o) {
        if(!super.equals(o)) {
            return false;
        } else {
            OrderIssuePreferencesTO to = (OrderIssuePreferencesTO)o;
            // Quantity is a primitive and is compared with != first; the object fields are then
            // compared null-safely.
            if(this.quantity != to.quantity) {
                return false;
            } else {
                if(this.quantityError != null) {
                    if(!this.quantityError.equals(to.quantityError)) {
                        return false;
                    }
                } else if(to.quantityError != null) {
                    return false;
                }

                if(this.quantityRule != null) {
                    if(!this.quantityRule.equals(to.quantityRule)) {
                        return false;
                    }
                } else if(to.quantityRule != null) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits of quantity, so quantities differing only in their
        // high bits hash alike while equals still tells them apart.
        result = result * 31 + (int)this.quantity;
        result = result * 31 + (this.quantityError != null?this.quantityError.hashCode():0);
        result = result * 31 + (this.quantityRule != null?this.quantityRule.hashCode():0);
        return result;
    }

    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        OrderIssuePreferencesTO to = (OrderIssuePreferencesTO)object;
        this.quantity = Util.patch(this.quantity, to.quantity);
        this.quantityError = (String)Util.patch(this.quantityError, to.quantityError);
        this.quantityRule = (ParameterRuleTO)Util.patch(this.quantityRule, to.quantityRule);
    }

    public void readSelf(CustomInputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        super.readSelf(stream);
        this.quantity = stream.readCompactLong();
        this.quantityError = stream.readString();
        // Streams below 36 omit the rule, so quantityRule keeps its current value; writeSelf
        // applies the same test so both ends stay aligned.
        if(protocolVersion >= 36) {
            this.quantityRule = (ParameterRuleTO)stream.readCustomSerializable();
        }

    }

    public boolean setReadOnly() {
        if(super.setReadOnly()) {
            // The rule is frozen only when the superclass call returns true; quantity and
            // quantityError need no freezing.
            this.quantityRule.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        return "OrderIssuePreferencesTO{quantity=" + this.quantity + ", quantityError=" + String.valueOf(this.quantityError) + ", quantityRule=" + String.valueOf(this.quantityRule) + ", " + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        super.writeSelf(stream);
        stream.writeCompactLong(this.quantity);
        // Order on the wire is quantity, error, rule, and readSelf reads them back in exactly this
        // order.
        stream.writeString(this.quantityError);
        if(protocolVersion >= 36) {
            stream.writeCustomSerializable(this.quantityRule);
        }

    }
}
