/*
 * Maps decimal fields to ints in an array indexed by field ordinal, with zero meaning no entry.
 * put keeps a count of nonzero slots in step and clear resets it; equals, hashCode and toString
 * read only slots 1 through count.
 */
package com.fenvetro.mobtr.model;

import com.fenvetro.mobtr.api.Decimal;
import com.fenvetro.mobtr.api.DecimalFieldEnum;
import com.fenvetro.mobtr.util.Arrays;

/**
 * int map for ordinal of decimal field enum.
 *
 */
public final class DecimalFieldIntMap {

    /**
     * Sized count + 1 so ordinals up to count index directly.
     */
    private transient int[] values = new int[DecimalFieldEnum.count() + 1];
    private int size;

    public void clear() {
        this.size = 0;
        Arrays.fillArray(values, 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecimalFieldIntMap)) {
            return false;
        }
        DecimalFieldIntMap another = (DecimalFieldIntMap) obj;
        if (another.size != this.size) {
            return false;
        }
        int count = DecimalFieldEnum.count();
        for (int i = 1; i <= count; i++) {
            if (another.values[i] != this.values[i]) {
                return false;
            }
        }
        return true;
    }

    public int get(DecimalFieldEnum name) {
        return values[name.ordinal()];
    }

    public int hashCode() {
        int hashCode = 0;
        int count = DecimalFieldEnum.count();
        for (int i = 1; i <= count; i++) {
            // With count 2 and slots {2, 3}: 0*13+2 = 2, then 2*13+3 = 29; large maps wrap around
            // the int range silently.
            hashCode = hashCode * 13 + values[i];
        }
        return hashCode;
    }

    public int put(DecimalFieldEnum name, int value) {
        int ordinal = name.ordinal();
        // Ordinal 0 is rejected: nothing is stored, size is unchanged and 0 is returned.
        if (ordinal == 0) {
            return 0;
        }
        int res = values[ordinal];
        boolean beforeEmpty = res == 0;
        values[ordinal] = value;
        boolean afterEmpty = value == 0;
        // Storing 5 in an empty slot raises size by one and returns 0; storing 0 there afterwards
        // removes the entry, lowers size and returns 5.
        if (beforeEmpty && !afterEmpty) {
            size++;
        }
        if (!beforeEmpty && afterEmpty) {
            size--;
        }
        return res;
    }

    public int size() {
        return size;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("DecimalFieldIntMap{");
        int count = DecimalFieldEnum.count();
        boolean first = true;
        for (int i = 1; i <= count; i++) {
            // Zero slots are absent entries, so only nonzero ones are printed as name=value.
            if (values[i] != 0) {
                if (first) {
                    first = false;
                } else {
                    buffer.append(", ");
                }
                buffer.append(DecimalFieldEnum.valueOf(i).name());
                buffer.append('=');
                buffer.append(Decimal.toString(values[i]));
            }
        }
        buffer.append('}');

        return buffer.toString();
    }
}
