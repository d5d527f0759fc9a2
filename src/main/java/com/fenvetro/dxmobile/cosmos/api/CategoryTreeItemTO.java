/*
 * Describes one node of a category tree: a category string, its path, a key for a localized name,
 * a flag marking the category as empty, the instruments under it and a list of child tree nodes.
 * Like the other transfer objects, it layers clone, equality, diff/patch, read-only freezing and
 * stream serialization on top of DiffableObject, handling superclass state first in each. Unlike
 * CategoryTO, its setters turn null into an empty string or ListTO.EMPTY instead of checking for
 * it, so no setter ever stores null. Serialization needs protocol version 163 or later.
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

public class CategoryTreeItemTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared instance returned by getEmptyInstance, frozen by the static block right after it is
     * built.
     */
    public static final CategoryTreeItemTO EMPTY = new CategoryTreeItemTO();

    static {
        EMPTY.setReadOnly();
    }

    private String category = "";
    private String path = "";
    private String localizedNameKey = "";
    /**
     * Package-private, unlike the other fields, so code in the same package can assign it without
     * going through setEmptyCategory and its read-only check.
     */
    boolean emptyCategory = false;

    /**
     * Both lists start as the shared ListTO.EMPTY and are replaced only through a setter, a patch
     * or a stream read.
     */
    private ListTO instruments = ListTO.EMPTY;
    private ListTO treeNodeList = ListTO.EMPTY;

    public String getCategory() {
        return category;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ListTO getInstruments() {
        return instruments;
    }

    public String getLocalizedNameKey() {
        return localizedNameKey;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns the treeNodeList field, the same one setTreeNodeList assigns.
     */
    public ListTO getTreeNodeMap() {
        return treeNodeList;
    }

    public boolean isEmptyCategory() {
        return emptyCategory;
    }

    /**
     * A null argument is stored as the empty string, so equals, hashCode and writeSelf still see a
     * non-null value; the other string setters follow the same rule.
     */
    public void setCategory(String category) {
        checkReadOnly();
        this.category = category == null ? "" : category;
    }

    public void setEmptyCategory(boolean emptyCategory) {
        checkReadOnly();
        this.emptyCategory = emptyCategory;
    }

    /**
     * A null list is replaced by ListTO.EMPTY, and setTreeNodeList does the same, so setReadOnly
     * can call setReadOnly on both lists without a null check.
     */
    public void setInstruments(ListTO instruments) {
        checkReadOnly();
        this.instruments = instruments == null ? ListTO.EMPTY : instruments;
    }

    public void setLocalizedNameKey(String localizedNameKey) {
        checkReadOnly();
        this.localizedNameKey = localizedNameKey == null ? "" : localizedNameKey;
    }

    public void setPath(String path) {
        checkReadOnly();
        this.path = path == null ? "" : path;
    }

    public void setTreeNodeList(ListTO treeNodeList) {
        checkReadOnly();
        this.treeNodeList = treeNodeList == null ? ListTO.EMPTY : treeNodeList;
    }

    /**
     * Builds a fresh instance with the no-arg constructor and lets copySelf fill both superclass
     * and own state.
     */
    protected Object cloneInternal() {
        CategoryTreeItemTO cloned = new CategoryTreeItemTO();
        copySelf(cloned);
        return cloned;
    }

    /**
     * Shallow copy: the clone shares the same instruments and treeNodeList objects with this one,
     * so freezing either object's lists affects both.
     */
    protected void copySelf(CategoryTreeItemTO cloned) {
        super.copySelf(cloned);
        cloned.category = category;
        cloned.path = path;
        cloned.localizedNameKey = localizedNameKey;
        cloned.emptyCategory = emptyCategory;
        cloned.instruments = instruments;
        cloned.treeNodeList = treeNodeList;
    }

    /**
     * Superclass step first, then each string and list field goes through Util.diff against the
     * matching field of delta; patchImpl applies Util.patch to the same fields in the same order.
     */
    protected void diffImpl(DiffableObject delta) {
        super.diffImpl(delta);
        CategoryTreeItemTO diff = (CategoryTreeItemTO)delta;
        category = (String)Util.diff(category, diff.category);
        instruments = (ListTO)Util.diff(instruments, diff.instruments);
        localizedNameKey = (String)Util.diff(localizedNameKey, diff.localizedNameKey);
        path = (String)Util.diff(path, diff.path);
        treeNodeList = (ListTO)Util.diff(treeNodeList, diff.treeNodeList);
    }

    /**
     * Checks superclass state first, then compares fields null-safely, with emptyCategory compared
     * directly as a primitive.
     */
    public boolean equals(Object o$) {
        if (!super.equals(o$)) return false;
        CategoryTreeItemTO that$ = (CategoryTreeItemTO)o$;
        if (category != null ? !category.equals(that$.category) : that$.category != null) return false;
        if (emptyCategory != that$.emptyCategory) return false;
        if (instruments != null ? !instruments.equals(that$.instruments) : that$.instruments != null) return false;
        if (localizedNameKey != null ? !localizedNameKey.equals(that$.localizedNameKey) :
                that$.localizedNameKey != null) return false;
        if (path != null ? !path.equals(that$.path) : that$.path != null) return false;
        if (treeNodeList != null ? !treeNodeList.equals(that$.treeNodeList) : that$.treeNodeList != null) return false;
        return true;
    }

    /**
     * Uses the same fields as equals, and the boolean contributes 1 or 0. For example, two objects
     * that differ only in emptyCategory get hashes that differ by 31^4 = 923521, because four more
     * fields each multiply by 31 after it.
     */
    public int hashCode() {
        int hash$ = super.hashCode();
        hash$ = 31 * hash$ + (category != null ? category.hashCode() : 0);
        hash$ = 31 * hash$ + ((emptyCategory) ? 1 : 0);
        hash$ = 31 * hash$ + (instruments != null ? instruments.hashCode() : 0);
        hash$ = 31 * hash$ + (localizedNameKey != null ? localizedNameKey.hashCode() : 0);
        hash$ = 31 * hash$ + (path != null ? path.hashCode() : 0);
        hash$ = 31 * hash$ + (treeNodeList != null ? treeNodeList.hashCode() : 0);
        return hash$;
    }

    protected void patchImpl(DiffableObject delta) {
        super.patchImpl(delta);
        CategoryTreeItemTO diff = (CategoryTreeItemTO)delta;
        category = (String)Util.patch(category, diff.category);
        instruments = (ListTO)Util.patch(instruments, diff.instruments);
        localizedNameKey = (String)Util.patch(localizedNameKey, diff.localizedNameKey);
        path = (String)Util.patch(path, diff.path);
        treeNodeList = (ListTO)Util.patch(treeNodeList, diff.treeNodeList);
    }

    /**
     * Reads in the order writeSelf writes: superclass state, category, emptyCategory, instruments,
     * localizedNameKey, path, treeNodeList. Any version below 163 throws InvalidObjectException
     * before anything is read.
     */
    public void readSelf(CustomInputStream in$) throws IOException {
        int version$ = in$.getProtocolVersion();
        if (version$ >= 163) {
            super.readSelf(in$);
            category = in$.readString();
            emptyCategory = in$.readBoolean();
            instruments = (ListTO)in$.readCustomSerializable();
            localizedNameKey = in$.readString();
            path = in$.readString();
            treeNodeList = (ListTO)in$.readCustomSerializable();
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                    version$);
        }
    }

    /**
     * Freezes both child lists only when super.setReadOnly returns true, and passes that result
     * back.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            instruments.setReadOnly();
            treeNodeList.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return "CategoryTreeItemTO" + "{" +
                "category=" + category + ", " +
                "emptyCategory=" + emptyCategory + ", " +
                "instruments=" + instruments + ", " +
                "localizedNameKey=" + localizedNameKey + ", " +
                "path=" + path + ", " +
                "treeNodeList=" + treeNodeList + ", " +
                super.toString() +
                "}";
    }

    /**
     * Writes superclass state and then the six fields in the order readSelf expects, so a change
     * to one method needs the same change in the other.
     */
    public void writeSelf(CustomOutputStream out$) throws IOException {
        int version$ = out$.getProtocolVersion();
        if (version$ >= 163) {
            super.writeSelf(out$);
            out$.writeString(category);
            out$.writeBoolean(emptyCategory);
            out$.writeCustomSerializable(instruments);
            out$.writeString(localizedNameKey);
            out$.writeString(path);
            out$.writeCustomSerializable(treeNodeList);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                    version$);
        }
    }
}
