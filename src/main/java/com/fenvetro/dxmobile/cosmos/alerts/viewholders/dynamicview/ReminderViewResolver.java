/*
 * Builds the reminder alert editor. It replaces the container's contents with the reminder layout,
 * then wires a title field, a body field, and spinners for days, hours and minutes. Every edit
 * goes straight to the shared AlertDataHolder: text through watchers, and spinner choices through
 * one listener class that tells the spinners apart by view id. initDefaultView later fills the
 * fields from an existing alert and falls back to resource defaults when the period is empty.
 * Quotes are ignored.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.datawrapers.AlertWrapper;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.datawrapers.ReminderDataWrapper;

import app.resources.LayoutIds;
import app.resources.ResourceIntegers;
import app.resources.ViewIds;

import java.util.Arrays;

public class ReminderViewResolver implements ViewResolver {

    private final AlertDataHolder dataHolder;
    private final EditText titleInputView;
    private final EditText bodyInputView;

    private final Spinner daysPickerView;
    private final Spinner hoursPickerView;
    private final Spinner minutesPickerView;

    private final Context context;

    public ReminderViewResolver(LinearLayout container, AlertDataHolder dataHolder) {
        this.dataHolder = dataHolder;
        container.removeAllViews();
        LayoutInflater.from(container.getContext()).inflate(LayoutIds.reminder_alert_layout, container, true);

        titleInputView = (EditText) container.findViewById(ViewIds.reminder_title_input_view);
        bodyInputView = (EditText) container.findViewById(ViewIds.reminder_body_input_view);
        daysPickerView = (Spinner) container.findViewById(ViewIds.days_spinner);
        hoursPickerView = (Spinner) container.findViewById(ViewIds.hours_spinner);
        minutesPickerView = (Spinner) container.findViewById(ViewIds.minutes_spinner);
        // The context is taken from a spinner after inflation. The adapter builders and resource
        // lookups below use it, so it must be set before the init calls.
        context = hoursPickerView.getContext();

        initDaysPicker();
        initHoursPicker();
        initMinutesPicker();
        initBodyView();
        initTitleView();
    }

    /**
     * Maps a value to its adapter position. A negative position, meaning the value is not in the
     * list, falls back to the first entry, which is 0 in every list built here. The cast holds
     * because every spinner here gets a PopupListAdapter of Integer.
     */
    private int findSelection(Spinner spinner, int item) {
        int selection = ((PopupListAdapter<Integer>)spinner.getAdapter()).getPosition(item);
        return selection < 0 ? 0 : selection;
    }

    /**
     * Wraps the array as a list adapter that shows each number as its decimal text. getCount
     * reports the array length.
     */
    private PopupListAdapter<Integer> getIntegerAdapter(final Integer[] items) {
        return new PopupListAdapter<Integer>(context, Arrays.asList(items), true) {

            @Override
            public int getCount() {
                return items.length;
            }

            @Override
            protected String getItemTitle(Integer item) {
                return String.valueOf(item);
            }
        };
    }

    private void initDaysPicker() {
        PopupListAdapter<Integer> adapter = getIntegerAdapter(getDaysAdapterItems());
        daysPickerView.setOnItemSelectedListener(new ItemSelectListener(adapter));
        daysPickerView.setAdapter(adapter);
        // Starts on the entry whose value is 1; initDefaultView may replace this selection later.
        daysPickerView.setSelection(adapter.getPosition(1));
    }

    /**
     * Wires the title input to the data holder.
     */
    private void initTitleView() {
        titleInputView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // setText in initDefaultView also fires this watcher, so loaded titles reach the
                // holder as well as typed ones.
                dataHolder.updateReminderTitle(editable.toString());
            }
        });
    }

    private void initHoursPicker() {
        PopupListAdapter<Integer> adapter = getIntegerAdapter(getHoursAdapterItems());
        hoursPickerView.setOnItemSelectedListener(new ItemSelectListener(adapter));
        // No explicit selection is made here, so the spinner starts at the first entry, 0, until
        // initDefaultView sets one.
        hoursPickerView.setAdapter(adapter);
    }

    private void initMinutesPicker() {
        PopupListAdapter<Integer> adapter = getIntegerAdapter(getMinutesAdapterItems());
        minutesPickerView.setOnItemSelectedListener(new ItemSelectListener(adapter));
        minutesPickerView.setAdapter(adapter);
    }

    private void initPeriodContainer(AlertWrapper alertWrapper) {
        // The period string is parsed into an array read as days, hours and minutes at indexes 0,
        // 1 and 2. Each value is then replaced by a resource default if the reminder has no
        // period.
        final int[] period = ReminderDataWrapper.getPeriodIntArray(alertWrapper.getReminderData().getStringPeriod());
        daysPickerView.setSelection(findSelection(daysPickerView, getDays(alertWrapper, period[0])));
        hoursPickerView.setSelection(findSelection(hoursPickerView, getHours(alertWrapper, period[1])));
        minutesPickerView.setSelection(findSelection(minutesPickerView, getMinutes(alertWrapper, period[2])));
    }

    private void initBodyView() {
        bodyInputView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                dataHolder.updateReminderBody(editable.toString());
            }
        });
    }

    /**
     * Returns the resource default when the stored reminder has no period; otherwise it returns
     * the second argument unchanged. getHours and getMinutes follow the same rule.
     */
    public int getDays(AlertWrapper alertWrapper, int default_days) {
        if (alertWrapper.getReminderData().isPeriodEmpty()) {
            return context.getResources().getInteger(ResourceIntegers.reminder_default_days_count);
        } else {
            return default_days;
        }
    }

    public Integer[] getDaysAdapterItems() {
        int maxDaysCount = context.getResources().getInteger(ResourceIntegers.reminder_max_days_count);
        // One slot more than the maximum, so the list covers 0 through the maximum inclusive; for
        // example, a maximum of 7 gives the eight values 0 to 7.
        Integer[] result = new Integer[maxDaysCount + 1];

        for (int i = 0; i <= maxDaysCount; i++) {
            result[i] = i;
        }

        return result;
    }

    public int getHours(AlertWrapper alertWrapper, int default_days) {
        if (alertWrapper.getReminderData().isPeriodEmpty()) {
            return context.getResources().getInteger(ResourceIntegers.reminder_default_hours_count);
        } else {
            return default_days;
        }
    }

    public Integer[] getHoursAdapterItems() {
        int maxHoursCount = context.getResources().getInteger(ResourceIntegers.reminder_max_hours_count);
        // Same layout as the days list: the values run from 0 to the maximum hour count, both ends
        // included.
        Integer[] result = new Integer[maxHoursCount + 1];

        for (int i = 0; i <= maxHoursCount; i++) {
            result[i] = i;
        }

        return result;
    }

    public int getMinutes(AlertWrapper alertWrapper, int default_days) {
        if (alertWrapper.getReminderData().isPeriodEmpty()) {
            return context.getResources().getInteger(ResourceIntegers.reminder_default_minutes_count);
        } else {
            return default_days;
        }
    }

    public Integer[] getMinutesAdapterItems() {
        int maxMinutesCount = context.getResources().getInteger(ResourceIntegers.reminder_max_minutes_count);
        int minutesStep = context.getResources().getInteger(ResourceIntegers.reminder_minutes_step);
        // Holds multiples of the step from 0 up to the maximum; for example, max 55 and step 5
        // give twelve values, 0, 5, … 55. If the maximum is not a multiple of the step, the list
        // ends at the largest multiple below it: max 58 and step 5 still give 0 to 55. A step of 0
        // throws ArithmeticException on the division.
        Integer[] result = new Integer[1 + maxMinutesCount / minutesStep];

        for (int i = 0; i <= maxMinutesCount; i += minutesStep) {
            result[i / minutesStep] = i;
        }

        return result;
    }

    @Override
    public void initDefaultView(AlertWrapper alertWrapper) {
        // setText fires the text watchers, so the data holder receives the loaded title and body.
        titleInputView.setText(alertWrapper.getReminderData().getTitle());
        bodyInputView.setText(alertWrapper.getReminderData().getMessage());
        initPeriodContainer(alertWrapper);
    }

    @Override
    public void handleQuote(QuoteTO quoteTO) {
        // we don't care
    }

    private class ItemSelectListener implements AdapterView.OnItemSelectedListener {

        /**
         * Each listener keeps the adapter of the spinner it was made for, so the position is
         * resolved against the right list.
         */
        private final PopupListAdapter<Integer> adapter;

        public ItemSelectListener(PopupListAdapter<Integer> adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The parent's view id decides which holder field is updated. A spinner with any other
            // id is ignored.
            if (parent.getId() == ViewIds.days_spinner) {
                dataHolder.updateReminderDays(adapter.getItem(position));
            } else if (parent.getId() == ViewIds.hours_spinner) {
                dataHolder.updateReminderHours(adapter.getItem(position));
            } else if (parent.getId() == ViewIds.minutes_spinner) {
                dataHolder.updateReminderMinutes(adapter.getItem(position));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // do nothing
        }
    }
}
