package com.fenvetro.mobtr.util;

/**
 * Minimal list contract shared by the protocol's own lists (ArrayListCLDC, ListTO, SortedListTO),
 * which also runs on platforms without java.util collections.
 */
public interface List {
    boolean addElement(Object element);

    Object getElement(int index);

    boolean removeElement(Object element);

    int size();

    boolean isEmpty();
}
