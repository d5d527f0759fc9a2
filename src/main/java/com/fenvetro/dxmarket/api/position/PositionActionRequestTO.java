/*
 * Carries a request that names a position by account number and position code, together with the
 * quantity to trade. It is a ChangeRequest that always reports itself as an action request, and it
 * counts as empty when it equals the frozen EMPTY instance. Its three fields pass through copying,
 * diffing, patching, equality, hashing and the wire format. Each of these runs the superclass step
 * first.
 */
package com.fenvetro.dxmarket.api.position;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Closes a position, wholly or in part.
 */
public class PositionActionRequestTO extends ChangeRequest implements CustomSerializable {

    /**
     * Frozen sentinel with accountId 0, an empty positionCode and quantity 0; getEmptyInstance and
     * isEmpty both use it.
     */
    public static final PositionActionRequestTO EMPTY = new PositionActionRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    private int accountId;
    /**
     * Starts as an empty string rather than null, and setPositionCode rejects null; readSelf
     * stores whatever readString returns.
     */
    private String positionCode = "";
    /**
     * LongDecimal, signed opposite to the position: what the closing order trades.
     */
    private long quantity;

    public PositionActionRequestTO() {
    }

    public int getAccountId() {
        return accountId;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public long getQuantity() {
        return quantity;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean isActionRequest() {
        return true;
    }

    public boolean isEmpty() {
        // Compares the whole state with EMPTY through equals. A request with accountId 0, an empty
        // code, quantity 0 and base state equal to EMPTY's is empty even when it is not the EMPTY
        // object itself.
        return equals(EMPTY);
    }

    public void setAccountId(int value) {
        checkReadOnly();
        accountId = value;
    }

    public void setPositionCode(String value) {
        checkReadOnly();
        checkIfNull(value);
        positionCode = value;
    }

    public void setQuantity(long value) {
        checkReadOnly();
        // Any long is accepted; no sign or range check is made here.
        quantity = value;
    }

    protected Object cloneInternal() {
        PositionActionRequestTO to = new PositionActionRequestTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(PositionActionRequestTO to) {
        super.copySelf(to);
        to.accountId = accountId;
        to.positionCode = positionCode;
        to.quantity = quantity;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        PositionActionRequestTO that = (PositionActionRequestTO) base;
        // Each field goes through the Util.diff overload for its type: int, then String, then
        // long.
        accountId = Util.diff(accountId, that.accountId);
        positionCode = (String) Util.diff(positionCode, that.positionCode);
        quantity = Util.diff(quantity, that.quantity);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        PositionActionRequestTO that = (PositionActionRequestTO) base;
        accountId = Util.patch(accountId, that.accountId);
        positionCode = (String) Util.patch(positionCode, that.positionCode);
        quantity = Util.patch(quantity, that.quantity);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        PositionActionRequestTO that = (PositionActionRequestTO) o;
        if (accountId != that.accountId)
            return false;
        if (positionCode != null ? !positionCode.equals(that.positionCode) : that.positionCode != null)
            return false;
        if (quantity != that.quantity)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + accountId;
        h = 31 * h + (positionCode != null ? positionCode.hashCode() : 0);
        // Folds the 64-bit quantity into 32 bits by XORing its halves; for quantity 4294967297
        // (2^32 + 1), both halves are 1, so the result is 0.
        h = 31 * h + (int) (quantity ^ (quantity >>> 32));
        return h;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PositionActionRequestTO{");
        sb.append("accountId=").append(accountId).append(", ");
        sb.append("positionCode=").append(positionCode).append(", ");
        sb.append("quantity=").append(quantity).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        // The numbers use compact encodings; reading must use the same compact methods in the same
        // order as writeSelf, or the stream falls out of step.
        accountId = in.readCompactInt();
        positionCode = in.readString();
        quantity = in.readCompactLong();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCompactInt(accountId);
        out.writeString(positionCode);
        out.writeCompactLong(quantity);
    }
}
