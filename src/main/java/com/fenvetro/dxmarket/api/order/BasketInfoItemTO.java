package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * DTO shares information about basket item
 */
public class BasketInfoItemTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared empty value returned by getEmptyInstance; it is frozen below so no caller can change
     * it.
     */
    public static final BasketInfoItemTO EMPTY = new BasketInfoItemTO();

    static {
        // make the shared EMPTY instance immutable
        EMPTY.setReadOnly();
    }

    private String symbol = "";
    private String displayName = "";
    private long weight;

    /**
     * Returns appropriate value in this object.
     * @return value of 'displayName' parameter in this object
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns unmodifiable instance singleton of empty basket item transfer object.
     * @return unmodifiable empty basket item transfer object. If a method needs to
     * return an empty basket item transfer object then it should use EMPTY constant
     * instead of creating a new instance of BasketInfoItemTO.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns appropriate value in this object.
     * @return value of 'symbol' parameter in this object
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     * Returns appropriate value in this object.
     * @return value of 'weight' parameter in this object
     */
    public long getWeight() {
        return weight;
    }

    /**
     * Sets value of parameter 'displayName' in this object.
     * @param displayName Value to set for 'displayName' parameter in this object.
     */
    public void setDisplayName(String displayName) {
        checkReadOnly();
        // null is stored as "", so displayName and symbol never hold null after a setter call.
        this.displayName = displayName == null ? "" : displayName;
    }

    /**
     * Sets value of parameter 'symbol' in this object.
     * @param symbol Value to set for 'symbol' parameter in this object.
     */
    public void setSymbol(String symbol) {
        checkReadOnly();
        this.symbol = symbol == null ? "" : symbol;
    }

    /**
     * Sets value of parameter 'weight' in this object.
     * @param weight Value to set for 'weight' parameter in this object.
     */
    public void setWeight(long weight) {
        checkReadOnly();
        this.weight = weight;
    }

    protected Object cloneInternal() {
        BasketInfoItemTO to = new BasketInfoItemTO();
        copySelf(to);
        return to;
    }

    /**
     * Copies field values, and Strings are immutable, so the copy is independent of this object.
     */
    protected void copySelf(BasketInfoItemTO to) {
        super.copySelf(to);
        to.symbol = symbol;
        to.displayName = displayName;
        to.weight = weight;
    }

    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        BasketInfoItemTO to = (BasketInfoItemTO)o;
        displayName = (String)Util.diff(displayName, to.displayName);
        symbol = (String)Util.diff(symbol, to.symbol);
        weight = Util.diff(weight, to.weight);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        BasketInfoItemTO to = (BasketInfoItemTO)o;
        if (displayName != null ? !displayName.equals(to.displayName) : to.displayName != null) {
            return false;
        }
        if (symbol != null ? !symbol.equals(to.symbol) : to.symbol != null) {
            return false;
        }
        if (weight != to.weight) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (displayName != null ? displayName.hashCode() : 0);
        result = result * 31 + (symbol != null ? symbol.hashCode() : 0);
        // The cast keeps only the low 32 bits. For example, weight 4294967296 (2^32) contributes
        // 0, the same as weight 0; equal objects still hash equal.
        result = result * 31 + (int)weight;
        return result;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        BasketInfoItemTO to = (BasketInfoItemTO)o;
        displayName = (String)Util.patch(displayName, to.displayName);
        symbol = (String)Util.patch(symbol, to.symbol);
        weight = Util.patch(weight, to.weight);
    }

    /**
     * Deserialization is here.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // The version check runs before anything is read, so a stream below 123 is rejected with
        // nothing consumed.
        if (version < 123)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // Order displayName, symbol, weight must match writeSelf; writeSelf uses the same order
        // and the same compact encoding for weight.
        displayName = in.readString();
        symbol = in.readString();
        weight = in.readCompactLong();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("BasketInfoItemTO").append("{");
        sb.append("displayName=").append(String.valueOf(displayName));
        sb.append(", ");
        sb.append("symbol=").append(String.valueOf(symbol));
        sb.append(", ");
        sb.append("weight=").append(weight);
        sb.append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Serialization is here.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Same floor as readSelf, so an object is never written in a form the reader would reject.
        if (version < 123)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeString(displayName);
        out.writeString(symbol);
        out.writeCompactLong(weight);
    }

}
