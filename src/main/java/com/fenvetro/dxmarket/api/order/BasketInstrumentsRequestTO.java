package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Request for basket instruments.
 */
public class BasketInstrumentsRequestTO extends ChangeRequest implements CustomSerializable {
    public static final BasketInstrumentsRequestTO EMPTY = new BasketInstrumentsRequestTO();

    static {
        // make the shared EMPTY instance immutable
        EMPTY.setReadOnly();
    }

    /**
     * Defaults to 0, which is what EMPTY holds.
     */
    private long timestamp;

    /**
     * Returns unmodifiable instance singleton of empty basket instruments request.
     * @return unmodifiable empty basket instruments request. If a method needs to
     * return an empty basket instruments request then it should use EMPTY constant
     * instead of creating a new instance of BasketInstrumentsRequestTO.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns appropriate value in this request.
     * @return value of 'timestamp' parameter in this request
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns true if this request contains no data.
     *
     * @return true if this request contains no data.
     * @see BasketInstrumentsRequestTO#EMPTY
     */
    public boolean isEmpty() {
        // True only when this request equals EMPTY, meaning timestamp 0 and superclass state equal
        // to EMPTY's.
        return equals(EMPTY);
    }

    /**
     * Sets value of parameter 'timestamp' in this request.
     * @param timestamp Value to set for 'timestamp' parameter in this request.
     */
    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    protected Object cloneInternal() {
        BasketInstrumentsRequestTO to = new BasketInstrumentsRequestTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(BasketInstrumentsRequestTO to) {
        super.copySelf(to);
        to.timestamp = timestamp;
    }

    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        BasketInstrumentsRequestTO to = (BasketInstrumentsRequestTO)o;
        timestamp = Util.diff(timestamp, to.timestamp);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        BasketInstrumentsRequestTO to = (BasketInstrumentsRequestTO)o;
        if (timestamp != to.timestamp) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Only the low 32 bits of timestamp count. For example, 2^32 hashes like 0, but equals
        // still tells them apart.
        result = result * 31 + (int)timestamp;
        return result;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        BasketInstrumentsRequestTO to = (BasketInstrumentsRequestTO)o;
        timestamp = Util.patch(timestamp, to.timestamp);
    }

    /**
     * Deserialization is here.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Rejects streams below protocol 123 before reading anything; writeSelf applies the same
        // floor.
        if (version < 123)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // A single compact long follows the superclass data, matching writeSelf.
        timestamp = in.readCompactLong();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("BasketInstrumentsRequestTO").append("{");
        sb.append("timestamp=").append(timestamp);
        sb.append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Serialization is here.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 123)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCompactLong(timestamp);
    }

}
