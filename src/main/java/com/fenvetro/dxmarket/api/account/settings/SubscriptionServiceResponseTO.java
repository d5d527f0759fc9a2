/*
 * Response pairing a SubscriptionServiceRequestTO with a ListTO named subscribtionsList, with the
 * same freeze, clone, equality, diff, patch and stream support as its request. changeRequest and
 * getChangeRequest expose the nested request to the UpdateResponse base. changeRequest also
 * replaces the field with whatever request.change() returns. The static EMPTY is frozen when the
 * class loads. Both stream methods reject protocol versions below 109 and handle request before
 * the list.
 */
package com.fenvetro.dxmarket.api.account.settings;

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

public class SubscriptionServiceResponseTO extends UpdateResponse implements CustomSerializable {
    /**
     * Frozen default returned by getEmptyInstance. Loading this class also loads
     * SubscriptionServiceRequestTO, because the request field defaults to that class's EMPTY.
     */
    public static final SubscriptionServiceResponseTO EMPTY = new SubscriptionServiceResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts as the shared read-only request EMPTY; setRequest rejects null through checkIfNull,
     * whereas setSubscribtionsList maps null to ListTO.EMPTY.
     */
    private SubscriptionServiceRequestTO request = SubscriptionServiceRequestTO.EMPTY;
    private ListTO subscribtionsList = ListTO.EMPTY;

    @Override
    public ChangeRequest changeRequest() {
        // The result of change() replaces the field, so later getChangeRequest calls return the
        // same object the caller receives here.
        request = (SubscriptionServiceRequestTO) request.change();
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

    public ListTO getSubscribtionsList() {
        return subscribtionsList;
    }

    public void setRequest(SubscriptionServiceRequestTO request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    public void setSubscribtionsList(ListTO subscribtionsList) {
        checkReadOnly();
        this.subscribtionsList = subscribtionsList == null ? ListTO.EMPTY : subscribtionsList;
    }

    @Override
    protected Object cloneInternal() {
        // copySelf assigns references, so the clone shares its request and list objects with the
        // source.
        SubscriptionServiceResponseTO clone = new SubscriptionServiceResponseTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(SubscriptionServiceResponseTO dest) {
        super.copySelf(dest);
        dest.request = request;
        dest.subscribtionsList = subscribtionsList;
    }

    @Override
    protected void diffImpl(DiffableObject oldOne) {
        super.diffImpl(oldOne);
        SubscriptionServiceResponseTO obj = (SubscriptionServiceResponseTO) oldOne;
        // After the superclass part, request is diffed before the list; patchImpl applies
        // Util.patch to the same fields in the same order.
        request = (SubscriptionServiceRequestTO) Util.diff(request, obj.request);
        subscribtionsList = (ListTO) Util.diff(subscribtionsList, obj.subscribtionsList);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        SubscriptionServiceResponseTO other = (SubscriptionServiceResponseTO) o;
        // Reached only after super.equals accepts o, which the cast above relies on.
        if (request != null ? !request.equals(other.request) : other.request != null)
            return false;
        if (subscribtionsList != null ? !subscribtionsList.equals(other.subscribtionsList) : other.subscribtionsList != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the superclass hash with the request hash and then the list hash using
        // multiplier 31, matching the field order of equals.
        int result = super.hashCode();
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (subscribtionsList != null ? subscribtionsList.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject oldOne) {
        super.patchImpl(oldOne);
        SubscriptionServiceResponseTO obj = (SubscriptionServiceResponseTO) oldOne;
        request = (SubscriptionServiceRequestTO) Util.patch(request, obj.request);
        subscribtionsList = (ListTO) Util.patch(subscribtionsList, obj.subscribtionsList);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Protocol version 108 or lower throws InvalidObjectException before anything is read.
        if (version < 109)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                    version);
        super.readSelf(in);
        // The read order (request, then list) must match writeSelf exactly.
        request = (SubscriptionServiceRequestTO) in.readCustomSerializable();
        subscribtionsList = (ListTO) in.readCustomSerializable();
    }

    @Override
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The nested request and list are frozen only when the superclass call returns true.
            request.setReadOnly();
            subscribtionsList.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SubscriptionServiceResponseTO");
        sb.append("{");
        sb.append("request").append("=").append(String.valueOf(request));
        sb.append(", ");
        sb.append("subscribtionsList").append("=").append(String.valueOf(subscribtionsList));
        sb.append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Same 109 limit as readSelf, so writing and reading accept the same versions.
        if (version < 109)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                    version);
        super.writeSelf(out);
        out.writeCustomSerializable(request);
        out.writeCustomSerializable(subscribtionsList);
    }
}
