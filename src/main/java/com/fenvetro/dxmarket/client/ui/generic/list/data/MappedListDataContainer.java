/*
 * Flattens a map of section keys to item lists into one item list plus parallel arrays of section
 * keys and section start positions. The main constructor walks the keys, in comparator order when
 * one is given, appending each section's items and recording where each section starts.
 * newContainerForTO wraps a map of ListTO values in WrapperMap so the same constructor can read
 * them as lists. Later lookups only read these arrays.
 */
package com.fenvetro.dxmarket.client.ui.generic.list.data;

import com.fenvetro.mobtr.api.ListTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class MappedListDataContainer<H, T> implements ListDataContainer<T> {
    private final List<T> items = new ArrayList<T>();
    /**
     * Section keys, in the same order as sectionPositions.
     */
    private final Object[] sections;
    /**
     * Start index in items of each section, ascending; entry i is the total size of sections 0 to
     * i-1.
     */
    private final int[] sectionPositions;

    public MappedListDataContainer(Map<H, List<T>> map
    ) {
        this(map, null);
    }

    public static <Hs, Ts> MappedListDataContainer<Hs, Ts> newContainerForTO(
            Map<Hs, ListTO> map
    ) {
        return new MappedListDataContainer<Hs, Ts>(new WrapperMap<Hs, Ts>(map));
    }

    @Override
    public List<T> getItemList() {
        return items;
    }

    @Override
    public int getPositionForSection(int section) {
        // Sections past the end give -1; with three sections, section 3 returns -1.
        if (sectionPositions.length - 1 < section)
            return -1;
        return sectionPositions[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        int[] charPositions = sectionPositions;
        // Linear scan for the first section start above position. With starts [0, 2, 5], position
        // 3 stops at i = 2 and returns section 1.
        for (int i = 1; i < charPositions.length; i++) {
            if (position < charPositions[i])
                return i - 1;
        }
        // Positions at or past the last start belong to the last section, so position 5 returns 2;
        // with no sections this returns -1.
        return charPositions.length - 1;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    /**
     * put, putAll and containsValue throw; every other call passes straight through to the backing
     * map, with ListTO values handed out as lists.
     */
    private static class WrapperMap<Hs, Ts> implements Map<Hs, List<Ts>> {
        private Map<Hs, ListTO> backedMap;

        @Override
        public void clear() {
            backedMap.clear();
        }

        @Override
        public boolean containsKey(Object key) {
            return backedMap.containsKey(key);
        }

        @Override
        public boolean containsValue(Object value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Set<Entry<Hs, List<Ts>>> entrySet() {
            return (Set) backedMap.entrySet();
        }

        @Override
        public List<Ts> get(Object key) {
            return backedMap.get(key);
        }

        @Override
        public boolean isEmpty() {
            return backedMap.isEmpty();
        }

        @Override
        public Set<Hs> keySet() {
            return backedMap.keySet();
        }

        @Override
        public List<Ts> put(Hs key, List<Ts> value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void putAll(Map<? extends Hs, ? extends List<Ts>> arg0) {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<Ts> remove(Object arg0) {
            return backedMap.remove(arg0);
        }

        @Override
        public int size() {
            return backedMap.size();
        }

        @Override
        public Collection<List<Ts>> values() {
            return (Collection) backedMap.values();
        }

        private WrapperMap(Map<Hs, ListTO> backedMap) {
            this.backedMap = backedMap;
        }
    }

    public MappedListDataContainer(Map<H, List<T>> map,
                                   Comparator<H> keysComparator) {
        this(map, keysComparator, null);
    }


    public static <Hs, Ts> MappedListDataContainer<Hs, Ts> newContainerForTO(
            Map<Hs, ListTO> map,
            Comparator<Hs> keysComparator,
            Class<Ts> valueClass
    ) {
        return new MappedListDataContainer<Hs, Ts>(new WrapperMap<Hs, Ts>(map), keysComparator);
    }

    public MappedListDataContainer(Map<H, List<T>> map,
                                   Comparator<H> keysComparator,
                                   Comparator<T> valuesComparator) {
        // Both arrays are sized by the key count before any sorting.
        int[] positions = new int[map.keySet().size()];
        Object[] sectionsTmp = new Object[positions.length];
        sectionPositions = positions;
        int i = 0;
        Set<H> keys = map.keySet();
        if (keysComparator != null) {
            // With a comparator the keys are copied into a TreeSet to fix their order; without one
            // the map's own key order is used.
            Set<H> sortedKeys = new TreeSet<H>(keysComparator);
            sortedKeys.addAll(keys);
            keys = sortedKeys;
        }
        int pos = 0;
        for (final H sectionName : keys) {
            List<T> list = map.get(sectionName);
            if (valuesComparator != null)
                Collections.sort(list, valuesComparator);
            items.addAll(list);
            // Example: sections A with 2 items, B with 3 and C with 1 give items of length 6,
            // sectionPositions [0, 2, 5] and sections [A, B, C].
            positions[i] = pos;
            pos += list.size();
            sectionsTmp[i] = sectionName;
            i++;
        }
        sections = sectionsTmp;
    }

    public static <Hs, Ts> MappedListDataContainer<Hs, Ts> newContainerForTO(
            Map<Hs, ListTO> map,
            Comparator<Hs> keysComparator,
            Comparator<Ts> valuesComparator,
            Class<Ts> valueClass
    ) {
        return new MappedListDataContainer<Hs, Ts>(new WrapperMap<Hs, Ts>(map), keysComparator, valuesComparator);
    }
}
