/*
 * Carries a trading account list, an ErrorTO and the TradingAccountsRequest it answers, built on
 * UpdateResponse with clone, diff, patch and stream support. A new response points all three
 * fields at shared EMPTY objects. changeRequest or setRequest swaps in an editable request.
 * setReadOnly freezes the response together with its nested objects. writeSelf and readSelf move
 * the nested objects in one order, accounts, error, request, after the superclass state, and each
 * rejects protocol versions below 123.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Response with trading accounts list
 */
public class TradingAccountsResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Frozen in the static block, so getEmptyInstance always returns this one read-only instance
     * with its nested EMPTY objects.
     */
    public final static TradingAccountsResponse EMPTY = new TradingAccountsResponse();
    
    static {
        EMPTY.setReadOnly();
    }
    /**
     * Trading accounts list
     */
    private ListTO accounts;
    /**
     * Error
     */
    private ErrorTO error;
    /**
     * Request data
     */
    private TradingAccountsRequest request;

    /**
     * The list, error and request start as shared EMPTY objects, not null, which lets equals,
     * hashCode and setReadOnly reach them on a fresh instance.
     */
    public TradingAccountsResponse() {
        this.accounts = ListTO.EMPTY;
        this.error = ErrorTO.EMPTY;
        this.request = TradingAccountsRequest.EMPTY;
    }

    /**
     * Stores the object returned by request.change() in place of the old request and returns it,
     * so the caller edits the request this response holds.
     */
    public ChangeRequest changeRequest() {
        request = (TradingAccountsRequest) request.change();
        return request;
    }

    /**
     * Returns trading accounts list
     *
     * @return trading accounts list
     */
    public ListTO getAccounts() {
        return accounts;
    }

    /**
     * Returns error
     *
     * @return error
     */
    public ErrorTO getError() {
        return error;
    }

    /**
     * Returns request data
     *
     * @return request data
     */
    public ChangeRequest getChangeRequest() {
        return request;
    }

    /**
     * Returns empty instance of this class.
     *
     * @return empty instance of this class.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Sets trading accounts list
     *
     * @param accounts trading accounts list
     */
    public void setAccounts(ListTO accounts) {
        checkReadOnly();
        // Stored exactly as given: unlike setError there is no substitution of an EMPTY list for
        // null.
        this.accounts = accounts;
    }

    /**
     * Sets error
     *
     * @param error error
     */
    public void setError(ErrorTO error) {
        checkReadOnly();
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    /**
     * Sets request data
     *
     * @param request request data
     */
    public void setRequest(TradingAccountsRequest request) {
        checkReadOnly();
        // The request must be non-null as far as checkIfNull enforces it; the read-only check runs
        // first, so a frozen response is checked before the argument is.
        checkIfNull(request);
        this.request = request;
    }

    protected Object cloneInternal() {
        TradingAccountsResponse clone = new TradingAccountsResponse();
        copySelf(clone);
        return clone;
    }

    /**
     * References are copied, so the clone shares the same list, error and request objects with
     * this response.
     */
    protected void copySelf(TradingAccountsResponse dest) {
        super.copySelf(dest);
        dest.accounts = this.accounts;
        dest.request = this.request;
        dest.error = this.error;
    }

    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        TradingAccountsResponse other = (TradingAccountsResponse) o;
        this.accounts = (ListTO) Util.diff(accounts, other.accounts);
        this.error = (ErrorTO) Util.diff(error, other.error);
        this.request = (TradingAccountsRequest) Util.diff(request, other.request);
    }

    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        }
        TradingAccountsResponse other = (TradingAccountsResponse) object;

        // Each nested field is compared with its own equals, with null on both sides counted as
        // equal.
        if (!(accounts != null ? accounts.equals(other.accounts) : other.accounts == null)) return false;
        if (!(error != null ? error.equals(other.error) : other.error == null)) return false;
        if (!(request != null ? request.equals(other.request) : other.request == null)) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Example with superclass hash 0 and nested hashes 1, 2 and 3: 31*0+1 = 1, then 31*1+2 =
        // 33, then 31*33+3 = 1026.
        result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        TradingAccountsResponse other = (TradingAccountsResponse) o;
        this.accounts = (ListTO) Util.patch(accounts, other.accounts);
        this.error = (ErrorTO) Util.patch(error, other.error);
        this.request = (TradingAccountsRequest) Util.patch(request, other.request);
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
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(inputStream);
        // Reads in the order writeSelf writes, and each cast needs the next object in the stream
        // to be of that field's type.
        this.accounts = (ListTO) inputStream.readCustomSerializable();
        this.error = (ErrorTO) inputStream.readCustomSerializable();
        this.request = (TradingAccountsRequest) inputStream.readCustomSerializable();
    }

    /**
     * Sets this object and its nested objects into read-only mode.
     */
    public boolean setReadOnly() {
        // Nested objects are frozen only when super.setReadOnly returns true; a false result
        // leaves them as they are and is passed back to the caller.
        if (super.setReadOnly()) {
            accounts.setReadOnly();
            error.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("TradingAccountsResponse").append("{");
        sb.append("accounts=").append(accounts).append(", ");
        sb.append("error=").append(error).append(", ");
        sb.append("request=").append(request).append(", ");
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
        // Nested objects come after the superclass state and in the same order readSelf expects;
        // reordering only one side would hand each field another field's object.
        super.writeSelf(outputStream);
        outputStream.writeCustomSerializable(accounts);
        outputStream.writeCustomSerializable(error);
        outputStream.writeCustomSerializable(request);
    }
}
