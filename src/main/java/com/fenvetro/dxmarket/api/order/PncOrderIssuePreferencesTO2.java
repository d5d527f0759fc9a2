/*
 * Holds order-issue preferences made of a parent and two further simple preferences, each of the
 * two with its own active flag, plus an oco flag, on top of the fields of OrderIssuePreferencesTO.
 * Reference fields start at shared read-only EMPTY instances, and setters check read-only state
 * and reject null before storing. Copy, diff, patch, equality, hashing, text and stream
 * serialization handle the superclass part first and then the own fields in one fixed order.
 * Stream reading and writing refuse protocol versions below 14, and setReadOnly freezes the three
 * nested preferences together with this object.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PncOrderIssuePreferencesTO2 extends OrderIssuePreferencesTO implements CustomSerializable {
    /**
     * Frozen shared empty instance created in the static block and returned by getEmptyInstance.
     */
    private static final PncOrderIssuePreferencesTO2 EMPTY;

    /**
     * first and second are typed as the simple base, so any subclass fits; by default first holds
     * a limit preference and second holds a stop preference.
     */
    private SimpleOrderIssuePreferencesTO first;
    /**
     * The active flags are plain booleans that default to false and change only through their
     * setters, copySelf or readSelf.
     */
    private boolean firstActive;
    private boolean oco;
    private SimpleOrderIssuePreferencesTO parent;
    private SimpleOrderIssuePreferencesTO second;
    private boolean secondActive;

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public SimpleOrderIssuePreferencesTO getFirst() {
        return first;
    }

    public SimpleOrderIssuePreferencesTO getParent() {
        return parent;
    }

    public SimpleOrderIssuePreferencesTO getSecond() {
        return second;
    }

    public boolean isFirstActive() {
        return firstActive;
    }

    public boolean isOco() {
        return oco;
    }

    public boolean isSecondActive() {
        return secondActive;
    }

    public void setFirst(SimpleOrderIssuePreferencesTO first) {
        checkReadOnly(); 
        checkIfNull(first); 
        this.first = first; 
    }

    public void setFirstActive(boolean firstActive) {
        checkReadOnly(); 
        this.firstActive = firstActive; 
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

    public void setSecond(SimpleOrderIssuePreferencesTO second) {
        checkReadOnly(); 
        checkIfNull(second); 
        this.second = second; 
    }

    public void setSecondActive(boolean secondActive) {
        checkReadOnly(); 
        this.secondActive = secondActive; 
    }

    protected Object cloneInternal() {
        PncOrderIssuePreferencesTO2 instance = new PncOrderIssuePreferencesTO2();
        // The clone gets references to the same nested preference objects, not copies.
        copySelf(instance);
        return instance;
    }

    protected void copySelf(PncOrderIssuePreferencesTO2 p) {
        super.copySelf(p);

        p.first = first; 
        p.firstActive = firstActive; 
        p.oco = oco; 
        p.parent = parent; 
        p.second = second; 
        p.secondActive = secondActive; 
    }

    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);

        // The cast requires obj to be of this class; any other type throws ClassCastException.
        PncOrderIssuePreferencesTO2 two = (PncOrderIssuePreferencesTO2) obj;

        first = (SimpleOrderIssuePreferencesTO) Util.diff(first, two.first); 
        parent = (SimpleOrderIssuePreferencesTO) Util.diff(parent, two.parent); 
        second = (SimpleOrderIssuePreferencesTO) Util.diff(second, two.second); 
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        // The cast runs only after super.equals has returned true; each nested field compares with
        // equals, and a null field matches only a null field.
        PncOrderIssuePreferencesTO2 one = (PncOrderIssuePreferencesTO2) obj;

        if (first != null ? !first.equals(one.first) : one.first != null) { 
            return false; 
        }
        if (firstActive != one.firstActive) { 
            return false; 
        }
        if (oco != one.oco) { 
            return false; 
        }
        if (parent != null ? !parent.equals(one.parent) : one.parent != null) { 
            return false; 
        }
        if (second != null ? !second.equals(one.second) : one.second != null) { 
            return false; 
        }
        if (secondActive != one.secondActive) { 
            return false; 
        }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();

        // Booleans add 1 or 0 after each multiply by 31; for example, with super hash s, first
        // hash h and firstActive true, the first two steps give (s*31+h)*31+1.
        result = result * 31 + (first != null ? first.hashCode() : 0); 
        result = result * 31 + (firstActive ? 1 : 0); 
        result = result * 31 + (oco ? 1 : 0); 
        result = result * 31 + (parent != null ? parent.hashCode() : 0); 
        result = result * 31 + (second != null ? second.hashCode() : 0); 
        result = result * 31 + (secondActive ? 1 : 0); 

        return result;
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);

        PncOrderIssuePreferencesTO2 two = (PncOrderIssuePreferencesTO2) obj;

        first = (SimpleOrderIssuePreferencesTO) Util.patch(first, two.first); 
        parent = (SimpleOrderIssuePreferencesTO) Util.patch(parent, two.parent); 
        second = (SimpleOrderIssuePreferencesTO) Util.patch(second, two.second); 
    }

    public void readSelf(CustomInputStream input) throws IOException {
        int version = input.getProtocolVersion();
        // Versions below 14 fail with InvalidObjectException before super.readSelf runs, so no
        // bytes are consumed from the stream.
        if (version < 14) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.readSelf(input);

        // Fields are read in the exact order writeSelf emits them: first, firstActive, oco,
        // parent, second, secondActive.
        first = (SimpleOrderIssuePreferencesTO) input.readCustomSerializable(); 
        firstActive = input.readBoolean(); 
        oco = input.readBoolean(); 
        parent = (SimpleOrderIssuePreferencesTO) input.readCustomSerializable(); 
        second = (SimpleOrderIssuePreferencesTO) input.readCustomSerializable(); 
        secondActive = input.readBoolean(); 
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Nested preferences are frozen only when super.setReadOnly returns true; they are
            // called without null checks, relying on the non-null defaults and the null-rejecting
            // setters.
            first.setReadOnly(); 
            parent.setReadOnly(); 
            second.setReadOnly(); 
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("PncOrderIssuePreferencesTO2{");

        buf.append("first=").append(String.valueOf(first)).append(", "); 
        buf.append("firstActive=").append(firstActive).append(", "); 
        buf.append("oco=").append(oco).append(", "); 
        buf.append("parent=").append(String.valueOf(parent)).append(", "); 
        buf.append("second=").append(String.valueOf(second)).append(", "); 
        // Booleans print as true or false, while reference fields go through String.valueOf so a
        // null shows as null.
        buf.append("secondActive=").append(secondActive).append(", "); 

        buf.append(super.toString());

        buf.append("}");
        return buf.toString();
    }

    public void writeSelf(CustomOutputStream output) throws IOException {
        int version = output.getProtocolVersion();
        // Same threshold as readSelf, so an object this method refuses to write is one readSelf
        // would also refuse to read.
        if (version < 14) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.writeSelf(output);

        // This field order is the wire layout that readSelf depends on.
        output.writeCustomSerializable(first); 
        output.writeBoolean(firstActive); 
        output.writeBoolean(oco); 
        output.writeCustomSerializable(parent); 
        output.writeCustomSerializable(second); 
        output.writeBoolean(secondActive); 
    }

    static {
        // The instance initializer has already filled the nested defaults, so setReadOnly freezes
        // them along with EMPTY.
        EMPTY = new PncOrderIssuePreferencesTO2();
        EMPTY.setReadOnly();
    }

    {
        // Each default is the shared EMPTY instance of a SimpleOrderIssuePreferencesTO subtype:
        // limit for first, market for parent, stop for second.
        first = LimitOrderIssuePreferencesTO.EMPTY;
        parent = MarketOrderIssuePreferencesTO.EMPTY;
        second = StopOrderIssuePreferencesTO.EMPTY;
    }

}
