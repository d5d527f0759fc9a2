/*
 * Presents the first size slots of an array as a read-only List. The array is shared, not copied,
 * so later writes to those slots show through; slots past size cannot be reached, and adding or
 * removing always throws.
 */
package com.fenvetro.mobtr.util;

/**
 * Read-only view over the first size slots of an array.
 */
public class UnmodifiableList implements List {
    public static final UnmodifiableList EMPTY = new UnmodifiableList(new Object[0], 0);

    private final Object[] data;
    private final int size;

    private UnmodifiableList(Object[] data, int size) {
        this.data = data;
        this.size = size;
    }

    /**
     * Wraps the array without copying it.
     */
    public static List get(Object[] data, int size) {
        // Size 0 always yields the one shared EMPTY, whatever array is passed.
        return size == 0 ? EMPTY : new UnmodifiableList(data, size);
    }

    public boolean addElement(Object element) {
        throw new UnsupportedOperationException();
    }

    public Object getElement(int index) {
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
        return data[index];
    }

    public boolean removeElement(Object element) {
        throw new UnsupportedOperationException();
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append('[');
        for (int i = 0; i < size; i++) {
            if (i > 0)
                sb.append(", ");
            // A null slot prints as null, so get(new Object[]{"a", null, "b"}, 2) prints as [a,
            // null].
            sb.append(data[i]);
        }
        return sb.append(']').toString();
    }
}
