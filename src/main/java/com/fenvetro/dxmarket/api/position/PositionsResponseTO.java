/*
 * Answers a positions request with lists of accounts and positions, an error object and the
 * request it replies to. writeSelf emits the four fields after the superclass part in the order
 * accounts, changeRequest, error, positions, and readSelf must read them back in that same order;
 * no protocol-version gate applies. diffImpl, patchImpl, copySelf, equals and hashCode cover the
 * same four fields, and setReadOnly carries the freeze into each one. Every field starts at a
 * shared EMPTY instance, and each setter passes its argument through checkIfNull before storing
 * it.
 */
package com.fenvetro.dxmarket.api.position;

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

public class PositionsResponseTO extends UpdateResponse implements CustomSerializable {
    private ListTO accounts = ListTO.EMPTY;
    private PositionsRequestTO changeRequest = PositionsRequestTO.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;
    private ListTO positions = ListTO.EMPTY;

    public static final PositionsResponseTO EMPTY = new PositionsResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Stores whatever change() returns for the current request in place of that request, then
     * returns the same instance, so a caller edits the request held by this response.
     * checkReadOnly runs before the swap, so a frozen response such as EMPTY is guarded.
     */
    @Override
    public ChangeRequest changeRequest() {
        checkReadOnly();
        changeRequest = (PositionsRequestTO) changeRequest.change();
        return changeRequest;
    }

    public ListTO getAccounts() {
        return accounts;
    }

    /**
     * Unlike changeRequest(), this returns the stored request without replacing it.
     */
    @Override
    public ChangeRequest getChangeRequest() {
        return changeRequest;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public ListTO getPositions() {
        return positions;
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        // Each nested object is cast to its expected type; a mismatch in stream order or type
        // raises ClassCastException.
        accounts = (ListTO) in.readCustomSerializable();
        changeRequest = (PositionsRequestTO) in.readCustomSerializable();
        error = (ErrorTO) in.readCustomSerializable();
        positions = (ListTO) in.readCustomSerializable();
    }

    public void setAccounts(ListTO accounts) {
        checkReadOnly();
        checkIfNull(accounts);
        this.accounts = accounts;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        checkIfNull(error);
        this.error = error;
    }

    public void setPositions(ListTO positions) {
        checkReadOnly();
        checkIfNull(positions);
        this.positions = positions;
    }

    /**
     * Acts as the setter for the changeRequest field and is named after the request type, not the
     * field.
     */
    public void setPositionsRequest(PositionsRequestTO changeRequest) {
        checkReadOnly();
        checkIfNull(changeRequest);
        this.changeRequest = changeRequest;
    }

    /**
     * Labels positions as "map" and leaves accounts out of the text.
     */
    public String toString() {
        return new StringBuffer().append("PositionResponse{").append("request=").append(changeRequest).append(",").append("map=").append(positions).append(",").append("error=").append(error).append("}").toString();
    }

    /**
     * When super.setReadOnly returns false, this returns false without touching the nested
     * objects. Otherwise it also freezes accounts, changeRequest, error and positions.
     */
    @Override
    public boolean setReadOnly() {
        if (!super.setReadOnly()) {
            return false;
        }
        accounts.setReadOnly();
        changeRequest.setReadOnly();
        error.setReadOnly();
        positions.setReadOnly();
        return true;
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCustomSerializable(accounts);
        out.writeCustomSerializable(changeRequest);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(positions);
    }

    @Override
    protected void diffImpl(DiffableObject diffableObject) {
        super.diffImpl(diffableObject);
        PositionsResponseTO positionsResponse = (PositionsResponseTO) diffableObject;
        accounts = (ListTO) Util.diff(accounts, positionsResponse.accounts);
        changeRequest = (PositionsRequestTO) Util.diff(changeRequest, positionsResponse.changeRequest);
        error = (ErrorTO) Util.diff(error, positionsResponse.error);
        positions = (ListTO) Util.diff(positions, positionsResponse.positions);
    }

    @Override
    protected Object cloneInternal() {
        PositionsResponseTO clone = new PositionsResponseTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Makes a shallow copy: the copy shares the same lists, request and error objects as the
     * source.
     */
    protected void copySelf(PositionsResponseTO target) {
        super.copySelf(target);
        target.changeRequest = changeRequest;
        target.accounts = accounts;
        target.positions = positions;
        target.error = error;
    }

    /**
     * The cast after super.equals assumes that call has already returned false for objects of
     * another class.
     */
    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        PositionsResponseTO that = (PositionsResponseTO) obj;
        if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null) {
            return false;
        }
        if (changeRequest != null ? !changeRequest.equals(that.changeRequest) : that.changeRequest != null) {
            return false;
        }
        if (error != null ? !error.equals(that.error) : that.error != null) {
            return false;
        }
        return !(positions != null ? !positions.equals(that.positions) : that.positions != null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
        result = 31 * result + (changeRequest != null ? changeRequest.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (positions != null ? positions.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject diffableObject) {
        super.patchImpl(diffableObject);
        PositionsResponseTO positionsResponse = (PositionsResponseTO) diffableObject;
        accounts = (ListTO) Util.patch(accounts, positionsResponse.accounts);
        changeRequest = (PositionsRequestTO) Util.patch(changeRequest, positionsResponse.changeRequest);
        error = (ErrorTO) Util.patch(error, positionsResponse.error);
        positions = (ListTO) Util.patch(positions, positionsResponse.positions);
    }
}
