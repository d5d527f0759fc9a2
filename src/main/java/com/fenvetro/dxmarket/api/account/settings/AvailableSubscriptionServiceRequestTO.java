/*
 * Holds a change request made of a consent flag, two maps and a timestamp, and gives it the copy,
 * diff and patch, equality and binary serialization operations that its base type calls. Each of
 * those methods goes through the same four fields. The serialized layout depends on the stream's
 * protocol version, and readSelf must mirror writeSelf field for field. A shared read-only EMPTY
 * instance is both the default value and the yardstick for isEmpty.
 */
package com.fenvetro.dxmarket.api.account.settings;

import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AvailableSubscriptionServiceRequestTO extends ChangeRequest implements CustomSerializable {

    /**
     * Shared default returned by getEmptyInstance and compared against by isEmpty, so its fields
     * must keep their initial values; the static block makes it read-only right after
     * construction.
     */
    public static final AvailableSubscriptionServiceRequestTO EMPTY = new AvailableSubscriptionServiceRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Each object field starts at a shared EMPTY constant, and the setters turn null into that
     * constant, so setters never store null.
     */
    private BooleanTO marketingConsent = BooleanTO.EMPTY;
    private MapTO subscriptions = MapTO.EMPTY;
    private MapTO subscriptionsMap = MapTO.EMPTY;
    private long timestamp = 0L;

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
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

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean isEmpty() {
        // True only when the superclass state and every field equal EMPTY's, for example timestamp
        // 0 and all three objects equal to their EMPTY constants.
        return this.equals(EMPTY);
    }

    public void setMarketingConsent(BooleanTO marketingConsent) {
        checkReadOnly();
        this.marketingConsent = marketingConsent == null ? BooleanTO.EMPTY : marketingConsent;
    }

    public void setSubscriptions(MapTO subscriptions) {
        checkReadOnly();
        this.subscriptions = subscriptions == null ? MapTO.EMPTY : subscriptions;
    }

    public void setSubscriptionsMap(MapTO subscriptionsMap) {
        checkReadOnly();
        this.subscriptionsMap = subscriptionsMap == null ? MapTO.EMPTY : subscriptionsMap;
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "AvailableSubscriptionServiceRequestTO{" +
                "marketingConsent=" + marketingConsent + ", " +
                "subscriptions=" + subscriptions + ", " +
                "subscriptionsMap=" + subscriptionsMap + ", " +
                "timestamp=" + timestamp + ", " +
                super.toString() +
                "}";
    }

    @Override
    protected Object cloneInternal() {
        AvailableSubscriptionServiceRequestTO cloned = new AvailableSubscriptionServiceRequestTO();
        copySelf(cloned);
        return cloned;
    }

    /**
     * Copies references, so the clone and the source share the same BooleanTO and MapTO objects;
     * timestamp is copied by value. A new field must also be added to diffImpl, patchImpl, equals,
     * hashCode, writeSelf, readSelf and setReadOnly.
     */
    protected void copySelf(AvailableSubscriptionServiceRequestTO dst) {
        super.copySelf(dst);
        dst.subscriptionsMap = this.subscriptionsMap;
        dst.subscriptions = this.subscriptions;
        dst.marketingConsent = this.marketingConsent;
        dst.timestamp = this.timestamp;
    }

    @Override
    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        AvailableSubscriptionServiceRequestTO other = (AvailableSubscriptionServiceRequestTO) obj;
        // Each field becomes the Util.diff of its own value and the other's value; patchImpl walks
        // the same four fields with Util.patch.
        marketingConsent = (BooleanTO) Util.diff(marketingConsent, other.marketingConsent);
        subscriptions = (MapTO) Util.diff(subscriptions, other.subscriptions);
        subscriptionsMap = (MapTO) Util.diff(subscriptionsMap, other.subscriptionsMap);
        timestamp = Util.diff(timestamp, other.timestamp);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        // The cast relies on super.equals having already returned false for objects of another
        // type.
        AvailableSubscriptionServiceRequestTO other = (AvailableSubscriptionServiceRequestTO) obj;
        if (marketingConsent != null ? !marketingConsent.equals(other.marketingConsent) : other.marketingConsent != null) return false;
        if (subscriptions != null ? !subscriptions.equals(other.subscriptions) : other.subscriptions != null) return false;
        if (subscriptionsMap != null ? !subscriptionsMap.equals(other.subscriptionsMap) : other.subscriptionsMap != null) return false;
        if (timestamp != other.timestamp) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (marketingConsent != null ? marketingConsent.hashCode() : 0);
        result = 31 * result + (subscriptions != null ? subscriptions.hashCode() : 0);
        result = 31 * result + (subscriptionsMap != null ? subscriptionsMap.hashCode() : 0);
        // The cast keeps only the low 32 bits, so a timestamp of 4294967296 adds the same amount
        // as a timestamp of 0.
        result = 31 * result + (int) timestamp;
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        AvailableSubscriptionServiceRequestTO other = (AvailableSubscriptionServiceRequestTO) obj;
        marketingConsent = (BooleanTO) Util.patch(marketingConsent, other.marketingConsent);
        subscriptions = (MapTO) Util.patch(subscriptions, other.subscriptions);
        subscriptionsMap = (MapTO) Util.patch(subscriptionsMap, other.subscriptionsMap);
        timestamp = Util.patch(timestamp, other.timestamp);
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        final int version = out.getProtocolVersion();
        // Protocol versions below 169 are rejected on both the write and the read side.
        if (version < 169)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeSelf(out);
        // Wire order is marketingConsent, then subscriptions from 170 on, then subscriptionsMap,
        // then timestamp from 170 on; at version 169 only the two objects are written after the
        // superclass data.
        out.writeCustomSerializable(marketingConsent);
        if (version >= 170)
            out.writeCustomSerializable(subscriptions);
        out.writeCustomSerializable(subscriptionsMap);
        if (version >= 170)
            out.writeCompactLong(timestamp);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        final int version = in.getProtocolVersion();
        if (version < 169)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readSelf(in);
        marketingConsent = (BooleanTO) in.readCustomSerializable();
        // At version 169, subscriptions and timestamp are not read and keep the values the
        // instance already holds, which are MapTO.EMPTY and 0 on a fresh instance.
        if (version >= 170)
            subscriptions = (MapTO) in.readCustomSerializable();
        subscriptionsMap = (MapTO) in.readCustomSerializable();
        if (version >= 170)
            timestamp = in.readCompactLong();
    }

    @Override
    public boolean setReadOnly() {
        // If the superclass does not accept the change, this returns false without freezing the
        // nested objects; timestamp is a primitive and needs no freezing.
        if (!super.setReadOnly())
            return false;
        marketingConsent.setReadOnly();
        subscriptions.setReadOnly();
        subscriptionsMap.setReadOnly();
        return true;
    }
}
