/*
 * Holds the answer to a market-info request: the request it answers, a list of charts and an
 * error. It supports diff, patch, read-only freezing and custom-stream serialization. All three
 * fields start as shared EMPTY instances, and the setters replace them by reference after
 * read-only and null checks. changeRequest swaps the held request for the result of its change()
 * call and returns that object, while diff and patch carry the request along with the other two
 * fields. readSelf and writeSelf use the order charts, error, request, which differs from the
 * field order and must stay matched.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class MarketInfoResponseTO extends UpdateResponse implements CustomSerializable {
    public static final MarketInfoResponseTO EMPTY = new MarketInfoResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    private MarketInfoRequestTO request = MarketInfoRequestTO.EMPTY;
    private ListTO charts = ListTO.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;

    /**
     * Requires a writable response. The held request is replaced by request.change(), and that
     * same object is returned, so edits made through it are seen by getRequest.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        request = (MarketInfoRequestTO)request.change();
        return request;
    }

    protected void diffImpl(DiffableObject value) {
        MarketInfoResponseTO v = (MarketInfoResponseTO)value;
        // The request is diffed through its own diff method, while charts and error go through
        // Util.diff.
        request = (MarketInfoRequestTO)request.diff(v.request);
        charts = (ListTO)Util.diff(charts, v.charts);
        error = (ErrorTO)Util.diff(error, v.error);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (MarketInfoResponseTO.class != o.getClass()) return false;
        MarketInfoResponseTO to = (MarketInfoResponseTO) o;
        if (!charts.equals(to.charts)) return false;
        if (!error.equals(to.error)) return false;
        if (!request.equals(to.request)) return false;
        return true;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public ListTO getCharts() {
        return charts;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public MarketInfoRequestTO getRequest() {
        return request;
    }

    /**
     * Combines request, charts and error with the usual multiplier of 31. equals compares the same
     * three fields, so equal responses hash alike.
     */
    public int hashCode() {
        int result;
        result = request.hashCode();
        result = 31 * result + charts.hashCode();
        result = 31 * result + error.hashCode();
        return result;
    }

    protected void patchImpl(DiffableObject value) {
        MarketInfoResponseTO v = (MarketInfoResponseTO)value;
        // The request is patched in place and the result of patch is not used, whereas charts and
        // error are reassigned to what Util.patch returns.
        request.patch(v.request);
        charts = (ListTO)Util.patch(charts, v.charts);
        error = (ErrorTO)Util.patch(error, v.error);
    }

    public void setCharts(ListTO newCharts) {
        checkReadOnly();
        checkIfNull(newCharts);
        charts = newCharts;
    }

    public void setError(ErrorTO newError) {
        checkReadOnly();
        checkIfNull(newError);
        error = newError;
    }

    public boolean setReadOnly() {
        // If the base call returns false, charts and request are left as they are.
        if (!super.setReadOnly()) return false;
        charts.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public void setRequest(MarketInfoRequestTO newRequest) {
        checkReadOnly();
        checkIfNull(newRequest);
        request = newRequest;
    }

    public String toString() {
        return "MarketInfoResponse{" +
            "request=" + request +
            ", charts=" + charts +
            ", error=" + error +
            "}";
    }

    protected Object cloneInternal() {
        MarketInfoResponseTO newInstance = new MarketInfoResponseTO();
        copySelf(newInstance);
        return newInstance;
    }

    protected void copySelf(MarketInfoResponseTO newInstance) {
        super.copySelf(newInstance);
        // The copy shares all three nested objects by reference.
        newInstance.request = request;
        newInstance.charts = charts;
        newInstance.error = error;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        charts = (ListTO)in.readCustomSerializable();
        error = (ErrorTO)in.readCustomSerializable();
        // Order matches writeSelf: base fields, then charts, error and request.
        request = (MarketInfoRequestTO)in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCustomSerializable(charts);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
    }
}
