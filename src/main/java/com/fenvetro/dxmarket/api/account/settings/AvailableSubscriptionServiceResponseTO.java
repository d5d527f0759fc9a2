/*
 * Holds a response object: an error, a consent flag, two maps and the request it answers, with the
 * same copy, diff and patch, equality and versioned serialization pattern as the request type.
 * Every one of these methods covers the same five fields, the nested request included, so the
 * request's own equality, diffing and freezing are applied through this object. changeRequest
 * swaps in the result of the request's change call. writeSelf and readSelf must list the fields in
 * the same order, and both depend on the protocol version.
 */
package com.fenvetro.dxmarket.api.account.settings;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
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

public class AvailableSubscriptionServiceResponseTO extends UpdateResponse
    implements CustomSerializable
{

    /**
     * Shared default returned by getEmptyInstance; the static block makes it read-only as soon as
     * it is built.
     */
    public static final AvailableSubscriptionServiceResponseTO EMPTY =
        new AvailableSubscriptionServiceResponseTO();

    static {
        EMPTY.setReadOnly();
    }
    private BooleanTO                            marketingConsent = BooleanTO.EMPTY;
    /**
     * Starts as the request type's shared EMPTY instance, and setRequest puts that instance back
     * whenever null is passed.
     */
    private AvailableSubscriptionServiceRequestTO request = AvailableSubscriptionServiceRequestTO.EMPTY;
    private ErrorTO                             error            = ErrorTO.EMPTY;
    private MapTO                             subscriptions  =   MapTO.EMPTY;
    private MapTO                             subscriptionsMap =   MapTO.EMPTY;

    public ChangeRequest changeRequest() {
        // Replaces the stored request with whatever request.change() returns and hands back that
        // same object, so later equals, diffs and writes see it; getChangeRequest returns the
        // field without this step.
        request = (AvailableSubscriptionServiceRequestTO) request.change();
        return request;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public com.fenvetro.dxmarket.api.ErrorTO getError() {
        return error;
    }

    public BooleanTO getMarketingConsent() {
        return marketingConsent;
    }

    public MapTO getSubscriptions() {
        return subscriptions;
    }

    public MapTO getSubscriptionsMap() {
        return subscriptionsMap;
    }

    public void setError(com.fenvetro.dxmarket.api.ErrorTO error) {
        checkReadOnly();
        // Each setter turns null into the field's EMPTY constant, so setReadOnly can call each
        // field without a null check.
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    public void setMarketingConsent(BooleanTO marketingConsent) {
        checkReadOnly();
        this.marketingConsent = marketingConsent == null ? BooleanTO.EMPTY : marketingConsent;
    }

    public void setRequest(AvailableSubscriptionServiceRequestTO request) {
        checkReadOnly();
        this.request = request == null ? AvailableSubscriptionServiceRequestTO.EMPTY : request;
    }

    public void setSubscriptions(MapTO subscriptions) {
        checkReadOnly();
        this.subscriptions = subscriptions == null ? MapTO.EMPTY : subscriptions;
    }

    public void setSubscriptionsMap(MapTO subscriptionsMap) {
        checkReadOnly();
        this.subscriptionsMap = subscriptionsMap == null ? MapTO.EMPTY : subscriptionsMap;
    }

    @Override
    public String toString() {
        return "AvailableSubscriptionServiceResponseTO{" +
                "error=" + error + ", " +
                "marketingConsent=" + marketingConsent + ", " +
                "request=" + request + ", " +
                "subscriptions=" + subscriptions + ", " +
                "subscriptionsMap=" + subscriptionsMap + ", " +
                super.toString() +
                "}";
    }

    @Override
    protected Object cloneInternal() {
        AvailableSubscriptionServiceResponseTO cloned = new AvailableSubscriptionServiceResponseTO();
        copySelf(cloned);
        return cloned;
    }

    protected void copySelf(AvailableSubscriptionServiceResponseTO dst) {
        super.copySelf(dst);
        // Shallow copy: the clone shares the same request, maps, flag and error objects with the
        // source.
        dst.request = this.request;
        dst.subscriptionsMap = this.subscriptionsMap;
        dst.subscriptions = this.subscriptions;
        dst.marketingConsent = this.marketingConsent;
        dst.error = this.error;
    }

    @Override
    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        AvailableSubscriptionServiceResponseTO other = (AvailableSubscriptionServiceResponseTO) obj;
        error = (ErrorTO) Util.diff(error, other.error);
        marketingConsent = (BooleanTO) Util.diff(marketingConsent, other.marketingConsent);
        // The nested request is diffed as a whole through Util.diff, the same way the other object
        // fields are.
        request = (AvailableSubscriptionServiceRequestTO) Util.diff(request, other.request);
        subscriptions = (MapTO) Util.diff(subscriptions, other.subscriptions);
        subscriptionsMap = (MapTO) Util.diff(subscriptionsMap, other.subscriptionsMap);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        // The cast relies on super.equals having already returned false for objects of another
        // type.
        AvailableSubscriptionServiceResponseTO other = (AvailableSubscriptionServiceResponseTO) obj;
        if (error != null ? !error.equals(other.error) : other.error != null) return false;
        if (marketingConsent != null ? !marketingConsent.equals(other.marketingConsent) : other.marketingConsent != null) return false;
        if (request != null ? !request.equals(other.request) : other.request != null) return false;
        if (subscriptions != null ? !subscriptions.equals(other.subscriptions) : other.subscriptions != null) return false;
        if (subscriptionsMap != null ? !subscriptionsMap.equals(other.subscriptionsMap) : other.subscriptionsMap != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (marketingConsent != null ? marketingConsent.hashCode() : 0);
        // Folds in the request's hash, which covers the request's own four fields.
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (subscriptions != null ? subscriptions.hashCode() : 0);
        result = 31 * result + (subscriptionsMap != null ? subscriptionsMap.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        AvailableSubscriptionServiceResponseTO other = (AvailableSubscriptionServiceResponseTO) obj;
        error = (ErrorTO) Util.patch(error, other.error);
        marketingConsent = (BooleanTO) Util.patch(marketingConsent, other.marketingConsent);
        request = (AvailableSubscriptionServiceRequestTO) Util.patch(request, other.request);
        subscriptions = (MapTO) Util.patch(subscriptions, other.subscriptions);
        subscriptionsMap = (MapTO) Util.patch(subscriptionsMap, other.subscriptionsMap);
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        final int version = out.getProtocolVersion();
        if (version < 169)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeSelf(out);
        // Wire order is error from 170 on, then marketingConsent, request, subscriptions from 170
        // on, and subscriptionsMap; at version 169 only marketingConsent, request and
        // subscriptionsMap are written.
        if (version >= 170)
            out.writeCustomSerializable(error);
        out.writeCustomSerializable(marketingConsent);
        out.writeCustomSerializable(request);
        if (version >= 170)
            out.writeCustomSerializable(subscriptions);
        out.writeCustomSerializable(subscriptionsMap);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        final int version = in.getProtocolVersion();
        if (version < 169)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readSelf(in);
        // At version 169, error and subscriptions are not read and keep the values the instance
        // already holds, which are the EMPTY constants on a fresh instance.
        if (version >= 170)
            error = (ErrorTO) in.readCustomSerializable();
        marketingConsent = (BooleanTO) in.readCustomSerializable();
        request = (AvailableSubscriptionServiceRequestTO) in.readCustomSerializable();
        if (version >= 170)
            subscriptions = (MapTO) in.readCustomSerializable();
        subscriptionsMap = (MapTO) in.readCustomSerializable();
    }

    @Override
    public boolean setReadOnly() {
        // Returns false without freezing the nested objects if the superclass does not accept the
        // change; otherwise it freezes all five, the nested request included.
        if (!super.setReadOnly())
            return false;
        error.setReadOnly();
        marketingConsent.setReadOnly();
        request.setReadOnly();
        subscriptions.setReadOnly();
        subscriptionsMap.setReadOnly();
        return true;
    }

}
