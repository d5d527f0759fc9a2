package com.fenvetro.mobtr.api;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a SortedListTO in order; remove goes through the list, so the removal is recorded in
 * its diff.
 */
class SortedListTOIterator implements Iterator {
    private final SortedListTO list;
    private int next;
    private int last = -1;

    SortedListTOIterator(SortedListTO list) {
        this.list = list;
    }

    public boolean hasNext() {
        return next < list.size();
    }

    public Object next() {
        if (next >= list.size())
            throw new NoSuchElementException();
        last = next++;
        return list.getTransferObject(last);
    }

    public void remove() {
        if (last < 0)
            throw new IllegalStateException();
        list.removeTransferObject(last);
        next = last;
        last = -1;
    }
}
