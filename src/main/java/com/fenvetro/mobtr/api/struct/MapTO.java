/*
 * Stores key/value pairs, with String or TransferObject keys and TransferObject values, in two
 * levels. mapKeyCode folds a key into a bucket code, indexMap maps that code to a slot in
 * bucketsList, and each slot is a ListTO of MapTOEntry pairs that is scanned with equals. set
 * caches the keys and is rebuilt from the buckets by modifiableKeySet whenever it is empty while
 * codes are mapped, as after readSelf. put and remove keep all three structures in step. Diff,
 * patch, equals and hashCode pair buckets by code rather than by slot position.
 */
package com.fenvetro.mobtr.api.struct;

import com.fenvetro.mobtr.api.CharArrayOverflowHandler;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.Arrays;
import com.fenvetro.mobtr.util.Collections;

import java.io.IOException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class MapTO extends DiffableObject implements Serializable, CustomSerializable {
    /**
     * Lower bound for the new bucketsList length in ensureCapacity; the constructor starts with
     * only 3 slots.
     */
    private static final int DEFAULT_CAPACITY = 10;
    /**
     * Modulus for bucket codes; Java's % keeps the sign of the hash, so codes range from -255 to
     * 255.
     */
    private static final int BUCKETS_NUMBER = 256;
    /**
     * A slot index means something only through indexMap; findEmptyList hands out any slot whose
     * list is empty.
     */
    private transient ListTO[] bucketsList;
    /**
     * Maps an Integer bucket code to the Integer slot index of its bucket; a code stays here only
     * while its bucket has a slot.
     */
    transient Hashtable indexMap;
    /**
     * Lazily rebuilt key cache behind size and keySet; an empty cache while codes are mapped means
     * it must be refilled.
     */
    private transient ArrayList set;

    /**
     * Shared instance returned by getEmptyInstance, locked by the static block below.
     */
    public static final MapTO EMPTY = new MapTO();

    static {
        EMPTY.setReadOnly();
    }

    public MapTO() {
        // Every slot gets a list so that findEmptyList, clone and setReadOnly can dereference any
        // slot.
        bucketsList = new ListTO[3];
        for (int i = 0; i < bucketsList.length; i++) {
            bucketsList[i] = new ListTO();
        }

        indexMap = new Hashtable();
        set = new ArrayList();
    }

    /**
     * Grows bucketsList to at least minCapacity, by half again with a floor of DEFAULT_CAPACITY,
     * and fills the new slots with empty lists. Example: length 3 and minCapacity 4 give max(10,
     * 4) = 10 slots; length 10 and minCapacity 11 give 15.
     */
    private void ensureCapacity(int minCapacity) {
        CharArrayOverflowHandler.INSTANCE.handle(minCapacity);

        int oldCapacity = bucketsList.length;
        if (oldCapacity < minCapacity) {
            int newCapacity = Math.max(DEFAULT_CAPACITY, (oldCapacity * 3) / 2);
            if (minCapacity > newCapacity)
                newCapacity = minCapacity;
            ListTO[] tmp = new ListTO[newCapacity];
            System.arraycopy(bucketsList, 0, tmp, 0, bucketsList.length);

            bucketsList = tmp;

            // New slots must hold lists, because findEmptyList calls isEmpty on every slot.
            for (int i = oldCapacity; i < bucketsList.length; i++) {
                bucketsList[i] = new ListTO();
            }
        }
    }

    /**
     * Returns the first slot whose list is empty, so slots freed by remove are reused before the
     * array grows. Otherwise it claims the slot just past the end. Example: with 3 non-empty slots
     * it grows the array to 10 and returns 3.
     */
    private Integer findEmptyList() {
        for (int i = 0; i < bucketsList.length; i++) {
            if (bucketsList[i].isEmpty())
                return new Integer(i);
        }

        int newIndex = bucketsList.length;
        ensureCapacity(newIndex + 1);

        return new Integer(newIndex);
    }

    /**
     * Resolves a bucket code to its list. For an unmapped code it returns null, unless
     * createIfNotExist is set; then it claims an empty slot and records the code's mapping first.
     */
    private ListTO getBucket(Integer key, boolean createIfNotExist) {
        ListTO entry = null;

        if (indexMap.containsKey(key)) {
            int index = ((Integer) indexMap.get(key)).intValue();
            entry = bucketsList[index];
        } else {
            if (createIfNotExist) {
                Integer index = findEmptyList();
                indexMap.put(key, index);
                entry = bucketsList[index.intValue()];
            }
        }

        return entry;
    }

    /**
     * Strings are hashed with the 31-multiplier polynomial over their chars, other keys with
     * hashCode, and the result is reduced by BUCKETS_NUMBER. Example: "ab" gives 31*97+98 = 3105,
     * and 3105 % 256 = 33; a hash of -300 gives -44.
     */
    private int mapKeyCode(Object key) {
        int hashCode = 0;

        if (key instanceof String) {
            String str = (String) key;
            char[] buffer = str.toCharArray();

            for (int i = 0, n = buffer.length; i < n; i++)
                hashCode = 31 * hashCode + buffer[i];
        } else
            hashCode = key.hashCode();

        return hashCode % BUCKETS_NUMBER;
    }

    /**
     * Refills the cache from every bucket's entries only when it is empty but codes are mapped, so
     * put, remove and size always see every stored key.
     */
    private ArrayList modifiableKeySet() {
        if (set.size() == 0 && indexMap.size() > 0) {
            for (int i = 0; i < bucketsList.length; i++) {
                if (bucketsList[i] != null) {
                    for (Iterator bucketSource = bucketsList[i].iterator(); bucketSource.hasNext();) {
                        MapTOEntry entry = (MapTOEntry) bucketSource.next();
                        set.add(entry.key);
                    }
                }
            }
        }
        return set;
    }

    /**
     * Reads the count, then each code with its list, placing bucket i into slot i. Only the
     * pairing of code and bucket survives, not the writer's slot positions. The key cache stays
     * empty and is refilled on first use.
     */
    private void readSelfCustom(CustomInputStream stream) throws IOException {
        int size = stream.readCompactInt();
        for (int i = 0; i < size; i++) {
            int key = stream.readCompactInt();
            indexMap.put(new Integer(key), new Integer(i));
            // The array grows only once i reaches its length, so the 3 initial slots are
            // overwritten first.
            ensureCapacity(i + 1);
            bucketsList[i] = (ListTO) stream.readCustomSerializable();
        }
    }

    /**
     * Writes the code count, then each code followed by its bucket, in Hashtable enumeration
     * order; readSelfCustom reads back exactly this sequence.
     */
    private void writeSelfCustom(CustomOutputStream stream) throws IOException {
        stream.writeCompactInt(indexMap.size());

        for (Enumeration bucketSource = indexMap.keys(); bucketSource.hasMoreElements();) {
            Integer key = (Integer) bucketSource.nextElement();
            int index = ((Integer) indexMap.get(key)).intValue();

            stream.writeCompactInt(key.intValue());
            stream.writeObjectUnsafe(bucketsList[index]);
        }
    }

    /**
     * Each slot's list is emptied in place, so the slots stay allocated and can be reused.
     */
    public void clear() {
        set.clear();
        indexMap.clear();

        for (int i = 0; i < bucketsList.length; i++) {
            if (bucketsList[i] != null) {
                bucketsList[i].clear();
            }
        }
    }

    /**
     * Unlike cloneInternal, this gives the copy its own cache, mapping and slot array, with each
     * slot holding a clone of this map's list. The Integer codes and indices are immutable, so the
     * copy shares them.
     */
    public Object clone() {
        MapTO toReturn = (MapTO) super.clone();

        toReturn.set = (ArrayList) set.clone();

        toReturn.bucketsList = new ListTO[bucketsList.length];
        toReturn.indexMap = new Hashtable(this.indexMap.size());

        for (Enumeration keySource = indexMap.keys(); keySource.hasMoreElements();) {
            Object key = keySource.nextElement();
            toReturn.indexMap.put(key, indexMap.get(key));
        }

        // Every slot is cloned, mapped or not, so the slot indices in the copied mapping stay
        // valid.
        for (int i = 0; i < bucketsList.length; i++) {
            toReturn.bucketsList[i] = (ListTO) bucketsList[i].clone();
        }

        return toReturn;
    }

    /**
     * For each code in this map, replaces its bucket with the diff against the other map's bucket
     * for the same code, located through the other map's own mapping. When the other map lacks the
     * code, the bucket is diffed against empty. Codes that exist only in the other map are not
     * visited.
     */
    protected void diffImpl(DiffableObject diffable) {
        MapTO toModify = (MapTO) diffable;

        for (Enumeration keySource = indexMap.keys(); keySource.hasMoreElements();) {
            Integer key = (Integer) keySource.nextElement();
            int index = ((Integer) indexMap.get(key)).intValue();

            Integer otherIndex = (Integer) toModify.indexMap.get(key);
            if (otherIndex != null) {
                bucketsList[index] = (ListTO) Util.diff(bucketsList[index], toModify.bucketsList[otherIndex.intValue()]);
            } else {
                bucketsList[index] = (ListTO) bucketsList[index].diffEmpty();
            }
        }
    }

    /**
     * Two maps are equal when they map the same codes and each code's buckets are equal, whatever
     * their slot positions. Sizes are checked first, so finding every code of this map in the
     * other one proves that the code sets match.
     */
    public boolean equals(Object toCompare) {
        if (this == toCompare)
            return true;

        if (null == toCompare || MapTO.class != toCompare.getClass())
            return false;

        MapTO other = (MapTO) toCompare;
        if (indexMap != null) {
            if (other.indexMap == null || indexMap.size() != other.indexMap.size()) {
                return false;
            }
        } else {
            if (other.indexMap != null) {
                return false;
            }
        }

        if (indexMap != null) {
            for (Enumeration keySource = indexMap.keys(); keySource.hasMoreElements();) {
                Integer key = (Integer) keySource.nextElement();

                if (other.indexMap.get(key) == null)
                    return false;

                ListTO thisList = bucketsList[((Integer) indexMap
                        .get(key)).intValue()];
                ListTO otherList = other.bucketsList[((Integer) other.indexMap
                        .get(key)).intValue()];

                if (!thisList.equals(otherList)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Looks up the bucket without creating one, then scans it with key.equals; returns null when
     * either step finds nothing.
     */
    public Object get(Object key) {
        checkIncomplete();

        ListTO bucket = getBucket(new Integer(mapKeyCode(key)), false);
        if (bucket == null) {
            return null;
        }

        TransferObject value = null;
        for (int i = 0; i < bucket.size(); i++) {
            MapTOEntry stored = (MapTOEntry) bucket.get(i);
            if (stored != null && stored.key.equals(key)) {
                value = stored.value;
                break;
            }
        }

        return value;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Sums the XOR of each code's hash with its bucket's hash. Addition makes the result
     * independent of enumeration order and slot positions, which keeps it consistent with equals.
     */
    public int hashCode() {
        int result = 0;
        if (indexMap != null) {
            for (Enumeration keySource = indexMap.keys(); keySource.hasMoreElements();) {
                Integer key = (Integer) keySource.nextElement();
                result += key.hashCode() ^ bucketsList[((Integer) indexMap.get(key)).intValue()].hashCode();
            }
        }
        return result;
    }

    public Set keySet() {
        // Wraps the refreshed key cache so that callers cannot add or remove keys through it.
        return Collections.unmodifiableSet(modifiableKeySet());
    }

    /**
     * Mirror of diffImpl: each mapped bucket is patched with the other map's bucket for the same
     * code, or patched as empty in place when the other map lacks that code.
     */
    protected void patchImpl(DiffableObject diffable) {
        MapTO toModify = (MapTO) diffable;

        for (Enumeration keySource = indexMap.keys(); keySource.hasMoreElements();) {
            Integer key = (Integer) keySource.nextElement();
            int index = ((Integer) indexMap.get(key)).intValue();

            Integer otherIndex = (Integer) toModify.indexMap.get(key);
            if (otherIndex != null) {
                bucketsList[index] = (ListTO) Util.patch(bucketsList[index], toModify.bucketsList[otherIndex.intValue()]);
            } else {
                bucketsList[index].patchEmpty();
            }
        }
    }

    public Object put(Object key, Object value) {
        // Since instanceof is false for null, a null key or value is rejected here too. That is
        // why oldValue == null below means the key was not found.
        if (!((key instanceof TransferObject || key instanceof String) && (value instanceof TransferObject))) {
            throw new IllegalArgumentException("Wrong key value types!");
        }

        checkReadOnly();
        checkIncomplete();

        // A bucket is created and mapped for a new code before the scan, so bucket is never null
        // here.
        ListTO bucket = getBucket(new Integer(mapKeyCode(key)), true);
        TransferObject oldValue = null;

        for (int i = 0; i < bucket.size(); i++) {
            MapTOEntry stored = (MapTOEntry) bucket.get(i);

            if (stored != null && stored.key.equals(key)) {
                oldValue = stored.value;
                // The existing entry is replaced by a new MapTOEntry rather than changed in place.
                bucket.set(i, new MapTOEntry(key, (TransferObject) value));
                break;
            }
        }

        if (oldValue == null) {
            bucket.add(new MapTOEntry(key, (TransferObject) value));

            // This check matters when the cache was empty: modifiableKeySet then rebuilds it from
            // buckets that already hold the new entry, and adding the key again would count it
            // twice.
            if (!modifiableKeySet().contains(key)) {
                modifiableKeySet().add(key);
            }
        }

        return oldValue;
    }

    /**
     * Removes the entry from its bucket and the key from the cache, returning the old value, or
     * null when the code or the key is absent.
     */
    public Object remove(Object key) {
        checkReadOnly();
        checkIncomplete();

        Integer bucketKey = new Integer(mapKeyCode(key));
        ListTO bucket = getBucket(bucketKey, false);

        if (bucket == null) {
            return null;
        }

        TransferObject oldValue = null;
        for (int i = 0; i < bucket.size(); i++) {
            MapTOEntry stored = (MapTOEntry) bucket.get(i);

            if (stored != null && stored.key.equals(key)) {
                oldValue = stored.value;
                bucket.remove(stored);
                modifiableKeySet().remove(key);

                break;
            }
        }

        // Unmapping the emptied bucket lets findEmptyList give its slot to another code.
        if (oldValue != null && bucket.size() == 0) {
            indexMap.remove(bucketKey);    // the bucket is empty now, so forget its mapping
        }

        return oldValue;
    }

    /**
     * Only when the base call returns true are all slot lists locked, including unmapped ones that
     * may be reused; otherwise nothing is touched.
     */
    public boolean setReadOnly() {
        boolean result = super.setReadOnly();

        if (result) {
            for (int i = 0; i < bucketsList.length; i++) {
                bucketsList[i].setReadOnly();
            }
            return true;
        }

        return false;
    }

    /**
     * Counts the key cache, rebuilding it first if needed, rather than summing the bucket sizes.
     */
    public int size() {
        return modifiableKeySet().size();
    }

    /**
     * Lists entries in slot order, each followed by a space, between brackets; an empty map gives
     * "[ ]".
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append('[');
        buffer.append(' ');

        ListTO list = null;
        for (Object entry : bucketsList) {
            list = (ListTO) entry;

            if (list != null) {
                for (Iterator it = list.iterator(); it.hasNext();) {
                    buffer.append(it.next());
                    buffer.append(' ');
                }
            }
        }

        return buffer.append(']').toString();
    }

    /*
     * CustomSerializable implementation
     */

    protected Object cloneInternal() {
        // Unlike clone, the copy made here shares this map's slot array, mapping and key cache, so
        // changes made through either one are seen by both.
        MapTO toReturn = new MapTO();
        copySelf(toReturn);

        return toReturn;
    }

    protected void copySelf(MapTO toReturn) {
        super.copySelf(toReturn);
        toReturn.bucketsList = bucketsList;
        toReturn.indexMap = indexMap;
        toReturn.set = set;
    }

    /**
     * Base fields are read before the buckets, the same order writeSelf writes them.
     */
    public void readSelf(CustomInputStream stream) throws IOException {
        super.readSelf(stream);
        readSelfCustom(stream);
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        super.writeSelf(stream);
        writeSelfCustom(stream);
    }

}
