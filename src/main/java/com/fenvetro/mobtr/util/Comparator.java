package com.fenvetro.mobtr.util;

/**
 * Ordering used by sorted protocol lists.
 */
public interface Comparator {
    int compare(Object o1, Object o2);
}
