/*
 * Wraps one String as a DiffableObject so it can be cloned, compared, diffed, patched and sent on
 * the custom stream. of(String) collapses null and "" into the shared read-only EMPTY and
 * otherwise returns a read-only instance, while the String constructor gives a mutable one that
 * maps null to "". Both stream directions refuse protocol versions below 96.
 */
package com.fenvetro.dxmobile.markets.api.wrap;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StringTO extends DiffableObject implements CustomSerializable {

    public static final StringTO EMPTY;

    static {
        EMPTY = new StringTO();
        EMPTY.setReadOnly();
    }

    /**
     * Starts as "", so EMPTY holds the empty string, not null.
     */
    private String value = "";

    public StringTO() {
    }

    public static StringTO of(String value) {
        // null and "" give the same EMPTY instance, so a caller cannot tell them apart afterwards.
        if (value == null || value.isEmpty()) {
            return EMPTY;
        }
        StringTO ito = new StringTO();
        // Assigns the field directly rather than through setValue, which would run checkReadOnly
        // and checkIfNull.
        ito.value = value;
        ito.setReadOnly();
        return ito;
    }

    @Override
    protected Object cloneInternal() {
        StringTO obj = new StringTO();
        copySelf(obj);
        return obj;
    }

    protected void copySelf(StringTO obj) {
        super.copySelf(obj);
        obj.value = this.value;
    }

    @Override
    protected void diffImpl(DiffableObject reference) {
        super.diffImpl(reference);

        StringTO ref = (StringTO) reference;

        // The cast back to String is needed because the result of Util.diff is assigned to a
        // String field through an explicit cast.
        value = (String) Util.diff(value, ref.value);
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getValue() {
        return value;
    }

    public boolean isEmpty() {
        return equals(EMPTY);
    }

    public boolean isNotEmpty() {
        return !isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;

        StringTO that = (StringTO) o;

        // The comparison handles null on either side and treats two null values as equal.
        if (value != null ? !value.equals(that.value) : that.value != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();

        // A null value contributes 0, which matches the null handling in equals.
        result = 31 * result + (value != null ? value.hashCode() : 0);

        return result;
    }

    @Override
    protected void patchImpl(DiffableObject modification) {
        super.patchImpl(modification);

        StringTO mod = (StringTO) modification;

        value = (String) Util.patch(value, mod.value);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 96) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.readSelf(in);
        // Whatever readString returns is stored as is, and no null check runs here.
        value = in.readString();
    }

    public void setValue(String value) {
        // The field is assigned only after both checks have run.
        checkReadOnly();
        checkIfNull(value);
        this.value = value;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();

        sb.append("StringTO");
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
        out.writeString(value);
    }

    /**
     * Unlike of(String), this constructor never returns EMPTY and does not call setReadOnly. For
     * example, new StringTO(null) stores "" in a new instance.
     */
    public StringTO(String value) {
        this.value = value == null ? "" : value;
    }

}
