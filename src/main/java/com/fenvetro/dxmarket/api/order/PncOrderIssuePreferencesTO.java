/*
 * Holds order-issue preferences made of a parent simple preference, a stop preference, a limit
 * preference and an oco flag, on top of the fields of OrderIssuePreferencesTO. Each nested field
 * starts at a shared read-only EMPTY instance, and each setter checks read-only state and rejects
 * null before storing. Copy, diff, patch, equality, hashing, text and stream serialization each
 * handle the superclass part first and then this class's own fields. setReadOnly freezes the
 * nested preferences along with this object, and one frozen EMPTY instance serves as the empty
 * marker.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class PncOrderIssuePreferencesTO extends OrderIssuePreferencesTO implements CustomSerializable {
    /**
     * Shared frozen instance built in the static block; getEmptyInstance returns it and isEmpty
     * tests identity against it, so an equal but separate object does not count as empty.
     */
    private static final PncOrderIssuePreferencesTO EMPTY;

    private boolean oco;
    private SimpleOrderIssuePreferencesTO parent;
    private StopOrderIssuePreferencesTO stop;
    private LimitOrderIssuePreferencesTO limit;

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public LimitOrderIssuePreferencesTO getLimit() {
        return limit;
    }

    public SimpleOrderIssuePreferencesTO getParent() {
        return parent;
    }

    public StopOrderIssuePreferencesTO getStop() {
        return stop;
    }

    public boolean isEmpty() {
        return this == EMPTY;
    }

    public boolean isOco() {
        return oco;
    }

    public void setLimit(LimitOrderIssuePreferencesTO limit) {
        checkReadOnly();
        checkIfNull(limit);
        this.limit = limit;
    }

    public void setOco(boolean oco) {
        checkReadOnly();
        this.oco = oco;
    }

    public void setParent(SimpleOrderIssuePreferencesTO parent) {
        checkReadOnly();
        checkIfNull(parent);
        this.parent = parent;
    }

    public void setStop(StopOrderIssuePreferencesTO stop) {
        checkReadOnly();
        checkIfNull(stop);
        this.stop = stop;
    }

    protected Object cloneInternal() {
        PncOrderIssuePreferencesTO instance = new PncOrderIssuePreferencesTO();
        // copySelf copies references, so the clone shares the nested preference objects with this
        // instance.
        copySelf(instance);
        return instance;
    }

    protected void copySelf(PncOrderIssuePreferencesTO two) {
        super.copySelf(two);
        two.limit = limit;
        two.oco = oco;
        two.parent = parent;
        two.stop = stop;
    }

    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);

        // The cast requires obj to be of this class; any other type throws ClassCastException.
        PncOrderIssuePreferencesTO two = (PncOrderIssuePreferencesTO) obj;

        limit = (LimitOrderIssuePreferencesTO) Util.diff(limit, two.limit);
        parent = (SimpleOrderIssuePreferencesTO) Util.diff(parent, two.parent);
        stop = (StopOrderIssuePreferencesTO) Util.diff(stop, two.stop);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        // The cast runs only after super.equals has returned true; nested fields compare with
        // equals, and a null field matches only a null field.
        PncOrderIssuePreferencesTO one = (PncOrderIssuePreferencesTO) obj;

        if (limit != null ? !limit.equals(one.limit) : one.limit != null) {
            return false;
        }
        if (oco != one.oco) {
            return false;
        }
        if (parent != null ? !parent.equals(one.parent) : one.parent != null) {
            return false;
        }
        if (stop != null ? !stop.equals(one.stop) : one.stop != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();

        // Each field is folded in with multiplier 31; for example, with super hash s, limit hash h
        // and oco true, the first two steps give (s*31+h)*31+1.
        result = result * 31 + (limit != null ? limit.hashCode() : 0);
        result = result * 31 + (oco ? 1 : 0);
        result = result * 31 + (parent != null ? parent.hashCode() : 0);
        result = result * 31 + (stop != null ? stop.hashCode() : 0);

        return result;
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);

        PncOrderIssuePreferencesTO two = (PncOrderIssuePreferencesTO) obj;

        limit = (LimitOrderIssuePreferencesTO) Util.patch(limit, two.limit);
        parent = (SimpleOrderIssuePreferencesTO) Util.patch(parent, two.parent);
        stop = (StopOrderIssuePreferencesTO) Util.patch(stop, two.stop);
    }

    public void readSelf(CustomInputStream input) throws IOException {
        super.readSelf(input);

        // Read order must mirror writeSelf: superclass fields, then limit, oco, parent and stop;
        // changing the order on one side only breaks the stream for the other.
        limit = (LimitOrderIssuePreferencesTO) input.readCustomSerializable(); 
        oco = input.readBoolean(); 
        parent = (SimpleOrderIssuePreferencesTO) input.readCustomSerializable(); 
        stop = (StopOrderIssuePreferencesTO) input.readCustomSerializable(); 
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Nested preferences are frozen only when super.setReadOnly returns true; they are
            // called without null checks, relying on the non-null defaults from the instance
            // initializer and the null-rejecting setters.
            limit.setReadOnly();
            parent.setReadOnly();
            stop.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("PncOrderIssuePreferencesTO{");

        // String.valueOf prints a null field as null instead of failing.
        buf.append("limit=").append(String.valueOf(limit)).append(", ");
        buf.append("oco=").append(oco).append(", ");
        buf.append("parent=").append(String.valueOf(parent)).append(", ");
        buf.append("stop=").append(String.valueOf(stop)).append(", ");

        buf.append(super.toString());

        buf.append("}");
        return buf.toString();
    }

    public void writeSelf(CustomOutputStream output) throws IOException {
        super.writeSelf(output);

        // This field order defines the wire layout that readSelf reads back.
        output.writeCustomSerializable(limit); 
        output.writeBoolean(oco); 
        output.writeCustomSerializable(parent); 
        output.writeCustomSerializable(stop); 
    }

    static {
        // The instance initializer has already set the nested defaults when the constructor
        // returns, so setReadOnly freezes them too.
        EMPTY = new PncOrderIssuePreferencesTO();
        EMPTY.setReadOnly();
    }

    {
        // Defaults are the shared EMPTY instances of each nested type; parent starts as a market
        // preference, which fits because the field accepts any SimpleOrderIssuePreferencesTO.
        limit = LimitOrderIssuePreferencesTO.EMPTY;
        parent = MarketOrderIssuePreferencesTO.EMPTY;
        stop = StopOrderIssuePreferencesTO.EMPTY;
    }

}
