package com.fenvetro.mobtr.api;

import com.fenvetro.mobtr.util.Arrays;
import com.fenvetro.mobtr.util.Comparator;
import com.fenvetro.mobtr.util.ComparatorCmp;
import com.fenvetro.mobtr.util.List;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;

/**
 * A sorted list of transfer objects that records its changes, relative to the snapshot in
 * dataInitial, in diff. It is written either complete or as that diff only.
 */
public class SortedListTO extends DiffableObject implements List, CustomSerializable {

    /**
     * This is an empty array of transfer objects.
     */
    public static final TransferObject[] EMPTY_ARRAY = new TransferObject[0];

    /**
     * This is an empty TO which is readonly.
     */
    public static final SortedListTO EMPTY = new SortedListTO();

    public static final int DEFAULT_CAPACITY = 10;

    static {
        // EMPTY rejects changes; change() returns a modifiable copy.
        EMPTY.setReadOnly();
    }

    protected transient SortedListTODiff diff = new SortedListTODiff();
    protected transient Comparator comparator;
    protected transient int size;
    protected transient TransferObject[] data;
    protected transient TransferObject[] dataInitial;
    protected transient int dataInitialSize;

    /**
     * Create new empty list object.
     */
    public SortedListTO() {
        this(ComparatorCmp.INSTANCE);
    }

    private void ensureCapacity(int requiredSize) {
        CharArrayOverflowHandler.INSTANCE.handle(requiredSize);
        if (data == null) {
            data = new TransferObject[requiredSize];
        } else if (data.length < requiredSize) {
            // Growth is at least 1.5 times and never below 10: length 4 grows to 10, and length 8
            // needing 9 grows to 12.
            int newSize = Math.max(DEFAULT_CAPACITY, data.length * 3 / 2);
            if (newSize < requiredSize) {
                newSize = requiredSize;
            }
            TransferObject[] newData = new TransferObject[newSize];
            System.arraycopy(data, 0, newData, 0, size);
            data = newData;
        }
    }

    private boolean equalsWithInitial(SortedListTO that) {
        return that.size == this.dataInitialSize &&
                Arrays.equals(this.dataInitial, that.data, that.size);
    }

    //------------ Java serialization ------------

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {

        // The read order must match writeObject: size, diff, data, dataInitial, dataInitialSize.
        in.defaultReadObject();
        size = in.readInt();
        diff = (SortedListTODiff) in.readObject();
        data = (TransferObject[]) in.readObject();
        dataInitial = (TransferObject[]) in.readObject();
        dataInitialSize = in.readInt();
    }

    //----------------------- CustomSerializable -------------------------

    private void readSelfCustom(CustomInputStream in)
            throws IOException {

        // A negative count marks the diff-only form written by writeSelfCustom. forgetInitial
        // throws IllegalStateException if this object is complete.
        int diffSize = in.readCompactInt();
        if (diffSize < 0) {
            forgetInitial();
            this.diff = (SortedListTODiff) in.readCustomSerializable();
        } else {
            this.size = diffSize;
            if (this.size != 0) {
                // Leading null slots are not sent. The reader starts at this index, and the
                // earlier slots stay null, matching writeSelfCustom.
                int notNullFromIndex = in.readCompactInt();
                CharArrayOverflowHandler.INSTANCE.handle(this.size);
                data = new TransferObject[this.size];
                for (int i = notNullFromIndex; i < this.size; i++) {
                    data[i] = (TransferObject) in.readObjectUnsafe();
                }
            } else {
                data = EMPTY_ARRAY;
            }

            // After a complete read, the snapshot equals the received data and the diff is empty,
            // so later edits are measured from here.
            dataInitial = toTransferArray();
            dataInitialSize = this.size;
            diff = new SortedListTODiff();
        }
    }

    /**
     * An element inserted since the snapshot just cancels its insert. Otherwise its index is
     * recorded without the inserted elements ahead of it: in [a, X, b] with X inserted, removing b
     * at 2 records 1.
     */
    private void removeFromDiff(int index, TransferObject to) {
        int ii = diff.insert.indexOf(to); // check if it was inserted before
        if (ii >= 0) {
            diff.insert.remove(ii); // we must not remove inserted elements
        } else {
            // count number of inserted elements before index
            int insertedBefore = 0;
            if (!diff.insert.isEmpty()) {
                for (int i = 0; i < index; i++) {
                    if (diff.insert.indexOf(data[i]) >= 0) {
                        insertedBefore++;
                    }
                }
            }
            diff.remove.addInt(index - insertedBefore);
        }
    }

