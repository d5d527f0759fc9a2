/*
 * Carries the answer to a basket-instruments request: two maps, the basket instruments and the
 * baskets, plus the request they answer, on top of the UpdateResponse state. The object fields
 * start as shared EMPTY instances, and each setter turns null into that EMPTY value. Diff and
 * patch run field by field through Util, so an update can carry only the parts that changed.
 * setReadOnly freezes this object and then its three fields. Serialization writes
 * basketInstruments, then baskets (only from protocol 129 on), then the request, and readSelf
 * reads them back in the same order.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Response to {@link BasketInstrumentsRequestTO}
 */
public class BasketInstrumentsResponseTO extends UpdateResponse implements CustomSerializable {
    /**
     * Shared instance returned by getEmptyInstance; the static block below freezes it so it can be
     * handed out without being changed.
     */
    public static final BasketInstrumentsResponseTO EMPTY = new BasketInstrumentsResponseTO();
    private BasketInstrumentsRequestTO request = BasketInstrumentsRequestTO.EMPTY;
    private MapTO basketInstruments = MapTO.EMPTY;
    private MapTO baskets = MapTO.EMPTY;

    static {
        // Through the override of setReadOnly, this also freezes the default field values held by
        // EMPTY: the empty request and the empty maps.
        EMPTY.setReadOnly();
    }

    @Override
    public ChangeRequest changeRequest() {
        // Frozen responses are checked first, so their request is never replaced.
        checkReadOnly();
        // change() returns a ChangeRequest that is cast back to the request type and stored here,
        // so the response now holds the changed request and also returns it.
        return this.request = (BasketInstrumentsRequestTO) this.request.change();
    }

    public MapTO getBasketInstruments() {
        return this.basketInstruments;
    }

    public MapTO getBaskets() {
        return this.baskets;
    }

    @Override
    public ChangeRequest getChangeRequest() {
        return this.request;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setBasketInstruments(final MapTO basketInstruments) {
        this.checkReadOnly();
        // Replacing null with MapTO.EMPTY keeps setReadOnly working, because it calls
        // basketInstruments.setReadOnly() without a null check.
        this.basketInstruments = basketInstruments == null ? MapTO.EMPTY : basketInstruments;
    }

    public void setBasketInstrumentsRequest(final BasketInstrumentsRequestTO request) {
        this.checkReadOnly();
        // Null falls back to the empty request for the same reason: setReadOnly calls
        // request.setReadOnly() directly.
        this.request = request == null ? BasketInstrumentsRequestTO.EMPTY : request;
    }

    public void setBaskets(final MapTO baskets) {
        this.checkReadOnly();
        this.baskets = baskets == null ? MapTO.EMPTY : baskets;
    }

    @Override
    protected Object cloneInternal() {
        final BasketInstrumentsResponseTO instance = new BasketInstrumentsResponseTO();
        // copySelf copies references, so the clone shares the maps and the request with this
        // instance.
        this.copySelf(instance);
        return instance;
    }

    protected void copySelf(final BasketInstrumentsResponseTO instance) {
        super.copySelf(instance);
        instance.request = this.request;
        instance.basketInstruments = this.basketInstruments;
        instance.baskets = this.baskets;
    }

    @Override
    protected void diffImpl(final DiffableObject baseObj) {
        super.diffImpl(baseObj);
        final BasketInstrumentsResponseTO base = (BasketInstrumentsResponseTO) baseObj;
        // Each field is replaced by its diff against the base's matching field, so after diffImpl
        // this object holds a difference rather than full state; patchImpl applies the fields in
        // the same order.
        this.basketInstruments = (MapTO) Util.diff(this.basketInstruments, base.basketInstruments);
        this.baskets = (MapTO) Util.diff(this.baskets, base.baskets);
        this.request = (BasketInstrumentsRequestTO) Util.diff(this.request, base.request);
    }

    @Override
    public boolean equals(final Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast is reached only after super.equals(o) has returned true.
        final BasketInstrumentsResponseTO that = (BasketInstrumentsResponseTO) o;
        if (this.basketInstruments != null ? !this.basketInstruments.equals(that.basketInstruments) : that.basketInstruments != null) {
            return false;
        }
        if (this.baskets != null ? !this.baskets.equals(that.baskets) : that.baskets != null) {
            return false;
        }
        if (this.request != null ? !this.request.equals(that.request) : that.request != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects hash alike.
        int result = super.hashCode();
        result = 31 * result + (this.basketInstruments != null ? this.basketInstruments.hashCode() : 0);
        result = 31 * result + (this.baskets != null ? this.baskets.hashCode() : 0);
        result = 31 * result + (this.request != null ? this.request.hashCode() : 0);

        return result;
    }

    @Override
    protected void patchImpl(final DiffableObject diffObj) {
        super.patchImpl(diffObj);
        final BasketInstrumentsResponseTO diff = (BasketInstrumentsResponseTO) diffObj;
        this.basketInstruments = (MapTO) Util.patch(this.basketInstruments, diff.basketInstruments);
        this.baskets = (MapTO) Util.patch(this.baskets, diff.baskets);
        this.request = (BasketInstrumentsRequestTO) Util.patch(this.request, diff.request);
    }

    @Override
    public void readSelf(final CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        // Protocols below 123 cannot carry this class, so reading stops before the superclass
        // consumes any input.
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                    protocolVersion);
        }
        super.readSelf(in);
        this.basketInstruments = (MapTO) in.readCustomSerializable();
        // baskets are only present in newer protocol versions
        if (protocolVersion >= 129) {
            // On older protocols, such as 125, baskets are not on the wire, and the field keeps
            // the value it already held. On 129 and later all three fields are read.
            this.baskets = (MapTO) in.readCustomSerializable();
        }
        this.request = (BasketInstrumentsRequestTO) in.readCustomSerializable();
    }

    @Override
    public boolean setReadOnly() {
        // The three fields are frozen and true is passed on only when super.setReadOnly() returns
        // true.
        if (super.setReadOnly()) {
            this.basketInstruments.setReadOnly();
            this.baskets.setReadOnly();
            this.request.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return new StringBuffer()
                .append("BasketInstrumentsResponseTO{")
                .append("basketInstruments=").append(this.basketInstruments)
                .append(", ")
                .append("baskets=").append(this.baskets)
                .append(", ")
                .append("request=").append(this.request)
                .append(", ").append(super.toString())
                .append("}").toString();
    }

    @Override
    public void writeSelf(final CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        // Writing refuses the same protocol range that readSelf rejects.
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                    protocolVersion);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(this.basketInstruments);
        // This condition must match the one in readSelf; otherwise the reader would take the
        // request bytes as baskets.
        if (protocolVersion >= 129) {
            out.writeCustomSerializable(this.baskets);
        }
        out.writeCustomSerializable(this.request);
    }
}
