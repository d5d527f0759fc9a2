/*
 * Walks an ArrayList by index. cursor points at the next element, and lastRet at the one last
 * returned, or -1 when remove is not allowed. Removing steps the cursor back so that the following
 * element is not skipped.
 */
package com.fenvetro.mobtr.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayListIterator implements Iterator {
    private final ArrayList list;
    int cursor = 0;
    int lastRet = -1;

    public ArrayListIterator(ArrayList v) {
        this.list = v;
    }

    public boolean hasNext() {
        return cursor != list.size();
    }

    public Object next() {
        try {
            Object next = list.get(cursor);
            lastRet = cursor++;
            return next;
        } catch (IndexOutOfBoundsException exception) {
            // Reading past the end turns the list's range error into the iterator's
            // NoSuchElementException.
            throw new NoSuchElementException();
        }
    }

    public void remove() {
        if (lastRet == -1)
            throw new IllegalStateException();
        try {
            list.remove(lastRet);
            if (lastRet < cursor)
                cursor--;
            lastRet = -1;
        } catch (IndexOutOfBoundsException exception) {
            throw new RuntimeException(exception.toString());
        }
    }
}
