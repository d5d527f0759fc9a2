package com.fenvetro.mobtr.util;

/**
 * Natural ordering of protocol objects, as used by ComparatorCmp.
 */
public interface Comparable {
    int compareTo(Object other);
}
