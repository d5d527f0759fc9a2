/*
 * Holds a reminder's title, message and period. The period is kept as separate day, hour and
 * minute counts, while the API side carries it as one "days:hours:minutes" string.
 * getPeriodIntArray parses that string and getStringPeriod rebuilds it, so "2:5:30" becomes days
 * 2, hours 5 and minutes 30 and goes back out as "2:5:30". A zero-padded "02:05:30" parses the
 * same way but is sent back as "2:5:30". There are two checks for an empty period, one on the
 * counts and one on the formatted string, and both are true only when all three counts are zero.
 */
package com.fenvetro.dxmobile.cosmos.alerts.dataholders.datawrapers;

import android.text.TextUtils;

import com.fenvetro.dxmarket.api.pricealerts.ReminderDataTO;

public class ReminderDataWrapper {

    public static final String SPLITTER = ":";

    public static final String EMPTY_PERIOD_VALUE = "0:0:0";

    private String title = "";

    private String message = "";

    private int days;

    private int hours;

    private int minutes;

    public ReminderDataWrapper() {
    }

    /**
     * Reads parts 0 to 2 of the parsed period, so a period with fewer than three parts throws
     * ArrayIndexOutOfBoundsException.
     */
    public ReminderDataWrapper(ReminderDataTO reminderDataTO) {
        title = reminderDataTO.getTitle();
        message = reminderDataTO.getMessage();
        int[] period = getPeriodIntArray(reminderDataTO.getPeriod());

        days = period[0];
        hours = period[1];
        minutes = period[2];
    }

    public static int[] getPeriodIntArray(String value) {
        // Empty or null input is treated as "0:0:0". The array has one slot per part, and a
        // non-numeric part makes Integer.valueOf throw NumberFormatException.
        String period = TextUtils.isEmpty(value) ? EMPTY_PERIOD_VALUE : value;
        String[] values = period.split(SPLITTER);
        int[] result = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = Integer.valueOf(values[i]);
        }

        return result;
    }

    public boolean emptyPeriod() {
        return days == 0 && hours == 0 && minutes == 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ReminderDataWrapper)) return false;

        ReminderDataWrapper that = (ReminderDataWrapper) object;

        if (getDays() != that.getDays()) return false;
        if (getHours() != that.getHours()) return false;
        if (getMinutes() != that.getMinutes()) return false;
        if (!getTitle().equals(that.getTitle())) return false;
        return getMessage().equals(that.getMessage());
    }

    public int getDays() {
        return days;
    }

    public int getHours() {
        return hours;
    }

    public String getMessage() {
        return message;
    }

    public int getMinutes() {
        return minutes;
    }

    public String getStringPeriod() {
        // There is no zero padding: 1 day, 0 hours and 5 minutes give "1:0:5".
        return days + SPLITTER + hours + SPLITTER + minutes;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal reminders hash alike.
        int result = getTitle().hashCode();
        result = 31 * result + getMessage().hashCode();
        result = 31 * result + getDays();
        result = 31 * result + getHours();
        result = 31 * result + getMinutes();
        return result;
    }

    public boolean isEmpty() {
        if (!isPeriodEmpty()) return false;
        if (!TextUtils.isEmpty(title)) return false;
        if (!TextUtils.isEmpty(message)) return false;
        return true;
    }

    public boolean isPeriodEmpty() {
        // The string equals "0:0:0" only when days, hours and minutes are all zero, so this agrees
        // with emptyPeriod().
        if (!getStringPeriod().equals(EMPTY_PERIOD_VALUE)) return false;
        return true;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ReminderDataTO toReminderDataTO() {
        ReminderDataTO result = new ReminderDataTO();
        result.setTitle(title);
        result.setMessage(message);
        result.setPeriod(getStringPeriod());
        return result;
    }

    public ReminderDataWrapper wrap(ReminderDataTO reminderDataTO) {

        return this;
    }
}
