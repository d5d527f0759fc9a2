/*
 * Abstract base for single-order issue preferences that adds an order operation, a price, a price
 * error text and separate buy and sell price rules to OrderIssuePreferencesTO. Instance
 * initializers set the defaults: operation BUY, both rules ParameterRuleTO.EMPTY, a price composed
 * from zero by LongDecimal, and an empty error text. Setters check read-only state and reject null
 * before storing. Copy, diff, patch, equality, hashing and text each run the superclass step first
 * and then the own fields. The stream layout depends on the protocol version, because the two
 * price rules are written and read only from version 36 on.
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

public abstract class SimpleOrderIssuePreferencesTO extends OrderIssuePreferencesTO implements CustomSerializable {
    private ParameterRuleTO buyPriceRule;
    private OrderOperationEnum operation;
    /**
     * Stored as a raw long built by LongDecimal, as the initializer shows; the stream and hashCode
     * treat it as a plain long.
     */
    private long price;
    private String priceError;
    private ParameterRuleTO sellPriceRule;

    public ParameterRuleTO getBuyPriceRule() {
        return buyPriceRule;
    }

    public OrderOperationEnum getOperation() {
        return operation;
    }

    public long getPrice() {
        return price;
    }

    public String getPriceError() {
        return priceError;
    }

    public ParameterRuleTO getSellPriceRule() {
        return sellPriceRule;
    }

    public void setBuyPriceRule(ParameterRuleTO buyPriceRule) {
        checkReadOnly(); 
        checkIfNull(buyPriceRule); 
        this.buyPriceRule = buyPriceRule; 
    }

    public void setOperation(OrderOperationEnum operation) {
        checkReadOnly();
        checkIfNull(operation);
        this.operation = operation;
    }

    public void setPrice(long price) {
        checkReadOnly(); 
        this.price = price; 
    }

    public void setPriceError(String priceError) {
        checkReadOnly(); 
        checkIfNull(priceError); 
        this.priceError = priceError; 
    }

    public void setSellPriceRule(ParameterRuleTO sellPriceRule) {
        checkReadOnly(); 
        checkIfNull(sellPriceRule); 
        this.sellPriceRule = sellPriceRule; 
    }

    protected Object cloneInternal() {
        return null;
    }

    /**
     * Copies references only, so the target shares the rule, operation and error objects with this
     * instance.
     */
    protected void copySelf(SimpleOrderIssuePreferencesTO p) {
        super.copySelf(p);

        p.priceError = priceError;
        p.price = price;
        p.operation = operation;

        p.buyPriceRule = buyPriceRule; 
        p.sellPriceRule = sellPriceRule; 
    }

    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);

        // The cast requires obj to be a SimpleOrderIssuePreferencesTO; any other type throws
        // ClassCastException.
        SimpleOrderIssuePreferencesTO two = (SimpleOrderIssuePreferencesTO) obj;

        buyPriceRule = (ParameterRuleTO) Util.diff(buyPriceRule, two.buyPriceRule);
        operation = (OrderOperationEnum) Util.diff(operation, two.operation);
        // price is primitive and is passed to Util.diff without a cast, so this call returns a
        // primitive value rather than an object.
        price = Util.diff(price, two.price);
        priceError = (String) Util.diff(priceError, two.priceError);

        sellPriceRule = (ParameterRuleTO) Util.diff(sellPriceRule, two.sellPriceRule); 
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        // The cast runs only after super.equals has returned true; reference fields compare with
        // equals, and a null field matches only a null field.
        SimpleOrderIssuePreferencesTO one = (SimpleOrderIssuePreferencesTO) obj;

        if (buyPriceRule != null ? !buyPriceRule.equals(one.buyPriceRule) : one.buyPriceRule != null) { 
            return false; 
        }
        if (operation != null ? !operation.equals(one.operation) : one.operation != null) {
            return false;
        }
        if (price != one.price) {
            return false;
        }
        if (priceError != null ? !priceError.equals(one.priceError) : one.priceError != null) {
            return false;
        }
        if (sellPriceRule != null ? !sellPriceRule.equals(one.sellPriceRule) : one.sellPriceRule != null) { 
            return false; 
        }

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();

        result = result * 31 + (buyPriceRule != null ? buyPriceRule.hashCode() : 0); 
        result = result * 31 + (operation != null ? operation.hashCode() : 0);
        // The int cast keeps only the low 32 bits of price, so two prices that differ only above
        // bit 31 hash alike while equals still tells them apart.
        result = result * 31 + (int) price;
        result = result * 31 + (priceError != null ? priceError.hashCode() : 0);
        result = result * 31 + (sellPriceRule != null ? sellPriceRule.hashCode() : 0); 

        return result;
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);

        SimpleOrderIssuePreferencesTO two = (SimpleOrderIssuePreferencesTO) obj;

        buyPriceRule = (ParameterRuleTO) Util.patch(buyPriceRule, two.buyPriceRule);
        operation = (OrderOperationEnum) Util.patch(operation, two.operation);
        price = Util.patch(price, two.price);
        priceError = (String) Util.patch(priceError, two.priceError);

        sellPriceRule = (ParameterRuleTO) Util.patch(sellPriceRule, two.sellPriceRule); 
    }

    public void readSelf(CustomInputStream input) throws IOException {
        int version = input.getProtocolVersion();
        // The version is fetched before super.readSelf, and the same test guards both rule fields
        // here and in writeSelf so the two layouts stay paired.
        super.readSelf(input);

        // From version 36 on, the stream carries buyPriceRule first and sellPriceRule last; for
        // older versions both keep their ParameterRuleTO.EMPTY default.
        if (version >= 36) {
            buyPriceRule = (ParameterRuleTO) input.readCustomSerializable(); 
        }
        operation = (OrderOperationEnum) input.readCustomSerializable(); 
        // Compact long encoding must match writeCompactLong in writeSelf, or every later field is
        // misread.
        price = input.readCompactLong(); 
        priceError = input.readString(); 
        if (version >= 36) {
            sellPriceRule = (ParameterRuleTO) input.readCustomSerializable(); 
        }
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Only the nested objects are frozen here; price is primitive and priceError is an
            // immutable String, so neither needs it.
            buyPriceRule.setReadOnly();
            operation.setReadOnly();

            sellPriceRule.setReadOnly(); 
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("SimpleOrderIssuePreferencesTO{");

        buf.append("buyPriceRule=").append(String.valueOf(buyPriceRule)).append(", "); 
        buf.append("operation=").append(String.valueOf(operation)).append(", ");
        buf.append("price=").append(price).append(", ");
        buf.append("priceError=").append(String.valueOf(priceError)).append(", ");
        buf.append("sellPriceRule=").append(String.valueOf(sellPriceRule)).append(", "); 

        buf.append(super.toString());

        buf.append("}");
        return buf.toString();
    }

    public void writeSelf(CustomOutputStream output) throws IOException {
        int version = output.getProtocolVersion();
        super.writeSelf(output);

        // Mirrors readSelf: the rule fields sit first and last only when the version is 36 or
        // higher, and the other three fields are always written in between.
        if (version >= 36) {
            output.writeCustomSerializable(buyPriceRule); 
        }
        output.writeCustomSerializable(operation); 
        output.writeCompactLong(price); 
        output.writeString(priceError); 
        if (version >= 36) {
            output.writeCustomSerializable(sellPriceRule); 
        }
    }

    {
        // Defaults ensure operation and both rules are non-null before setReadOnly calls methods
        // on them.
        operation = OrderOperationEnum.BUY;

        buyPriceRule = ParameterRuleTO.EMPTY; 
        sellPriceRule = ParameterRuleTO.EMPTY; 
    }

    {
        // The zero price comes from LongDecimal.compose, so it follows that type's encoding rather
        // than being a literal.
        price = LongDecimal.compose(0.);
    }

    {
        // Starts as an empty string rather than null, so text output and equality already see a
        // real value.
        priceError = "";
    }

}
