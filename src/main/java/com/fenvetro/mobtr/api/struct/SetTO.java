/*
 * Implements Set on top of a ListTO that holds the elements in insertion order; add keeps them
 * unique by checking contains before appending. The mutators call checkReadOnly first, and
 * setReadOnly locks the backing list as well. Diff, patch and streaming are delegated to that
 * list. containsAll, removeAll and retainAll throw instead of acting.
 */
package com.fenvetro.mobtr.api.struct;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.util.Arrays;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public class SetTO extends DiffableObject implements Serializable, Set, CustomSerializable {
    /**
     * Only add checks for uniqueness; readSelf, copySelf and patchImpl replace or change this list
     * directly.
     */
    protected ListTO setValues = new ListTO();
    /**
     * Shared empty set returned by getEmptyInstance, locked in the static block.
     */
    public static final SetTO EMPTY = new SetTO();

    static {
        EMPTY.setReadOnly();
    }

    /*
     * Set implementation
     */
    public boolean add(Object value) {
        // Does a linear contains check before appending and returns true only when the value was
        // new; a duplicate leaves the set unchanged.
        checkReadOnly();
        boolean isModified = false;

        if (!setValues.contains(value)) {
            setValues.addElement(value);
            isModified = true;
        }

        return isModified;
    }

    public boolean addAll(Collection collection) {
        // Each element goes through add, so each one gets the read-only check and the duplicate
        // check; the result is true if any element was new. Example: adding [a, a] to an empty set
        // stores a once and returns true.
        boolean isModified = false;
        for (Object value : collection) {
            if (add(value))
                isModified = true;
        }
        return isModified;
    }

    public void clear() {
        checkReadOnly();
        setValues.clear();
    }

    public Object clone() {
        SetTO toReturn = (SetTO) super.clone();
        // The copy gets its own clone of the backing list, whereas cloneInternal shares the list.
        toReturn.setValues = (ListTO) setValues.clone();

        return toReturn;
    }

    public boolean contains(Object obj) {
        return setValues.contains(obj);
    }

    public boolean containsAll(Collection collection) {
        throw new RuntimeException("Operation is not supported");
    }

    protected void diffImpl(DiffableObject diffable) {
        SetTO toModify = (SetTO) diffable;
        // Diffs the backing list in place against the other set's list.
        setValues.diff(toModify.setValues);
    }

    public boolean equals(Object obj) {
        // Sets are equal only when both are exactly SetTO and their backing lists are equal, so
        // the result follows ListTO.equals.
        if (this == obj)
            return true;
        if (null == obj || SetTO.class != obj.getClass())
            return false;

        SetTO other = (SetTO) obj;

        if (this.setValues != null ? !this.setValues.equals(other.setValues) : other.setValues != null) {
            return false;
        }
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        return setValues != null ? setValues.hashCode() : 0;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public Iterator iterator() {
        return setValues.iterator();
    }

    protected void patchImpl(DiffableObject diffable) {
        SetTO toPatch = (SetTO) diffable;
        setValues.patch(toPatch.setValues);
    }

    public boolean remove(Object obj) {
        checkReadOnly();
        return setValues.removeElement(obj);
    }

    public boolean removeAll(Collection collection) {
        throw new RuntimeException("Operation is not supported");
    }

    public boolean retainAll(Collection collection) {
        throw new RuntimeException("Operation is not supported");
    }

    public boolean setReadOnly() {
        // Locks the backing list only when the base call returns true.
        if (super.setReadOnly()) {
            setValues.setReadOnly();
            return true;
        }

        return false;
    }

    public int size() {
        return setValues.size();
    }

    public Object[] toArray() {
        return Arrays.toArray(setValues);
    }

    public String toString() {
        return setValues.toString();
    }

    /*
     * Collection implementation
     */
    public Object[] toArray(Object[] array) {
        return setValues.toArray();
    }

    /*
     * CustomSerializable implementation
     */

    protected Object cloneInternal() {
        // The copy shares this set's backing list instead of copying it.
        SetTO toReturn = new SetTO();
        copySelf(toReturn);
        return toReturn;
    }

    protected void copySelf(SetTO toCopy) {
        super.copySelf(toCopy);
        toCopy.setValues = setValues;
    }

    public void readSelf(CustomInputStream stream) throws IOException {
        super.readSelf(stream);
        // Replaces the backing list with the one read after the base fields, in the order
        // writeSelf writes them.
        setValues = (ListTO) stream.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        super.writeSelf(stream);
        stream.writeCustomSerializable(setValues);
    }
}
