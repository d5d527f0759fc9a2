/*
 * Pairs a MiniChartRequestTO with the ListTO of mini charts answering it, as an UpdateResponse.
 * The request slot starts as MiniChartRequestTO.EMPTY, which that class freezes. changeRequest
 * replaces the request with the result of change() and returns it, and getChangeRequest and
 * getMiniChartRequest both return whatever is currently held. Diffing, patching, equality, hashing
 * and the stream format visit miniCharts before request, and serialization requires protocol
 * version 10 or later.
 */
package com.fenvetro.dxmarket.api.quote;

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

public class MiniChartResponseTO extends UpdateResponse implements CustomSerializable {

    /**
     * Its constructor points request at MiniChartRequestTO.EMPTY and miniCharts at ListTO.EMPTY;
     * the static block then freezes it, and the setReadOnly override also reaches both of those.
     */
    public static final MiniChartResponseTO EMPTY = new MiniChartResponseTO();

    private MiniChartRequestTO request;

    private ListTO miniCharts;

    static {
        EMPTY.setReadOnly();
    }

    public MiniChartResponseTO() {
        this.request = MiniChartRequestTO.EMPTY;
        this.miniCharts = ListTO.EMPTY;
    }

    @Override
    public ChangeRequest changeRequest() {
        // checkReadOnly runs before the request field is reassigned, so a read-only response is
        // checked before anything in it changes.
        checkReadOnly();
        // The held request becomes the object change() returns, and getChangeRequest returns that
        // same object until the field is next assigned.
        request = (MiniChartRequestTO) request.change();
        return request;
    }

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public MiniChartRequestTO getMiniChartRequest() {
        // Returns the same field as getChangeRequest, typed as MiniChartRequestTO so callers need
        // no cast.
        return request;
    }

    public ListTO getMiniCharts() {
        return miniCharts;
    }

    public void setMiniCharts(ListTO miniCharts) {
        checkReadOnly();
        // Null is rejected by checkIfNull rather than replaced with a default, which keeps
        // miniCharts non-null for setReadOnly.
        checkIfNull(miniCharts);
        this.miniCharts = miniCharts;
    }

    public void setRequest(MiniChartRequestTO request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    @Override
    protected Object cloneInternal() {
        MiniChartResponseTO c = new MiniChartResponseTO();
        copySelf(c);
        return c;
    }

    protected void copySelf(MiniChartResponseTO selfObj) {
        super.copySelf(selfObj);
        // The clone shares both references with this object; neither is copied.
        selfObj.request = request;
        selfObj.miniCharts = miniCharts;
    }

    protected void diffImpl(DiffableObject baseObj) {
        super.diffImpl(baseObj);
        MiniChartResponseTO baseObjT = (MiniChartResponseTO) baseObj;
        miniCharts = (ListTO) Util.diff(miniCharts, baseObjT.miniCharts);
        request = (MiniChartRequestTO) Util.diff(request, baseObjT.request);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        MiniChartResponseTO that = (MiniChartResponseTO) obj;
        if (miniCharts != null ? !miniCharts
                .equals(that.miniCharts) : that.miniCharts != null) {
            return false;
        }
        if (request != null ? !request
                .equals(that.request) : that.request != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (miniCharts!=null?miniCharts.hashCode():0);
        result = 31 * result + (request!=null?request.hashCode():0);
        return result;
    }

    protected void patchImpl(DiffableObject baseObj) {
        super.patchImpl(baseObj);
        MiniChartResponseTO baseObjT = (MiniChartResponseTO) baseObj;
        miniCharts = (ListTO) Util.patch(miniCharts, baseObjT.miniCharts);
        request = (MiniChartRequestTO) Util.patch(request, baseObjT.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 10 fail with InvalidObjectException; writeSelf applies the same bound,
        // and both methods handle miniCharts before request.
        if (!(version >= 10)) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
                    + in.getProtocolVersion());
        }
        super.readSelf(in);
        miniCharts = (ListTO) in.readCustomSerializable();
        request = (MiniChartRequestTO) in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The list and the request are frozen only when super.setReadOnly returns true;
            // otherwise the method returns false and does not touch either.
            miniCharts.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuilder tmpSb = new StringBuilder(MiniChartResponseTO.class.getSimpleName())
                .append('{');
        tmpSb.append("miniCharts=").append(String.valueOf(miniCharts));
        // Nested objects print through their own toString via String.valueOf, which writes "null"
        // for a null field.
        tmpSb.append(", ").append("request=").append(String.valueOf(request));
        tmpSb.append(", ").append(super.toString());
        tmpSb.append('}');
        return tmpSb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (!(version >= 10)) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
                    + out.getProtocolVersion());
        }
        super.writeSelf(out);
        out.writeCustomSerializable(miniCharts);
        out.writeCustomSerializable(request);
    }
}
