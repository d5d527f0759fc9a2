/*
 * Wraps one boolean plus a flag that tells whether it was ever set, as a DiffableObject that can
 * be cloned, compared and sent over the custom stream. The factories return read-only instances,
 * and a null Boolean maps to the shared EMPTY. readSelf and writeSelf must run at the same
 * protocol version: below 129 both throw, and the inited flag is on the wire only from 130 on.
 */
package com.fenvetro.dxmobile.markets.api.wrap;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class BooleanTO extends DiffableObject implements CustomSerializable {

    /**
     * Default-constructed (inited false, value false) and frozen by setReadOnly in the static
     * block, so every caller can share this one instance.
     */
    public static final BooleanTO EMPTY;

    static {
        EMPTY = new BooleanTO();
        EMPTY.setReadOnly();
    }

    private boolean inited = false;
    private boolean value = false;

    public BooleanTO() {
    }

    /**
     * setValue already sets inited to true, so the setInited call repeats it. setReadOnly comes
     * after both setters because each setter first calls checkReadOnly.
     */
    public static BooleanTO of(boolean value) {
        BooleanTO bto = new BooleanTO();
        bto.setValue(value);
        bto.setInited(true);
        bto.setReadOnly();
        return bto;
    }

    /**
     * A null argument gives EMPTY, while of(false) has inited true, so the two stay apart under
     * equals and isEmpty.
     */
    public static BooleanTO of(Boolean value) {
        return value == null ? EMPTY : of(value.booleanValue());
    }

    @Override
    protected Object cloneInternal() {
        BooleanTO obj = new BooleanTO();
        copySelf(obj);
        return obj;
    }

    protected void copySelf(BooleanTO obj) {
        super.copySelf(obj);
        obj.inited = this.inited;
        obj.value = this.value;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean getValue() {
        return value;
    }

    /**
     * Compares with equals rather than identity, so an instance that is not EMPTY itself can still
     * report empty when its fields and the superclass state match EMPTY's.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    public boolean isInited() {
        return inited;
    }

    public boolean isNotEmpty() {
        return !isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;

        BooleanTO that = (BooleanTO) o;

        if (inited != that.inited)
            return false;
        if (value != that.value)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();

        result = 31 * result + (inited ? 1 : 0);
        result = 31 * result + (value ? 1 : 0);

        return result;
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Streams older than 129 are refused. A version 129 stream has no inited flag, so inited
        // keeps its current value (false on a fresh instance) and only value is read.
        if (version < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.readSelf(in);
        if (version >= 130) {
            inited = in.readBoolean();
        }
        value = in.readBoolean();
    }

    /**
     * Sets inited.
     *
     * Whether this value was initialized or not
     *
     * @param inited inited.
     */
    public void setInited(boolean inited) {
        checkReadOnly();

        this.inited = inited;
    }

    /**
     * Sets value.
     *
     * @param value value.
     */
    public void setValue(boolean value) {
        checkReadOnly();

        // Setting any value, false included, marks the wrapper as initialized, which separates an
        // explicit false from EMPTY.
        this.inited = true;
        this.value = value;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();

        sb.append("BooleanTO");
        sb.append("{inited=").append(inited);
        sb.append(", value=").append(value);
        sb.append(", ").append(super.toString());
        sb.append('}');

        return sb.toString();
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.writeSelf(out);
        // Must mirror readSelf exactly: superclass data, then inited (only at 130 and above), then
        // value.
        if (version >= 130) {
            out.writeBoolean(inited);
        }
        out.writeBoolean(value);
    }

}
