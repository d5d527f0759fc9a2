/*
 * Pairs a TradingInstrumentsRequest with a ListTO of instruments on top of UpdateResponse. Both
 * setters call checkReadOnly and then checkIfNull, with no fallback to an EMPTY constant. Diffing,
 * patching, equality, hashing and stream I/O treat the superclass part first and instruments
 * before request, and stream I/O needs protocol version 44 or later.
 */
package com.fenvetro.dxmobile.cosmos.api.response;

import com.fenvetro.dxmobile.cosmos.api.request.TradingInstrumentsRequest;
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

public class TradingInstrumentsResponse extends UpdateResponse implements CustomSerializable {
    /**
     * This shared instance is frozen by the static block and returned by getEmptyInstance.
     */
    public static final TradingInstrumentsResponse EMPTY = new TradingInstrumentsResponse();
    static {
        EMPTY.setReadOnly();
    }
    private ListTO instruments;
    private TradingInstrumentsRequest request;
    /**
     * Starting from EMPTY constants keeps both fields non-null until a setter or readSelf replaces
     * them.
     */
    public TradingInstrumentsResponse() {
        this.instruments = ListTO.EMPTY;
        this.request = TradingInstrumentsRequest.EMPTY;
    }
    @Override
    public ChangeRequest changeRequest() {
        checkReadOnly();
        // The value from request.change() replaces the field and is returned, so later edits by
        // the caller show through getChangeRequest.
        return (request = (TradingInstrumentsRequest)request.change());
    }
    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }
    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }
    /**
     * Hands out the stored list typed as ListTO of TradingInstrumentItemTO, while the field and
     * setInstruments use the raw ListTO type.
     */
    public ListTO<com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO> getInstruments() {
        return instruments;
    }
    public void setInstruments(ListTO instruments) {
        checkReadOnly();
        // A null list is passed to checkIfNull rather than swapped for ListTO.EMPTY.
        checkIfNull(instruments);
        this.instruments = instruments;
    }
    public void setTradingInstrumentsRequest(TradingInstrumentsRequest request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }
    @Override
    protected Object cloneInternal() {
        TradingInstrumentsResponse copy = new TradingInstrumentsResponse();
        copySelf(copy);
        return copy;
    }
    protected void copySelf(TradingInstrumentsResponse copy) {
        // References are copied as they are, so the clone shares its list and request with this
        // object.
        super.copySelf(copy);
        copy.instruments = this.instruments;
        copy.request = this.request;
    }
    @Override
    protected void diffImpl(DiffableObject emptyInstance) {
        super.diffImpl(emptyInstance);
        TradingInstrumentsResponse empty = (TradingInstrumentsResponse)emptyInstance;
        // The cast above requires emptyInstance to be a TradingInstrumentsResponse; each field is
        // diffed against its counterpart there.
        instruments = (ListTO)Util.diff(instruments, empty.instruments);
        request = (TradingInstrumentsRequest)Util.diff(request, empty.request);
    }
    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        TradingInstrumentsResponse that = (TradingInstrumentsResponse)obj;
        // This is evaluated only once super.equals accepts obj; in each field, null matches only
        // null.
        if (!(instruments != null ? instruments.equals(that.instruments) : that.instruments == null)) return false; if (!(request != null ? request.equals(that.request) : that.request == null)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: super hash 0, instruments hash 7 and request hash 1 give (0 * 31 + 7) * 31 + 1
        // = 218.
        result = result * 31 + ((instruments != null) ? instruments.hashCode() : 0);
        result = result * 31 + ((request != null) ? request.hashCode() : 0);
        return result;
    }
    @Override
    protected void patchImpl(DiffableObject emptyInstance) {
        super.patchImpl(emptyInstance);
        TradingInstrumentsResponse empty = (TradingInstrumentsResponse)emptyInstance;
        instruments = (ListTO)Util.patch(instruments, empty.instruments);
        request = (TradingInstrumentsRequest)Util.patch(request, empty.request);
    }
    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Any version below 44, say 43, throws before super.readSelf runs, and writeSelf checks
        // the same bound.
        if (version < 44)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // This must read instruments then request, the order in which writeSelf writes them.
        instruments = (ListTO)in.readCustomSerializable();
        request = (TradingInstrumentsRequest)in.readCustomSerializable();
    }
    @Override
    public boolean setReadOnly() {
        // The children are frozen only when the superclass call returns true; otherwise false is
        // returned and they are left untouched.
        if (super.setReadOnly()) {
            instruments.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }
    @Override
    public String toString() {
        return "TradingInstrumentsResponse{" + "instruments=" + instruments + ", " + "request=" + request + ", " + super.toString() + "}";
    }
    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 44)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(instruments);
        out.writeCustomSerializable(request);
    }
}
