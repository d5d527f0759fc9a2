/*
 * Represents the difference between two sorted lists as three lists: indices of removed elements,
 * newly inserted elements, and a change list with one slot per old element, where a non-null slot
 * marks that element as changed. Counts of old and new elements are derived from the sizes of
 * these lists. Diffing and patching apply the empty-base form to each list. Custom serialization
 * writes a compact bit mask of the non-empty lists and then only those lists, and reading restores
 * them by the same mask.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;

/**
 * A helper for sorted list diff.
 */
public class SortedListTODiff extends DiffableObject implements CustomSerializable {

    // Field set constants.

    private static final int FLD_REMOVE = 1;
    /**
     * Each constant is a separate bit, so the three flags can be combined in one mask: all three
     * lists present gives 1 | 2 | 4 = 7.
     */
    private static final int FLD_INSERT = 2;
    private static final int FLD_CHANGE = 4;

    // Static instance for reuse.

    public static final SortedListTODiff EMPTY;

    static {
    	// Shared instance returned by getEmptyInstance; it is made read-only so that no caller can
    	// fill it with data.
    	EMPTY = new SortedListTODiff();
        EMPTY.setReadOnly();
    }

    // Fields.

    transient IntListTO remove = new IntListTO(0);
    /**
     * Holds the inserted element values in order, unlike remove, which holds int indices.
     */
    transient ListTO insert = new ListTO(0);
    /**
     * Has one entry per element of the old list, so its size is the old element count used by
     * getOldElementsCount.
     */
    transient ListTO change = new ListTO(0);

    // Methods.

    public Object clone() {
        SortedListTODiff result = (SortedListTODiff) super.clone();
        // The copy refers to the same lists as this object, so each one is replaced with its own
        // clone to keep the two diffs independent.
        result.remove = (IntListTO) remove.clone();
        result.insert = (ListTO) insert.clone();
        result.change = (ListTO) change.clone();
        return result;
    }

    protected void diffImpl(DiffableObject base) {
        remove.diffEmpty();
        insert.diffEmpty();
        // Change entries are diffed without their data, unlike the other two lists.
        change.diffEmptyExcludingData();
    }

    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof SortedListTODiff))
            return false;
        SortedListTODiff to = (SortedListTODiff) o;
        if (!remove.equals(to.remove))
            return false;
        if (!insert.equals(to.insert))
            return false;
        if (!change.equals(to.change))
            return false;
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getInsertedCount() {
        return insert.size();
    }

    public Object getInsertedElement(int index) {
        return insert.get(index);
    }

    public int getNewElementsCount() {
        // New size is old size minus removals plus insertions: with 5 old elements, 2 removed and
        // 1 inserted, this gives 5 - 2 + 1 = 4.
        return change.size() - remove.size() + insert.size();
    }

    public int getOldElementsCount() {
        return change.size();
    }

    public int getRemovedCount() {
        return remove.size();
    }

    public int getRemovedIndex(int index) {
        return remove.getInt(index);
    }

    public int hashCode() {
        // Expands to remove + 17 * insert + 289 * change; it uses the same three lists as equals,
        // so equal diffs get equal hash codes.
        return remove.hashCode() + (insert.hashCode() + change.hashCode() * 17) * 17;
    }

    public boolean isChanged(int index) {
        // An empty change list means no element changed, and the check avoids a lookup by index in
        // an empty list.
        return !change.isEmpty() && change.get(index) != null;
    }

    public boolean isEmpty() {
        return remove.isEmpty() && insert.isEmpty() && change.isEmpty();
    }

    protected void patchImpl(DiffableObject base) {
        remove.patchEmpty();
        insert.patchEmpty();
        change.patchEmptyExcludingData();
    }

    /**
     * Read-only state with substates support.
     */
    public boolean setReadOnly() {
        // Returns false without touching the lists when already read-only, so the read-only state
        // is passed to the lists only once.
        if (!super.setReadOnly())
            return false;
        remove.setReadOnly();
        insert.setReadOnly();
        change.setReadOnly();
        return true;
    }

    /**
     * Returns string representation of this diff.
     */
    public String toString() {
        return new StringBuffer("[remove=")
        	.append(remove)
        	.append(", insert=")
        	.append(insert)
        	.append(", change=")
        	.append(change)
        	.append("]")
        	.toString();
    }

    // Internal.

    protected Object cloneInternal() {
        SortedListTODiff clone = new SortedListTODiff();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(SortedListTODiff target) {
    	super.copySelf(target);
        // References are shared rather than copied; clone replaces them with copies afterwards.
        target.remove = remove;
        target.insert = insert;
        target.change = change;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        readSelfCustom(in);
    }

    private void readSelfCustom(CustomInputStream in) throws IOException {
        // Lists whose bit is clear keep their current values, which in a new instance are the
        // empty lists set by the field initializers.
        int fields = in.readCompactInt();
        if ((fields & FLD_REMOVE) != 0)
            remove = (IntListTO) in.readObjectUnsafe();
        if ((fields & FLD_INSERT) != 0)
            insert = (ListTO) in.readObjectUnsafe();
        if ((fields & FLD_CHANGE) != 0)
            change = (ListTO) in.readObjectUnsafe();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        writeSelfCustom(out);
    }

    private void writeSelfCustom(CustomOutputStream out) throws IOException {
        // An empty list adds no bit and is not written, which keeps a diff with nothing in it down
        // to a single compact int.
        int fields = 0;
        if (!remove.isEmpty())
            fields |= FLD_REMOVE;
        if (!insert.isEmpty())
            fields |= FLD_INSERT;
        if (!change.isEmpty())
            fields |= FLD_CHANGE;
        out.writeCompactInt(fields);
        if (!remove.isEmpty())
            out.writeObjectUnsafe(remove);
        if (!insert.isEmpty())
            out.writeObjectUnsafe(insert);
        if (!change.isEmpty())
            out.writeObjectUnsafe(change);
    }
}
