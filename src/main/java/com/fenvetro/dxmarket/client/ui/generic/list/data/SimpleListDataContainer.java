/*
 * Holds one flat list of items, optionally sorted once at construction, and reports it as a single
 * section starting at position 0.
 */
package com.fenvetro.dxmarket.client.ui.generic.list.data;

import com.fenvetro.mobtr.api.ListTO;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Simple container for list data. Does not have any sections.
 */
public class SimpleListDataContainer<T> implements ListDataContainer<T> {
    private List<T> itemList;

    public SimpleListDataContainer(List<T> itemList,
                                   Comparator<T> itemComparator) {
        this.itemList = itemList;
        if (itemComparator != null) {
            // Sorting happens in place on the list passed in; the container keeps and returns that
            // same list.
            Collections.sort(itemList, itemComparator);
        }
    }

    /**
     * @param itemClass is used here just for generic matching
     */
    public static <T1> SimpleListDataContainer<T1> newContainerForTO(ListTO listTO,
                                                                     Class<T1> itemClass,
                                                                     Comparator<T1> itemClassComparator) {
        // The ListTO is cast straight to a list of T1, not copied.
        return new SimpleListDataContainer<>((List<T1>) listTO, itemClassComparator);
    }

    /**
     * @param itemClass is used here just for generic matching
     */
    public static <T1> SimpleListDataContainer<T1> newContainerForTO(ListTO listTO,
                                                                     Class<T1> itemClass) {
        return new SimpleListDataContainer<>((List<T1>) listTO);
    }

    public SimpleListDataContainer(List<T> itemList) {
        this(itemList, null);
    }

    @Override
    public List<T> getItemList() {
        return itemList;
    }

    @Override
    public int getPositionForSection(int section) {
        // With one section, every section maps to position 0 and every position to section 0.
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        // A new one-element array is built on each call.
        return new Object[]{"default"};
    }
}
