/*
 * Keeps a set whose elements must all share one runtime class, built on a sorted list whose add
 * and remove hooks are overridden here. The element class sits in a transient field. It is set by
 * the first element added, filled in lazily from element 0 while null, and cleared when the set
 * becomes empty, so a later element may bring another class. Membership, equality and hashing all
 * consult that class, while containsAll, removeAll, retainAll and toArray(Object[]) throw.
 */
package com.fenvetro.mobtr.api.struct;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.SortedListTO;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public class EnumSetTO extends SortedListTO implements Set, CustomSerializable {
    /**
     * Shared read-only empty instance, returned by getEmptyInstance; change() turns it into a
     * writable copy before any edit.
     */
    public static final EnumSetTO EMPTY;
    static {
        EMPTY = new EnumSetTO();
        EMPTY.setReadOnly();
    }
    private transient Class enumClass;

    /**
     * On an empty set with no class yet, equals(null) is false, so every object fails the check.
     */
    private boolean checkEnumType(Object object) {
        if (enumClass == null && size() > 0)
            enumClass = getElement(0).getClass();
        return object.getClass().equals(enumClass);
    }

    public boolean add(Object element) {
        // A duplicate returns false without calling addElement.
        return !contains(element) && addElement(element);
    }

    public boolean addAll(Collection c) {
        boolean b = false;
        for (Iterator iterator = c.iterator(); iterator.hasNext();) {
            Object obj = iterator.next();
            // Keeps iterating after a duplicate; the result is true if at least one element was
            // newly added.
            if (add(obj))
                b = true;
        }
        return b;
    }

    protected boolean addToArray(TransferObject element) {
        // The first element fixes the class so the check below passes for it; a later element of
        // another class raises IllegalArgumentException.
        if (enumClass == null)
            enumClass = element.getClass();
        if (!checkEnumType(element))
            throw new IllegalArgumentException("Can contain enums only of one type");
        if (!contains(element))
            return super.addToArray(element);
        else
            return false;
    }

    public TransferObject change() {
        // A read-only instance is copied before changing; a writable one is changed in place.
        return isReadOnly() ? new EnumSetTO(this) : this;
    }

    public void clear() {
        super.clear();
        // Clearing the class lets the next element set a different one.
        enumClass = null;
    }

    public boolean contains(Object element) {
        // An object of another class returns false without searching the list.
        if (!checkEnumType(element))
            return false;
        return super.contains(element);
    }

    public boolean containsAll(Collection c) {
        throw new RuntimeException("Operation is not supported");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || EnumSetTO.class != o.getClass())
            return false;
        if (!super.equals(o))
            return false;

        EnumSetTO that = (EnumSetTO) o;
        // The field is transient and not written by writeSelf, so it can be null while elements
        // exist; the resolved class is compared instead.
        Class thisClass = resolvedEnumClass();
        Class thatClass = that.resolvedEnumClass();
        if (thisClass != null ? !thisClass.equals(thatClass) : thatClass != null)
            return false;

        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        Class thisClass = resolvedEnumClass();
        // The class is mixed into the hash so that sets equal by elements but not by class tend to
        // hash apart, matching equals.
        return 31 * super.hashCode() + (thisClass != null ? thisClass.hashCode() : 0);
    }

    private Class resolvedEnumClass() {
        if (enumClass == null && size() > 0)
            enumClass = getElement(0).getClass();
        return enumClass;
    }

    public boolean isEmpty() {
        //method supported
        return size() == 0;
    }

    public boolean remove(Object element) {
        //method supported
        return removeElement(element);
    }

    public boolean removeAll(Collection c) {
        throw new RuntimeException("Operation is not supported");
    }

    protected TransferObject removeFromArray(int index) {
        TransferObject ret = getTransferObject(index);
        super.removeFromArray(index);
        // Removing the last element clears the class, as clear() does.
        if (size() == 0)
            enumClass = null;
        return ret;
    }

    public boolean retainAll(Collection c) {
        throw new RuntimeException("Operation is not supported");
    }

    public Object[] toArray(Object[] a) {
        throw new RuntimeException("Operation is not supported");
    }

    EnumSetTO(EnumSetTO src) {
        super(src);
        // The copy keeps the class so the copy applies the same type check.
        enumClass = src.enumClass;
    }

    public EnumSetTO() {
    }

    public Object[] toArray() {
        return toTransferArray();
    }

    protected Object cloneInternal() {
        EnumSetTO clone = new EnumSetTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(EnumSetTO newObject) {
        super.copySelf(newObject);
        // Clones made through cloneInternal inherit the class here.
        newObject.enumClass = enumClass;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("EnumSetTO{");
        buf.append(super.toString());
        buf.append('}');
        return buf.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
    }

}
