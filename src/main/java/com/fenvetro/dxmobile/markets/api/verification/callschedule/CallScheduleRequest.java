/*
 * Carries a list of daily schedule entries as a change request, with a shared read-only EMPTY
 * instance serving as the default and as the baseline for isEmpty. Setters pass through
 * checkReadOnly. Cloning through copySelf shares the list reference, and diffImpl and patchImpl
 * run the list through Util.diff and Util.patch. readSelf and writeSelf move the list over the
 * custom stream only at protocol version 134 or above.
 */
package com.fenvetro.dxmobile.markets.api.verification.callschedule;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CallScheduleRequest extends ChangeRequest implements CustomSerializable {
    /**
     * EMPTY is frozen as soon as the class loads, and both getEmptyInstance and isEmpty compare
     * against this one instance.
     */
    public static final CallScheduleRequest EMPTY = new CallScheduleRequest();
    static { EMPTY.setReadOnly(); }

    public ListTO getDailyScheduleList() {
        return dailyScheduleList;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }
    public boolean isEmpty() {
        // True for a request whose list equals EMPTY's ListTO.EMPTY, provided super.equals also
        // holds for the inherited state.
        return EMPTY.equals(this);
    }

    public void setDailyScheduleList(ListTO dailyScheduleList) {
        checkReadOnly();
        // Null is stored as ListTO.EMPTY, so setReadOnly, which calls setReadOnly on the list
        // without a null check, never meets a null from this setter.
        this.dailyScheduleList = dailyScheduleList == null ? ListTO.EMPTY : dailyScheduleList;
    }

    protected Object cloneInternal() {
        CallScheduleRequest copy = new CallScheduleRequest();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(CallScheduleRequest to) {
        super.copySelf(to);
        // The list reference is shared, not copied, so the clone and the original hold the same
        // ListTO.
        to.dailyScheduleList = this.dailyScheduleList;
    }

    protected void diffImpl(DiffableObject from) {
        super.diffImpl(from);
        CallScheduleRequest that = (CallScheduleRequest)from;
        this.dailyScheduleList = (ListTO)Util.diff(this.dailyScheduleList, that.dailyScheduleList);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        CallScheduleRequest that = (CallScheduleRequest)o;
        if (this.dailyScheduleList != null ? !this.dailyScheduleList.equals(that.dailyScheduleList) : that.dailyScheduleList != null) return false;
        return true;
    }

    public int hashCode() {
        int __HASH_CODE = super.hashCode();
        // Folds the list hash into the inherited hash with the factor 31, using the same field
        // that equals compares, so equal requests hash alike.
        __HASH_CODE = 31 * __HASH_CODE + (this.dailyScheduleList != null ? this.dailyScheduleList.hashCode() : 0);
        return __HASH_CODE;
    }

    protected void patchImpl(DiffableObject to) {
        super.patchImpl(to);
        CallScheduleRequest that = (CallScheduleRequest)to;
        this.dailyScheduleList = (ListTO)Util.patch(this.dailyScheduleList, that.dailyScheduleList);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 134)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        // The list must be read at the same point where writeSelf writes it, right after the
        // inherited fields.
        this.dailyScheduleList = (ListTO)in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // When super.setReadOnly returns false, the method returns false and leaves the list
        // untouched; otherwise it freezes the list along with the request.
        if (!super.setReadOnly())
            return false;
        dailyScheduleList.setReadOnly();
        return true;
    }

    public String toString() {
        return "CallScheduleRequest{" +
                "dailyScheduleList=" + dailyScheduleList +
                ", " + super.toString() +
                '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 134)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeCustomSerializable(dailyScheduleList);
    }

    private ListTO dailyScheduleList = ListTO.EMPTY;
}
