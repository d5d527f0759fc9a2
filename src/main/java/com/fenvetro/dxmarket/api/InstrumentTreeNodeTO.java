/*
 * Carries one node of an instrument tree: path, name and id strings, a leaf flag and a list of
 * instruments. Setters refuse changes once the object is read-only, and freezing it also freezes
 * the instruments list; the shared EMPTY instance is frozen at class load and serves as the
 * default. Cloning, diff and patch work field by field after the superclass has handled its own
 * state. The binary form writes fields in a fixed order, with id and name present only from
 * certain protocol versions, so readSelf and writeSelf must change together.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class InstrumentTreeNodeTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared read-only default returned by getEmptyInstance and used as the initial node in
     * InstrumentTreeResponseTO; the checkReadOnly call in each setter keeps it from being mutated.
     */
    public static final InstrumentTreeNodeTO EMPTY = new InstrumentTreeNodeTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Non-null defaults: strings start empty and instruments starts as the shared ListTO.EMPTY,
     * and the setters call checkIfNull before assigning.
     */
    private String path = "";
    private String name = "";
    private String id = "";
    private ListTO instruments = ListTO.EMPTY;
    private boolean isLeaf;

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    //GEN-BEGIN:getId
    public String getId() {
        return id;
    }

    //GEN-END:getId

    //GEN-BEGIN:getInstruments
    public ListTO<InstrumentTO> getInstruments() {
        return instruments;
    }

    //GEN-END:getInstruments

    //GEN-BEGIN:getName
    public String getName() {
        return name;
    }

    //GEN-END:getName

    //GEN-BEGIN:getPath
    public String getPath() {
        return path;
    }

    //GEN-END:getPath

    //GEN-BEGIN:isLeaf
    public boolean isLeaf() {
        return isLeaf;
    }

    //GEN-END:isLeaf

    //GEN-BEGIN:setId
    public void setId(String id) {
        checkReadOnly();
        checkIfNull(id);
        this.id = id;
    }

    //GEN-END:setId

    //GEN-BEGIN:setInstruments
    public void setInstruments(ListTO instruments) {
        checkReadOnly();
        checkIfNull(instruments);
        this.instruments = instruments;
    }

    //GEN-END:setInstruments

    //GEN-BEGIN:setLeaf
    public void setLeaf(boolean leaf) {
        checkReadOnly();
        isLeaf = leaf;
    }

    //GEN-END:setLeaf

    //GEN-BEGIN:setName
    public void setName(String name) {
        checkReadOnly();
        checkIfNull(name);
        this.name = name;
    }

    //GEN-END:setName

    //GEN-BEGIN:setPath
    public void setPath(String path) {
        checkReadOnly();
        checkIfNull(path);
        this.path = path;
    }

    //GEN-END:setPath

    //GEN-BEGIN:setReadOnly
    public boolean setReadOnly() {
        // The nested list is frozen only when super.setReadOnly returns true; on false this
        // returns without touching instruments.
        if (super.setReadOnly()) {
            instruments.setReadOnly();
            return true;
        }
        return false;
    }

    //GEN-END:setReadOnly

    protected Object cloneInternal() {
        InstrumentTreeNodeTO dst = new InstrumentTreeNodeTO();
        copySelf(dst);
        return dst;
    }

    //GEN-BEGIN:copySelf
    protected void copySelf(InstrumentTreeNodeTO dst) {
        super.copySelf(dst);

        dst.path = path;

        dst.name = name;

        dst.id = id;

        // Reference copy: the clone and the source share the same instruments list.
        dst.instruments = instruments;

        dst.isLeaf = isLeaf;
    }

    //GEN-END:copySelf

    //GEN-BEGIN:diffImpl
    protected void diffImpl(DiffableObject editable) {
        super.diffImpl(editable);
        InstrumentTreeNodeTO prev = (InstrumentTreeNodeTO) editable;

        // Each reference field is replaced by the result of Util.diff against the same field of
        // prev, after the superclass has processed its own state.
        id = (java.lang.String) Util.diff(id, prev.id);
        instruments = (com.fenvetro.mobtr.api.ListTO) Util.diff(instruments, prev.instruments);
        name = (java.lang.String) Util.diff(name, prev.name);
        path = (java.lang.String) Util.diff(path, prev.path);
    }

    //GEN-END:diffImpl

    //GEN-BEGIN:equals
    public boolean equals(Object obj) {
        // Compares superclass state first, then id, instruments, isLeaf, name and path; the cast
        // assumes obj is an InstrumentTreeNodeTO once super.equals has returned true.
        if (!super.equals(obj))
            return false;
        InstrumentTreeNodeTO that = (InstrumentTreeNodeTO) obj;

        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        if (instruments != null ? !instruments.equals(that.instruments) : that.instruments != null) {
            return false;
        }
        if (isLeaf != that.isLeaf) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (path != null ? !path.equals(that.path) : that.path != null) {
            return false;
        }
        return true;
    }

    //GEN-END:equals

    //GEN-BEGIN:hashCode
    public int hashCode() {
        // Folds the same fields as equals in the same order, multiplying by 31 at each step, with
        // isLeaf counted as 1 or 0, so equal objects get equal hashes.
        int result = super.hashCode();

        result = 31 * result + (id != null ? id.hashCode() : 0);

        result = 31 * result + (instruments != null ? instruments.hashCode() : 0);

        result = 31 * result + (isLeaf ? 1 : 0);

        result = 31 * result + (name != null ? name.hashCode() : 0);

        result = 31 * result + (path != null ? path.hashCode() : 0);
        return result;
    }

    //GEN-END:hashCode

    //GEN-BEGIN:patchImpl
    protected void patchImpl(DiffableObject editable) {
        super.patchImpl(editable);
        InstrumentTreeNodeTO prev = (InstrumentTreeNodeTO) editable;

        id = (java.lang.String) Util.patch(id, prev.id);
        instruments = (com.fenvetro.mobtr.api.ListTO) Util.patch(instruments, prev.instruments);
        name = (java.lang.String) Util.patch(name, prev.name);
        path = (java.lang.String) Util.patch(path, prev.path);
    }

    //GEN-END:patchImpl

    //GEN-BEGIN:readSelf
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 8) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
        // Field order must match writeSelf exactly: id (from version 105), instruments, isLeaf,
        // name (from version 45), path. At version 60, for example, id is not read and keeps its
        // empty default while name is read.
        if (version >= 105) {
            id = in.readString();
        }
        instruments = (com.fenvetro.mobtr.api.ListTO) in.readCustomSerializable();
        isLeaf = in.readBoolean();
        if (version >= 45) {
            name = in.readString();
        }
        path = in.readString();
    }

    //GEN-END:readSelf

    //GEN-BEGIN:toString
    public String toString() {
        return "InstrumentTreeNodeTO{" +
                "id=" + id + ", " +
                "instruments=" + instruments + ", " +
                "isLeaf=" + isLeaf + ", " +
                "name=" + name + ", " +
                "path=" + path + ", " +
                super.toString() +
                "}";
    }

    //GEN-END:toString

    //GEN-BEGIN:writeSelf
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 8) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
        // These version gates must stay identical to readSelf; a field written under one condition
        // and read under another shifts every later field.
        if (version >= 105) {
            out.writeString(id);
        }
        out.writeCustomSerializable(instruments);
        out.writeBoolean(isLeaf);
        if (version >= 45) {
            out.writeString(name);
        }
        out.writeString(path);
    }

    //GEN-END:writeSelf
}
