/*
 * Stores a growable list of primitive longs with read-only support, element-by-element diff and
 * patch, and two wire formats. Elements live in data[0..size). Entries past size may still hold
 * values left behind by clear or removeAt, so equals, hashCode and toString look only at the first
 * size entries. Java serialization writes size through defaultWriteObject, then the count of
 * leading zeros and the remaining longs as they are. The custom-stream path writes size and the
 * same count, then the value at that index and the differences between neighbours after it. Both
 * readers rely on a new array being zero-filled to restore the skipped prefix.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.util.Arrays;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class LongListTO extends DiffableObject implements CustomSerializable {
    /**
     * Minimum capacity whenever the array grows, and the starting capacity of the no-argument
     * constructor.
     */
    private static final int DEFAULT_CAPACITY = 10;
    private static final long[] EMPTY_ARRAY = new long[0];
    /**
     * Shared empty instance returned by getEmptyInstance; every public method that changes the
     * list calls checkReadOnly, directly or through ensureCapacity, before touching data.
     */
    public static final LongListTO EMPTY = new LongListTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Transient because readObject and writeObject write and read the elements by hand; its length
     * is the capacity and may exceed size.
     */
    private transient long[] data;
    private int size;

    public LongListTO() {
        this.data = new long[DEFAULT_CAPACITY];
    }

    /**
     * size comes back through defaultReadObject before anything else. A start equal to size means
     * every element was zero and no longs follow. The array is sized exactly to size, and indices
     * below start keep Java's default zero.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        ois.defaultReadObject();
        if (size < 0)
            throw new InvalidObjectException("Invalid list size: " + size);
        if (size == 0) {
            data = EMPTY_ARRAY;
        } else {
            int start = ois.readInt();
            if (start < 0 || start > size)
                throw new InvalidObjectException("Invalid list start: " + start);
            data = new long[size];
            for (int i = start; i < size; i++)
                data[i] = ois.readLong();
        }
    }

    // Values are delta-encoded; leading zeros are skipped and only their count is stored.
    private void readSelfCustom(CustomInputStream cis) throws IOException {
        if (size < 0)
            throw new InvalidObjectException("Invalid list size: " + size);
        if (size == 0) {
            data = EMPTY_ARRAY;
        } else {
            // Precondition: size was already set by readSelf. Example: size 5, start 2, then
            // values 5, 2, -3 rebuilds [0, 0, 5, 7, 4].
            int start = cis.readCompactInt();
            if (start < 0 || start > size)
                throw new InvalidObjectException("Invalid list start: " + start);
            data = new long[size];
            // start equal to size means the list was all zeros and nothing further was written.
            if (start < size) {
                long value = cis.readCompactLong();
                data[start] = value;
                for (int i = start + 1; i < size; i++) {
                    // Java long addition wraps, so a difference that overflowed on write still
                    // restores the exact value here.
                    data[i] = value + cis.readCompactLong();
                    value = data[i];
                }
            }
        }
    }

    /**
     * Must mirror readObject: nothing follows the default fields when size is 0, and readObject
     * then reads nothing more either.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.defaultWriteObject();
        if (size == 0)
            return;
        int start = 0;
        // Counts leading zeros: [0, 0, 5] gives start 2, and [0, 0] also gives 2 with no longs
        // after it.
        while (start < size && data[start] == 0)
            start++;
        oos.writeInt(start);
        for (int i = start; i < size; i++)
            oos.writeLong(data[i]);
    }

    private void writeSelfCustom(CustomOutputStream cos) throws IOException {
        if (size == 0) {
            return;
        }
        int start = 0;
        while (start < size && data[start] == 0)
            start++;
        cos.writeCompactInt(start);
        if (start < size) {
            long value = data[start];
            cos.writeCompactLong(value);
            for (int i = start + 1; i < size; i++) {
                // Each difference is taken against the previous element, not the first: [5, 7, 4]
                // writes 5, then 2, then -3.
                cos.writeCompactLong(data[i] - value);
                value = data[i];
            }
        }
    }

    public boolean addDouble(double elem) {
        return addLong(LongDecimal.compose(elem));
    }

    /**
     * Has no read-only check of its own; ensureCapacity performs it. Always returns true.
     */
    public boolean addLong(long elem) {
        ensureCapacity(size + 1);
        data[size++] = elem;
        return true;
    }

    public void clear() {
        checkReadOnly();
        // Only resets the count; the old values stay in the array until they are overwritten.
        size = 0;
    }

    public Object clone() {
        // Gives the copy its own array so later writes do not reach the original. A zero-length
        // array stays shared because nothing can be written into it.
        LongListTO to = (LongListTO) super.clone();
        if (data.length > 0) {
            to.data = new long[data.length];
            System.arraycopy(data, 0, to.data, 0, data.length);
        }
        return to;
    }

    public boolean contains(long elem) {
        for (int i = 0; i < size; i++) {
            if (data[i] == elem)
                return true;
        }
        return false;
    }

    /**
     * Pairs elements by index up to the shorter list's size and replaces each of this list's
     * elements with Util.diff of the pair. Elements beyond that point and this list's size are
     * left unchanged.
     */
    protected void diffImpl(DiffableObject value) {
        LongListTO v = (LongListTO)value;
        int min = Math.min(size, v.size);
        for (int i = 0; i < min; i++) data[i] = Util.diff(data[i], v.data[i]);
    }

    public void ensureCapacity(int mincap) {
        checkReadOnly();
        if (data.length < mincap) {
            // Grows by half, to at least DEFAULT_CAPACITY, and jumps straight to mincap when that
            // is larger. Length 10 needing 11 becomes 15, length 0 needing 1 becomes 10, and
            // length 10 needing 40 becomes 40.
            int newcap = Math.max(DEFAULT_CAPACITY, data.length * 3 / 2);
            if (mincap >= newcap) newcap = mincap;
            long[] newdata = new long[newcap];
            // Copies only the live prefix; values past size are dropped.
            System.arraycopy(data, 0, newdata, 0, size);
            data = newdata;
        }
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LongListTO)) return false;
        if (!super.equals(o)) return false;
        LongListTO to = (LongListTO) o;
        // Sizes are compared first, so copyOf(to.data, size) runs only when both lists have the
        // same size. The copies cut off stale tail values.
        return size == to.size && Arrays.equals(java.util.Arrays.copyOf(data, size), java.util.Arrays.copyOf(to.data, size));
    }

    public double getDouble(int index) {
        return LongDecimal.toDouble(getLong(index));
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getLong(int index) {
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException();
        return data[index];
    }

    public int hashCode() {
        int result;
        result = super.hashCode();
        // Hashes only the live prefix, matching equals.
        result = 31 * result + (data == null ? 0 : Arrays.hashCode(java.util.Arrays.copyOf(data, size)));
        result = 31 * result + size;
        return result;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    protected void patchImpl(DiffableObject value) {
        LongListTO v = (LongListTO)value;
        int min = Math.min(size, v.size);
        // Same pairing as diffImpl, with Util.patch applied to each pair.
        for (int i = 0; i < min; i++) data[i] = Util.patch(data[i], v.data[i]);
    }

    public long removeAt(int index) {
        checkReadOnly();
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException();
        long value = data[index];
        // Shifts the tail one place left over the removed slot. The last old slot keeps its value
        // but falls outside size.
        System.arraycopy(data, index + 1, data, index, size - index - 1);
        size--;
        return value;
    }

    public double setDouble(int index, double elem) {
        return LongDecimal.toDouble(setLong(index, LongDecimal.compose(elem)));
    }

    public long setLong(int index, long elem) {
        checkReadOnly();
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException();
        long oldElem = data[index];
        data[index] = elem;
        return oldElem;
    }

    public boolean setReadOnly() {
        return super.setReadOnly();
    }

    public int size() {
        return size;
    }

    public String toString() {
        StringBuffer out = new StringBuffer();
        out.append('[');
        String separator = "";
        for (int i = 0; i < size; i++) {
            out.append(separator);
            out.append(data[i]);
            separator = ", ";
        }
        out.append(']');
        return out.toString();
    }

    public void addDouble(int index, double elem) {
        addLong(index, LongDecimal.compose(elem));
    }

    public LongListTO(int capacity) {
        // A zero capacity shares EMPTY_ARRAY, and the first add grows it to DEFAULT_CAPACITY. A
        // negative capacity throws NegativeArraySizeException from the allocation.
        this.data = (capacity == 0 ? EMPTY_ARRAY : new long[capacity]);
    }

    public void addLong(int index, long elem) {
        // index may equal size, which appends.
        if (index < 0 || index > size)
            throw new IndexOutOfBoundsException();
        ensureCapacity(size + 1);
        // Moves size - index elements one slot right. System.arraycopy handles the overlapping
        // ranges correctly.
        System.arraycopy(data, index, data, index + 1, size - index);
        data[index] = elem;
        size++;
    }

    protected Object cloneInternal() {
        LongListTO newInstance = new LongListTO();
        copySelf(newInstance);
        return newInstance;
    }

    protected void copySelf(LongListTO newInstance) {
        super.copySelf(newInstance);
        // Unlike clone, the new instance refers to the same array, so writes through either list
        // show in the other until one of them grows.
        newInstance.data = data;
        newInstance.size = size;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Versions below 68 are rejected before anything is read.
        if (protocolVersion < 68) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        // size must be read before readSelfCustom, which sizes the array from it and checks start
        // against it.
        size = in.readCompactInt();
        readSelfCustom(in);
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 68) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        // Same order as readSelf: base fields, then size, then the body.
        out.writeCompactInt(size);
        writeSelfCustom(out);
    }
}
