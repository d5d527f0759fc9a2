/*
 * Wraps one int as a DiffableObject so it can be cloned, compared, diffed, patched and sent as a
 * compact int on the custom stream. of(int) returns a read-only instance, and a null Integer maps
 * to the shared read-only EMPTY. Both stream directions refuse protocol versions below 96.
 */
package com.fenvetro.dxmobile.markets.api.wrap;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class IntTO extends DiffableObject implements CustomSerializable {

    /**
     * Holds 0 and is made read-only in the static block so callers can share it.
     */
    public static final IntTO EMPTY;

    static {
        EMPTY = new IntTO();
        EMPTY.setReadOnly();
    }

    private int value = 0;

    public IntTO() {
    }

    /**
     * setValue runs before setReadOnly because setValue calls checkReadOnly first. No flag records
     * that a value was set, so of(0) and EMPTY differ only in whatever the superclass compares.
     */
    public static IntTO of(int value) {
        IntTO ito = new IntTO();
        ito.setValue(value);
        ito.setReadOnly();
        return ito;
    }

    public static IntTO of(Integer value) {
        return value == null ? EMPTY : of(value.intValue());
    }

    @Override
    protected Object cloneInternal() {
        IntTO obj = new IntTO();
        copySelf(obj);
        return obj;
    }

    protected void copySelf(IntTO obj) {
        super.copySelf(obj);
        obj.value = this.value;
    }

    @Override
    protected void diffImpl(DiffableObject reference) {
        super.diffImpl(reference);

        // reference must be an IntTO or this cast throws ClassCastException.
        IntTO ref = (IntTO) reference;

        // The field is overwritten with Util.diff against the reference value, turning this object
        // into the diff.
        value = Util.diff(value, ref.value);
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getValue() {
        return value;
    }

    public boolean isEmpty() {
        // Compares with equals, not identity, so a zero-valued instance can count as empty.
        return equals(EMPTY);
    }

    public boolean isNotEmpty() {
        return !isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;

        IntTO that = (IntTO) o;

        if (value != that.value)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();

        result = 31 * result + value;

        return result;
    }

    @Override
    protected void patchImpl(DiffableObject modification) {
        super.patchImpl(modification);

        IntTO mod = (IntTO) modification;

        // Util.patch combines the current value with the modification's value and stores the
        // result back into this object.
        value = Util.patch(value, mod.value);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 96 are refused, and writeSelf applies the same threshold, so both sides
        // agree on the layout.
        if (version < 96) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.readSelf(in);
        value = in.readCompactInt();
    }

    public void setValue(int value) {
        checkReadOnly();

        this.value = value;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();

        sb.append("IntTO");
        sb.append("{value=").append(value);
        sb.append(", ").append(super.toString());
        sb.append('}');

        return sb.toString();
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 96) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.writeSelf(out);
        out.writeCompactInt(value);
    }

}
