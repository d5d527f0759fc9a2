/*
 * Carries the server's reply to a deposit-URL request: the page address, a bonus list, an error
 * and the request it answers, each starting as an empty sentinel or an empty string. Setters and
 * changeRequest call checkReadOnly before touching a field, and setReadOnly passes the lock down
 * to the nested objects. cloneInternal and copySelf build copies, and diffImpl and patchImpl turn
 * a full object into a delta against a base and back. readSelf and writeSelf move the same four
 * fields over the custom stream in one fixed order.
 */
package com.fenvetro.dxmobile.markets.api.deposit;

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

/**
 * Address of the deposit page.
 */
public class DepositUrlResponseTO extends UpdateResponse implements CustomSerializable {

    /**
     * Shared template returned by getEmptyInstance; its fields are the other types' EMPTY
     * sentinels and an empty URL.
     */
    public static final DepositUrlResponseTO EMPTY = new DepositUrlResponseTO();

    static {
        // Locked once at class load; the setReadOnly override below also locks the request, bonus
        // list and error it holds, which here are those types' own EMPTY instances.
        EMPTY.setReadOnly();
    }

    /**
     * Starts as the request type's sentinel rather than null, so setReadOnly, diffImpl and
     * patchImpl can call methods on it without a null check.
     */
    private DepositUrlRequestTO request = DepositUrlRequestTO.EMPTY;
    /**
     * FirstDepositBonusTO offered with the deposit page.
     */
    private ListTO depositBonusesList = ListTO.EMPTY;
    private String depositUrl = "";
    private ErrorTO error = ErrorTO.EMPTY;

    public DepositUrlResponseTO() {
    }

    public ListTO getDepositBonusesList() {
        return depositBonusesList;
    }

    public String getDepositUrl() {
        return depositUrl;
    }

    public ErrorTO getError() {
        return error;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public ChangeRequest changeRequest() {
        checkReadOnly();
        // Replaces the held request with whatever request.change() returns and hands that same
        // object back, so edits land on the response's own request; getChangeRequest returns the
        // current one untouched.
        return request = (DepositUrlRequestTO) request.change();
    }

    public DepositUrlRequestTO getRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setDepositBonusesList(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        depositBonusesList = value;
    }

    public void setDepositUrl(String value) {
        checkReadOnly();
        checkIfNull(value);
        depositUrl = value;
    }

    public void setError(ErrorTO value) {
        checkReadOnly();
        checkIfNull(value);
        error = value;
    }

    public void setRequest(DepositUrlRequestTO value) {
        checkReadOnly();
        checkIfNull(value);
        request = value;
    }

    /**
     * Builds a fresh instance with the no-arg constructor and fills it through copySelf.
     */
    protected Object cloneInternal() {
        DepositUrlResponseTO to = new DepositUrlResponseTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(DepositUrlResponseTO to) {
        super.copySelf(to);
        // Assigns references, so the copy shares the request, list and error objects with this
        // one.
        to.request = request;
        to.depositBonusesList = depositBonusesList;
        to.depositUrl = depositUrl;
        to.error = error;
    }

    /**
     * Turns this object into a delta against base: after the parent's fields, each field here is
     * replaced by Util.diff of its own value and base's.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        DepositUrlResponseTO that = (DepositUrlResponseTO) base;
        depositBonusesList = (ListTO) Util.diff(depositBonusesList, that.depositBonusesList);
        depositUrl = (String) Util.diff(depositUrl, that.depositUrl);
        error = (ErrorTO) Util.diff(error, that.error);
        // The request diffs itself through its own method instead of Util.diff.
        request = (DepositUrlRequestTO) request.diff(that.request);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        DepositUrlResponseTO that = (DepositUrlResponseTO) base;
        depositBonusesList = (ListTO) Util.patch(depositBonusesList, that.depositBonusesList);
        depositUrl = (String) Util.patch(depositUrl, that.depositUrl);
        error = (ErrorTO) Util.patch(error, that.error);
        // Unlike the three fields above, the request is not reassigned; any value its patch call
        // returns is not stored.
        request.patch(that.request);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        // The cast runs only after super.equals(o) has returned true.
        DepositUrlResponseTO that = (DepositUrlResponseTO) o;
        if (depositBonusesList != null ? !depositBonusesList.equals(that.depositBonusesList) : that.depositBonusesList != null)
            return false;
        if (depositUrl != null ? !depositUrl.equals(that.depositUrl) : that.depositUrl != null)
            return false;
        if (error != null ? !error.equals(that.error) : that.error != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        return true;
    }

    public int hashCode() {
        // Folds the same four fields as equals, in the same order, with the usual 31 multiplier,
        // so equal objects hash alike; a null field adds 0.
        int h = super.hashCode();
        h = 31 * h + (depositBonusesList != null ? depositBonusesList.hashCode() : 0);
        h = 31 * h + (depositUrl != null ? depositUrl.hashCode() : 0);
        h = 31 * h + (error != null ? error.hashCode() : 0);
        h = 31 * h + (request != null ? request.hashCode() : 0);
        return h;
    }

    public boolean setReadOnly() {
        // Stops with false when the parent's call returns false; otherwise the three nested
        // objects are locked. depositUrl needs no lock because a String cannot change.
        if (!super.setReadOnly())
            return false;
        depositBonusesList.setReadOnly();
        error.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("DepositUrlResponseTO{");
        sb.append("depositBonusesList=").append(depositBonusesList).append(", ");
        sb.append("depositUrl=").append(depositUrl).append(", ");
        sb.append("error=").append(error).append(", ");
        sb.append("request=").append(request).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        depositBonusesList = (ListTO) in.readCustomSerializable();
        depositUrl = in.readString();
        error = (ErrorTO) in.readCustomSerializable();
        request = (DepositUrlRequestTO) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // Parent fields go first, matching readSelf, which reads them back with super.readSelf
        // before the four fields here; moving any single write breaks that pairing.
        super.writeSelf(out);
        out.writeCustomSerializable(depositBonusesList);
        out.writeString(depositUrl);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
    }
}
