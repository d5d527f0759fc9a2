/*
 * Carries a request for position data whose only payload is the dummy string, so the request
 * exists mainly to be sent, diffed and compared through the ChangeRequest machinery. writeSelf
 * writes dummy after the superclass part, and readSelf reads it back in the same order with no
 * protocol-version gate.
 */
package com.fenvetro.dxmarket.api.position;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class PositionsRequestTO extends ChangeRequest implements CustomSerializable {
    /**
     * Defaults to an empty string, the same value EMPTY holds, so a new instance matches EMPTY on
     * this field.
     */
    private String dummy = "";

    public static final PositionsRequestTO EMPTY = new PositionsRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    public String getDummy() {
        return dummy;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Emptiness is decided by a full equals against EMPTY, so it depends on the superclass state
     * as well as on dummy.
     */
    @Override
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        dummy = in.readString();
    }

    /**
     * Unlike the PositionTO setters, this does not map null to a default; it passes the value to
     * checkIfNull before assigning it.
     */
    public void setDummy(String dummy) {
        checkReadOnly();
        checkIfNull(dummy);
        this.dummy = dummy;
    }

    /**
     * Returns fixed text regardless of dummy or the superclass state.
     */
    public String toString() {
        return "PositionsRequest{}";
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeString(dummy);
    }

    @Override
    protected void diffImpl(DiffableObject diffableObject) {
        super.diffImpl(diffableObject);
        PositionsRequestTO positionsRequest = (PositionsRequestTO) diffableObject;
        dummy = (String) Util.diff(dummy, positionsRequest.dummy);
    }

    @Override
    protected Object cloneInternal() {
        PositionsRequestTO clone = new PositionsRequestTO();
        copySelf(clone);
        return clone;
    }

    /**
     * dummy is a String, so sharing its reference in the copy is enough.
     */
    protected void copySelf(PositionsRequestTO target) {
        super.copySelf(target);
        target.dummy = dummy;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        PositionsRequestTO that = (PositionsRequestTO) obj;
        if (dummy != null ? !dummy.equals(that.dummy) : that.dummy != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject diffableObject) {
        super.patchImpl(diffableObject);
        PositionsRequestTO positionsRequest = (PositionsRequestTO) diffableObject;
        dummy = (String) Util.patch(dummy, positionsRequest.dummy);
    }
}
