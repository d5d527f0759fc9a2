/*
 * Keeps an ordered, growable list of TransferObject elements in a backing array and serves both
 * java.util.List and the project's own list interface. Slots 0 to size-1 hold the elements, and
 * the mutators null the slots past size, so growth copies only the live prefix. Most mutators go
 * through checkReadOnly, directly or through ensureCapacity, and setReadOnly passes the flag on to
 * the elements. The list serializes through Java serialization or the project's custom streams,
 * and it diffs and patches against a base list index by index.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ListTO<E> extends DiffableObject implements List<E>, com.fenvetro.mobtr.util.List, CustomSerializable {

    private static final long serialVersionUID = 69047171375871742L;

    private static final int DEFAULT_CAPACITY = 10;
    /**
     * Shared zero-length array for lists with no capacity; ensureCapacity allocates a fresh array
     * before any element is stored into a list holding it.
     */
    private static final TransferObject[] EMPTY_TRANSFER_OBJECTS = new TransferObject[] {};

    /**
     * Shared empty list returned by getEmptyInstance; the static block marks it read-only when the
     * class loads.
     */
    public static final ListTO EMPTY = new ListTO(0);

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Transient because writeObject and writeSelfCustom write the elements one at a time; its
     * length is the capacity, which may exceed size.
     */
    transient TransferObject[] data = EMPTY_TRANSFER_OBJECTS;
    /**
     * Class last checked by setReadOnly(Class); a matching value lets a repeat call on an already
     * read-only list skip the element scan, and it is null again after Java deserialization.
     */
    transient Class element_class;

    /**
     * The only field of this class that defaultWriteObject writes, so readObject learns from it
     * how many elements follow.
     */
    int size;

    public ListTO() {
    }

    /**
     * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError, so callers
     * need no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Mirrors writeObject: defaultReadObject restores size, then exactly size elements are read in
     * order into an array of exactly that length.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        if (size == 0) {
            data = EMPTY_TRANSFER_OBJECTS;
        } else {
            CharArrayOverflowHandler.INSTANCE.handle(size);
            data = new TransferObject[size];
            for (int i = 0; i < size; i++) {
                data[i] = (TransferObject) stream.readObject();
            }
        }
    }

    /**
     * Reads what writeSelfCustom wrote after size: the count of leading null slots, then the
     * elements from that index on, so the skipped slots stay null in the new array; a size of 0
     * reads nothing more, as the writer wrote nothing.
     */
    private void readSelfCustom(CustomInputStream stream) throws IOException {
        CharArrayOverflowHandler.INSTANCE.handle(size);
        if(size==0) {
            data = EMPTY_TRANSFER_OBJECTS;
        }else{
             int i = stream.readCompactInt();
            CharArrayOverflowHandler.INSTANCE.handle(size);
            data = new TransferObject[size];
            for (; i < size; i++) {
              data[i] = (TransferObject)  stream.readObjectUnsafe();
            }
        }
    }

    /**
     * Writes the default fields and then each live element in order, which is the order readObject
     * expects; an empty list writes nothing after size.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        if (size == 0)
            return;
        for (int i = 0; i < size; i++)
            stream.writeObject(data[i]);
    }

    private void writeSelfCustom(CustomOutputStream stream) throws IOException {
        if (size == 0)
            return;
        // Leading null slots are counted, not written: for [null, null, a, b] the stream gets 2
        // and then a and b, after the size 4 that writeSelf wrote.
        int i = 0;
        while (i < size && data[i] == null)
            i++;
        stream.writeCompactInt(i);
        for (; i < size; i++)
            stream.writeObjectUnsafe(data[i]);
    }

    /**
     * The cast runs after ensureCapacity, so an element that is not a TransferObject throws
     * ClassCastException without being stored.
     */
    public boolean add(Object element) {
        if (element == null)
            throw new NullPointerException();
        ensureCapacity(size + 1);
        data[size++] = (TransferObject) element;
        return true;
    }

    /**
     * Reserves room for the whole collection once, then appends in iteration order; a null found
     * partway throws after the earlier elements were already appended and counted.
     */
    public boolean addAll(Collection list) {
        ensureCapacity(size + list.size());
        Iterator i = list.iterator();
        while (i.hasNext()) {
            Object element = i.next();
            if (element == null)
                throw new NullPointerException();
            data[size++] = (TransferObject) element;
        }
        return true;
    }

    public boolean addElement(Object element) {
        return add(element);
    }

    /**
     * Unlike add, it does not reject null; equals, setReadOnly, diffImpl and writeSelfCustom all
     * allow for null slots.
     */
    void addUnchecked(Object element) {
        ensureCapacity(size + 1);
        data[size++] = (TransferObject) element;
    }

    /**
     * Stores whatever the element's change() returns back into the slot and returns that stored
     * object.
     */
    public TransferObject changeAt(int index) {
        checkReadOnly();
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException();
        return data[index] = data[index].change();
    }

    /**
     * On a read-only list the resize is repeated on a clone and the clone's result is returned,
     * leaving this list unchanged, so callers must use the return value. Growing puts the same
     * defElement reference in every new slot: size 2 to 4 stores it at 2 and 3. Shrinking nulls
     * the dropped slots. defElement is checked for null only when the size changes.
     */
    public ListTO changeSize(int newSize, TransferObject defElement) {
        if (size != newSize) {
            if (isReadOnly())
                return ((ListTO) clone()).changeSize(newSize, defElement);
            if (defElement == null)
                throw new NullPointerException();
            ensureCapacity(newSize);
            while (size < newSize)
                data[size++] = defElement;
            for (int i = newSize; i < size; i++)
                data[i] = null;
            size = newSize;
        }
        return this;
    }

    public void clear() {
        checkReadOnly();
        for (int i = 0; i < size; i++)
            data[i] = null;
        size = 0;
    }

    /**
     * After super.clone the backing array is copied, so adding to or removing from the copy leaves
     * this list alone, while the element objects stay shared. A list with zero capacity keeps the
     * shared empty array.
     */
    public Object clone() {
        ListTO copy = (ListTO) super.clone();
        if (data.length > 0) {
            copy.data = new TransferObject[data.length];
            System.arraycopy(data, 0, copy.data, 0, data.length);
        }
        return copy;
    }

    public boolean contains(Object element) {
        for (int i = 0; i < size; i++)
            if (data[i].equals(element))
                return true;
        return false;
    }

    public boolean containsAll(Collection c) {
        Iterator i = c.iterator();
        boolean answer = true;
        while (answer && i.hasNext())
            if (!contains(i.next()))
                answer = false;
        return answer;
    }

    /**
     * Swaps in an empty array and size 0 so the inherited diffEmpty runs as if the list had no
     * elements, then restores both fields.
     */
    void diffEmptyExcludingData() {
        TransferObject[] saveData = data;
        int saveSize = size;
        data = EMPTY_TRANSFER_OBJECTS;
        size = 0;

        diffEmpty();

        data = saveData;
        size = saveSize;
    }

    /**
     * base must be a ListTO or the cast throws. For example, if this list has size 3 and the base
     * has size 1, index 0 gets Util.diff against the base element and indexes 1 and 2 are diffed
     * against empty; base elements past this list's size are ignored.
     */
    protected void diffImpl(DiffableObject base) {

        ListTO baseList = (ListTO) base;
        int min = Math.min(size, baseList.size);

        for (int i = 0; i < min; i++) {
            data[i] = Util.diff(data[i], baseList.data[i]);
        }

        for (int i = min; i < size; i++) {
            if (data[i] != null) {
                data[i] = data[i].diffEmpty();
            }
        }
    }

    /**
     * Grows to the largest of DEFAULT_CAPACITY, one and a half times the current length, and
     * minCapacity. Example: length 10 needing 11 gives max(10, 15) = 15 slots, and an empty list
     * needing 1 gets 10. checkReadOnly runs even when no growth is needed, so every add path is
     * subject to it.
     */
    public void ensureCapacity(int minCapacity) {
        checkReadOnly();
        CharArrayOverflowHandler.INSTANCE.handle(minCapacity);
        if (data.length < minCapacity) {
            int newCapacity = Math.max(DEFAULT_CAPACITY, data.length * 3 / 2);
            if (minCapacity < newCapacity) {
                minCapacity = newCapacity;
            }
            TransferObject[] newData = new TransferObject[minCapacity];
            System.arraycopy(data, 0, newData, 0, size);
            data = newData;
        }
    }

    /**
     * Matches index by index: identical references, two nulls included, match; a null against a
     * non-null does not; otherwise the element's equals decides.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ListTO)) {
            return false;
        }
        ListTO other = (ListTO) obj;
        int otherSize = other.size;
        if (otherSize != size)
            return false;
        for (int i = 0; i < otherSize; i++) {
            if (!(data[i] == other.data[i])) {
                if (data[i] == null || other.data[i] == null) {
                    return false;
                }
                if (!data[i].equals(other.data[i])) {
                    return false;
                }
            }
        }
        return true;
    }

    public E get(int index) {
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException();
        return (E) data[index];
    }

    public Object getElement(int index) {
        return (Object) get(index);
    }

    public DiffableObject getEmptyInstance() {
        return ListTO.EMPTY;
    }

    /**
     * Folds element hashes in order with multiplier 13: hashes 2 and 5 give (0*13+2)*13+5 = 31;
     * overflow wraps.
     */
    public int hashCode() {
        int rc = 0;
        for (int i = 0; i < size; i++)
            rc = rc * 13 + data[i].hashCode();
        return rc;
    }

    public int indexOf(Object element) {
        for (int i = 0; i < size; i++)
            if (data[i].equals(element))
                return i;
        return -1;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public Iterator iterator() {
        return new ListTOIter(this);
    }

    /**
     * Scans from the end and stops at the first match, so it returns the highest matching index or
     * -1.
     */
    public int lastIndexOf(Object element) {
        int index = -1;
        int i = size;
        while (index == -1 && --i >= 0)
            if (data[i].equals(element))
                index = i;
        return index;
    }

    public ListIterator listIterator() {
        return new ListTOIter(this);
    }

    /**
     * Same save, empty and restore as diffEmptyExcludingData, but around patchEmpty.
     */
    void patchEmptyExcludingData() {
        TransferObject[] saveData = data;
        int saveSize = size;
        data = EMPTY_TRANSFER_OBJECTS;
        size = 0;

        patchEmpty();

        data = saveData;
        size = saveSize;
    }

    /**
     * Paired indexes store the result of Util.patch; for indexes past the base's size, patchEmpty
     * is called on the element and the same element stays in the slot.
     */
    protected void patchImpl(DiffableObject base) {

        ListTO baseList = (ListTO) base;
        int min = Math.min(size, baseList.size);

        for (int i = 0; i < min; i++) {
            data[i] = Util.patch(data[i], baseList.data[i]);
        }

        for (int i = min; i < size; i++) {
            if (data[i] != null) {
                data[i].patchEmpty();
            }
        }
    }

    /**
     * Removes only the first equal element. Removing b from [a, b, c] copies c down to index 1,
     * then nulls index 2, leaving size 2.
     */
    public boolean remove(Object element) {
        checkReadOnly();
        for (int i = 0; i < size; i++)
            if (data[i].equals(element)) {
                System.arraycopy(data, i + 1, data, i, size - i - 1);
                data[--size] = null;
                return true;
            }
        return false;
    }

    /**
     * Compacts in place: n is the next write index for kept elements, and slots from n to the old
     * size are nulled afterwards. Returns false with nothing changed when every element was kept.
     */
    public boolean removeAll(Collection c) {
        checkReadOnly();
        int n = 0;
        for (int i = 0; i < size; i++)
            if (!c.contains(data[i]))
                data[n++] = data[i];
        if (n == size)
            return false;
        for (int i = n; i < size; i++)
            data[i] = null;
        size = n;
        return true;
    }

    public boolean removeElement(Object element) {
        return remove(element);
    }

    /**
     * Same compaction as removeAll, with the test inverted to keep what c contains.
     */
    public boolean retainAll(Collection c) {
        checkReadOnly();
        int n = 0;
        for (int i = 0; i < size; i++)
            if (c.contains(data[i]))
                data[n++] = data[i];
        if (n == size)
            return false;
        for (int i = n; i < size; i++)
            data[i] = null;
        size = n;
        return true;
    }

    /**
     * Null elements and out-of-range indexes are rejected before the slot changes; the previous
     * element is returned.
     */
    public Object set(int index, Object element) {
        checkReadOnly();
        if (element == null)
            throw new NullPointerException();
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException();
        Object old = data[index];
        data[index] = (TransferObject) element;
        return old;
    }

    /**
     * Passes the flag to the non-null elements only when super.setReadOnly returns true; a call
     * that returns false does not walk the elements.
     */
    public boolean setReadOnly() {
        boolean rc = super.setReadOnly();
        if (rc) {
            for (int i = 0; i < size; i++)
                if (data[i] != null)
                    data[i].setReadOnly();
        }
        return rc;
    }

    /**
     * Every element must be a ListTO, because each one is cast and then checked with
     * setReadOnly(expected_instanceof) one level down. element_class then becomes the ListTO
     * class, which is looked up by name once and cached in listTOClass.
     */
    public void setReadOnly2(Class expected_instanceof) {
        setReadOnly();
        for (int i = 0; i < size; i++) {
            ((ListTO) data[i]).setReadOnly(expected_instanceof);
        }
        Class elcl = listTOClass;
        if (elcl == null)
            elcl = listTOClass = classForName("com.fenvetro.mobtr.api.ListTO");
        element_class = elcl;
    }

    public int size() {
        return size;
    }

    public List subList(int a, int b) {
        throw new UnsupportedOperationException();
    }

    public Object[] toArray() {
        Object[] result = new Object[size];
        System.arraycopy(data, 0, result, 0, size);
        return result;
    }

    /**
     * Renders as [a, b]: the separator starts empty and becomes ", " after the first element.
     */
    public String toString() {
        String s = "";
        StringBuffer answer = new StringBuffer();
        answer.append('[');
        for (int i = 0; i < size; i++) {
            answer.append(s);
            answer.append(data[i]);
            s = ", ";
        }
        return answer.append(']').toString();
    }

    static Class listTOClass;

    public ListIterator listIterator(int index) {
        return new ListTOIter(this, index);
    }

    /**
     * A capacity of 0 reuses the shared empty array; otherwise the array has that many null slots
     * and size stays 0.
     */
    public ListTO(int initialCapacity) {
        CharArrayOverflowHandler.INSTANCE.handle(size);
        data = initialCapacity == 0 ? EMPTY_TRANSFER_OBJECTS : new TransferObject[initialCapacity];
    }

    /**
     * A too-small array is replaced by a new one with the same component type and exactly size
     * slots; a larger one gets null right after the last element.
     */
    public Object[] toArray(Object[] array) {
        if (array.length < size)
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        System.arraycopy(data, 0, array, 0, size);
        if (array.length > size)
            array[size] = null;
        return array;
    }

    /**
     * index may equal size, which appends. Example: add(1, x) on [a, b] shifts b to index 2 and
     * stores x at 1, giving [a, x, b].
     */
    public void add(int index, Object element) {
        if (element == null)
            throw new NullPointerException();
        if (index < 0 || index > size)
            throw new IndexOutOfBoundsException();
        ensureCapacity(size + 1);
        System.arraycopy(data, index, data, index + 1, size - index);
        data[index] = (TransferObject) element;
        size++;
    }

    /**
     * Scans when the list has just become read-only or was last checked against another class. Any
     * element that is not an instance, null included, throws ClassCastException naming both
     * classes, and only a completed scan records the class.
     */
    public void setReadOnly(Class expected_instanceof) {
        if (setReadOnly() || element_class != expected_instanceof) {
            for (int i = 0; i < size; i++)
                if (!expected_instanceof.isInstance(data[i]))
                    throw new ClassCastException(
                            "Required class: " + expected_instanceof.getName() + ", but found element: " + ((data[i] != null) ? data[i].getClass().getName() : "null"));
            element_class = expected_instanceof;
        }
    }

    /**
     * Sizes the array to the collection and sets size before filling, so the iterator must yield
     * exactly size() elements; a null element throws.
     */
    public ListTO(Collection initialContent) {
        size = initialContent.size();
        CharArrayOverflowHandler.INSTANCE.handle(size);
        data = new TransferObject[size];
        int i = 0;
        Iterator iter = initialContent.iterator();
        while (iter.hasNext()) {
            Object element = iter.next();
            if (element == null)
                throw new NullPointerException();
            data[i++] = (TransferObject) element;
        }
    }

    /**
     * Opens a gap of n slots at index by shifting the tail right, then fills it in iteration
     * order: inserting [x, y] at 1 into [a, b] moves b to 3 and gives [a, x, y, b].
     */
    public boolean addAll(int index, Collection c) {
        if (index < 0 || index > size)
            throw new IndexOutOfBoundsException();
        int n = c.size();
        ensureCapacity(size + n);
        System.arraycopy(data, index, data, index + n, size - index);
        Iterator iter = c.iterator();
        while (iter.hasNext()) {
            Object element = iter.next();
            if (element == null)
                throw new NullPointerException();
            data[index++] = (TransferObject) element;
        }
        size += n;
        return true;
    }

    public E remove(int index) {
        checkReadOnly();
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException();
        Object old = data[index];
        System.arraycopy(data, index + 1, data, index, size - index - 1);
        data[--size] = null;
        return (E) old;
    }

    protected Object cloneInternal() {
        ListTO to = new ListTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(ListTO to) {
        super.copySelf(to);

        to.element_class = element_class;
        // The backing array is shared, not copied as clone copies it, so a store through either
        // list shows in both until one of them reallocates.
        to.data = data;
        to.size = size;
    }

    /**
     * Must read in writeSelf's order: the base fields, then the compact size, then the
     * leading-null count and the elements in readSelfCustom.
     */
    public void readSelf(CustomInputStream is) throws IOException {
        super.readSelf(is);

        this.size = is.readCompactInt();
        readSelfCustom(is);
    }

    public void writeSelf(CustomOutputStream os) throws IOException {
        super.writeSelf(os);

        os.writeCompactInt(this.size);
        writeSelfCustom(os);
    }
}
