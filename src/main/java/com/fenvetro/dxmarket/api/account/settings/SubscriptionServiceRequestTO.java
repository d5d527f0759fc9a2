/*
 * Holds a string field named dummy and two ListTO fields, subscribeList and unSubscribeList, as a
 * ChangeRequest that can be frozen, cloned, compared, diffed, patched and written to a custom
 * stream. A shared read-only EMPTY instance supplies the defaults, and the setters replace null
 * with those defaults. readSelf and writeSelf handle the superclass part first and then the same
 * three fields in the same order. Both stream methods reject protocol versions below 109.
 */
package com.fenvetro.dxmarket.api.account.settings;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SubscriptionServiceRequestTO extends ChangeRequest implements CustomSerializable {
    /**
     * Shared default instance: getEmptyInstance returns it and isEmpty compares against it, so the
     * static block freezes it as soon as the class loads.
     */
    public static final SubscriptionServiceRequestTO EMPTY = new SubscriptionServiceRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Defaults are the empty string and ListTO.EMPTY, and the setters below fall back to these
     * same values when given null.
     */
    private String dummy = "";
    private ListTO subscribeList = ListTO.EMPTY;
    private ListTO unSubscribeList = ListTO.EMPTY;

    public String getDummy() {
        return dummy;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ListTO getSubscribeList() {
        return subscribeList;
    }

    public ListTO getUnSubscribeList() {
        return unSubscribeList;
    }

    @Override
    public boolean isEmpty() {
        // True only when super.equals accepts EMPTY and all three fields equal EMPTY's. The full
        // equals runs on every call.
        return equals(EMPTY);
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        // Null is stored as "", so a null argument ends up equal to EMPTY's default rather than
        // differing from it.
        this.dummy = dummy == null ? "" : dummy;

    }

    public void setSubscribeList(ListTO subscribeList) {
        checkReadOnly();
        this.subscribeList = subscribeList == null ? ListTO.EMPTY : subscribeList;
    }

    public void setUnSubscribeList(ListTO unSubscribeList) {
        checkReadOnly();
        this.unSubscribeList = unSubscribeList == null ? ListTO.EMPTY : unSubscribeList;
    }

    @Override
    protected Object cloneInternal() {
        // The new instance is filled through copySelf, so clone and source end up holding the same
        // ListTO references; no list is copied here.
        SubscriptionServiceRequestTO clone = new SubscriptionServiceRequestTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(SubscriptionServiceRequestTO dest) {
        super.copySelf(dest);
        dest.subscribeList = subscribeList;
        dest.unSubscribeList = unSubscribeList;
        dest.dummy = dummy;
    }

    @Override
    protected void diffImpl(DiffableObject oldOne) {
        // The superclass part is diffed first, then each field is replaced by Util.diff of its
        // current and old value. patchImpl below runs Util.patch over the same three fields in the
        // same order.
        super.diffImpl(oldOne);
        // The cast assumes oldOne is of this class; any other DiffableObject type fails here with
        // ClassCastException.
        SubscriptionServiceRequestTO obj = (SubscriptionServiceRequestTO) oldOne;
        dummy = (String) Util.diff(dummy, obj.dummy);
        subscribeList = (ListTO) Util.diff(subscribeList, obj.subscribeList);
        unSubscribeList = (ListTO) Util.diff(unSubscribeList, obj.unSubscribeList);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // Reached only after super.equals has accepted o, so this cast depends on that check.
        SubscriptionServiceRequestTO other = (SubscriptionServiceRequestTO) o;
        if (dummy != null ? !dummy.equals(other.dummy) : other.dummy != null)
            return false;
        if (subscribeList != null ? !subscribeList.equals(other.subscribeList) : other.subscribeList != null)
            return false;
        if (unSubscribeList != null ? !unSubscribeList.equals(other.unSubscribeList) : other.unSubscribeList != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each field is folded into the superclass hash with multiplier 31, in the same order as
        // equals. For example, if all three field hashes were 0, the result would be 29791 times
        // the superclass hash.
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        result = 31 * result + (subscribeList != null ? subscribeList.hashCode() : 0);
        result = 31 * result + (unSubscribeList != null ? unSubscribeList.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject oldOne) {
        super.patchImpl(oldOne);
        SubscriptionServiceRequestTO obj = (SubscriptionServiceRequestTO) oldOne;
        dummy = (String) Util.patch(dummy, obj.dummy);
        subscribeList = (ListTO) Util.patch(subscribeList, obj.subscribeList);
        unSubscribeList = (ListTO) Util.patch(unSubscribeList, obj.unSubscribeList);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // A stream at protocol version 108 throws InvalidObjectException before anything is read;
        // version 109 and above continue.
        if (version < 109)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                    version);
        super.readSelf(in);
        // The read order (string, subscribe list, unsubscribe list) mirrors writeSelf, so changing
        // one method means changing the other.
        dummy = in.readString();
        subscribeList = (ListTO) in.readCustomSerializable();
        unSubscribeList = (ListTO) in.readCustomSerializable();
    }

    @Override
    public boolean setReadOnly() {
        // The lists are frozen only when the superclass call returns true; otherwise nothing here
        // changes and false is returned.
        if (super.setReadOnly()) {
            subscribeList.setReadOnly();
            unSubscribeList.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // This class's fields come before the superclass text, all inside one pair of braces.
        StringBuffer sb = new StringBuffer();
        sb.append("SubscriptionServiceRequestTO");
        sb.append("{");
        sb.append("dummy").append("=").append(String.valueOf(dummy));
        sb.append(", ");
        sb.append("subscribeList").append("=").append(String.valueOf(subscribeList));
        sb.append(", ");
        sb.append("unSubscribeList").append("=").append(String.valueOf(unSubscribeList));
        sb.append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Uses the same 109 limit as readSelf, so this class is written only at versions where
        // readSelf will also accept it.
        if (version < 109)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                    version);
        super.writeSelf(out);
        out.writeString(dummy);
        out.writeCustomSerializable(subscribeList);
        out.writeCustomSerializable(unSubscribeList);
    }
}
