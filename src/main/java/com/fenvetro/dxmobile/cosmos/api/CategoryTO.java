/*
 * Carries one category as a value object: an id, a display name, a path and a list of
 * subcategories. The object can be cloned, compared, diffed against and patched from another
 * instance, frozen, and written to or read from the custom stream format. Each of these operations
 * first delegates to DiffableObject and then handles the four own fields, so superclass state
 * comes first in comparisons, deltas and the byte stream. Reads and writes need protocol version
 * 55 or later, and the id goes on the stream only from version 105.
 */
package com.fenvetro.dxmobile.cosmos.api;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CategoryTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared instance returned by getEmptyInstance; it is marked read-only in the static block
     * right after construction, so every caller receives it already frozen.
     */
    public static final CategoryTO EMPTY = new CategoryTO();

    static {
        EMPTY.setReadOnly();
    }

    private String path = "";
    private String categoryName = "";
    private String categoryId = "";
    /**
     * Starts as the shared ListTO.EMPTY rather than a fresh list, so every new CategoryTO points
     * at that one instance until a setter, patch or read replaces it.
     */
    private ListTO subCategories = ListTO.EMPTY;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getPath() {
        return path;
    }

    public ListTO getSubCategories() {
        return subCategories;
    }

    /**
     * Each setter runs checkReadOnly and then checkIfNull before assigning, so if either check
     * throws, the field keeps its old value.
     */
    public void setCategoryId(String categoryId) {
        checkReadOnly();
        checkIfNull(categoryId);
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        checkReadOnly();
        checkIfNull(categoryName);
        this.categoryName = categoryName;
    }

    public void setPath(String path) {
        checkReadOnly();
        checkIfNull(path);
        this.path = path;
    }

    public void setSubCategories(ListTO subCategories) {
        checkReadOnly();
        checkIfNull(subCategories);
        this.subCategories = subCategories;
    }
    /**
     * Builds a fresh instance with the no-arg constructor and lets copySelf fill both superclass
     * and own state.
     */
    protected Object cloneInternal() {
        CategoryTO cloned = new CategoryTO();
        copySelf(cloned);
        return cloned;
    }

    /**
     * Copies field references, not contents: the clone and this object share the same
     * subCategories list, so freezing one through setReadOnly also reaches the list the other
     * sees.
     */
    protected void copySelf(CategoryTO cloned) {
        super.copySelf(cloned);
        cloned.path = path;
        cloned.categoryName = categoryName;
        cloned.categoryId = categoryId;
        cloned.subCategories = subCategories;
    }
    /**
     * Runs the superclass step first, then passes each own field together with the matching field
     * of delta through Util.diff and stores the result; patchImpl below walks the same four fields
     * with Util.patch.
     */
    protected void diffImpl(DiffableObject delta) {
        super.diffImpl(delta);
        CategoryTO diff = (CategoryTO)delta;
        categoryId = (String)Util.diff(categoryId, diff.categoryId);
        categoryName = (String)Util.diff(categoryName, diff.categoryName);
        path = (String)Util.diff(path, diff.path);
        subCategories = (ListTO)Util.diff(subCategories, diff.subCategories);
    }
    /**
     * Checks superclass state first, then compares each field null-safely; keep the field set here
     * in step with hashCode so that equal objects hash alike.
     */
    public boolean equals(Object o$) {
        if (!super.equals(o$)) return false;
        CategoryTO that$ = (CategoryTO)o$;
        if (categoryId != null ? !categoryId.equals(that$.categoryId) : that$.categoryId != null) return false;
        if (categoryName != null ? !categoryName.equals(that$.categoryName) : that$.categoryName != null) return false;
        if (path != null ? !path.equals(that$.path) : that$.path != null) return false;
        if (subCategories != null ? !subCategories.equals(that$.subCategories) : that$.subCategories != null) return false;
        return true;
    }
    public int hashCode() {
        int hash$ = super.hashCode();
        hash$ = 31 * hash$ + (categoryId != null ? categoryId.hashCode() : 0);
        hash$ = 31 * hash$ + (categoryName != null ? categoryName.hashCode() : 0);
        hash$ = 31 * hash$ + (path != null ? path.hashCode() : 0);
        hash$ = 31 * hash$ + (subCategories != null ? subCategories.hashCode() : 0);
        return hash$;
    }
    protected void patchImpl(DiffableObject delta) {
        super.patchImpl(delta);
        CategoryTO diff = (CategoryTO)delta;
        categoryId = (String)Util.patch(categoryId, diff.categoryId);
        categoryName = (String)Util.patch(categoryName, diff.categoryName);
        path = (String)Util.patch(path, diff.path);
        subCategories = (ListTO)Util.patch(subCategories, diff.subCategories);
    }
    /**
     * Fields are read in exactly the order writeSelf writes them. Versions below 55 throw before
     * anything is read. From 55 to 104 no categoryId is on the stream, so it keeps its current
     * value, which is the default on a new object. Version 105 or later reads the id before the
     * name.
     */
    public void readSelf(CustomInputStream in$) throws IOException {
        int version$ = in$.getProtocolVersion();
        if (version$ >= 55) {
            super.readSelf(in$);
            if (version$ >= 105) categoryId = in$.readString();
            categoryName = in$.readString();
            path = in$.readString();
            subCategories = (ListTO)in$.readCustomSerializable();
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version$);
        }
    }
    /**
     * subCategories is frozen only when super.setReadOnly returns true, and that same boolean is
     * passed back to the caller.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            subCategories.setReadOnly();
            return true;
        }
        return false;
    }
    public String toString() {
        return "CategoryTO" + "{" +
            "categoryId=" + categoryId + ", " +
            "categoryName=" + categoryName + ", " +
            "path=" + path + ", " +
            "subCategories=" + subCategories + ", " +
            super.toString() +
        "}";
    }
    /**
     * Mirror of readSelf. For example, an object written at version 100 sends superclass state,
     * name, path and list only, and a reader at that same version expects exactly those, so the
     * guard on 105 must match on both sides.
     */
    public void writeSelf(CustomOutputStream out$) throws IOException {
        int version$ = out$.getProtocolVersion();
        if (version$ >= 55) {
            super.writeSelf(out$);
            if (version$ >= 105) out$.writeString(categoryId);
            out$.writeString(categoryName);
            out$.writeString(path);
            out$.writeCustomSerializable(subCategories);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version$);
        }
    }
}
