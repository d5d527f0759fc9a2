/*
 * Carries the filters of one history query as a freezable, clonable, diffable change request sent
 * in the compact stream format: account, side, time window and an index range. EMPTY is frozen at
 * class load and holds the defaults, zeros and side ALL. isEmpty reports whether a request still
 * equals it. Setters check read-only state first, and setSide also passes its value to
 * checkIfNull. setReadOnly freezes the side object along with this one. Copy, diff, patch, equals,
 * hashCode, toString and both stream methods all walk the fields in one alphabetical order.
 */
package com.fenvetro.dxmarket.api.position.history;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Asks for a page of closed positions.
 */
public class PositionHistoryRequest extends ChangeRequest implements CustomSerializable {

    public static final PositionHistoryRequest EMPTY = new PositionHistoryRequest();

    static {
        // Because side starts as ALL, the setReadOnly override below also calls setReadOnly on the
        // shared PositionSideEnum.ALL constant whenever super.setReadOnly returns true.
        EMPTY.setReadOnly();
    }

    private int accountId;
    /**
     * Index after the last item wanted.
     */
    private int endIndex;
    /**
     * Every request that keeps this default holds a reference to the same ALL constant object.
     */
    private PositionSideEnum side = PositionSideEnum.ALL;
    /**
     * Works with endIndex as a half-open range: startIndex 20 and endIndex 40 cover items 20
     * through 39, twenty in all.
     */
    private int startIndex;
    /**
     * Epoch milliseconds; 0 for no lower bound.
     */
    private long timeFrom;
    /**
     * Epoch milliseconds; 0 for no upper bound.
     */
    private long timeTo;

    public PositionHistoryRequest() {
    }

    public int getAccountId() {
        return accountId;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public PositionSideEnum getSide() {
        return side;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public long getTimeFrom() {
        return timeFrom;
    }

    public long getTimeTo() {
        return timeTo;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * True only when every field matches EMPTY's (accountId, endIndex, startIndex, timeFrom and
     * timeTo all 0, side equal to ALL) and super.equals also agrees.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    public void setAccountId(int value) {
        checkReadOnly();
        accountId = value;
    }

    public void setEndIndex(int value) {
        checkReadOnly();
        endIndex = value;
    }

    public void setSide(PositionSideEnum value) {
        checkReadOnly();
        checkIfNull(value);
        side = value;
    }

    public void setStartIndex(int value) {
        checkReadOnly();
        startIndex = value;
    }

    public void setTimeFrom(long value) {
        checkReadOnly();
        timeFrom = value;
    }

    public void setTimeTo(long value) {
        checkReadOnly();
        timeTo = value;
    }

    protected Object cloneInternal() {
        PositionHistoryRequest to = new PositionHistoryRequest();
        copySelf(to);
        return to;
    }

    protected void copySelf(PositionHistoryRequest to) {
        super.copySelf(to);
        to.accountId = accountId;
        to.endIndex = endIndex;
        to.side = side;
        to.startIndex = startIndex;
        to.timeFrom = timeFrom;
        to.timeTo = timeTo;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        PositionHistoryRequest that = (PositionHistoryRequest) base;
        accountId = Util.diff(accountId, that.accountId);
        endIndex = Util.diff(endIndex, that.endIndex);
        side = (PositionSideEnum) Util.diff(side, that.side);
        startIndex = Util.diff(startIndex, that.startIndex);
        timeFrom = Util.diff(timeFrom, that.timeFrom);
        timeTo = Util.diff(timeTo, that.timeTo);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        PositionHistoryRequest that = (PositionHistoryRequest) base;
        accountId = Util.patch(accountId, that.accountId);
        endIndex = Util.patch(endIndex, that.endIndex);
        side = (PositionSideEnum) Util.patch(side, that.side);
        startIndex = Util.patch(startIndex, that.startIndex);
        timeFrom = Util.patch(timeFrom, that.timeFrom);
        timeTo = Util.patch(timeTo, that.timeTo);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        // The cast runs only after super.equals has accepted o. side gets a null-safe comparison
        // because readSelf assigns the stream's value without checkIfNull.
        PositionHistoryRequest that = (PositionHistoryRequest) o;
        if (accountId != that.accountId)
            return false;
        if (endIndex != that.endIndex)
            return false;
        if (side != null ? !side.equals(that.side) : that.side != null)
            return false;
        if (startIndex != that.startIndex)
            return false;
        if (timeFrom != that.timeFrom)
            return false;
        if (timeTo != that.timeTo)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + accountId;
        h = 31 * h + endIndex;
        h = 31 * h + (side != null ? side.hashCode() : 0);
        h = 31 * h + startIndex;
        // timeFrom and timeTo are folded to an int by XOR of their high and low 32-bit halves, the
        // same formula Long.hashCode uses.
        h = 31 * h + (int) (timeFrom ^ (timeFrom >>> 32));
        h = 31 * h + (int) (timeTo ^ (timeTo >>> 32));
        return h;
    }

    /**
     * Freezes this object through super first. Only when that returns true is side frozen too and
     * true returned; otherwise side is left untouched and false comes back.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        side.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PositionHistoryRequest{");
        sb.append("accountId=").append(accountId).append(", ");
        sb.append("endIndex=").append(endIndex).append(", ");
        sb.append("side=").append(side).append(", ");
        sb.append("startIndex=").append(startIndex).append(", ");
        sb.append("timeFrom=").append(timeFrom).append(", ");
        sb.append("timeTo=").append(timeTo).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // Must mirror writeSelf field for field: compact ints, the side as a nested serializable,
        // then compact longs. The cast assumes the stream holds a PositionSideEnum at that point.
        super.readSelf(in);
        accountId = in.readCompactInt();
        endIndex = in.readCompactInt();
        side = (PositionSideEnum) in.readCustomSerializable();
        startIndex = in.readCompactInt();
        timeFrom = in.readCompactLong();
        timeTo = in.readCompactLong();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCompactInt(accountId);
        out.writeCompactInt(endIndex);
        out.writeCustomSerializable(side);
        out.writeCompactInt(startIndex);
        out.writeCompactLong(timeFrom);
        out.writeCompactLong(timeTo);
    }
}
