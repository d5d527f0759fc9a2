/*
 * Drives a Monday-to-Friday call-schedule editor inside parentView. init() finds each weekday's
 * label, start and end time views and switch, tags them with their DayOfWeekEnum and wraps each
 * day in a DaySchedule kept in days in weekday order. Tapping a time opens a 24-hour picker,
 * writes the chosen time back as text and revalidates that day. Toggling a switch enables or greys
 * out the day, and the save button is enabled only while some switch is on. Save either fires a
 * SendScheduleEvent through the performer or shows a validation message, and outside code later
 * reports the outcome through the show and enable methods; init() must run before any of these.
 */
package com.fenvetro.dxmobile.cosmos.common.docs.callschedule;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.verificationcenter.event.SendScheduleEvent;
import com.fenvetro.dxmobile.markets.api.verification.callschedule.DailyScheduleTO;
import com.fenvetro.dxmobile.markets.api.verification.callschedule.DayOfWeekEnum;
import com.fenvetro.mobtr.api.ListTO;

import app.resources.ColorResources;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CallScheduleController {
    private Context context;
    private UIEventPerformer uiEventPerformer;
    private CosmosApplication application;

    /**
     * Root view searched by init(); every widget field below stays null until init() runs.
     */
    private View parentView;
    // time schedule
    private TextView scheduleContainerTitle;

    private TextView mondayTxt;
    private TextView mondayStartTxt;
    private TextView mondayEndTxt;

    private TextView tuesdayTxt;
    private TextView tuesdayStartTxt;
    private TextView tuesdayEndTxt;

    private TextView wednesdayTxt;
    private TextView wednesdayStartTxt;
    private TextView wednesdayEndTxt;

    private TextView thursdayTxt;
    private TextView thursdayStartTxt;
    private TextView thursdayEndTxt;

    private TextView fridayTxt;
    private TextView fridayStartTxt;
    private TextView fridayEndTxt;

    private SwitchCompat mondaySwitch;
    private SwitchCompat tuesdaySwitch;
    private SwitchCompat wednesdaySwitch;
    private SwitchCompat thursdaySwitch;
    private SwitchCompat fridaySwitch;

    // save button
    private Button saveBtn;

    // indicators
    private View savingChangesIndicator;
    private View changesSavedView;
    private View changesSavedFailedView;

    /**
     * Filled by init() in Monday-to-Friday order; initLocalizedDays relies on index 0 being Monday
     * through index 4 being Friday.
     */
    ArrayList<DaySchedule> days = new ArrayList<DaySchedule>();

    public CallScheduleController(View parentView, Context context, UIEventPerformer uiEventPerformer, CosmosApplication application) {
        this.parentView = parentView;
        this.context = context;
        this.uiEventPerformer = uiEventPerformer;
        this.application = application;
    }

    /**
     * Shared by all ten time views and the save button, and it branches on the clicked view's id.
     */
    private View.OnClickListener btnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            int id = view.getId();

            if (id == ViewIds.schedule_day_mon_start
                    || id ==  ViewIds.schedule_day_mon_end
                    || id ==  ViewIds.schedule_day_tue_start
                    || id ==  ViewIds.schedule_day_tue_end
                    || id ==  ViewIds.schedule_day_wed_start
                    || id ==  ViewIds.schedule_day_wed_end
                    || id ==  ViewIds.schedule_day_thu_start
                    || id ==  ViewIds.schedule_day_thu_end
                    || id ==  ViewIds.schedule_day_fri_start
                    || id ==  ViewIds.schedule_day_fri_end

            ) {
                // The picker opens on the hour already shown in the view, with the minute reset to
                // 0, in 24-hour mode.
                TimePickerDialog timePickerDialog;

                // After a pick, the tapped view's text is rewritten from the pattern resource, and
                // the view's DayOfWeekEnum tag picks which day validateSchedule rechecks.
                TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view1, int hourOfDay, int minute) {
                        ((TextView) view).setText(context.getString(StringResourceIds.schedule_hours_pattern, hourOfDay, minute));
                        validateSchedule((DayOfWeekEnum) view.getTag());
                    }
                };
                timePickerDialog = new TimePickerDialog(context, onTimeSetListener, getHourValue((TextView) view), 0, true);

                timePickerDialog.show();
            }

            // Builds the request only from days whose switch is on and skipped days are ignored.
            // If any enabled day has an invalid period, the list is cleared and the loop stops,
            // which leads to the error branch. Example: Monday on with 09:00–17:00 is added, then
            // Tuesday on and invalid clears everything.
            if (id == ViewIds.save_btn) {
                ListTO scheduleList = new ListTO();
                for (DaySchedule d : days) {
                    if (d.isValidPeriod() == false && d.getSwitchCompat().isChecked() == true) {
                        scheduleList.clear();
                        break;
                    }
                    if (d.getSwitchCompat().isChecked() == true && d.isValidPeriod() == true) {
                        DailyScheduleTO daily = new DailyScheduleTO();
                        daily.setDayOfWeek(d.getDayOfWeek());
                        // Only the hours are sent, so a day set to 09:30–17:45 is saved with start
                        // 9 and end 17.
                        daily.setStartHour(getHourValue(d.getStartTime()));
                        daily.setEndHour(getHourValue(d.getEndTime()));
                        scheduleList.add(daily);
                    }
                }
                // The list is also empty when no switch is on, so that case shows the same
                // validation message.
                if (scheduleList.isEmpty()) {
                    //show error message
                    application.getVendorFactory().newDefaultMessageDisplayer(context)
                            .showMessage(context.getString(StringResourceIds.call_schedule_validation_error));
                } else {
                    // Save is disabled and old indicators are hidden before the event fires, so
                    // the button cannot resend until outside code re-enables it via
                    // setSaveButtonEnabled.
                    setSaveButtonEnabled(false);
                    hideSaveIndicators();
                    uiEventPerformer.fireEvent(
                            new SendScheduleEvent(CallScheduleController.this).setScheduleList(scheduleList));
                }
            }
        }
    };

    /**
     * Finds the toggled day by the switch's DayOfWeekEnum tag. setEnabled runs first and paints
     * the normal colour, then validateSchedule may repaint the day in the error colour, so this
     * order matters. Every day's switch, not only the toggled one, decides whether save is
     * enabled.
     */
    private CompoundButton.OnCheckedChangeListener scheduleSwitchOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            DayOfWeekEnum dayOfWeek = (DayOfWeekEnum) compoundButton.getTag();
            // The title's current text colour is the normal colour used throughout; disabled days
            // use text_disabled_state.
            int validColor = scheduleContainerTitle.getCurrentTextColor();
            int invalidColor = context.getResources().getColor(ColorResources.text_disabled_state);
            boolean isSaveButtonEnabled = false;
            for (DaySchedule day : days) {
                if (day.getDayOfWeek() == dayOfWeek) {
                    day.setEnabled(isChecked, validColor, invalidColor);
                    if (isChecked == true) {
                        validateSchedule(dayOfWeek);
                    }
                }
                isSaveButtonEnabled |= day.getSwitchCompat().isChecked();
            }
            setSaveButtonEnabled(isSaveButtonEnabled);
        }
    };

    /**
     * Expects text of the form hours:minutes and parses the part before the first colon; for
     * "09:30" it returns 9. Text without a leading integer throws NumberFormatException.
     */
    private int getHourValue(TextView textView) {
        return Integer.parseInt(textView.getText().toString().split(":")[0]);
    }
    /**
     * Parses the part after the first colon; for "09:30" it returns 30, and text with no colon
     * throws ArrayIndexOutOfBoundsException.
     */
    private int getMinuteValue(TextView textView) {
        return Integer.parseInt(textView.getText().toString().split(":")[1]);
    }

    private void hideSaveIndicators() {
        UIUtils.setVisible(savingChangesIndicator, false);
        UIUtils.setVisible(changesSavedView, false);
        UIUtils.setVisible(changesSavedFailedView, false);
    }

    /**
     * Sets each day's label to the long weekday name in the device's default locale. The names
     * come from a Calendar moved to each weekday in turn, and it must run after days is filled.
     */
    private void initLocalizedDays() {
        Calendar picker = Calendar.getInstance();
        picker.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        days.get(0).getDayOfWeekTxt().setText(picker.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));

        picker.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
        days.get(1).getDayOfWeekTxt().setText(picker.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));

        picker.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
        days.get(2).getDayOfWeekTxt().setText(picker.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));

        picker.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
        days.get(3).getDayOfWeekTxt().setText(picker.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));

        picker.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
        days.get(4).getDayOfWeekTxt().setText(picker.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
    }

    /**
     * Both calendars start from the current date and receive the chosen day's hours and minutes,
     * so the check is a same-day comparison with no wrap past midnight. For example, 09:00–17:00
     * is valid but 18:00–08:00 is invalid. The result is stored in the day's validPeriod flag,
     * read on save, and invalid days are coloured with error_text.
     */
    private void validateSchedule(DayOfWeekEnum dayOfWeek) {
        Calendar startTime = Calendar.getInstance();
        Calendar endtime = Calendar.getInstance();

        for (DaySchedule day : days) {
            if (day.getDayOfWeek() == dayOfWeek) {
                int hourValue = getHourValue(day.getStartTime());
                int minuteValue = getMinuteValue(day.getStartTime());

                startTime.set(Calendar.HOUR_OF_DAY, hourValue);
                startTime.set(Calendar.MINUTE, minuteValue);

                hourValue = getHourValue(day.getEndTime());
                minuteValue = getMinuteValue(day.getEndTime());

                endtime.set(Calendar.HOUR_OF_DAY, hourValue);
                endtime.set(Calendar.MINUTE, minuteValue);
            }
        }
        int validColor = scheduleContainerTitle.getCurrentTextColor();
        int invalidColor = context.getResources().getColor(ColorResources.error_text);
        for (DaySchedule day : days) {
            if (day.getDayOfWeek() == dayOfWeek) {
                boolean isValid = startTime.getTimeInMillis() < endtime.getTimeInMillis();
                day.setValidPeriod(isValid);
                day.setValidColor(isValid, validColor, invalidColor);
            }
        }
    }

    /**
     * Must be called once before any other method, because it fills the widget fields and days.
     * Calling it again would append a second set of five days.
     */
    public void init() {
            //Schedule
            scheduleContainerTitle = (TextView) parentView.findViewById(ViewIds.schedule_title);
            mondayTxt = (TextView) parentView.findViewById(ViewIds.schedule_day_monday);
            mondayStartTxt = (TextView) parentView.findViewById(ViewIds.schedule_day_mon_start);
            mondayEndTxt = (TextView) parentView.findViewById(ViewIds.schedule_day_mon_end);

            tuesdayTxt = (TextView) parentView.findViewById(ViewIds.schedule_day_tuesday);
            tuesdayStartTxt = (TextView) parentView.findViewById(ViewIds.schedule_day_tue_start);
            tuesdayEndTxt = (TextView) parentView.findViewById(ViewIds.schedule_day_tue_end);

            wednesdayTxt = (TextView) parentView.findViewById(ViewIds.schedule_day_wednesday);
            wednesdayStartTxt = (TextView) parentView.findViewById(ViewIds.schedule_day_wed_start);
            wednesdayEndTxt = (TextView) parentView.findViewById(ViewIds.schedule_day_wed_end);

            thursdayTxt = (TextView) parentView.findViewById(ViewIds.schedule_day_thursday);
            thursdayStartTxt = (TextView) parentView.findViewById(ViewIds.schedule_day_thu_start);
            thursdayEndTxt = (TextView) parentView.findViewById(ViewIds.schedule_day_thu_end);

            fridayTxt = (TextView) parentView.findViewById(ViewIds.schedule_day_friday);
            fridayStartTxt = (TextView) parentView.findViewById(ViewIds.schedule_day_fri_start);
            fridayEndTxt = (TextView) parentView.findViewById(ViewIds.schedule_day_fri_end);

            mondaySwitch = (SwitchCompat) parentView.findViewById(ViewIds.schedule_day_mon_switch);
            tuesdaySwitch = (SwitchCompat) parentView.findViewById(ViewIds.schedule_day_tue_switch);
            wednesdaySwitch = (SwitchCompat) parentView.findViewById(ViewIds.schedule_day_wed_switch);
            thursdaySwitch = (SwitchCompat) parentView.findViewById(ViewIds.schedule_day_thu_switch);
            fridaySwitch = (SwitchCompat) parentView.findViewById(ViewIds.schedule_day_fri_switch);

            // These DayOfWeekEnum tags are what the picker and switch listeners read to find their
            // day.
            mondayStartTxt.setTag(DayOfWeekEnum.MONDAY);
            mondayEndTxt.setTag(DayOfWeekEnum.MONDAY);

            tuesdayStartTxt.setTag(DayOfWeekEnum.TUESDAY);
            tuesdayEndTxt.setTag(DayOfWeekEnum.TUESDAY);

            wednesdayStartTxt.setTag(DayOfWeekEnum.WEDNESDAY);
            wednesdayEndTxt.setTag(DayOfWeekEnum.WEDNESDAY);

            thursdayStartTxt.setTag(DayOfWeekEnum.THURSDAY);
            thursdayEndTxt.setTag(DayOfWeekEnum.THURSDAY);

            fridayStartTxt.setTag(DayOfWeekEnum.FRIDAY);
            fridayEndTxt.setTag(DayOfWeekEnum.FRIDAY);

            mondaySwitch.setTag(DayOfWeekEnum.MONDAY);
            tuesdaySwitch.setTag(DayOfWeekEnum.TUESDAY);
            wednesdaySwitch.setTag(DayOfWeekEnum.WEDNESDAY);
            thursdaySwitch.setTag(DayOfWeekEnum.THURSDAY);
            fridaySwitch.setTag(DayOfWeekEnum.FRIDAY);

            days.add(new DaySchedule(mondayTxt, mondayStartTxt, mondayEndTxt, mondaySwitch, DayOfWeekEnum.MONDAY));
            days.add(new DaySchedule(tuesdayTxt, tuesdayStartTxt, tuesdayEndTxt, tuesdaySwitch, DayOfWeekEnum.TUESDAY));
            days.add(new DaySchedule(wednesdayTxt, wednesdayStartTxt, wednesdayEndTxt, wednesdaySwitch, DayOfWeekEnum.WEDNESDAY));
            days.add(new DaySchedule(thursdayTxt, thursdayStartTxt, thursdayEndTxt, thursdaySwitch, DayOfWeekEnum.THURSDAY));
            days.add(new DaySchedule(fridayTxt, fridayStartTxt, fridayEndTxt, fridaySwitch, DayOfWeekEnum.FRIDAY));

            saveBtn = (Button) parentView.findViewById(ViewIds.save_btn);

            // time indicators
            savingChangesIndicator = parentView.findViewById(ViewIds.saving_indicator);
            changesSavedView = parentView.findViewById(ViewIds.save_button_saving_completed);
            changesSavedFailedView = parentView.findViewById(ViewIds.save_button_saving_failed);

            // Labels and indicator state are set before listeners are attached, so setup does not
            // trigger validation or save logic.
            initLocalizedDays();
            hideSaveIndicators();

            for (DaySchedule d : days) {
                d.getStartTime().setOnClickListener(btnClickListener);
                d.getEndTime().setOnClickListener(btnClickListener);
                d.getSwitchCompat().setOnCheckedChangeListener(scheduleSwitchOnCheckedChangeListener);
            }

            saveBtn.setOnClickListener(btnClickListener);
    }

    /**
     * Called by outside code to re-enable save after a send completes, since the save click
     * disables it.
     */
    public void setSaveButtonEnabled(boolean enabled) {
        saveBtn.setEnabled(enabled);
    }

    /**
     * Applies the same enable state and colours to all five days, including their switches,
     * without touching validity.
     */
    public void setScheduleControlsEnabled(boolean isEnabled) {
        int validColor = scheduleContainerTitle.getCurrentTextColor();
        int invalidColor = context.getResources().getColor(ColorResources.text_disabled_state);
        for (DaySchedule day : days) {
            day.setEnabled(isEnabled, validColor, invalidColor);
        }
    }

    /**
     * Shows only the failure view out of the three indicators.
     */
    public void showSaveFailedIndicator() {
        UIUtils.setVisible(savingChangesIndicator, false);
        UIUtils.setVisible(changesSavedView, false);
        UIUtils.setVisible(changesSavedFailedView, true);
    }

    /**
     * Shows only the success view out of the three indicators.
     */
    public void showSaveSuccessIndicator() {
        UIUtils.setVisible(savingChangesIndicator, false);
        UIUtils.setVisible(changesSavedView, true);
        UIUtils.setVisible(changesSavedFailedView, false);
    }
}
