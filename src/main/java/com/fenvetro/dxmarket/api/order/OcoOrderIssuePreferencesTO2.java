/*
 * Holds the preferences for issuing a pair of orders: two SimpleOrderIssuePreferencesTO legs on
 * top of the quantity fields of OrderIssuePreferencesTO. A new instance starts with a
 * LimitOrderIssuePreferencesTO.EMPTY first leg and a StopOrderIssuePreferencesTO.EMPTY second leg.
 * Cloning, diffing, patching, equality, hashing and streaming each run the superclass step first
 * and then handle first and second in that order. On the wire this gives the parent's fields
 * followed by the two legs.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OcoOrderIssuePreferencesTO2 extends com.fenvetro.dxmarket.api.order.OrderIssuePreferencesTO implements CustomSerializable {
    /**
     * Shared default returned by getEmptyInstance; the static block freezes it right after
     * construction, so its setters refuse changes.
     */
    private static final OcoOrderIssuePreferencesTO2 EMPTY;
    private SimpleOrderIssuePreferencesTO first;
    private SimpleOrderIssuePreferencesTO second;

    static {
        EMPTY = new OcoOrderIssuePreferencesTO2();
        EMPTY.setReadOnly();
    }

    public OcoOrderIssuePreferencesTO2() {
        // The defaults are shared EMPTY instances of other classes, not fresh objects, so every
        // new instance starts with the same two leg objects.
        this.first = LimitOrderIssuePreferencesTO.EMPTY;
        this.second = StopOrderIssuePreferencesTO.EMPTY;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public SimpleOrderIssuePreferencesTO getFirst() {
        return this.first;
    }

    public SimpleOrderIssuePreferencesTO getSecond() {
        return this.second;
    }

    public void setFirst(SimpleOrderIssuePreferencesTO first) {
        this.checkReadOnly();
        // The null check keeps both legs non-null, which setReadOnly relies on when it calls into
        // them without checking.
        this.checkIfNull(first);
        this.first = first;
    }

    public void setSecond(SimpleOrderIssuePreferencesTO second) {
        this.checkReadOnly();
        this.checkIfNull(second);
        this.second = second;
    }

    protected Object cloneInternal() {
        OcoOrderIssuePreferencesTO2 to = new OcoOrderIssuePreferencesTO2();
        this.copySelf(to);
        return to;
    }

    protected void copySelf(OcoOrderIssuePreferencesTO2 to) {
        super.copySelf(to);
        // Only the leg references are copied, so a clone shares its first and second objects with
        // the source.
        to.first = this.first;
        to.second = this.second;
    }

    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        OcoOrderIssuePreferencesTO2 to = (OcoOrderIssuePreferencesTO2)object;
        // Each leg is replaced by Util.diff of its value here and in the other object, so diffImpl
        // changes this object in place.
        this.first = (SimpleOrderIssuePreferencesTO)Util.diff(this.first, to.first);
        this.second = (SimpleOrderIssuePreferencesTO)Util.diff(this.second, to.second);
    }

    public boolean equals(Object o) {
        if(!super.equals(o)) {
            return false;
        } else {
            OcoOrderIssuePreferencesTO2 to = (OcoOrderIssuePreferencesTO2)o;
            if(this.first != null) {
                if(!this.first.equals(to.first)) {
                    return false;
                }
            } else if(to.first != null) {
                return false;
            }

            if(this.second != null) {
                if(!this.second.equals(to.second)) {
                    return false;
                }
            } else if(to.second != null) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (this.first != null?this.first.hashCode():0);
        result = result * 31 + (this.second != null?this.second.hashCode():0);
        return result;
    }

    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        OcoOrderIssuePreferencesTO2 to = (OcoOrderIssuePreferencesTO2)object;
        this.first = (SimpleOrderIssuePreferencesTO)Util.patch(this.first, to.first);
        this.second = (SimpleOrderIssuePreferencesTO)Util.patch(this.second, to.second);
    }

    public void readSelf(CustomInputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        // Versions below 14 are refused, with the same test and message as writeSelf.
        if(protocolVersion < 14) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        } else {
            super.readSelf(stream);
            // Reads must follow the write order: parent fields, then first, then second.
            this.first = (SimpleOrderIssuePreferencesTO)stream.readCustomSerializable();
            this.second = (SimpleOrderIssuePreferencesTO)stream.readCustomSerializable();
        }
    }

    public boolean setReadOnly() {
        if(super.setReadOnly()) {
            // Legs are frozen only when the superclass call returns true; a false return skips
            // them and is passed back.
            this.first.setReadOnly();
            this.second.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        return "OcoOrderIssuePreferencesTO2{first=" + String.valueOf(this.first) + ", second=" + String.valueOf(this.second) + ", " + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        if(protocolVersion < 14) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        } else {
            super.writeSelf(stream);
            stream.writeCustomSerializable(this.first);
            stream.writeCustomSerializable(this.second);
        }
    }
}
