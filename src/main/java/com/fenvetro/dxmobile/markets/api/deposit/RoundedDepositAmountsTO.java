/*
 * Holds three whole-number deposit amounts, a default, a maximum and a minimum, as plain ints that
 * start at 0. Setters call checkReadOnly first, and copying, diffing, patching, equality, hashing
 * and stream reads and writes all handle the three values in the same alphabetical order after the
 * parent's own state.
 */
package com.fenvetro.dxmobile.markets.api.deposit;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Deposit amounts of a trading account, rounded to whole units of its currency.
 */
public class RoundedDepositAmountsTO extends DiffableObject implements CustomSerializable {

    public static final RoundedDepositAmountsTO EMPTY = new RoundedDepositAmountsTO();

    static {
        // No setReadOnly override exists here, since the three fields are ints with no nested
        // objects to lock.
        EMPTY.setReadOnly();
    }

    /**
     * Nothing in this class compares the three amounts, so setters can leave the default outside
     * the min to max range.
     */
    private int defaultAmount;
    private int maxAmount;
    private int minAmount;

    public RoundedDepositAmountsTO() {
    }

    public int getDefaultAmount() {
        return defaultAmount;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setDefaultAmount(int value) {
        checkReadOnly();
        defaultAmount = value;
    }

    public void setMaxAmount(int value) {
        checkReadOnly();
        maxAmount = value;
    }

    public void setMinAmount(int value) {
        checkReadOnly();
        minAmount = value;
    }

    /**
     * The three ints are copied by value through copySelf, so later setter calls on either object
     * leave the other's amounts alone.
     */
    protected Object cloneInternal() {
        RoundedDepositAmountsTO to = new RoundedDepositAmountsTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(RoundedDepositAmountsTO to) {
        super.copySelf(to);
        to.defaultAmount = defaultAmount;
        to.maxAmount = maxAmount;
        to.minAmount = minAmount;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        RoundedDepositAmountsTO that = (RoundedDepositAmountsTO) base;
        // Util.diff here takes and returns ints, so unlike object fields no cast is needed.
        defaultAmount = Util.diff(defaultAmount, that.defaultAmount);
        maxAmount = Util.diff(maxAmount, that.maxAmount);
        minAmount = Util.diff(minAmount, that.minAmount);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        RoundedDepositAmountsTO that = (RoundedDepositAmountsTO) base;
        defaultAmount = Util.patch(defaultAmount, that.defaultAmount);
        maxAmount = Util.patch(maxAmount, that.maxAmount);
        minAmount = Util.patch(minAmount, that.minAmount);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        // Compares the ints directly; reached only once super.equals(o) is true, which the cast
        // depends on.
        RoundedDepositAmountsTO that = (RoundedDepositAmountsTO) o;
        if (defaultAmount != that.defaultAmount)
            return false;
        if (maxAmount != that.maxAmount)
            return false;
        if (minAmount != that.minAmount)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        // Worked example: if the parent's hash were 0 and default, max and min were 100, 500 and
        // 10, h goes 100, then 3600, then 111610.
        h = 31 * h + defaultAmount;
        h = 31 * h + maxAmount;
        h = 31 * h + minAmount;
        return h;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("RoundedDepositAmountsTO{");
        sb.append("defaultAmount=").append(defaultAmount).append(", ");
        sb.append("maxAmount=").append(maxAmount).append(", ");
        sb.append("minAmount=").append(minAmount).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        defaultAmount = in.readCompactInt();
        maxAmount = in.readCompactInt();
        minAmount = in.readCompactInt();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        // Each value goes out through writeCompactInt in the order readSelf reads it back with
        // readCompactInt, after the parent's fields.
        out.writeCompactInt(defaultAmount);
        out.writeCompactInt(maxAmount);
        out.writeCompactInt(minAmount);
    }
}
