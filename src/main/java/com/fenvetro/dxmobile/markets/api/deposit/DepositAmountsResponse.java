/*
 * Carries the answer to a deposit amounts request: minimum, maximum and default amounts, a list of
 * ATM options and an error, alongside the request being answered. Object fields start at EMPTY
 * instances and the int amounts at 0. Setters check that the object is writable and, for object
 * fields, reject null. The six fields are cloned, diffed, patched, compared and serialized on top
 * of the UpdateResponse state, and readSelf and writeSelf share one alphabetical order.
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
 * Amounts offered for a deposit.
 */
public class DepositAmountsResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Read-only shared default: its amounts are 0 and its object fields are the EMPTY instances of
     * their types.
     */
    public static final DepositAmountsResponse EMPTY = new DepositAmountsResponse();

    static {
        EMPTY.setReadOnly();
    }

    private DepositAmountsRequest request = DepositAmountsRequest.EMPTY;
    /**
     * AtmOptionTO offered on the deposit screen.
     */
    private ListTO atmOptions = ListTO.EMPTY;
    /**
     * The three amounts are plain ints, and nothing in this class enforces any order between
     * minAmount, defaultAmount and maxAmount.
     */
    private int defaultAmount;
    private ErrorTO error = ErrorTO.EMPTY;
    private int maxAmount;
    private int minAmount;

    public DepositAmountsResponse() {
    }

    public ListTO getAtmOptions() {
        return atmOptions;
    }

    public int getDefaultAmount() {
        return defaultAmount;
    }

    public ErrorTO getError() {
        return error;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    /**
     * Rejects a frozen response, then replaces request with the object returned by
     * request.change() and returns that object.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        return request = (DepositAmountsRequest) request.change();
    }

    public DepositAmountsRequest getRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setAtmOptions(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        atmOptions = value;
    }

    /**
     * The int setters skip checkIfNull because a primitive cannot be null, and they accept any
     * value, negatives included.
     */
    public void setDefaultAmount(int value) {
        checkReadOnly();
        defaultAmount = value;
    }

    public void setError(ErrorTO value) {
        checkReadOnly();
        checkIfNull(value);
        error = value;
    }

    public void setMaxAmount(int value) {
        checkReadOnly();
        maxAmount = value;
    }

    public void setMinAmount(int value) {
        checkReadOnly();
        minAmount = value;
    }

    public void setRequest(DepositAmountsRequest value) {
        checkReadOnly();
        checkIfNull(value);
        request = value;
    }

    protected Object cloneInternal() {
        DepositAmountsResponse to = new DepositAmountsResponse();
        copySelf(to);
        return to;
    }

    /**
     * Copies by reference, so the clone shares atmOptions, error and request with this object.
     */
    protected void copySelf(DepositAmountsResponse to) {
        super.copySelf(to);
        to.request = request;
        to.atmOptions = atmOptions;
        to.defaultAmount = defaultAmount;
        to.error = error;
        to.maxAmount = maxAmount;
        to.minAmount = minAmount;
    }

    /**
     * After the superclass step, the list, the error and the three ints each go through Util.diff
     * against base's values, while the request diffs itself against base's request.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        DepositAmountsResponse that = (DepositAmountsResponse) base;
        atmOptions = (ListTO) Util.diff(atmOptions, that.atmOptions);
        defaultAmount = Util.diff(defaultAmount, that.defaultAmount);
        error = (ErrorTO) Util.diff(error, that.error);
        maxAmount = Util.diff(maxAmount, that.maxAmount);
        minAmount = Util.diff(minAmount, that.minAmount);
        request = (DepositAmountsRequest) request.diff(that.request);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        DepositAmountsResponse that = (DepositAmountsResponse) base;
        atmOptions = (ListTO) Util.patch(atmOptions, that.atmOptions);
        defaultAmount = Util.patch(defaultAmount, that.defaultAmount);
        error = (ErrorTO) Util.patch(error, that.error);
        maxAmount = Util.patch(maxAmount, that.maxAmount);
        minAmount = Util.patch(minAmount, that.minAmount);
        // The request is patched in place through its own patch method rather than reassigned like
        // the fields above.
        request.patch(that.request);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        // Equality needs the superclass to agree first; ints are compared with != and objects
        // through null-tolerant equals.
        DepositAmountsResponse that = (DepositAmountsResponse) o;
        if (atmOptions != null ? !atmOptions.equals(that.atmOptions) : that.atmOptions != null)
            return false;
        if (defaultAmount != that.defaultAmount)
            return false;
        if (error != null ? !error.equals(that.error) : that.error != null)
            return false;
        if (maxAmount != that.maxAmount)
            return false;
        if (minAmount != that.minAmount)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        return true;
    }

    /**
     * Int fields enter the hash as they are. For example, with h at 2 before defaultAmount and
     * defaultAmount at 100, h becomes 31 * 2 + 100 = 162.
     */
    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + (atmOptions != null ? atmOptions.hashCode() : 0);
        h = 31 * h + defaultAmount;
        h = 31 * h + (error != null ? error.hashCode() : 0);
        h = 31 * h + maxAmount;
        h = 31 * h + minAmount;
        h = 31 * h + (request != null ? request.hashCode() : 0);
        return h;
    }

    /**
     * If the superclass call returns false, the method returns before touching the nested objects;
     * otherwise the list, the error and the request are made read-only as well.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        atmOptions.setReadOnly();
        error.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("DepositAmountsResponse{");
        sb.append("atmOptions=").append(atmOptions).append(", ");
        sb.append("defaultAmount=").append(defaultAmount).append(", ");
        sb.append("error=").append(error).append(", ");
        sb.append("maxAmount=").append(maxAmount).append(", ");
        sb.append("minAmount=").append(minAmount).append(", ");
        sb.append("request=").append(request).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // Reads the superclass state, then the six fields alphabetically. The ints use the compact
        // encoding, so writeSelf must use writeCompactInt for the same fields in the same
        // positions.
        super.readSelf(in);
        atmOptions = (ListTO) in.readCustomSerializable();
        defaultAmount = in.readCompactInt();
        error = (ErrorTO) in.readCustomSerializable();
        maxAmount = in.readCompactInt();
        minAmount = in.readCompactInt();
        request = (DepositAmountsRequest) in.readCustomSerializable();
    }

    /**
     * The write order here defines the stream layout that readSelf expects.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCustomSerializable(atmOptions);
        out.writeCompactInt(defaultAmount);
        out.writeCustomSerializable(error);
        out.writeCompactInt(maxAmount);
        out.writeCompactInt(minAmount);
        out.writeCustomSerializable(request);
    }
}
