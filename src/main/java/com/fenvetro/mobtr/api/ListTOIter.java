/*
 * Walks a ListTO by index, reading its array directly and sending add, remove and set back to the
 * list's own methods. next is the cursor index, and last is the index most recently returned by
 * next or previous, reset to -1 after add or remove.
 */
package com.fenvetro.mobtr.api;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

class ListTOIter implements ListIterator, Iterator {

    private ListTO listTO;
    private int next;
    private int last = -1;

    public ListTOIter(ListTO _listTO) {
        listTO = _listTO;
    }

    public ListTOIter(ListTO _listTO, int index) {
        listTO = _listTO;
        next = index;
    }

    public void add(Object element) {
        listTO.add(next++, element);
        last = -1;
    }

    public boolean hasNext() {
        return next < listTO.size;
    }

    public boolean hasPrevious() {
        return next > 0;
    }

    public Object next() {
        if (next >= listTO.size)
            throw new NoSuchElementException();
        Object answer = listTO.data[next];
        last = next++;
        return answer;
    }

    public int nextIndex() {
        return next;
    }

    public Object previous() {
        if (next <= 0)
            throw new NoSuchElementException();
        Object answer = listTO.data[--next];
        last = next;
        return answer;
    }

    public int previousIndex() {
        return next - 1;
    }

    public void remove() {
        if (last < 0 || last >= listTO.size)
            throw new IllegalStateException();
        listTO.remove(last);
        // After next() the removed element lay before the cursor, so the cursor moves back one;
        // after previous() it lay at the cursor, so the cursor stays.
        if (last < next)
            next--;
        last = -1;
    }

    public void set(Object element) {
        listTO.set(last, element);
    }
}
