/*
 * Carries the account, symbol and expiration chosen for an order edit, changed through setters
 * that first call checkReadOnly. Nothing here calls setReadOnly on its own; when a caller does,
 * the override forwards it to the expiration value. Clone, diff, patch, equals, hashCode and
 * stream I/O each cover the same three fields, so a new field must be added to all of them. The
 * static block builds EMPTY and calls setReadOnly on it, and getEmptyInstance returns it.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.dxmarket.api.order.OrderExpirationEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderEditorParametersTO extends DiffableObject implements CustomSerializable {
    public static final OrderEditorParametersTO EMPTY;

    /**
     * Defaults to 0; being a plain int, setAccountId has no null check for it.
     */
    private int accountId;
    private String symbol = "";
    /**
     * Defaults to UNDEFINED rather than null, since setReadOnly calls setReadOnly on this value
     * without testing it for null.
     */
    private OrderExpirationEnum expiration = OrderExpirationEnum.UNDEFINED;

    static {
        EMPTY = new OrderEditorParametersTO();
        EMPTY.setReadOnly();
    }

    public int getAccountId() {
        return this.accountId;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public OrderExpirationEnum getExpiration() {
        return this.expiration;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public void setAccountId(int accountId) {
        this.checkReadOnly();
        this.accountId = accountId;
    }

    /**
     * checkIfNull runs before assignment, keeping expiration non-null for setReadOnly.
     */
    public void setExpiration(OrderExpirationEnum expiration) {
        this.checkReadOnly();
        this.checkIfNull(expiration);
        this.expiration = expiration;
    }

    public void setSymbol(String symbol) {
        this.checkReadOnly();
        this.checkIfNull(symbol);
        this.symbol = symbol;
    }

    protected Object cloneInternal() {
        OrderEditorParametersTO clone = new OrderEditorParametersTO();
        this.copySelf(clone);
        return clone;
    }

    /**
     * Copies base state, then the three fields by reference, so the clone and the source share the
     * same expiration value.
     */
    protected void copySelf(OrderEditorParametersTO dst) {
        super.copySelf(dst);
        dst.symbol = this.symbol;
        dst.accountId = this.accountId;
        dst.expiration = this.expiration;
    }

    /**
     * Each field goes through Util.diff against its counterpart in diff; accountId uses an int
     * overload, so it needs no cast, while the other two are cast back to their types.
     */
    protected void diffImpl(DiffableObject diff) {
        super.diffImpl(diff);
        OrderEditorParametersTO src = ((OrderEditorParametersTO) diff);
        this.accountId = Util.diff(this.accountId, src.accountId);
        this.expiration = ((OrderExpirationEnum) Util.diff(this.expiration, src.expiration));
        this.symbol = (String) Util.diff(this.symbol, src.symbol);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        OrderEditorParametersTO that = (OrderEditorParametersTO) o;
        // The cast is reached only after super.equals returned true; accountId compares by value,
        // expiration and symbol null-safely.
        return (this.accountId == that.accountId &&
                (this.expiration == null ? that.expiration == null : this.expiration.equals(that.expiration)) &&
                (this.symbol == null ? that.symbol == null : this.symbol.equals(that.symbol))
        );
    }

    public int hashCode() {
        int result = super.hashCode();
        // accountId is added in directly, e.g. base hash 7 and account 5 give 7*31+5 = 222 before
        // expiration and symbol are folded in.
        result = result * 31 + this.accountId;
        result = result * 31 + (this.expiration != null ? this.expiration.hashCode() : 0);
        result = result * 31 + (this.symbol != null ? this.symbol.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        OrderEditorParametersTO src = ((OrderEditorParametersTO) diff);
        this.accountId = Util.patch(this.accountId, src.accountId);
        this.expiration = ((OrderExpirationEnum) Util.patch(this.expiration, src.expiration));
        this.symbol = (String) Util.patch(this.symbol, src.symbol);
    }

    /**
     * Versions below 39 throw before reading; the order is compact-int account, expiration as a
     * custom serializable object, then symbol, and writeSelf must keep the same order.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        this.accountId = in.readCompactInt();
        this.expiration = ((OrderExpirationEnum) in.readCustomSerializable());
        this.symbol = in.readString();
    }

    /**
     * Forwards to expiration only when the base call returns true; when the base returns false,
     * this returns false at once without touching expiration.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        this.expiration.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("OrderEditorParametersTO");
        sb.append("{");
        sb.append("accountId=").append(this.accountId);
        sb.append(", expiration=").append(this.expiration);
        sb.append(", symbol=").append(this.symbol);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Same version check and field order as readSelf; the account goes out in compact form,
     * matching readCompactInt on the reading side.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeCompactInt(this.accountId);
        out.writeCustomSerializable(this.expiration);
        out.writeString(this.symbol);
    }
}
