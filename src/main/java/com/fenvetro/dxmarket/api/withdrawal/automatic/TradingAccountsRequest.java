package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Trading accounts request
 */
public class TradingAccountsRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Shared read-only empty request. isEmpty compares against it.
     */
    public final static TradingAccountsRequest EMPTY = new TradingAccountsRequest();
    
    static {
        EMPTY.setReadOnly();
    }

    /**
     * Timestamp of data request
     */
    private long timestamp;

     /**
     * Returns empty instance of this class.
     *
     * @return empty instance of this class.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns timestamp of data request
     *
     * @return timestamp of data request
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Indicates whether this request is empty or not.
     *
     * @return <code>true</code> if this request is empty.
     */
    public boolean isEmpty() {
        // True when timestamp is 0 and super.equals holds against EMPTY. Any non-zero timestamp
        // makes the request non-empty.
        return equals(EMPTY);
    }

    /**
     * Sets timestamp of data request
     *
     * @param timestamp timestamp of data request
     */
    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    protected Object cloneInternal() {
        TradingAccountsRequest clone = new TradingAccountsRequest();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(TradingAccountsRequest dest) {
        super.copySelf(dest);
        dest.timestamp = this.timestamp;
    }

    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        TradingAccountsRequest other = (TradingAccountsRequest) o;
        // Replaces this object's timestamp with Util.diff of the two values.
        this.timestamp = Util.diff(timestamp, other.timestamp);
    }

    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        }
        // This cast assumes super.equals has already returned false for other classes.
        TradingAccountsRequest other = (TradingAccountsRequest) object;

        if (timestamp != other.timestamp) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Only the low 32 bits count: timestamps 5 and 5 + (1L << 32) hash alike, while equals
        // still separates them.
        result = 31 * result + (int) (timestamp);
        return result;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        TradingAccountsRequest other = (TradingAccountsRequest) o;
        this.timestamp = Util.patch(timestamp, other.timestamp);
    }

    /**
     * Reads object properties from the specified <code>inputStream</code>.
     *
     * @param inputStream custom stream from which object properties should be read
     *
     * @throws IOException Reading error occurred.
     */
    public void readSelf(CustomInputStream inputStream) throws IOException {
        int protocolVersion = inputStream.getProtocolVersion();
        // Protocols below 123 cannot carry this request.
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(inputStream);
        // Read after the superclass fields, matching the order in writeSelf.
        this.timestamp = inputStream.readCompactLong();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("TradingAccountsRequest").append("{");
        sb.append("timestamp=").append(timestamp).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

     /**
     * Writes object properties into the specified <code>outputStream</code>.
     *
     * @param outputStream custom stream into which object properties should be written
     *
     * @throws IOException Writing error occurred.
     */
    public void writeSelf(CustomOutputStream outputStream) throws IOException {
        int protocolVersion = outputStream.getProtocolVersion();
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(outputStream);
        outputStream.writeCompactLong(timestamp);
    }
}
