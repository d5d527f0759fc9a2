/*
 * Wraps one AccountFundsTransferRequestTO as a ChangeRequest so that a funds transfer can travel
 * as a request object. The wrapper has no fields of its own beyond that payload. Cloning, diffing,
 * patching, equality, hashing and serialization each run the superclass step and then handle the
 * payload. readSelf and writeSelf both refuse protocol versions below 150, and setReadOnly carries
 * the frozen state down into the payload.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AccountsFundsTransferRequest extends ChangeRequest implements CustomSerializable {
    /**
     * Creating EMPTY calls the constructor, which reads AccountFundsTransferRequestTO.EMPTY and so
     * initializes that class first. The static block below then freezes EMPTY and, through
     * setReadOnly, its payload.
     */
    public static final AccountsFundsTransferRequest EMPTY = new AccountsFundsTransferRequest();

    static {
        EMPTY.setReadOnly();
    }

    private AccountFundsTransferRequestTO fundsTransferRequest;

    public AccountsFundsTransferRequest() {
        // The payload starts as the shared AccountFundsTransferRequestTO.EMPTY, which that class's
        // own static block has already set read-only.
        this.fundsTransferRequest = AccountFundsTransferRequestTO.EMPTY;
    }

    public DiffableObject getEmptyInstance() {
        return AccountsFundsTransferRequest.EMPTY;
    }

    public AccountFundsTransferRequestTO getFundsTransferRequest() {
        return this.fundsTransferRequest;
    }

    public boolean isEmpty() {
        // True whenever the payload and inherited state equal those of EMPTY, for example when the
        // payload was set to a new TO whose fields are all defaults.
        return this.equals(AccountsFundsTransferRequest.EMPTY);
    }

    public void setFundsTransferRequest(AccountFundsTransferRequestTO value) {
        this.checkReadOnly();
        // Null maps back to the shared EMPTY payload, which keeps the field non-null for
        // setReadOnly.
        this.fundsTransferRequest = value == null ? AccountFundsTransferRequestTO.EMPTY : value;
    }

    protected Object cloneInternal() {
        AccountsFundsTransferRequest obj = new AccountsFundsTransferRequest();
        this.copySelf(obj);
        return obj;
    }

    protected void copySelf(AccountsFundsTransferRequest obj) {
        super.copySelf(obj);
        // The clone shares the same payload object rather than a copy of it.
        obj.fundsTransferRequest = this.fundsTransferRequest;
    }

    protected void diffImpl(DiffableObject nominator) {
        super.diffImpl(nominator);
        AccountsFundsTransferRequest diff = (AccountsFundsTransferRequest)nominator;
        // The payload is diffed as one object through Util.diff, and the result is cast back to
        // its type.
        this.fundsTransferRequest = (AccountFundsTransferRequestTO)Util.diff(this.fundsTransferRequest, diff.fundsTransferRequest);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        } else {
            AccountsFundsTransferRequest that = (AccountsFundsTransferRequest)obj;
            if (this.fundsTransferRequest != null) {
                if (!this.fundsTransferRequest.equals(that.fundsTransferRequest)) {
                    return false;
                }
            } else if (that.fundsTransferRequest != null) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int ret = super.hashCode();
        ret = ret * 31 + (this.fundsTransferRequest != null ? this.fundsTransferRequest.hashCode() : 0);
        return ret;
    }

    protected void patchImpl(DiffableObject patcher) {
        super.patchImpl(patcher);
        AccountsFundsTransferRequest patch = (AccountsFundsTransferRequest)patcher;
        this.fundsTransferRequest = (AccountFundsTransferRequestTO)Util.patch(this.fundsTransferRequest, patch.fundsTransferRequest);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int frevision = in.getProtocolVersion();
        // Versions below 150 fail before the inherited state is read. Otherwise the payload
        // follows the inherited state, matching writeSelf.
        if (frevision < 150) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(frevision).toString());
        } else {
            super.readSelf(in);
            this.fundsTransferRequest = (AccountFundsTransferRequestTO)in.readCustomSerializable();
        }
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The payload is frozen only when the superclass call returns true, and in that case
            // the method reports true.
            this.fundsTransferRequest.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        return (new StringBuffer()).append("AccountsFundsTransferRequest{").append("fundsTransferRequest=").append(this.fundsTransferRequest).append(", ").append(super.toString()).append('}').toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int frevision = out.getProtocolVersion();
        if (frevision < 150) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(frevision).toString());
        } else {
            super.writeSelf(out);
            out.writeCustomSerializable(this.fundsTransferRequest);
        }
    }
}
