/*
 * Wraps one long as a DiffableObject so it can be cloned, compared, diffed, patched and sent as a
 * compact long on the custom stream. of(long) returns a read-only instance, and a null Long maps
 * to the shared read-only EMPTY. Both stream directions refuse protocol versions below 106.
 */
package com.fenvetro.dxmobile.markets.api.wrap;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class LongTO extends DiffableObject implements CustomSerializable {

    /**
     * Holds 0 and is made read-only in the static block so callers can share it.
     */
    public static final LongTO EMPTY;

    static {
        EMPTY = new LongTO();
        EMPTY.setReadOnly();
    }

    private long value = 0l;

    public LongTO() {
    }

    /**
     * setReadOnly comes last because setValue first calls checkReadOnly.
     */
    public static LongTO of(long value) {
        LongTO ito = new LongTO();
        ito.setValue(value);
        ito.setReadOnly();
        return ito;
    }

    public static LongTO of(Long value) {
        return value == null ? EMPTY : of(value.longValue());
    }

    @Override
    protected Object cloneInternal() {
        LongTO obj = new LongTO();
        copySelf(obj);
        return obj;
    }

    protected void copySelf(LongTO obj) {
        super.copySelf(obj);
        obj.value = this.value;
    }

    @Override
    protected void diffImpl(DiffableObject reference) {
        super.diffImpl(reference);

        // reference must be a LongTO or this cast throws ClassCastException.
        LongTO ref = (LongTO) reference;

        // The field is overwritten with Util.diff against the reference value, turning this object
        // into the diff.
        value = Util.diff(value, ref.value);
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getValue() {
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

        LongTO that = (LongTO) o;

        if (value != that.value)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();

        // The (int) cast keeps only the low 32 bits. For example, 1 and 4294967297 (which is 2^32
        // + 1) hash alike, but equals still tells them apart.
        result = 31 * result + (int) value;

        return result;
    }

    @Override
    protected void patchImpl(DiffableObject modification) {
        super.patchImpl(modification);

        LongTO mod = (LongTO) modification;

        // Util.patch combines the current value with the modification's value and stores the
        // result back.
        value = Util.patch(value, mod.value);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 106 are refused, and writeSelf uses the same threshold, so the compact
        // long is read only where it was written.
        if (version < 106) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.readSelf(in);
        value = in.readCompactLong();
    }

    public void setValue(long value) {
        checkReadOnly();

        this.value = value;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();

        sb.append("LongTO");
        sb.append("{value=").append(value);
        sb.append(", ").append(super.toString());
        sb.append('}');

        return sb.toString();
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 106) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.writeSelf(out);
        out.writeCompactLong(value);
    }

}
