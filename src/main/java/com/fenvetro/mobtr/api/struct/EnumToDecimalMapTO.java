package com.fenvetro.mobtr.api.struct;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CharArrayOverflowHandler;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.util.Set;

/**
 * Optimized map of enums to long decimals. <br>
 * May contain pairs enum->decimal if:
 * <ul>
 * <li> Enum type is constant for all enum instances in this map.
 * </ul>
 */
public final class EnumToDecimalMapTO extends DiffableObject implements CustomSerializable {
    /**
     * Reserved marker for an empty slot in values. putLongDecimal rejects it as a value.
     */
    private static final long NO_VALUE = 256; // special value for "not present in map"

    public static final EnumToDecimalMapTO EMPTY;

    static {
        EMPTY = new EnumToDecimalMapTO();
        EMPTY.setReadOnly();
    }

    private EnumSetTO set = EnumSetTO.EMPTY;
    private BaseEnum type = null;
    /**
     * Indexed by key ordinal. The length is one past the highest ordinal ever stored, and unused
     * slots hold NO_VALUE.
     */
    private transient long[] values = new long[0]; // compact binary representation of key-values map
    private transient int size = 0; // number of filled positions in values

    /**
     * After diffImpl a stored delta can equal NO_VALUE, so presence for writing and patching is
     * read from this array instead.
     */
    private transient boolean[] valuesIO = null;  // filled positions for IO, max len is values

    /**
     * Invariant: type is null exactly when the map is empty, and size never exceeds values.length.
     */
    private void checkConsistency() {
        if (size == 0 && type != null)
            throw new Error("size == 0 && type != null");
        if (size != 0 && type == null)
            throw new Error("size != 0 && type == null");
        if (size > values.length)
            throw new Error("size > values.length");
    }

    /**
     * Grows to exactly minCapacity, never shrinks, and fills new slots with NO_VALUE. For example,
     * length 3 and ordinal 5 give length 6 with slots 3 to 5 empty.
     */
    private void ensureCapacity(int minCapacity) {
        checkReadOnly();
        CharArrayOverflowHandler.INSTANCE.handle(minCapacity);

        if (values.length < minCapacity) {
            long[] newArray = new long[minCapacity];
            System.arraycopy(values, 0, newArray, 0, values.length);
            for (int i = values.length; i < minCapacity; ++i) {
                newArray[i] = NO_VALUE;
            }
            values = newArray;
        }
    }

    private void readSelfCustom(CustomInputStream in) throws IOException {
        size = in.readCompactInt();
        if (size < 0)
            throw new IOException("Invalid map size: " + size);
        if (size == 0)
            return;
        int ordin = in.readCompactInt();
        // The writer sends ordinals in descending order, so the first one is the highest and sizes
        // the array. MAX_VALUE is refused because ordin + 1 would overflow.
        if (ordin < 0 || ordin == Integer.MAX_VALUE)
            throw new IOException("Invalid enum ordinal: " + ordin);
        int capacity = ordin + 1; // array len
        ensureCapacity(capacity); // set values and ensure capacity
        valuesIO = new boolean[capacity];
        values[ordin] = in.readCompactLong();
        valuesIO[ordin] = true;
        for (int i = 1; i < size; ++i) {
            ordin = in.readCompactInt();
            // Every later ordinal must be lower than the first.
            if (ordin < 0 || ordin >= capacity)
                throw new IOException("Invalid enum ordinal: " + ordin);
            values[ordin] = in.readCompactLong();
            valuesIO[ordin] = true;
        }
    }

    private void writeSelfCustom(CustomOutputStream out) throws IOException {
        out.writeCompactInt(size);
        // Descending order lets readSelfCustom size its array from the first ordinal. For example,
        // ordinals 1 and 4 are written as size 2, then 4, then 1.
        for (int i = values.length - 1; i >= 0; --i) {
            if (valuesIO[i]) {
                out.writeCompactInt(i);
                out.writeCompactLong(values[i]);
            }
        }
    }

    /////////////////////////////////////////////////
    // Methods overridden or implemented from DiffableObject subclass
    /////////////////////////////////////////////////

