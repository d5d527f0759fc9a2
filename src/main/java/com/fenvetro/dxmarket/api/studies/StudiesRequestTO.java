/*
 * A change request with a single String field, dummy, which this class only stores, compares,
 * diffs, patches and sends; giving it a new value makes the request unequal to its previous state.
 * EMPTY is frozen at class load and isEmpty compares against it. setDummy passes values through
 * checkIfNull before storing.
 */
package com.fenvetro.dxmarket.api.studies;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Asks for the studies (indicators) the server offers.
 */
public class StudiesRequestTO extends ChangeRequest implements CustomSerializable {

    public static final StudiesRequestTO EMPTY = new StudiesRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Changed to ask again.
     */
    private String dummy = "";

    public StudiesRequestTO() {
    }

    public String getDummy() {
        return dummy;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Compares the whole object with EMPTY, so the result depends on dummy and on whatever
     * super.equals compares.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    public void setDummy(String value) {
        checkReadOnly();
        checkIfNull(value);
        dummy = value;
    }

    protected Object cloneInternal() {
        StudiesRequestTO to = new StudiesRequestTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(StudiesRequestTO to) {
        super.copySelf(to);
        to.dummy = dummy;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        StudiesRequestTO that = (StudiesRequestTO) base;
        // dummy is run through Util.diff against the base's value, and patchImpl runs Util.patch
        // on it the same way; both results are cast back to String.
        dummy = (String) Util.diff(dummy, that.dummy);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        StudiesRequestTO that = (StudiesRequestTO) base;
        dummy = (String) Util.patch(dummy, that.dummy);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        StudiesRequestTO that = (StudiesRequestTO) o;
        if (dummy != null ? !dummy.equals(that.dummy) : that.dummy != null)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        // dummy's String hash is mixed into the superclass hash with the usual 31 multiplier, and
        // a null dummy adds 0.
        h = 31 * h + (dummy != null ? dummy.hashCode() : 0);
        return h;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("StudiesRequestTO{");
        sb.append("dummy=").append(dummy).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        // Reads the single field right after the superclass data, in the same place writeSelf
        // writes it.
        dummy = in.readString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeString(dummy);
    }
}