    //------------- Java serialization ----------------

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeInt(size);
        out.writeObject(diff);
        out.writeObject(data);
        out.writeObject(dataInitial);
        out.writeInt(dataInitialSize);
    }

    private void writeSelfCustom(CustomOutputStream out) throws IOException {
        if (isComplete()) {
            out.writeCompactInt(size);
            if (size > 0) {
                int notNullFromIndex = 0;
                while (notNullFromIndex < size && data[notNullFromIndex] == null) {
                    notNullFromIndex++;
                }
                out.writeCompactInt(notNullFromIndex);
                for (int i = notNullFromIndex; i < size; i++) {
                    out.writeObjectUnsafe(data[i]);
                }
            }
        } else {
            // -1 is read back by readSelfCustom as the diff-only marker.
            out.writeCompactInt(-1);
            out.writeCustomSerializable(diff);
        }
    }

    /**
     * Adds the specified element to this sorted list.
     */
    public boolean add(Object element) {
        return addTransferObject((TransferObject) element);
    }

    /**
     * Implementation of {@link com.fenvetro.mobtr.util.List} interface.
     */
    public boolean addElement(Object element) {
        return addTransferObject((TransferObject) element);
    }

    /**
     * Add to data array in binary search order. This method does not update dif structure.
     *
     * @param element element to be added
     */
    protected boolean addToArray(TransferObject element) {
        ensureCapacity(size + 1);
        int index = Arrays.binarySearchTail(data, element, 0, size - 1, comparator);
        // shift subsequent range if not at the end
        if (index < size) {
            System.arraycopy(data, index, data, index + 1, size - index);
        }
        data[index] = element;
        size++;
        return true;
    }

    /**
     * Adds the specified object to this sorted list.
     */
    public boolean addTransferObject(TransferObject element) {
        checkReadOnly();
        if (element == null) {
            throw new NullPointerException();
        }
        // An overriding addToArray may return false, and then no insert is recorded.
        if (addToArray(element)) {
            diff.insert.addElement(element);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns this object in the state that can be modified. If this object is read-only then this
     * method creates non-readonly copy of this object. Otherwise it returns
     * <code>this</code>.
     */
    public TransferObject change() {
        return isReadOnly() ? (TransferObject) new SortedListTO(this) : this;
    }

    /**
     * Removes all elements from the list.
     */
    public void clear() {
        checkReadOnly();
        for (int i = 0; i < size; i++) {
            // Each removal is recorded at index 0, since every earlier element is already gone
            // from the recorded list. Elements inserted since the snapshot only cancel their
            // insert.
            removeFromDiff(0, data[i]);
            data[i] = null;
        }
        size = 0;
    }

    /**
     * Returns a clone of this list. The clone references the same data elements but its internal structure is
     * independent.
     */
    public Object clone() {
        SortedListTO result = (SortedListTO) super.clone();
        result.diff = (SortedListTODiff) diff.clone();
        if (data.length > 0) {
            result.data = new TransferObject[data.length];
            System.arraycopy(data, 0, result.data, 0, data.length);
        } else {
            result.data = EMPTY_ARRAY;
        }
        return result;
    }

    /**
     * Returns difference between this collection and the specified collection. The
     * difference is compact representation of modifications that needs to be done to the
     * specified collection to turn it into this collection.
     */
    public SortedListTODiff compare(SortedListTO anotherListTO) {
        // A clone of this is diffed against anotherListTO, so the result turns anotherListTO
        // into this.
        SortedListTO result = (SortedListTO) clone();
        result.diffImpl(anotherListTO);
        return result.diff;
    }

    /**
     * Returns <code>true</code> if this collection contains the specified object.
     */
    public boolean contains(Object o) {
        return containsTransferObject((TransferObject) o) >= 0;
    }

    /**
     * Returns index of the specified object in this collection or a negative value if it is absent.
     */
    public int containsTransferObject(TransferObject element) {
        if (element == null) {
            throw new NullPointerException();
        }
        return Arrays.binarySearchEquals(data, element, 0, size - 1, comparator);
    }

    /**
     * Remembers current state in its diff structure.
     */
    protected void diffImpl(DiffableObject anotherListTO) {
        SortedListTO another = (SortedListTO) anotherListTO;
        comparator = another.comparator;
        // When another matches this list's snapshot, the merge is skipped and the existing diff
        // object is kept rather than rebuilt.
        if (equalsWithInitial(another)) {
            diff.diffEmpty();
            return;
        }
        TransferObject[] another_data = another.data;
        TransferObject[] this_data = data;

        // Algorithm: walk through two overlapping elements of both collections at once.

        diff = new SortedListTODiff();
        // Number of elements passed since the last recorded change; they are filled in
        // as null "changes" when the next change is recorded.
        int changeBeforeLastHole = 0;
        for (int i = 0, j = 0; i < another.size || j < size; ) {
            if (i == another.size) {
                // reached the end of another collection, inserted
                diff.insert.add(this_data[j++]);
            } else if (j == size) {
                // reached the end of this collection, removed
                diff.remove.addInt(i - diff.remove.size());
                i++;
            } else {
                int cmp = comparator.compare(another_data[i], this_data[j]);
                if (cmp < 0) {
                    // removed at this collection (will advance another one)
                    changeBeforeLastHole++;
                    diff.remove.addInt(i - diff.remove.size());
                    i++;
                } else if (cmp > 0) {
                    // appeared in this collection (will advance this one only)
                    diff.insert.add(this_data[j++]);
                } else {
                    // appeared in both collections (will advance both collections)
                    // calculate difference between another and this
                    TransferObject diff = Util.diff(this_data[j], another_data[i]);
                    if (diff != null) {
                        // fill in skipped "holes" into "changes"
                        for (int k = 0; k < changeBeforeLastHole; k++) {
                            this.diff.change.addUnchecked(null);
                        }
                        changeBeforeLastHole = 0;
                        this.diff.change.addUnchecked(diff);
                    } else {
                        changeBeforeLastHole++;
                    }
                    i++;
                    j++;
                }
            }
        }
        diff.diffEmpty();
    }

    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof SortedListTO))
            return false;
        SortedListTO anotherListTO = (SortedListTO) obj;
        // Complete lists that differ from the snapshot compare elements in order; otherwise only
        // the diffs are compared.
        if (isComplete() && !equalsWithInitial(anotherListTO)) {
            if (anotherListTO.size != size)
                return false;
            for (int i = 0; i < anotherListTO.size; i++)
                if (!data[i].equals(anotherListTO.data[i]))
                    return false;
            return true;
        } else {
            return diff.equals(anotherListTO.diff);
        }
    }

    /**
     * Clears data that is used to calculate difference.
     */
    public void forgetInitial() {
        if (isComplete())
            throw new IllegalStateException("Can not transfer complete object!");
        data = EMPTY_ARRAY;
        size = 0;
        dataInitial = null;
        // -1 never equals a size, so equalsWithInitial cannot match until a new snapshot is taken.
        dataInitialSize = -1;
    }

    /**
     * Returns element at the specified position.
     */
    public Object get(int index) {
        return getTransferObject(index);
    }

    /**
     * Returns element at the specified position.
     */
    public Object getElement(int index) {
        return getTransferObject(index);
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public TransferObject getTransferObject(int index) {
        if (index < 0 || index >= size())
            throw new IndexOutOfBoundsException();
        return data[index];
    }

    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < size; i++) {
            hash = hash * 13 + data[i].hashCode();
        }
        return hash;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public Iterator iterator() {
        return new SortedListTOIterator(this);
    }

    /**
     * Rebuilds data from another plus this diff. Leading removals at index 0 drop another's first
     * elements, so copying starts past them: removes [0, 0, 3] copy from offset 2 and then remove
     * index 3.
     */
    protected void patchImpl(DiffableObject anotherListTO) {
        SortedListTO another = (SortedListTO) anotherListTO;
        comparator = another.comparator;
        diff.patchEmpty();
        if (equalsWithInitial(another))
            return;

        int changeAndRemoveOffset = 0;
        while (diff.remove.size() > changeAndRemoveOffset &&
                diff.remove.getInt(changeAndRemoveOffset) == 0)
            changeAndRemoveOffset++;

        size = another.size() - changeAndRemoveOffset;

        // initial estimate of array capacity
        if (size > 0) {
            // This is only an estimate, size plus the surplus of inserts over removals.
            // ensureCapacity grows it further before the inserts.
            int capacity = size + Math.max(0, diff.insert.size() - diff.remove.size());
            CharArrayOverflowHandler.INSTANCE.handle(capacity);
            data = new TransferObject[capacity];
            System.arraycopy(another.data, changeAndRemoveOffset, data, 0, size);
        }
        if (!diff.change.isEmpty()) {
            // Change entries are positions in another. The entries for the dropped leading
            // elements are skipped, and entry i1 patches another.data[i1] into data[i].
            int n = diff.change.size() - changeAndRemoveOffset;
            for (int i = 0; i < n; i++) {
                int i1 = i + changeAndRemoveOffset;
                data[i] = Util.patch((TransferObject) diff.change.get(i1), another.data[i1]);
            }
        }
        // because my diff lists contain index for the changed list on every step
        for (int i = changeAndRemoveOffset; i < diff.remove.size(); i++) {
            removeFromArray(diff.remove.getInt(i));
        }
        ensureCapacity(size + diff.insert.size());
        for (int i = 0; i < diff.insert.size(); i++) {
            addToArray((TransferObject) diff.insert.get(i));
        }
        // The snapshot shares another's array when another is read-only and copies it otherwise.
        dataInitial = another.isReadOnly() ? another.data : another.toTransferArray();
        dataInitialSize = another.size();
    }

    /**
     * Removes element at the specified position.
     */
    public Object remove(int index) {
        return removeTransferObject(index);
    }

    /**
     * Implementation of {@link com.fenvetro.mobtr.util.List} interface.
     */
    public boolean removeElement(Object o) {
        return removeTransferObject((TransferObject) o);
    }

    protected TransferObject removeFromArray(int index) {
        TransferObject result = data[index];
        System.arraycopy(data, index + 1, data, index, size - index - 1);
        // Clears the vacated slot so that slots at size and above stay null. There are no bounds
        // or diff checks; callers check the index.
        data[--size] = null;
        return result;
    }

    public void removeRange(int fromIndex, int toIndex) {
        checkReadOnly();
        if (fromIndex < 0 || fromIndex >= size() ||
                toIndex < 0 || toIndex >= size() || toIndex < fromIndex)
            throw new IndexOutOfBoundsException();
        int len = toIndex - fromIndex + 1;
        // Every element is recorded at fromIndex, because the ones before it in the range are
        // already recorded as removed. Both ends are inclusive, so (1, 3) removes three.
        for (int i = fromIndex; i <= toIndex; i++) {
            removeFromDiff(fromIndex, data[i]);
        }
        System.arraycopy(data, toIndex + 1, data, fromIndex, size - toIndex - 1);
        for (int i = size - len; i < size; i++)
            data[i] = null;
        size -= len;
    }

    /**
     * Removes the specified object from this sorted list. If this object is not in a list
     * then nothing is removed and <code>false</code> is returned.
     */
    public boolean removeTransferObject(TransferObject element) {
        checkReadOnly();
        if (element == null)
            throw new NullPointerException();
        int index = Arrays.binarySearchEquals(data, element, 0, size - 1, comparator);
        if (index >= 0) {
            removeFromDiff(index, element);
            removeFromArray(index);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mark this object as read-only.
     * <p/>
     * This method also marks all data elements as read-only.
     */
    public boolean setReadOnly() {
        // Elements and the diff are marked only on the first transition to read-only.
        if (super.setReadOnly()) {
            for (int i = 0; i < size; i++)
                data[i].setReadOnly();
            diff.setReadOnly();
            return true;
        } else
            return false;
    }

    /**
     * Returns the number of elements in this array.
     */
    public int size() {
        return size;
    }


    public String toString() {
        if (!isComplete())
            return diff.toString();
        StringBuffer b = new StringBuffer();
        b.append('[');
        for (int i = 0; i < size; i++) {
            if (i > 0)
                b.append(", ");
            b.append(data[i]);
        }
        b.append(']');
        return b.toString();
    }


    public TransferObject[] toTransferArray() {
        if (size == 0)
            return EMPTY_ARRAY;
        TransferObject[] r = new TransferObject[size];
        System.arraycopy(data, 0, r, 0, size);
        return r;
    }

    /**
     * Constructs empty list using a specified element comparator.
     *
     * @param aComparator element comparator.
     */
    public SortedListTO(Comparator aComparator) {
        comparator = aComparator;
        size = 0;
        data = dataInitial = EMPTY_ARRAY;
        dataInitialSize = 0;
    }

    /**
     * Removes the element at the specified position from this sorted list and returns it.
     */
    public TransferObject removeTransferObject(int index) {
        checkReadOnly();
        if (index < 0 || index >= size())
            throw new IndexOutOfBoundsException();
        removeFromDiff(index, data[index]);
        return removeFromArray(index);
    }


    /**
     * Constructs sorted list as a copy of another one, using its element comparator.
     *
     * @param another list to copy.
     */
    public SortedListTO(SortedListTO another) {
        if (another == null) {
            throw new NullPointerException();
        }
        comparator = another.comparator;
        size = another.size;
        data = another.toTransferArray();
        // data is always a copy. The snapshot shares another's array when another is read-only and
        // copies it otherwise.
        dataInitial = another.isReadOnly() ? another.data : another.toTransferArray();
        dataInitialSize = another.size;
    }

    protected Object cloneInternal() {
        SortedListTO result = new SortedListTO();
        copySelf(result);
        return result;
    }

    /**
     * This is a shallow copy: the arrays and diff are shared with the target, unlike clone(),
     * which copies both.
     */
    protected void copySelf(SortedListTO anotherListTO) {
        super.copySelf(anotherListTO);
        anotherListTO.comparator = comparator;
        anotherListTO.size = size;
        anotherListTO.data = data;
        anotherListTO.dataInitial = dataInitial;
        anotherListTO.dataInitialSize = dataInitialSize;
        anotherListTO.diff = diff;
    }

    /**
     * The superclass part is read first, mirroring writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        readSelfCustom(in);
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        writeSelfCustom(out);
    }
}
