/*
 * Yields the DecimalFieldEnum value of each ordinal from 1 to count() that the set contains;
 * remove takes the last yielded value out of the set.
 */
package com.fenvetro.mobtr.api;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a DecimalFieldSetTO in ascending ordinal order.
 */
class DecimalFieldSetTOIter implements Iterator {
    private final DecimalFieldSetTO set;
    /**
     * Ordinal to test next.
     */
    private int next = 1;
    /**
     * Ordinal last returned, or -1 before next and after remove.
     */
    private int last = -1;

    DecimalFieldSetTOIter(DecimalFieldSetTO set) {
        this.set = set;
    }

    public boolean hasNext() {
        int n = DecimalFieldEnum.count();
        // Stops on a contained ordinal or at count + 1, so repeated hasNext calls don't skip
        // anything.
        while (next <= n && !set.contains(next))
            next++;
        return next <= n;
    }

    public Object next() {
        if (!hasNext())
            throw new NoSuchElementException();
        last = next++;
        return DecimalFieldEnum.valueOf(last);
    }

    public void remove() {
        if (last < 0)
            throw new IllegalStateException();
        set.remove(DecimalFieldEnum.valueOf(last));
        last = -1;
    }
}
