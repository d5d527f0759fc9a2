/*
 * Groups one weekday's label, start and end time views and enable switch with its DayOfWeekEnum.
 * It also keeps a validPeriod flag that CallScheduleController writes in validateSchedule and
 * reads on save. The flag starts true, so a day never validated counts as valid.
 */
package com.fenvetro.dxmobile.cosmos.common.docs.callschedule;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fenvetro.dxmobile.markets.api.verification.callschedule.DayOfWeekEnum;

public class DaySchedule {
    private TextView dayOfWeekTxt, startTime, endTime;
    private SwitchCompat switchCompat;
    private DayOfWeekEnum dayOfWeek;

    //aux field. used to validate schedule on client side
    private boolean validPeriod = true;


    public DaySchedule(TextView dayOfWeekTxt, TextView startTime, TextView endTime, SwitchCompat switchCompat, DayOfWeekEnum dayOfWeek) {
        this.dayOfWeekTxt = dayOfWeekTxt;
        this.startTime = startTime;
        this.endTime = endTime;
        this.switchCompat = switchCompat;
        this.dayOfWeek = dayOfWeek;

        // The picker listener in CallScheduleController casts the time view's tag to
        // DayOfWeekEnum, so these tags must match the day.
        this.startTime.setTag(dayOfWeek);
        this.endTime.setTag(dayOfWeek);
    }

    public DayOfWeekEnum getDayOfWeek() {
        return dayOfWeek;
    }

    public TextView getDayOfWeekTxt() {
        return dayOfWeekTxt;
    }

    public boolean isValidPeriod() {
        return validPeriod;
    }

    public TextView getEndTime() {
        return endTime;
    }

    /**
     * Changes only the field; the time views keep the tag set in the constructor.
     */
    public void setDayOfWeek(DayOfWeekEnum dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public TextView getStartTime() {
        return startTime;
    }

    public SwitchCompat getSwitchCompat() {
        return switchCompat;
    }

    /**
     * Enables or disables the label, both times and the switch itself, and colours the three text
     * views with validColor when enabled and invalidColor otherwise.
     */
    public void setEnabled(boolean isChecked, int validColor, int invalidColor) {
        dayOfWeekTxt.setEnabled(isChecked);
        startTime.setEnabled(isChecked);
        endTime.setEnabled(isChecked);
        switchCompat.setEnabled(isChecked);

        dayOfWeekTxt.setTextColor((isChecked == true) ? validColor : invalidColor);
        startTime.setTextColor((isChecked == true) ? validColor : invalidColor);
        endTime.setTextColor((isChecked == true) ? validColor : invalidColor);

    }
    /**
     * Recolours the three text views to show validity without changing their enabled state.
     */
    public void setValidColor(boolean isValid, int validColor, int invalidColor) {
        dayOfWeekTxt.setTextColor((isValid == true) ? validColor : invalidColor);
        startTime.setTextColor((isValid == true) ? validColor : invalidColor);
        endTime.setTextColor((isValid == true) ? validColor : invalidColor);
    }
    public void setValidPeriod(boolean validPeriod) {
        this.validPeriod = validPeriod;
    }
}
