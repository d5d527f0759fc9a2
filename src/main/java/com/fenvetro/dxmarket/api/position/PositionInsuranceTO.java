/*
 * Holds two long values about a position's insurance: when it ends and how much time is left. The
 * object can be frozen, cloned, compared, diffed against a base, patched back, and written to or
 * read from the compact stream format. The shared EMPTY instance is frozen at class load and
 * returned by getEmptyInstance. Every setter goes through checkReadOnly before writing. readSelf
 * and writeSelf handle the fields in one fixed order after the superclass's own data.
 */
package com.fenvetro.dxmarket.api.position;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Insurance bought for a position.
 */
public class PositionInsuranceTO extends DiffableObject implements CustomSerializable {

    public static final PositionInsuranceTO EMPTY = new PositionInsuranceTO();

    static {
        // Runs during class initialization right after EMPTY is assigned, so code outside this
        // class only sees EMPTY after setReadOnly has been called on it.
        EMPTY.setReadOnly();
    }

    /**
     * Epoch milliseconds when the insurance ends; 0 when there is none.
     */
    private long expiredDateTime;
    /**
     * Milliseconds left until the insurance ends.
     */
    private long timeToExpiration;

    public PositionInsuranceTO() {
    }

    public long getExpiredDateTime() {
        return expiredDateTime;
    }

    public long getTimeToExpiration() {
        return timeToExpiration;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setExpiredDateTime(long value) {
        checkReadOnly();
        expiredDateTime = value;
    }

    public void setTimeToExpiration(long value) {
        checkReadOnly();
        timeToExpiration = value;
    }

    protected Object cloneInternal() {
        PositionInsuranceTO to = new PositionInsuranceTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(PositionInsuranceTO to) {
        // The superclass copies its state first, then both longs are copied by value, so later
        // setters on either object leave the other unchanged.
        super.copySelf(to);
        to.expiredDateTime = expiredDateTime;
        to.timeToExpiration = timeToExpiration;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        PositionInsuranceTO that = (PositionInsuranceTO) base;
        // Each field becomes Util.diff of its own value and the base's value. patchImpl runs
        // Util.patch over the same two fields, so a new field needs a line in both methods.
        expiredDateTime = Util.diff(expiredDateTime, that.expiredDateTime);
        timeToExpiration = Util.diff(timeToExpiration, that.timeToExpiration);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        PositionInsuranceTO that = (PositionInsuranceTO) base;
        expiredDateTime = Util.patch(expiredDateTime, that.expiredDateTime);
        timeToExpiration = Util.patch(timeToExpiration, that.timeToExpiration);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        PositionInsuranceTO that = (PositionInsuranceTO) o;
        if (expiredDateTime != that.expiredDateTime)
            return false;
        if (timeToExpiration != that.timeToExpiration)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        // Folds the 64-bit value into an int by XOR of its high and low halves. For example,
        // 4294967297 (2^32 + 1) gives 1 XOR (2^32 + 1) = 2^32, whose low 32 bits are 0.
        h = 31 * h + (int) (expiredDateTime ^ (expiredDateTime >>> 32));
        h = 31 * h + (int) (timeToExpiration ^ (timeToExpiration >>> 32));
        return h;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PositionInsuranceTO{");
        sb.append("expiredDateTime=").append(expiredDateTime).append(", ");
        sb.append("timeToExpiration=").append(timeToExpiration).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // Must mirror writeSelf: superclass data, then expiredDateTime, then timeToExpiration,
        // each a compact long. Swapping these two lines would load each value into the other
        // field.
        super.readSelf(in);
        expiredDateTime = in.readCompactLong();
        timeToExpiration = in.readCompactLong();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCompactLong(expiredDateTime);
        out.writeCompactLong(timeToExpiration);
    }
}
