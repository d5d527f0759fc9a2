/*
 * Describes a mini-chart request as a change request: how many candles are expected, a ListTO
 * subscription, and a ChartAggregationPeriodEnum period that defaults to MIN1. A frozen shared
 * EMPTY holds those defaults with zero candles, and isEmpty compares against it by value. Every
 * setter calls checkReadOnly before storing. equals, hashCode, diff and patch all visit
 * aggregation, expectedCandles and subscription in that order, and after the superclass fields the
 * stream format uses the same order, with protocol version 10 or later required.
 */
package com.fenvetro.dxmarket.api.quote;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MiniChartRequestTO extends ChangeRequest implements CustomSerializable {

    /**
     * Created before the static block below runs, so its fields hold the constructor defaults when
     * setReadOnly freezes it.
     */
    public static final MiniChartRequestTO EMPTY = new MiniChartRequestTO();

    /**
     * Starts at 0, the int default, because the constructor leaves it unset.
     */
    private int expectedCandles;
    private ListTO subscription;
    private ChartAggregationPeriodEnum aggregation;

    static {
        EMPTY.setReadOnly();
    }

    public MiniChartRequestTO() {
        // subscription starts as the shared ListTO.EMPTY rather than a new list, so every default
        // instance points at the same list object.
        this.subscription = ListTO.EMPTY;
        this.aggregation = ChartAggregationPeriodEnum.MIN1;
    }

    public ChartAggregationPeriodEnum getAggregation() {
        return aggregation;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getExpectedCandles() {
        return expectedCandles;
    }

    public ListTO getSubscription() {
        return subscription;
    }

    @Override
    public boolean isEmpty() {
        // True for any instance with MIN1, 0 candles, a subscription equal to ListTO.EMPTY, and
        // superclass state equal to EMPTY's.
        return equals(EMPTY);
    }

    public void setAggregation(ChartAggregationPeriodEnum aggregation) {
        checkReadOnly();
        checkIfNull(aggregation);
        this.aggregation = aggregation;
    }

    public void setExpectedCandles(int expectedCandles) {
        checkReadOnly();
        checkIfNull(aggregation);
        this.expectedCandles = expectedCandles;
    }

    public void setSubscription(ListTO subscription) {
        checkReadOnly();
        // Null is rejected through checkIfNull, and the constructor default is also non-null;
        // setReadOnly relies on this when it calls subscription.setReadOnly().
        checkIfNull(subscription);
        this.subscription = subscription;
    }

    @Override
    protected Object cloneInternal() {
        MiniChartRequestTO c = new MiniChartRequestTO();
        copySelf(c);
        return c;
    }

    protected void copySelf(MiniChartRequestTO selfObj) {
        super.copySelf(selfObj);
        // Shallow copy: the clone refers to the same subscription list.
        selfObj.subscription = subscription;
        selfObj.aggregation = aggregation;
        selfObj.expectedCandles = expectedCandles;
    }

    protected void diffImpl(DiffableObject baseObj) {
        super.diffImpl(baseObj);
        MiniChartRequestTO baseObjT = (MiniChartRequestTO) baseObj;
        aggregation = (ChartAggregationPeriodEnum) Util.diff(aggregation, baseObjT.aggregation);
        expectedCandles = Util.diff(expectedCandles, baseObjT.expectedCandles);
        subscription = (ListTO) Util.diff(subscription, baseObjT.subscription);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        MiniChartRequestTO that = (MiniChartRequestTO) obj;
        if (aggregation != null ? !aggregation
                .equals(that.aggregation) : that.aggregation != null) {
            return false;
        }
        if (expectedCandles != that.expectedCandles) {
            return false;
        }
        if (subscription != null ? !subscription
                .equals(that.subscription) : that.subscription != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (aggregation!=null?aggregation.hashCode():0);
        // With a super hash h, an aggregation hash a and a subscription hash s, the result is
        // 31*(31*(31*h + a) + expectedCandles) + s, computed in int arithmetic that wraps on
        // overflow.
        result = 31 * result + expectedCandles;
        result = 31 * result + (subscription!=null?subscription.hashCode():0);
        return result;
    }

    protected void patchImpl(DiffableObject baseObj) {
        super.patchImpl(baseObj);
        MiniChartRequestTO baseObjT = (MiniChartRequestTO) baseObj;
        aggregation = (ChartAggregationPeriodEnum) Util.patch(aggregation, baseObjT.aggregation);
        expectedCandles = Util.patch(expectedCandles, baseObjT.expectedCandles);
        subscription = (ListTO) Util.patch(subscription, baseObjT.subscription);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Rejects protocol versions below 10 with InvalidObjectException before super.readSelf
        // reads anything; writeSelf checks the same bound.
        if (!(version >= 10)) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
                    + in.getProtocolVersion());
        }
        super.readSelf(in);
        aggregation = (ChartAggregationPeriodEnum) in.readCustomSerializable();
        // Read as a compact int to match writeCompactInt in writeSelf; the three fields must be
        // read in the same order they are written.
        expectedCandles = in.readCompactInt();
        subscription = (ListTO) in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Only subscription is frozen along with this object; aggregation gets no setReadOnly
            // call here.
            subscription.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuilder tmpSb = new StringBuilder(MiniChartRequestTO.class.getSimpleName())
                .append('{');
        tmpSb.append("aggregation=").append(String.valueOf(aggregation));
        tmpSb.append(", ").append("expectedCandles=").append(expectedCandles);
        tmpSb.append(", ").append("subscription=").append(String.valueOf(subscription));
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
        out.writeCustomSerializable(aggregation);
        out.writeCompactInt(expectedCandles);
        out.writeCustomSerializable(subscription);
    }
}
