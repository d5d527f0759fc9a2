package com.fenvetro.mobtr.util;

/**
 * Comparator by natural order: both objects must implement {@link Comparable}.
 */
public final class ComparatorCmp implements Comparator {
    public static final ComparatorCmp INSTANCE = new ComparatorCmp();

    private ComparatorCmp() {
    }

    public int compare(Object o1, Object o2) {
        return ((Comparable) o1).compareTo(o2);
    }
}
