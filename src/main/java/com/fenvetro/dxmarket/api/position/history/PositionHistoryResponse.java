/*
 * Bundles a result list with an error object, a total count, a total profit/loss and the
 * PositionHistoryRequest it belongs to, so all of them are diffed, patched and sent together. The
 * request is exposed as a ChangeRequest. getChangeRequest returns it as is, while changeRequest
 * replaces it with the result of request.change() and returns that. Every reference field starts
 * as its type's EMPTY, and setters pass new values through checkIfNull. setReadOnly freezes error,
 * request and result along with this object. readSelf and writeSelf share one field order: error,
 * request, result, then the two totals.
 */
package com.fenvetro.dxmarket.api.position.history;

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
 * A page of closed positions.
 */
public class PositionHistoryResponse extends UpdateResponse implements CustomSerializable {

    public static final PositionHistoryResponse EMPTY = new PositionHistoryResponse();

    static {
        // Since the fields start as the other types' EMPTY instances, freezing this EMPTY also
        // calls setReadOnly on ErrorTO.EMPTY, PositionHistoryRequest.EMPTY and ListTO.EMPTY,
        // provided super.setReadOnly returns true.
        EMPTY.setReadOnly();
    }

    private PositionHistoryRequest request = PositionHistoryRequest.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;
    /**
     * Closed positions of the asked page.
     */
    private ListTO result = ListTO.EMPTY;
    /**
     * LongDecimal P/L of all matching positions.
     */
    private long totalProfitLoss;
    /**
     * Number of all matching positions.
     */
    private int totalSize;

    public PositionHistoryResponse() {
    }

    public ErrorTO getError() {
        return error;
    }

    public ListTO getResult() {
        return result;
    }

    public long getTotalProfitLoss() {
        return totalProfitLoss;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    /**
     * checkReadOnly runs before the field is replaced. The field then points at whatever
     * request.change() returned, and that same object is returned to the caller.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        return request = (PositionHistoryRequest) request.change();
    }

    public PositionHistoryRequest getRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setError(ErrorTO value) {
        checkReadOnly();
        checkIfNull(value);
        error = value;
    }

    public void setRequest(PositionHistoryRequest value) {
        checkReadOnly();
        checkIfNull(value);
        request = value;
    }

    public void setResult(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        result = value;
    }

    public void setTotalProfitLoss(long value) {
        checkReadOnly();
        totalProfitLoss = value;
    }

    public void setTotalSize(int value) {
        checkReadOnly();
        totalSize = value;
    }

    protected Object cloneInternal() {
        PositionHistoryResponse to = new PositionHistoryResponse();
        copySelf(to);
        return to;
    }

    /**
     * request, error and result are copied by reference, so the clone and this object share those
     * objects, and changes made to them through either one show in both.
     */
    protected void copySelf(PositionHistoryResponse to) {
        super.copySelf(to);
        to.request = request;
        to.error = error;
        to.result = result;
        to.totalProfitLoss = totalProfitLoss;
        to.totalSize = totalSize;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        PositionHistoryResponse that = (PositionHistoryResponse) base;
        error = (ErrorTO) Util.diff(error, that.error);
        // The request diffs itself and the field takes the returned object. patchImpl calls
        // request.patch without assigning, so patching works on the held request object in place.
        request = (PositionHistoryRequest) request.diff(that.request);
        result = (ListTO) Util.diff(result, that.result);
        totalProfitLoss = Util.diff(totalProfitLoss, that.totalProfitLoss);
        totalSize = Util.diff(totalSize, that.totalSize);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        PositionHistoryResponse that = (PositionHistoryResponse) base;
        error = (ErrorTO) Util.patch(error, that.error);
        request.patch(that.request);
        result = (ListTO) Util.patch(result, that.result);
        totalProfitLoss = Util.patch(totalProfitLoss, that.totalProfitLoss);
        totalSize = Util.patch(totalSize, that.totalSize);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        PositionHistoryResponse that = (PositionHistoryResponse) o;
        if (error != null ? !error.equals(that.error) : that.error != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        if (result != null ? !result.equals(that.result) : that.result != null)
            return false;
        if (totalProfitLoss != that.totalProfitLoss)
            return false;
        if (totalSize != that.totalSize)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + (error != null ? error.hashCode() : 0);
        h = 31 * h + (request != null ? request.hashCode() : 0);
        h = 31 * h + (result != null ? result.hashCode() : 0);
        // totalProfitLoss is folded to an int by XOR of its high and low 32-bit halves before
        // being mixed in.
        h = 31 * h + (int) (totalProfitLoss ^ (totalProfitLoss >>> 32));
        h = 31 * h + totalSize;
        return h;
    }

    /**
     * The three nested objects are frozen only after super.setReadOnly returns true.
     * totalProfitLoss and totalSize are primitives and need no freezing.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        error.setReadOnly();
        request.setReadOnly();
        result.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PositionHistoryResponse{");
        sb.append("error=").append(error).append(", ");
        sb.append("request=").append(request).append(", ");
        sb.append("result=").append(result).append(", ");
        sb.append("totalProfitLoss=").append(totalProfitLoss).append(", ");
        sb.append("totalSize=").append(totalSize).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // Must match writeSelf in order and type: three nested serializables, then a compact long
        // and a compact int. Each cast assumes the stream holds the matching type at that point.
        super.readSelf(in);
        error = (ErrorTO) in.readCustomSerializable();
        request = (PositionHistoryRequest) in.readCustomSerializable();
        result = (ListTO) in.readCustomSerializable();
        totalProfitLoss = in.readCompactLong();
        totalSize = in.readCompactInt();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
        out.writeCustomSerializable(result);
        out.writeCompactLong(totalProfitLoss);
        out.writeCompactInt(totalSize);
    }
}
