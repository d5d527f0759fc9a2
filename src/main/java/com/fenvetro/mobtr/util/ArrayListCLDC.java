/*
 * A growable list kept as an element array plus a size count, where only the first size slots hold
 * elements. Adding grows the array through ensureCapacity by about half again. Removing shifts the
 * tail left and nulls the freed last slot. equals, hashCode and toString look only at those first
 * size elements. removeAll hands out the current contents and puts a new array in their place.
 */
package com.fenvetro.mobtr.util;

public class ArrayListCLDC implements List {
    /**
     * Slots from size up to the array length are spare capacity.
     */
    protected transient Object[] elementData;
    protected int size;

    /**
     * Uses the given array itself as storage, so the list starts full, with size equal to the
     * array length.
     */
    ArrayListCLDC(Object[] data) {
        elementData = data;
        size = data.length;
    }

    public ArrayListCLDC(int initialCapacity) {
        if (initialCapacity < 0)
            throw new IllegalArgumentException("Illegal Capacity: "+
                                               initialCapacity);
        ArrayOverflowHandler.INSTANCE.handle(initialCapacity);
        elementData = new Object[initialCapacity];
    }

    public ArrayListCLDC() {
        elementData = new Object[10];
    }

    /**
     * Only the upper bound is checked here, so a negative index reaches the array access directly.
     */
    private void RangeCheck(int index) {
        if (index >= size)
            throw new IndexOutOfBoundsException(
                    "Index: " + index + ", Size: " + size);
    }

    private void fastRemove(int index) {
        // Count of elements after index that shift left; removing index 1 from size 4 moves 2.
        int numMoved = size - index - 1;
        if (numMoved > 0) {
            System.arraycopy(elementData, index + 1, elementData, index, numMoved);
        }
        elementData[--size] = null; // Let gc do its work
    }

    public boolean add(Object object) {
        ensureCapacity(size + 1);
        elementData[size++] = object;
        return true;
    }

    public void add(int index, Object object) {
        if (index > size || index < 0)
            throw new IndexOutOfBoundsException("Index: "+index+", Size: "+size);
        ensureCapacity(size + 1);
        // Shifts everything from index onward right by one; when index equals size nothing moves
        // and the call appends.
        System.arraycopy(elementData, index, elementData, index + 1, size - index);
        elementData[index] = object;
        size++;
    }

    public boolean addElement(Object object) {
        return add(object);
    }

    public void clear() {
        for (int i = 0; i < size; i++)
            elementData[i] = null;
        size = 0;
    }

    public boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    public void ensureCapacity(int minCapacity) {
        int oldCapacity = elementData.length;
        if (minCapacity > oldCapacity) {
            // Grows by half plus one, so capacity 10 becomes 16; if that is still below
            // minCapacity, minCapacity is used.
            int newCapacity = (oldCapacity * 3)/2 + 1;
            if (newCapacity < minCapacity)
                newCapacity = minCapacity;

            elementData = Arrays.resizedDuplicateOf(elementData, newCapacity);
        }
    }

    public boolean equals(Object o) {
        if (o == this)
            return true;
        // Requires the exact same class, so an ArrayList never equals an ArrayListCLDC with the
        // same elements.
        if (o == null || getClass() != o.getClass())
            return false;

        ArrayListCLDC that = (ArrayListCLDC) o;
        if (size != that.size)
            return false;
        // Compares only the first size elements, not the unused slots.
        for (int i = 0; i < size; i++) {
            Object a = elementData[i];
            Object b = that.elementData[i];
            if (a == null ? b != null : !a.equals(b))
                return false;
        }
        return true;
    }

    public Object get(int index) {
        RangeCheck(index);
        return elementData[index];
    }

    public Object getElement(int i) {
        return get(i);
    }

    public int hashCode() {
        // size is folded into the hash along with the first size elements.
        int h = 0;
        for (int i = 0; i < size; i++)
            h = 31 * h + (elementData[i] != null ? elementData[i].hashCode() : 0);
        // The size is folded into the hash, so [] hashes to 0 and [null] to 1.
        return (31 * h) + size;
    }

    public int indexOf(Object object) {
        int i;
        // null is matched by identity and other objects by equals, so null elements can be found.
        if (object == null) {
            for (i = 0; i < size; i++)
                if (elementData[i]==null)
                    return i;
        } else {
            for (i = 0; i < size; i++)
                if (object.equals(elementData[i]))
                    return i;
        }
        return -1;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public int lastIndexOf(Object object) {
        int i;
        if (object == null) {
            for (i = size-1; i >= 0; i--)
                if (elementData[i]==null)
                    return i;
        } else {
            for (i = size - 1; i >= 0; i--)
                if (object.equals(elementData[i]))
                    return i;
        }
        return -1;
    }

    public Object remove(int index) {
        RangeCheck(index);

        Object value = elementData[index];
        int numMoved = size - index - 1;
        if (numMoved > 0) {
            System.arraycopy(elementData, index + 1, elementData, index, numMoved);
        }
        elementData[--size] = null; // Let gc do its work
        return value;
    }

    /**
     * Remove all elements.
     * Warning! this method does not disconnect elements internals from new ArrayList content
     *
     * @return non-modifying list of all previous elements.
     */
    public List removeAll() {
        // The old array is passed to UnmodifiableList and is not used by this list again. The new
        // array keeps the same capacity.
        List old = UnmodifiableList.get(elementData, size);
        elementData = new Object[elementData.length];
        size = 0;
        return old;
    }

    /**
     * Removes only the first match and reports whether one was found.
     */
    public boolean remove(Object object) {
        if (object == null) {
            for (int index = 0; index < size; index++)
                if (elementData[index] == null) {
                    fastRemove(index);
                    return true;
                }
        } else {
            for (int index = 0; index < size; index++)
                if (object.equals(elementData[index])) {
                    fastRemove(index);
                    return true;
                }
        }
        return false;
    }

    public boolean removeElement(Object object) {
        return remove(object);
    }

    protected void removeRange(int fromIndex, int toIndex) {
        // toIndex is exclusive: removing [1, 3) from size 5 moves 2 elements down and nulls the
        // last 2 slots.
        int numMoved = size - toIndex;
        System.arraycopy(elementData, toIndex, elementData, fromIndex,
                         numMoved);

        // Let gc do its work
        int newSize = size - (toIndex-fromIndex);
        while (size != newSize)
            elementData[--size] = null;
    }

    public Object set(int index, Object object) {
        RangeCheck(index);

        Object oldValue = elementData[index];
        elementData[index] = object;
        return oldValue;
    }

    public int size() {
        return size;
    }

    public Object[] toArray() {
        // The result is sized to exactly size elements, with no spare capacity.
        return Arrays.resizedDuplicateOf(elementData, size);
    }

    public Object[] toArray(Object[] a) {
        throw new UnsupportedOperationException();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append('[');
        String sep = "";
        for (int i = 0; i < size; i++) {
            sb.append(sep);
            sb.append(elementData[i]);
            sep = ", ";
        }
        sb.append(']');
        return sb.toString();
    }

    public void trimToSize() {
        int oldCapacity = elementData.length;
        // Shrinks the array to size only when spare capacity exists.
        if (size < oldCapacity) {
            elementData = Arrays.resizedDuplicateOf(elementData, size);
        }
    }
}
