/*
 * Holds a request for a node of the instrument tree, given by a path string, plus a second string
 * field named dummy. It follows the same pattern as the tree node class: guarded setters, a frozen
 * shared EMPTY default, and field-by-field clone, diff, patch, equals and hashCode layered on
 * ChangeRequest. Its binary form is dummy then path, for protocol versions 8 and above.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class InstrumentTreeRequestTO extends ChangeRequest implements CustomSerializable {
    /**
     * Read-only default used by getEmptyInstance and isEmpty, and as the initial request held by
     * InstrumentTreeResponseTO.
     */
    public static final InstrumentTreeRequestTO EMPTY = new InstrumentTreeRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Both start empty, and the setters call checkIfNull before assigning.
     */
    private String path = "";
    private String dummy = "";

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Compares with EMPTY by value rather than identity, so a new instance whose dummy and path
     * are both empty and whose superclass state matches EMPTY's also counts as empty.
     */
    public boolean isEmpty() {
        return this.equals(EMPTY);
    }

    //GEN-BEGIN:getDummy
    public String getDummy() {
        return dummy;
    }

    //GEN-END:getDummy

    //GEN-BEGIN:getPath
    public String getPath() {
        return path;
    }

    //GEN-END:getPath

    //GEN-BEGIN:setDummy
    public void setDummy(String dummy) {
        checkReadOnly();
        checkIfNull(dummy);
        this.dummy = dummy;
    }

    //GEN-END:setDummy

    //GEN-BEGIN:setPath
    public void setPath(String path) {
        checkReadOnly();
        checkIfNull(path);
        this.path = path;
    }

    //GEN-END:setPath

    protected Object cloneInternal() {
        InstrumentTreeRequestTO dst = new InstrumentTreeRequestTO();
        copySelf(dst);
        return dst;
    }

    //GEN-BEGIN:copySelf
    protected void copySelf(InstrumentTreeRequestTO dst) {
        super.copySelf(dst);

        dst.path = path;

        // Strings are copied by reference, which is enough because String is immutable.
        dst.dummy = dummy;
    }

    //GEN-END:copySelf

    //GEN-BEGIN:diffImpl
    protected void diffImpl(DiffableObject editable) {
        super.diffImpl(editable);
        InstrumentTreeRequestTO prev = (InstrumentTreeRequestTO) editable;

        dummy = (java.lang.String) Util.diff(dummy, prev.dummy);
        path = (java.lang.String) Util.diff(path, prev.path);
    }

    //GEN-END:diffImpl

    //GEN-BEGIN:equals
    public boolean equals(Object obj) {
        // Superclass state is compared before dummy and path; the cast assumes obj is of this type
        // once super.equals has passed.
        if (!super.equals(obj))
            return false;
        InstrumentTreeRequestTO that = (InstrumentTreeRequestTO) obj;

        if (dummy != null ? !dummy.equals(that.dummy) : that.dummy != null) {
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
        // Same fields and order as equals, combined with a multiply-by-31 fold.
        int result = super.hashCode();

        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);

        result = 31 * result + (path != null ? path.hashCode() : 0);
        return result;
    }

    //GEN-END:hashCode

    //GEN-BEGIN:patchImpl
    protected void patchImpl(DiffableObject editable) {
        super.patchImpl(editable);
        InstrumentTreeRequestTO prev = (InstrumentTreeRequestTO) editable;

        dummy = (java.lang.String) Util.patch(dummy, prev.dummy);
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
        // Read order dummy then path must mirror writeSelf; there are no per-field version gates,
        // only the minimum of 8 checked above.
        dummy = in.readString();
        path = in.readString();
    }

    //GEN-END:readSelf

    //GEN-BEGIN:toString
    public String toString() {
        return "InstrumentTreeRequestTO{" +
                "dummy=" + dummy + ", " +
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
        out.writeString(dummy);
        out.writeString(path);
    }

    //GEN-END:writeSelf
}