    protected void diffImpl(DiffableObject reference) {
        EnumToDecimalMapTO snapshot = (EnumToDecimalMapTO) reference;
        checkConsistency();
        snapshot.checkConsistency();
        if (type != null && snapshot.type != null) // just in case
            checkClass(type, snapshot.type);
        set = (EnumSetTO) Util.diff(set, snapshot.set);
        if (type != null)
            type = (BaseEnum) type.diffEmpty();
        valuesIO = new boolean[values.length];
        int num = 0;
        // do diff for every existed value
        for (int i = 0; i < values.length; ++i) {
            // Slots filled in both maps become deltas, and slots filled only here keep their full
            // value. For example, 7 against 5 becomes 2.
            if (values[i] != NO_VALUE) {
                if (snapshot.values.length > i && snapshot.values[i] != NO_VALUE)
                    values[i] -= snapshot.values[i];
                // Marked even when the delta is zero, so the slot is still sent.
                valuesIO[i] = true;
                ++num;
            }
        }
        // Filled slots must match size, or the written count would disagree with the pairs.
        if (num != this.size)
            throw new Error(num + "!=" + size);
        checkConsistency();
    }

    protected void patchImpl(DiffableObject reference) {
        EnumToDecimalMapTO snapshot = (EnumToDecimalMapTO) reference;
        checkConsistency();
        snapshot.checkConsistency();
        if (type != null && snapshot.type != null)
            checkClass(type, snapshot.type);
        set = (EnumSetTO) Util.patch(set, snapshot.set);
        if (type != null)
            type.patchEmpty();
        int num = 0;
        // do patch for every existed value
        for (int i = 0; i < values.length; ++i) {
            // valuesIO, not NO_VALUE, tells which slots were sent, because a delta can equal the
            // marker. For example, 2 patched against 5 becomes 7 again.
            if (valuesIO[i]) {
                if (snapshot.values.length > i && snapshot.values[i] != NO_VALUE)
                    values[i] += snapshot.values[i];
                ++num;
            }
        }
        if (num != this.size)
            throw new Error(num + "!=" + size);
        valuesIO = null;
        // A non-empty set supplies the key type and is then reset to the shared empty set.
        if (!set.isEmpty()) {
            type = (BaseEnum) set.get(0);
            set = EnumSetTO.EMPTY;
        }
        checkConsistency();
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /////////////////////////////////////////////////
    // Methods overridden from Object superclass
    /////////////////////////////////////////////////

    public boolean equals(Object ref) {
        if (super.equals(ref) == false)
            return false;
        EnumToDecimalMapTO snapshot = (EnumToDecimalMapTO) ref;
        if (size != snapshot.size)
            return false;
        if (size == 0 && snapshot.size() == 0)
            return true;
        // compare enum class of first element (ordinal < values.length)
        if (type.getClass() != snapshot.type.getClass())
            return false;
        // compare common subsequences
        int min = Math.min(values.length, snapshot.values.length);
        // Slots are compared one by one, empty ones included. Extra trailing slots must be empty,
        // so [3] equals [3, empty, empty].
        for (int i = 0; i < min; ++i)
            if (values[i] != snapshot.values[i])
                return false;
        // compare diff subsequences (must be empty)
        for (int i = min; i < values.length; ++i)
            if (values[i] != NO_VALUE)
                return false;
        for (int i = min; i < snapshot.values.length; ++i)
            if (snapshot.values[i] != NO_VALUE)
                return false;
        return true;
    }

    protected void checkClass(Object o1, Object o2) {
        if (o1.getClass() != o2.getClass())
            throw new IllegalArgumentException(o1.getClass().getName() + "' != '" + o2.getClass().getName());
    }

    public int hashCode() {
        if (size == 0)
            return 0; // empty map hashes to 0
        // Only filled slots add to the hash, so trailing empty slots leave it unchanged, in line
        // with equals.
        int hashCode = type.getClass().getName().hashCode();
        for (int i = 0; i < values.length; ++i) {
            if (values[i] != NO_VALUE) {
                hashCode = (int) (hashCode + (hashCode * 31 + values[i]));
            }
        }
        return hashCode;
    }

    public String toString() {
        if (size == 0)
            return "[]";
        StringBuffer sb = new StringBuffer();
        sb.append('[');
        sb.append(' ');
        // entries
        for (int i = 0; i < values.length; ++i)
            if (values[i] != NO_VALUE) {
                BaseEnum anEnum = type.dynValueOf(i);
                sb.append('[');
                sb.append(anEnum.name());
                sb.append(',');
                sb.append(LongDecimal.toDouble(values[i]));
                sb.append(']');
                sb.append(' ');
            }
        return sb.append(']').toString();
    }

    /////////////////////////////////////////////////
    // Map-like methods
    /////////////////////////////////////////////////

    public void clear() {
        checkReadOnly();
        checkIncomplete();
        // The array keeps its length; only its slots are marked empty.
        for (int i = 0; i < values.length; ++i)
            values[i] = NO_VALUE;
        size = 0;
        type = null; // allow other enums to be put into map
    }

    /**
     * Returns <code>java.util.Set</code> of enums that are keys for this map. <br>
     * <b>Warning:</b> Returns new instance of <code>java.util.Set</code>,
     * modification of this set will not affect this map.
     *
     * @return <code>java.util.Set</code> of enums, that are keys of this map.
     */
    public Set keySet() {
        checkIncomplete();
        // An empty map gives the shared read-only EMPTY. Otherwise a new set is built, and changes
        // to it do not reach the map.
        if (size == 0)
            return EnumSetTO.EMPTY;
        EnumSetTO keys = new EnumSetTO();
        for (int i = 0; i < values.length; ++i)
            if (values[i] != NO_VALUE)
                keys.add(type.dynValueOf(i));
        return keys;
    }

    /**
     * Put new key-value pair to the map (any existed pair with the same
     * key will be removed). If key is already in map, old value will be replaced with new one.
     *
     * @param enumKey key (enum instance).
     * @param value   value.
     * @return replaced previous value or 0 if there was no previous value for specified key.
     * @throws java.lang.RuntimeException if enumKey can't be put to map or this map is read-only.
     */
    public double put(Object enumKey, double value) {
        return LongDecimal.toDouble(putLongDecimal(enumKey, LongDecimal.compose(value)));
    }

    /**
     * Put new key-value pair to the map (any existed pair with the same
     * key will be removed). If key is already in map, old value will be replaced with new one.
     *
     * @param enumKey key (enum instance).
     * @param value   value.
     * @return replaced previous value or 0 if there was no previous value for specified key.
     * @throws java.lang.RuntimeException if enumKey can't be put to map or this map is read-only.
     */
    public long putLongDecimal(Object enumKey, long value) {
        checkReadOnly();
        checkIncomplete();
        if (value == NO_VALUE)
            throw new IllegalArgumentException("Internal error: reserved value is used: " + value);
        BaseEnum enumInstance = (BaseEnum) enumKey;
        // The first key fixes the enum class. Later keys of another class throw
        // IllegalArgumentException, and a non-BaseEnum key throws ClassCastException.
        if (type == null)
            type = enumInstance;
        else
            checkClass(type, enumInstance);
        int ordinal = enumInstance.ordinal();
        ensureCapacity(ordinal + 1);
        if (values[ordinal] == NO_VALUE) {
            values[ordinal] = value;
            ++size;
            // 0 is returned both for a new key and for a replaced value of 0.
            return 0;
        } else {
            long oldValue = values[ordinal];
            values[ordinal] = value;
            return oldValue;
        }
    }

    /**
     * Returns decimal value that corresponds to specified enum key.
     *
     * @param enumKey key (enum instance).
     * @return mapped value or <code>0</code> if this key doesn't exist in the map.
     */
    public double get(Object enumKey) {
        return LongDecimal.toDouble(getLongDecimal(enumKey));
    }

    /**
     * Returns decimal value that corresponds to the specified enum key, formated in the longed decimal
     * representation.
     *
     * @param enumKey key (enum instance).
     * @return mapped value or <code>0</code> if this key doesn't exist in the map. The value represented as long
     * decimal.
     */
    public long getLongDecimal(Object enumKey) {
        checkIncomplete();
        if (size == 0)
            return 0; // empty map
        // An empty map returns 0 for any key without a class check. A non-empty map throws for a
        // key of another class.
        checkClass(enumKey, type);
        int ordinal = ((BaseEnum) enumKey).ordinal();
        if (ordinal >= values.length) // out of range -> no value
            return 0;
        return (values[ordinal] != NO_VALUE) ? values[ordinal] : 0; // check: NO_VALUE -> 0 else self
    }

    /**
     * Removes single key-value pair if there is such pair in map.
     *
     * @param enumKey key (enum instance).
     * @return replaced previous value or <code>Double.NaN</code> if there is no such value in map.
     * @throws java.lang.RuntimeException if enumKey can't be in map or this map is read-only
     */
    public double remove(Object enumKey) {
        checkReadOnly();
        checkIncomplete();
        // An absent key gives NaN here, while get gives 0.
        if (size == 0)
            return Double.NaN;
        checkClass(enumKey, type);
        int ordinal = ((BaseEnum) enumKey).ordinal();
        if (ordinal >= values.length)
            return Double.NaN;
        if (values[ordinal] != NO_VALUE) {
            long prevValue = values[ordinal];
            values[ordinal] = NO_VALUE;
            --size;
            if (size == 0)
                type = null; // allow other enums to be put into map (can't support 2 types)
            return LongDecimal.toDouble(prevValue);
        }
        return Double.NaN;
    }

    /**
     * Returns number of key-value pairs in the map. This method is read-only.
     *
     * @return number of key-val pairs.
     */
    public int size() {
        checkIncomplete();
        return size;
    }

    /////////////////////////////////////////////////
    // Methods, related to build-in optimization support
    /////////////////////////////////////////////////

    protected Object cloneInternal() {
        EnumToDecimalMapTO newObject = new EnumToDecimalMapTO();
        copySelf(newObject);
        return newObject;
    }

    protected void copySelf(EnumToDecimalMapTO to) {
        super.copySelf(to);
        // The copy shares the values and valuesIO arrays with this object, so a write to one shows
        // in the other.
        to.set = set;
        to.type = type;
        to.values = values;
        to.size = size;
        to.valuesIO = valuesIO;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        super.readSelf(in);
        set = (EnumSetTO) in.readCustomSerializable();
        // From protocol 23 the key type follows the set. readSelf and writeSelf must keep the same
        // order and the same version test.
        if (protocolVersion >= 23) {
            type = (BaseEnum) in.readCustomSerializable();
        }
        readSelfCustom(in);
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        super.writeSelf(out);
        out.writeCustomSerializable(set);
        if (protocolVersion >= 23) {
            out.writeCustomSerializable(type);
        }
        writeSelfCustom(out);
    }

    /**
     * Clones object, copying its values, type and size.
     */
    public Object clone() {
        EnumToDecimalMapTO clone = (EnumToDecimalMapTO) super.clone();
        // A fresh array keeps the clone's writes apart from this map.
        clone.values = new long[values.length];
        System.arraycopy(values, 0, clone.values, 0, values.length);
        clone.type = type;
        clone.size = size;
        clone.checkConsistency();
        return clone;
    }

    public boolean setReadOnly() {
        return super.setReadOnly();
    }

    public double put(Object enumKey, double value, int maxUlps, int minUlps) {
        return LongDecimal.toDouble(putLongDecimal(enumKey, LongDecimal.compose(value, maxUlps, minUlps)));
    }

    /**
     * Copies all key-value pairs of the given map into this map, replacing values of the same keys.
     *
     * @see java.util.Map#putAll(java.util.Map)
     */
    public void putAll(EnumToDecimalMapTO t) {
        checkReadOnly();
        checkIncomplete();
        if (t.size == 0)
            return;
        if (type == null)
            type = t.type;
        else
            checkClass(type, t.type);
        // Grows to the other map's length. size counts only keys that are new to this map.
        ensureCapacity(t.values.length);
        for (int i = 0; i < t.values.length; ++i) {
            if (t.values[i] != NO_VALUE) {
                if (values[i] == NO_VALUE)
                    ++size;
                values[i] = t.values[i];
            }
        }
    }
}
