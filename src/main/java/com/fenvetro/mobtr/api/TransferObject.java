package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.Serializable;

/**
 * An abstract base class for all data objects that can be sent back and forth
 * across network.
 * <p>
 * This class is not thread-safe. Concurrent access must be properly synchronized by its
 * users to ensure proper visibility of changes.
 * <p>
 * This class supports read-only state. Objects that are in read-only state can be
 * read, but can not be changed. No automatic copy-on-write is performed
 * and attempt to change object in read-only state will cause an exception.
 * <p>
 * Any object descending from TransferObject that needs to support read-only state
 * should use {@link #checkReadOnly()} method to check read-only state on each mutator method.
 */
public abstract class TransferObject implements Serializable, Cloneable, CustomSerializable {
    /**
     * Default serialVersionUID of all TransferObject descendants serialized with java
     * serialization mechanism.
     */
    private static final long serialVersionUID = -3616671891765995163L;

    /**
     * Differentiating read-only and read-write objects.
     */
    private transient boolean read_only;

    /**
     * Returns a writable clone of this object if it is in read-only state,
     * or this object itself otherwise.
     */
    public TransferObject change() {
        // A read-only object yields a writable clone, so callers must keep using the returned
        // object.
        return read_only ? (TransferObject) clone() : this;
    }

    protected final void checkIfNull(Object obj) {
        if (obj == null)
            throw new NullPointerException("Parameter can not be null");
    }

    /**
     * Checks for read-only state and throws exception if object is read-only.
     *
     * @throws IllegalStateException if object is in read-only state.
     */
    protected final void checkReadOnly() {
        if (read_only)
            throw new IllegalStateException("read-only");
    }

    /**
     * Creates a clone of this object using {@link #cloneInternal()}.
     * The clone is turned into read-only state, so that its shared contents become
     * read-only, and then the clone itself is made writable again.
     *
     * @throws InternalError if something went wrong.
     */
    public Object clone() {
        try {
            // The base cloneInternal returns null, so subclasses must override it. The resulting
            // NullPointerException on the next line would surface as InternalError.
            TransferObject clone = (TransferObject) cloneInternal();
            // Freezing the clone first makes descendants turn the contents it shares with this
            // object read-only. Only the clone's own flag is then cleared.
            clone.setReadOnly();
            clone.read_only = false;
            return clone;
        } catch (Exception e) {
            throw new InternalError("This cannot happen: " + e);
        }
    }

    /**
     * TransferObject defines <code>equals</code> method based on a class only.
     * Descendants override it as needed to compare their state.
     *
     * @param o the object to be compared to this object.
     */
    public boolean equals(Object o) {
        // Two objects are equal whenever their classes match, so stateless instances of one class
        // are interchangeable.
        return this == o || o != null && o.getClass().equals(getClass());
    }

    protected final boolean isReadOnly() {
        return read_only;
    }

    /**
     * Turns object into read-only state.
     * <p>
     * Descendants are responsible for turning their TransferObject contents
     * into read-only state as well.
     *
     * @return true if object state has been changed (false if object
     * was already in a read-only state)
     */
    public boolean setReadOnly() {
        // Returns false on a repeat call, so overriding methods can skip freezing their contents
        // again.
        if (this.read_only)
            return false;
        read_only = true;
        return true;
    }

    /**
     * Returns string representation of this object including its read-only state.
     */
    public String toString() {
        return "TransferObject{" +
                "read_only=" + read_only +
                '}';
    }

    /**
     * Constructs a diff of this object against an empty object.
     * Default implementation returns this object itself.
     */
    public TransferObject diffEmpty() {
        // Returning this means the whole object serves as its own diff.
        return this;
    }

    /**
     * Constructs a diff of this object against the base object.
     * Default implementation returns this object itself.
     *
     * @param base base object that will be diffed against
     */
    public TransferObject diff(TransferObject base) {
        return this;
    }

    /**
     * Patches this object against an empty object.
     * Default implementation does nothing.
     */
    public void patchEmpty() {
    }

    /**
     * Patches this object against the base object.
     * Default implementation does nothing.
     */
    public void patch(TransferObject base) {
    }

    public void readSelf(CustomInputStream in) throws IOException {
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
    }

    /**
     * Default implementation is consistent with class-based equals().
     */
    public int hashCode() {
        // 0 ensures consistency with equals which requires equal objects to have equal hashcodes
    	return 0;
    }

    protected Object cloneInternal() {
        return null;
    }

    /**
     * Clone template. Overriding implementation has to call parent's implementation.
     */
	protected void copySelf(TransferObject target) {
		// Copies only the flag; subclasses copy their own fields after calling this.
		target.read_only = read_only;
	}
}
