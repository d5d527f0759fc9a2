/*
 * Describes one day's call window as a day of the week plus start and end hours stored as plain
 * ints, defaulting to DayOfWeekEnum.UNDEFINED and 0 for both hours. A shared read-only EMPTY
 * instance is the empty baseline. copySelf copies all three fields, and diffImpl and patchImpl
 * process them one by one through Util. readSelf and writeSelf encode the day as a custom object,
 * followed by endHour and then startHour as compact ints, and require protocol version 134 or
 * above.
 */
package com.fenvetro.dxmobile.markets.api.verification.callschedule;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class DailyScheduleTO extends DiffableObject implements CustomSerializable {
    public static final DailyScheduleTO EMPTY = new DailyScheduleTO();
    static { EMPTY.setReadOnly(); }

    public DayOfWeekEnum getDayOfWeek() {
        return dayOfWeek;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setDayOfWeek(DayOfWeekEnum dayOfWeek) {
        checkReadOnly();
        // Null falls back to UNDEFINED, which setReadOnly depends on because it calls
        // dayOfWeek.setReadOnly without a null check.
        this.dayOfWeek = dayOfWeek == null ? DayOfWeekEnum.UNDEFINED : dayOfWeek;
    }

    public void setEndHour(int endHour) {
        checkReadOnly();
        // The value is stored as given; nothing here checks its range or compares it with
        // startHour.
        this.endHour = endHour;
    }

    public void setStartHour(int startHour) {
        checkReadOnly();
        this.startHour = startHour;
    }

    protected Object cloneInternal() {
        DailyScheduleTO copy = new DailyScheduleTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(DailyScheduleTO to) {
        super.copySelf(to);
        to.dayOfWeek = this.dayOfWeek;
        to.startHour = this.startHour;
        to.endHour = this.endHour;
    }

    protected void diffImpl(DiffableObject from) {
        super.diffImpl(from);
        DailyScheduleTO that = (DailyScheduleTO)from;
        this.dayOfWeek = (DayOfWeekEnum)Util.diff(this.dayOfWeek, that.dayOfWeek);
        this.endHour = Util.diff(this.endHour, that.endHour);
        this.startHour = Util.diff(this.startHour, that.startHour);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        DailyScheduleTO that = (DailyScheduleTO)o;
        if (this.dayOfWeek != null ? !this.dayOfWeek.equals(that.dayOfWeek) : that.dayOfWeek != null) return false;
        if (this.endHour != that.endHour) return false;
        if (this.startHour != that.startHour) return false;
        return true;
    }

    public int hashCode() {
        int __HASH_CODE = super.hashCode();
        __HASH_CODE = 31 * __HASH_CODE + (this.dayOfWeek != null ? this.dayOfWeek.hashCode() : 0);
        // Each later field multiplies the running hash by 31 once more, so two schedules that
        // differ only in endHour, say 9 and 10, get hashes 31 apart (modulo int overflow), while a
        // startHour change of 1 moves the hash by just 1.
        __HASH_CODE = 31 * __HASH_CODE + this.endHour;
        __HASH_CODE = 31 * __HASH_CODE + this.startHour;
        return __HASH_CODE;
    }

    protected void patchImpl(DiffableObject to) {
        super.patchImpl(to);
        DailyScheduleTO that = (DailyScheduleTO)to;
        this.dayOfWeek = (DayOfWeekEnum)Util.patch(this.dayOfWeek, that.dayOfWeek);
        this.endHour = Util.patch(this.endHour, that.endHour);
        this.startHour = Util.patch(this.startHour, that.startHour);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 134)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        this.dayOfWeek = (DayOfWeekEnum)in.readCustomSerializable();
        // endHour is read before startHour, matching writeSelf; because both are compact ints,
        // reversing one side would silently swap the two hours instead of failing.
        this.endHour = in.readCompactInt();
        this.startHour = in.readCompactInt();
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        // Also freezes the nested day constant, unless super.setReadOnly returned false.
        dayOfWeek.setReadOnly();
        return true;
    }

    public String toString() {
        return "DailyScheduleTO{" +
                "dayOfWeek=" + dayOfWeek +
                ", " + "endHour=" + endHour +
                ", " + "startHour=" + startHour +
                ", " + super.toString() +
                '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 134)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeCustomSerializable(dayOfWeek);
        // The order on the wire is dayOfWeek, endHour, startHour, and readSelf must follow it
        // exactly.
        out.writeCompactInt(endHour);
        out.writeCompactInt(startHour);
    }

    private DayOfWeekEnum dayOfWeek = DayOfWeekEnum.UNDEFINED;
    private int endHour;
    private int startHour;
}
