package com.fenvetro.mobtr.api;

import java.io.IOException;

/**
 * A version of 0 marks an incomplete object, meaning a diff or a freshly read one. Complete
 * objects carry versions 1 through 0xFFFF.
 */
public abstract class DiffableObject extends TransferObject implements CustomSerializable {

    private static final long serialVersionUID = -2720111539541774561L;

    // ========== Instance Fields ==========
    private transient char version = 1;

    // ========== Public Class and Instance Methods ==========
    /**
     * Clones object. Cloning of uncompleted object is forbidden.
     */
    public Object clone() {
        checkIncomplete();
        return super.clone();
    }

    /**
     * Diffs object against empty one.
     */
    public final TransferObject diffEmpty() {
        return diff(getEmptyInstance());
    }

    /**
     * Checks objects for equality. Comparing an uncompleted object is forbidden.
     */
    public boolean equals(Object o) {
        checkIncomplete();
        return super.equals(o);
    }

    /**
     * Returns object version.
     */
    public final int getObjectVersion() {
        return version;
    }

    /**
     * Returns whether object is complete.
     */
    public final boolean isComplete() {
        return version != 0;
    }

    /**
     * Patches uncompleted object with object argument.
     */
    public final void patch(TransferObject diff) {
        // Only an incomplete object is patched. On a complete one this call does nothing.
        if (version != 0)
            return;
        // The diff is made read-only before it is applied, and it must itself be complete.
        diff.setReadOnly();
        DiffableObject diffObj = (DiffableObject) diff;
        diffObj.checkIncomplete();
        patchImpl(diffObj);
        int vd = diffObj.version;
        // The patched object takes the diff's version plus one, so 7 becomes 8. 0xFFFF wraps to 1
        // so the result never reads as incomplete.
        version = (char) (vd == 0xFFFF ? 1 : vd + 1);
        setReadOnly();
    }

    /**
     * Patches object with empty one.
     */
    public final void patchEmpty() {
        patch(getEmptyInstance());
    }

    /**
     * Sets object to readonly state if does not set already.
     */
    public boolean setReadOnly() {
        checkIncomplete();
        return super.setReadOnly();
    }

    /**
     * Writes object to String.
     */
    public String toString() {
        return "DiffableObject{" + super.toString() + "}";
    }

    // ========== Protected Class and Instance Methods ==========

    /**
     * Checks whether current object is complete.
     */
    protected final void checkIncomplete() {
        if (version == 0) {
            throw new IllegalStateException("incomplete");
        }
    }

    protected Object cloneInternal() {
        return null;
    }

    /**
     * Copies fields to params.
     */
    protected void copySelf(DiffableObject to) {
        super.copySelf(to);
        to.version = version;
    }

    /**
     * Diffs object against object argument.
     */
    protected void diffImpl(DiffableObject diff) {}

    /**
     * Returns empty object instance.
     */
    public abstract DiffableObject getEmptyInstance();

    /**
     * Patches object with object argument.
     */
    protected void patchImpl(DiffableObject diff) {}

    /**
     * Diffs objects and sets object version to 0.
     */
    public final TransferObject diff(TransferObject to) {
        // A read-only object is cloned, and the clone becomes the diff, leaving this object
        // untouched.
        if (isReadOnly())
            return ((DiffableObject) clone()).diff(to);
        checkIncomplete();
        DiffableObject diff = (DiffableObject) to;
        diff.checkIncomplete();
        diffImpl(diff);
        // The returned object carries version 0, so clone, equals and setReadOnly reject it
        // through checkIncomplete.
        version = 0;
        return this;
    }

    /**
     * Reads object; the result is marked as uncompleted.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        readSelfCustom(in);
    }

    /**
     * Marks object as uncompleted.
     */
    private void readSelfCustom(CustomInputStream in) {
        // Whatever was read stays incomplete until it is patched.
        version = 0;
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        writeSelfCustom(out);
    }

    private void writeSelfCustom(CustomOutputStream out) {}

}
