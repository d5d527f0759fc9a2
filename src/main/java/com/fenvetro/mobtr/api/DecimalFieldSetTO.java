/*
 * Keeps a set of DecimalFieldEnum values as bits of one long, one bit per ordinal, with a separate
 * size counter that every mutator keeps in step with the bits. Bulk operations with other
 * collections go through add, remove, contains and the iterator, while membership tests read the
 * ordinal bit directly. Both Java serialization and the custom stream form write the size followed
 * by each member in ordinal order. Reading zeroes the counter and re-adds the members, so bits and
 * size are rebuilt together. EMPTY is a shared instance made read-only once it is built.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class DecimalFieldSetTO extends TransferObject implements Set, CustomSerializable {
    /**
     * Shared empty set; the static block below marks it read-only, so mutators that call
     * checkReadOnly see it as read-only.
     */
    public static final DecimalFieldSetTO EMPTY = new DecimalFieldSetTO();

    static {
        EMPTY.setReadOnly();
    }

    private static final long serialVersionUID = 4865801415840348644L;

    // ========== Instance Fields ==========
    transient long bits;
    /**
     * Number of set bits, kept in step by add, remove and clear; it is written by default
     * serialization while bits is transient, so readers rebuild bits from the members that follow
     * it.
     */
    int size;

    // ========== Custom Serialization ==========
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        // defaultReadObject restored size, which here is the number of members to read; it is
        // zeroed so add counts each restored member again, and readResolve maps each element to
        // its canonical enum instance first.
        int n = size;
        size = 0;
        for (int i = 0; i < n; i++)
            add((DecimalFieldEnum)((DecimalFieldEnum)in.readObject()).readResolve());
    }

    private void readSelfCustom(CustomInputStream in) throws IOException {
        // Same rebuild as readObject, with size already read from the custom stream by readSelf.
        int n = size;
        size = 0;
        for (int i = 0; i < n; i++)
            add((DecimalFieldEnum)((DecimalFieldEnum)in.readObjectUnsafe()).readResolve());
    }

    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();
        // Walks ordinals 1 to DecimalFieldEnum.count() and emits each member found, so members
        // come out in ordinal order.
        int n = DecimalFieldEnum.count();
        int j = 0;
        for (int i = 1; i <= n; i++)
            if (contains(i)) {
                out.writeObject(DecimalFieldEnum.valueOf(i));
                j++;
            }
        // A mismatch means the bits and the counter have drifted apart; throwing stops a stream
        // whose count would not match the elements written after it.
        if (j != size)
            throw new InternalError("Set state is broken: size=" + size + ", set=" + this);
    }

    private void writeSelfCustom(CustomOutputStream out) throws IOException {
        int n = DecimalFieldEnum.count();
        int j = 0;
        for (int i = 1; i <= n; i++)
            if (contains(i)) {
                out.writeObjectUnsafe(DecimalFieldEnum.valueOf(i));
                j++;
            }
        if (j != size)
            throw new InternalError("Set state is broken: size=" + size + ", set=" + this);
    }

    // ========== Public Class and Instance Methods ==========
    public boolean add(DecimalFieldEnum e) {
        checkReadOnly();
        int ordinal = e.ordinal();
        if (ordinal == 0)
            return false; // ordinal zero is never tracked
        long oldBits = bits;
        // Example: ordinal 3 on empty bits gives newBits 8 (binary 1000), added is true and size
        // becomes 1; adding it again leaves bits unchanged and returns false.
        long newBits = oldBits | (1L << ordinal);
        boolean added = oldBits != newBits;
        bits = newBits;
        if (added)
            size++;
        return added;
    }

    public boolean addAll(Collection c) {
        boolean changed = false;
        Iterator xi = c.iterator();
        // Each element goes through add(Object), so an element that is not a DecimalFieldEnum
        // fails at the cast; changed is true if any add set a new bit.
        while (xi.hasNext())
            changed |= add(xi.next());
        return changed;
    }

    public void clear() {
        checkReadOnly();
        bits = 0;
        size = 0;
    }

    public boolean contains(DecimalFieldEnum e) {
        return contains(e.ordinal());
    }

    public boolean containsAll(Collection c) {
        boolean result = true;
        Iterator xi = c.iterator();
        // Stops at the first element not held; contains(Object) gives false for anything that is
        // not a DecimalFieldEnum.
        while (result && xi.hasNext())
            if (!contains(xi.next()))
                result = false;
        return result;
    }

    public boolean equals(Object o) {
        if (o == this)
            return true;

        // Fast path for the same type
        if (o instanceof DecimalFieldSetTO) {
            DecimalFieldSetTO that = (DecimalFieldSetTO)o;
            // Two sets of this type are equal exactly when their bit words match; size is not
            // compared on this path.
            return that.bits == bits;
        }

        // Comparison to any other Set
        if (!(o instanceof Set))
            return false;
        Set that = (Set) o;
        if (that.size() != size())
            return false;
        // Sizes already match, so holding every element of the other set means equal contents; a
        // ClassCastException or NullPointerException raised during the check counts as not equal.
        try {
            return containsAll(that);
        } catch (ClassCastException unused) {
            return false;
        } catch (NullPointerException unused) {
            return false;
        }
    }

    public int hashCode() {
        // Sum of the members' ordinals; members with ordinals 2 and 5 give a hash of 7.
        int h = 0;
        int n = DecimalFieldEnum.count();
        for (int i = 1; i <= n; i++)
            if (contains(i))
                h += i;
        return h;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public Iterator iterator() {
        return new DecimalFieldSetTOIter(this);
    }

    public boolean remove(DecimalFieldEnum e) {
        checkReadOnly();
        long bit = 1L << e.ordinal();
        boolean removed = (bits & bit) != 0;
        bits &= ~bit;
        if (removed)
            size--;
        return removed;
    }

    public boolean removeAll(Collection c) {
        boolean changed = false;
        // Iterates whichever side is smaller: when this set is larger it removes each element of
        // c, otherwise it walks its own members and removes those that c contains.
        int ccsize = size();
        int csize = c.size();
        if (ccsize > csize) {
            Iterator xi = c.iterator();
            while (xi.hasNext())
                changed |= remove(xi.next());
        } else {
            for (Iterator xi = iterator(); xi.hasNext();) {
                if (c.contains(xi.next())) {
                    xi.remove();
                    changed = true;
                }
            }
        }
        return changed;
    }

    public boolean retainAll(Collection c) {
        boolean changed = false;
        Iterator xi = iterator();
        while (xi.hasNext())
            if (!c.contains(xi.next())) {
                xi.remove();
                changed = true;
            }
        return changed;
    }

    public int size() {
        return size;
    }

    public Object[] toArray() {
        CharArrayOverflowHandler.INSTANCE.handle(size());
        Object[] result = new Object[size()];
        int off = 0;
        Iterator xi = iterator();
        while (xi.hasNext()) {
            result[off] = xi.next();
            off++;
        }
        return result;
    }

    public String toString() {
        // Lists member names in ordinal order, separated by a comma and a space, inside square
        // brackets.
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        boolean first = true;
        int n = DecimalFieldEnum.count();
        for (int i = 1; i <= n; i++) {
            if (contains(i)) {
                if (first)
                    first = false;
                else
                    sb.append(", ");
                sb.append(DecimalFieldEnum.valueOf(i).name());
            }
        }
        sb.append(']');
        return sb.toString();
    }

    // ========== Inheritance Stubs ==========

    public boolean contains(Object o) {
        // Non-enum objects, including null, give false instead of a cast failure.
        return o instanceof DecimalFieldEnum && contains((DecimalFieldEnum) o);
    }

    boolean contains(int ordinal) {
        // Java uses only the low six bits of a long shift count, so one distinct bit per ordinal
        // exists only for ordinals 0 to 63.
        return (bits & (1L << ordinal)) != 0;
    }

    public boolean add(Object o) {
        return add((DecimalFieldEnum) o);
    }

    public boolean remove(Object o) {
        return o instanceof DecimalFieldEnum && remove((DecimalFieldEnum) o);
    }

    public Object[] toArray(Object[] a) {
        int ccsize = size();
        // A too-short array is replaced by a new one of the same component type, sized exactly to
        // the set.
        if (a.length < ccsize)
            a = (Object[]) Array.newInstance(
                a.getClass().getComponentType(), ccsize);
        Iterator xi = iterator();
        for (int i = 0; i < ccsize; i++)
            a[i] = xi.next();
        // When the array has room to spare, the slot right after the last member is set to null to
        // mark where the members end.
        if (a.length > ccsize)
            a[ccsize] = null;
        return a;
    }

    protected Object cloneInternal() {
        DecimalFieldSetTO result = new DecimalFieldSetTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(DecimalFieldSetTO result) {
        super.copySelf(result);
        // Bits and size are copied together so the copy's counter matches its members.
        result.bits = bits;
        result.size = size;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);

        // Custom form: superclass fields, then size as a compact int, then that many members read
        // by readSelfCustom.
        size = in.readCompactInt();
        readSelfCustom(in);
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);

        // Size goes before the members so readSelf knows how many to read back.
        out.writeCompactInt(size);
        writeSelfCustom(out);
    }
}
