/*
 * Stores a growable list of ints in an array whose first size slots are live, with double helpers
 * that convert through Decimal. As a DiffableObject it supports diff and patch element by element
 * over the indexes both lists share. Java serialization writes the count of leading zeros and then
 * the remaining values as plain ints. The custom stream form writes the same zero count, then the
 * first value after them, then the difference between each later value and its predecessor.
 * Reading allocates an array sized exactly to size, so the skipped leading zeros come from the
 * array's default zero fill.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class IntListTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared empty list, made read-only in the static block; getEmptyInstance returns it, so
     * diffEmpty and patchEmpty work against it.
     */
    public static final IntListTO EMPTY = new IntListTO();

    static {
        EMPTY.setReadOnly();
    }

    private static final long serialVersionUID = 8896487792538383009L;
    private static final int DEFAULT_CAPACITY = 10;
    /**
     * Shared zero-length array used when size is zero; ensureCapacity replaces it before anything
     * is stored.
     */
    private static final int[] EMPTY_INTS = new int[0];

    // ========== Instance Fields ==========
    private transient int[] data;
    /**
     * Count of live elements; only data[0..size) is meaningful, so slots past it may hold stale
     * values after removals or clear.
     */
    private int size;

    // ========== Constructor and Instance Initialization ==========
    public IntListTO() {
        data = new int[DEFAULT_CAPACITY];
    }

    // ========== Overridden Instance Methods ==========
    public Object clone() {
        IntListTO result = (IntListTO) super.clone();
        IntListTO from = this;
        // Gives the clone its own copy of the whole backing array, so later writes to either list
        // do not reach the other; a zero-length array is left as it is.
        if (from.data.length > 0) {
            result.data = new int[from.data.length];
            System.arraycopy(from.data, 0, result.data, 0, from.data.length);
        }
        return result;
    }

    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof IntListTO))
            return false;
        IntListTO that = (IntListTO) obj;
        int n = that.size;
        if (n != this.size)
            return false;
        // Only the live prefix is compared; capacity and slots past size do not matter.
        for (int i = 0; i < n; i++)
            if (data[i] != that.data[i])
                return false;
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int hash = 0;
        // Example: [1, 2] gives (0*13+1)*13+2 = 15.
        for (int i = 0; i < size; i++)
            hash = hash * 13 + data[i];
        return hash;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);

        size = in.readCompactInt();
        readSelfCustom(in);
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);

        out.writeCompactInt(size);
        writeSelfCustom(out);
    }

    // ========== Custom Serialization ==========
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        // data is transient, so it is rebuilt here; slots below nz keep the zero that new arrays
        // start with.
        if (size == 0) {
            data = EMPTY_INTS;
        } else {
            int nz = in.readInt();
            CharArrayOverflowHandler.INSTANCE.handle(size);
            data = new int[size];
            for (int i = nz; i < size; i++)
                data[i] = in.readInt();
        }
    }

    private void readSelfCustom(CustomInputStream in) throws IOException {
        if (size == 0) {
            data = EMPTY_INTS;
        } else {
            int nz = in.readCompactInt();
            CharArrayOverflowHandler.INSTANCE.handle(size);
            data = new int[size];
            // Example: stream values nz=2, 5, 2 for size 4 give data[2]=5, then data[3]=5+2=7, so
            // the list is [0, 0, 5, 7]; val holds the previous element. When nz equals size every
            // element was zero and nothing more is read.
            if (nz < size)
                for (int val = data[nz] = in.readCompactInt(); ++nz < size; val = data[nz])
                    data[nz] = val + in.readCompactInt();
        }
    }

    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();
        if (size == 0)
            return;
        int nz = 0;
        // Counts leading zeros; for [0, 0, 5, 7] nz is 2 and only 5 and 7 follow.
        while (nz < size && data[nz] == 0)
            nz++;
        out.writeInt(nz);
        for (int i = nz; i < size; i++)
            out.writeInt(data[i]);
    }

    private void writeSelfCustom(CustomOutputStream out) throws IOException {
        if (size == 0) {
            return;
        }
        int nz = 0;
        while (nz < size && data[nz] == 0)
            nz++;
        out.writeCompactInt(nz);
        // Deltas use int subtraction; any wraparound is undone by the matching int addition in
        // readSelfCustom, so values round-trip exactly.
        if (nz < size) {
            int prev = data[nz];
            out.writeCompactInt(prev);
            while (++nz < size) {
                out.writeCompactInt(data[nz] - prev);
                prev = data[nz];
            }
        }
    }

    // ========== Public Class and Instance Methods ==========
    public boolean addDouble(double value) {
        return addInt(Decimal.compose(value));
    }

    public boolean addInt(int e) {
        // ensureCapacity calls checkReadOnly, so appending to a read-only list still goes through
        // that check.
        ensureCapacity(size + 1);
        data[size++] = e;
        return true;
    }

    public void clear() {
        checkReadOnly();
        // Only the count is reset; the array and its capacity are kept.
        size = 0;
    }

    public boolean contains(int e) {
        for (int i = 0; i < size; i++)
            if (data[i] == e)
                return true;
        return false;
    }

    /*
     * Called from DiffableObject.diff() with this.isReadOnly() == false
     */
    protected void diffImpl(DiffableObject obj) {
        IntListTO diff = (IntListTO) obj;
        // Only indexes present in both lists are rewritten by Util.diff; elements past the shorter
        // size are left as they are.
        int n = Math.min(size, diff.size);
        for (int i = 0; i < n; i++)
            data[i] = Util.diff(data[i], diff.data[i]);
    }

    public void ensureCapacity(int n) {
        checkReadOnly();
        CharArrayOverflowHandler.INSTANCE.handle(n);
        if (data.length < n) {
            // Grows by half, to at least DEFAULT_CAPACITY, or to n when that is larger: length 10
            // needing 11 becomes 15, length 0 needing 1 becomes 10, length 10 needing 40 becomes
            // 40.
            int nn = Math.max(DEFAULT_CAPACITY, data.length * 3 / 2);
            if (n > nn)
                nn = n;
            int t[] = new int[nn];
            // Only the live prefix is copied into the new array.
            System.arraycopy(data, 0, t, 0, size);
            data = t;
        }
    }

    public double getDouble(int i) {
        return Decimal.toDouble(getInt(i));
    }

    public int getInt(int i) {
        if (i < 0 || i >= size)
            throw new IndexOutOfBoundsException();
        return data[i];
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /*
     * Called from DiffableObject.patch()
     */
    protected void patchImpl(DiffableObject obj) {
        IntListTO diff = (IntListTO) obj;
        // Same shared-index rule as diffImpl, with Util.patch applied to each pair.
        int n = Math.min(size, diff.size);
        for (int i = 0; i < n; i++)
            data[i] = Util.patch(data[i], diff.data[i]);
    }

    public double removeDoubleAt(int i) {
        return Decimal.toDouble(removeIntAt(i));
    }

    public int removeIntAt(int i) {
        checkReadOnly();
        if (i < 0 || i >= size)
            throw new IndexOutOfBoundsException();
        int result = data[i];
        // Shifts the tail left by one; removing index 1 from [4, 5, 6] moves 6 into slot 1 and
        // leaves size 2.
        System.arraycopy(data, i + 1, data, i, size - i - 1);
        size--;
        return result;
    }

    public double setDouble(int i, double value) {
        return Decimal.toDouble(setInt(i, Decimal.compose(value)));
    }

    public int setInt(int i, int e) {
        checkReadOnly();
        if (i < 0 || i >= size)
            throw new IndexOutOfBoundsException();
        int result = data[i];
        data[i] = e;
        return result;
    }

    public boolean setReadOnly() {
        return super.setReadOnly();
    }

    public int size() {
        return size;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append('[');
        String sep = "";
        for (int i = 0; i < size; i++) {
            sb.append(sep);
            sep = ", ";
            sb.append(data[i]);
        }
        sb.append(']');
        return sb.toString();
    }

    public void addDouble(int i, double value) {
        addInt(i, Decimal.compose(value));
    }

    public IntListTO(int initialCapacity) {
        super();
        CharArrayOverflowHandler.INSTANCE.handle(initialCapacity);
        // Zero capacity shares EMPTY_INTS instead of allocating; the first add grows it to
        // DEFAULT_CAPACITY.
        data = initialCapacity == 0 ? EMPTY_INTS : new int[initialCapacity];
    }

    public void addInt(int i, int e) {
        // i may equal size, which appends; otherwise elements from i onward shift right by one.
        if (i < 0 || i > size)
            throw new IndexOutOfBoundsException();
        ensureCapacity(size + 1);
        System.arraycopy(data, i, data, i + 1, size - i);
        data[i] = e;
        size++;
    }

    protected Object cloneInternal() {
        IntListTO result = new IntListTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(IntListTO result) {
        super.copySelf(result);
        // The array reference itself is assigned, so the copy shares storage with this list.
        result.data = data;
        result.size = size;
    }
}
