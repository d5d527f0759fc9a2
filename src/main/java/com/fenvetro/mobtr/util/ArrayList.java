/*
 * Extends the array list in ArrayListCLDC to java.util.List by adding bulk operations, cloning and
 * an iterator, while storage, growth and indexed access stay in the superclass. Bulk adds insert
 * one element at a time at the target index. removeAll and retainAll delete through the iterator
 * so its cursor stays aligned. List iterators and subList throw RuntimeException.
 */
package com.fenvetro.mobtr.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public class ArrayList extends ArrayListCLDC implements java.util.List, Cloneable {
    public ArrayList() { }

    public ArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    public ArrayList(Object[] objects) {
        super(objects);
    }

    public ArrayList(Collection c) {
        // Presized to c.size(). The list is empty here, so appending keeps c's order.
        this(c.size());
        addAll(c);
    }

    /**
     * Appends at the end: [a, b] plus [c, d] gives [a, b, c, d].
     */
    public boolean addAll(Collection collection) {
        return addAll(size, collection);
    }

    public boolean addAll(int index, Collection c) {
        if (index > size || index < 0)
            throw new IndexOutOfBoundsException("Index: "+index+", Size: "+size);
        // Each element goes in at the next index, so inserting [x, y] at 1 into [a, b] gives [a,
        // x, y, b]. Every insert shifts the tail, and true is returned even for an empty
        // collection.
        for (Iterator e = c.iterator(); e.hasNext(); index++)
            add(index, e.next());
        return true;
    }

    public Object clone() {
        try {
            ArrayList v = new ArrayList();
            // The copy gets the same size and capacity and its own array, but it shares the
            // element objects themselves.
            v.size = size;
            Object[] objects = new Object[elementData.length];
            v.elementData = objects;
            if (elementData.length > 0)
                System.arraycopy(elementData, 0, objects, 0, elementData.length);
            return v;
        } catch (Exception exception) {
            throw new InternalError("This cannot happen: " + exception);
        }
    }

    public boolean containsAll(Collection c) {
        boolean result = true;
        Iterator e = c.iterator();
        // Stops at the first element that is not found, and an empty collection gives true.
        while (result && e.hasNext()) {
            if (!contains(e.next()))
                result = false;
        }
        return result;
    }

    public Iterator iterator() {
        return new ArrayListIterator(this);
    }

    public ListIterator listIterator() {
        throw new RuntimeException("subList() is not supported");
    }

    public boolean removeAll(Collection c) {
        boolean modified = false;
        Iterator e = iterator();
        while(e.hasNext()) {
            if (c.contains(e.next())) {
                // Removing through the iterator steps its cursor back, so the element that shifts
                // into the freed slot is still checked.
                e.remove();
                modified = true;
            }
        }
        return modified;
    }

    public boolean retainAll(Collection c) {
        boolean modified = false;
        Iterator e = iterator();
        while(e.hasNext()) {
            // Same walk as removeAll with the test inverted: [a, b, c] retaining {b} leaves [b]
            // and returns true.
            if(!c.contains(e.next())) {
                e.remove();
                modified = true;
            }
        }
        return modified;
    }

    public java.util.List subList(int fromIndex, int toIndex) {
        throw new RuntimeException("subList(int,int) is not supported");
    }

    public ListIterator listIterator(int index) {
        throw new RuntimeException("subList(int) is not supported");
    }

    protected Object cloneInternal() {
        ArrayList v = new ArrayList();
        copySelf(v);
        return v;
    }

    protected void copySelf(ArrayList into) { }
}
