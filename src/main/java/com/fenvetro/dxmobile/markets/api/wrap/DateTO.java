/*
 * Holds a calendar date as day of month, zero-based month and full year, as a DiffableObject with
 * per-field diff and patch, cloning, equality and stream serialization. of(Date) and of(long)
 * build a mutable instance from the deprecated java.util.Date getters, and null gives the shared
 * read-only EMPTY. Emptiness here means identity with EMPTY, not equal field values.
 */
package com.fenvetro.dxmobile.markets.api.wrap;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Date;

public class DateTO extends DiffableObject implements CustomSerializable {

    /**
     * All three fields stay zero and the static block makes this instance read-only.
     */
    public static final DateTO EMPTY;

    static {
        EMPTY = new DateTO();
        EMPTY.setReadOnly();
    }

    /**
     * Day of month exactly as Date.getDate returns it, starting at 1.
     */
    private int day;
    private int month; // January==0, February==1, ..., December==11
    /**
     * Full year, not Date's years-since-1900 count.
     */
    private int year;

    public DateTO() {}

    /**
     * Creates instance of {@code DateTO} from {@code java.util.Date}
     *
     * @param date the date
     * @return instance of {@code DateTO} or {@code EMPTY} object, if {@code date} is null.
     */
    public static DateTO of(Date date) {
        if (date == null) {
            return EMPTY;
        }
        DateTO mdto = new DateTO();
        // The deprecated Date getters work in the JVM's default time zone, so one instant can give
        // a different day on machines set to different zones. The +1900 turns Date's year offset
        // into a full year.
        mdto.setYear(date.getYear() + 1900);
        mdto.setMonth(date.getMonth());
        mdto.setDay(date.getDate());

        return mdto;
    }

    /**
     * Creates instance of {@code DateTO} from milliseconds since epoch.
     * @param millis milliseconds since epoch
     */
    public static DateTO of(long millis) {
        // The millisecond count goes through of(Date), so the same default time zone rule decides
        // the day.
        return DateTO.of(new Date(millis));
    }

    @Override
    protected Object cloneInternal() {
        DateTO obj = new DateTO();
        copySelf(obj);
        return obj;
    }

    protected void copySelf(DateTO obj) {
        super.copySelf(obj);
        obj.year = this.year;
        obj.month = this.month;
        obj.day = this.day;
    }

    @Override
    protected void diffImpl(DiffableObject reference) {
        super.diffImpl(reference);

        // reference must be a DateTO or this cast throws ClassCastException.
        DateTO ref = (DateTO) reference;

        // Each field is overwritten in place with Util.diff against the same field of reference,
        // so this object itself becomes the diff result.
        day = Util.diff(day, ref.day);
        month = Util.diff(month, ref.month);
        year = Util.diff(year, ref.year);
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getDay() {
        return day;
    }

    /**
     * January==0, February==1, ..., December==11.
     *
     * @return month
     */
    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    /**
     * @return true if this is {@link DateTO#EMPTY}
     */
    public boolean isEmpty() {
        // Uses identity, so a separately built DateTO whose fields are all zero still reports not
        // empty.
        return this == EMPTY;
    }

    public boolean isNotEmpty() {
        return !isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;

        DateTO that = (DateTO) o;

        if (day != that.day)
            return false;
        if (month != that.month)
            return false;
        if (year != that.year)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();

        // Mixes the fields with the usual multiplier of 31 in day, month, year order. Every field
        // mixed in is also compared in equals, so equal objects get equal hashes.
        result = 31 * result + day;
        result = 31 * result + month;
        result = 31 * result + year;

        return result;
    }

    @Override
    protected void patchImpl(DiffableObject modification) {
        super.patchImpl(modification);

        DateTO mod = (DateTO) modification;

        // Each field is patched on its own with Util.patch against the matching field of
        // modification, so the order of these three lines does not matter.
        day = Util.patch(day, mod.day);
        month = Util.patch(month, mod.month);
        year = Util.patch(year, mod.year);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Protocol versions below 129 have no layout for this class, so the read is refused before
        // anything is consumed.
        if (version < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.readSelf(in);
        // Fields are read as compact ints in day, month, year order, and writeSelf has to keep
        // that order.
        day = in.readCompactInt();
        month = in.readCompactInt();
        year = in.readCompactInt();
    }

    /**
     * Sets day.
     *
     * @param day day.
     */
    public void setDay(int day) {
        checkReadOnly();

        this.day = day;
    }

    /**
     * Sets month.
     *
     * January==0, February==1, ..., December==11
     *
     * @param month month.
     */
    public void setMonth(int month) {
        checkReadOnly();

        this.month = month;
    }

    public void setYear(int year) {
        checkReadOnly();

        this.year = year;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();

        sb.append("DateTO");
        sb.append("{day=").append(day);
        sb.append(", month=").append(month);
        sb.append(", year=").append(year);
        sb.append(", ").append(super.toString());
        sb.append('}');

        return sb.toString();
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.writeSelf(out);
        // Order must stay day, month, year to match readSelf.
        out.writeCompactInt(day);
        out.writeCompactInt(month);
        out.writeCompactInt(year);
    }

}
