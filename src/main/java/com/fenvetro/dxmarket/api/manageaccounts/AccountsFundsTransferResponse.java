/*
 * Holds the result of a funds transfer between accounts as a mutable, diffable value that can be
 * frozen, compared, cloned and written to or read from the custom binary protocol. The response
 * keeps the request it answers, an error value and a loseBonuses flag. Setters swap null for the
 * shared EMPTY defaults, so fields assigned through them are never null. Serialization is gated on
 * protocol version: below 150 both directions throw, and the flag travels only from 155 up,
 * between the error and the request.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AccountsFundsTransferResponse extends UpdateResponse implements CustomSerializable {
    private AccountsFundsTransferRequest request;
    private ErrorTO error;
    private boolean loseBonuses;

    /**
     * Shared default instance that the static block freezes right after construction, so any
     * setter called on it reaches checkReadOnly with the instance already frozen.
     */
    public static final AccountsFundsTransferResponse EMPTY = new AccountsFundsTransferResponse();

    static {
        EMPTY.setReadOnly();
    }

    public AccountsFundsTransferResponse() {
        request = AccountsFundsTransferRequest.EMPTY;
        error = ErrorTO.EMPTY;
        loseBonuses = false;
    }

    /**
     * Replaces the stored request with whatever request.change() returns and hands that same
     * object back, so later getChangeRequest calls see the replacement.
     */
    public ChangeRequest changeRequest() {
        request = (AccountsFundsTransferRequest)request.change();
        return request;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public boolean isLoseBonuses() {
        return loseBonuses;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    public void setLoseBonuses(boolean loseBonuses) {
        checkReadOnly();
        this.loseBonuses = loseBonuses;
    }

    public void setRequest(AccountsFundsTransferRequest request) {
        checkReadOnly();
        this.request = request == null ? AccountsFundsTransferRequest.EMPTY : request;
    }

    protected Object cloneInternal() {
        AccountsFundsTransferResponse o = new AccountsFundsTransferResponse();
        copySelf(o);
        return o;
    }

    /**
     * Shallow copy: the clone shares the same error and request objects with this instance rather
     * than copies of them.
     */
    protected void copySelf(AccountsFundsTransferResponse o) {
        super.copySelf(o);
        o.request = request;
        o.error = error;
        o.loseBonuses = loseBonuses;
    }

    /**
     * Only error and request are passed through Util.diff against the base's matching fields; the
     * boolean flag keeps its own value here.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        AccountsFundsTransferResponse b = (AccountsFundsTransferResponse)base;
        error = (ErrorTO)Util.diff(error, b.error);
        request = (AccountsFundsTransferRequest)Util.diff(request, b.request);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        AccountsFundsTransferResponse that = (AccountsFundsTransferResponse)o;
        if (error != null ? !error.equals(that.error) : that.error != null) return false;
        if (loseBonuses != that.loseBonuses) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        return true;
    }

    public int hashCode() {
        int hash = super.hashCode();
        hash = hash * 31 + (error == null ? 0 : error.hashCode());
        hash = hash * 31 + (loseBonuses ? 1 : 0);
        hash = hash * 31 + (request == null ? 0 : request.hashCode());
        return hash;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        AccountsFundsTransferResponse b = (AccountsFundsTransferResponse)base;
        error = (ErrorTO)Util.patch(error, b.error);
        request = (AccountsFundsTransferRequest)Util.patch(request, b.request);
    }

    /**
     * Reads fields in exactly the order writeSelf writes them. For versions 150 to 154 no flag is
     * on the stream, so loseBonuses keeps the value the instance already holds, which is false for
     * a freshly constructed one. For example, version 152 reads the superclass data, then error,
     * then request.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 150)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        error = (ErrorTO)in.readCustomSerializable();
        if (version >= 155)
            loseBonuses = in.readBoolean();
        request = (AccountsFundsTransferRequest)in.readCustomSerializable();
    }

    /**
     * Children are frozen only when the superclass call returns true; a false result is passed
     * back without touching error or request.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            error.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return "AccountsFundsTransferResponse{" +
            "error=" + error + ", " +
            "loseBonuses=" + loseBonuses + ", " +
            "request=" + request + ", " +
            super.toString() +
        "}";
    }

    /**
     * Mirror of readSelf: version 149 throws InvalidObjectException, version 154 writes error then
     * request, and version 155 writes error, the flag, then request.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 150)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        if (version >= 155)
            out.writeBoolean(loseBonuses);
        out.writeCustomSerializable(request);
    }

}
