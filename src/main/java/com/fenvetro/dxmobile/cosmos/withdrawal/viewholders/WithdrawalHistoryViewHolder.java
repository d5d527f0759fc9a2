/*
 * Shows the automatic withdrawal history as a list and lets the user filter it by status and by an
 * optional date range. Spinner selections and date-picker dismissals all end in updateRequest,
 * which copies the range into the shared data holder and fires a GetWithdrawalHistoryEvent. The
 * responses come back through setDataFromObject, which either rebuilds the list or reports the
 * outcome of a cancel request. One UTC Calendar is reused as scratch space by every date setter,
 * so its state after a call depends on which setter ran last. The chosen range is kept as epoch
 * milliseconds in the tags of the two date fields.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.viewholders;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CancelWithdrawalResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalStatus;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmobile.cosmos.enums.DateOptions;
import com.fenvetro.dxmobile.cosmos.withdrawal.WithdrawalHistoryAdapter;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.WithdrawalHistoryDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalHistoryEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.others.DividerItemDecorator;
import com.fenvetro.mobtr.api.UpdateResponse;

import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class WithdrawalHistoryViewHolder extends GenericViewHolder<UpdateResponse> {
    private final RecyclerView recyclerView;
    private final Spinner statusSpinner;
    private final Spinner dateSpinner;
    /**
     * Day, zero-based month and year last chosen for the start of the range; the From dialog
     * reopens on them.
     */
    private int currentDayFrom;
    private int currentMonthFrom;
    private int currentYearFrom;
    /**
     * Same triple for the end of the range, used when reopening the To dialog.
     */
    private int currentDayTo;
    private int currentMonthTo;
    private int currentYearTo;
    /**
     * Each dialog is created once and reused; every click on its field resets the date shown and
     * the dismiss listener before showing it.
     */
    private final DatePickerDialog pickerDialogFrom;
    private final DatePickerDialog pickerDialogTo;
    /**
     * Shared UTC calendar that turns picked dates into epoch milliseconds. Every setter overwrites
     * its date fields, and initialRequest steps back one day from whatever date it holds.
     */
    protected final Calendar calendar;
    protected final EditText pickerFrom;
    protected final EditText pickerTo;
    private final View datePanel;

    public WithdrawalHistoryViewHolder(final Context context, final View view, final UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
        // Clears the data holder before the filters below fill it again.
        getDataHolder().clear();

        calendar = Calendar.getInstance();
        // Working in UTC makes the stored tags midnight and end of day in UTC rather than in the
        // device's zone.
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));

        recyclerView = (RecyclerView) view.findViewById(ViewIds.withdrawal_requests_items_recycler_view);
        statusSpinner = (Spinner) view.findViewById(ViewIds.position_history_direction_spinner);
        dateSpinner = (Spinner) view.findViewById(ViewIds.position_history_date_spinner);
        datePanel = view.findViewById(ViewIds.position_history_date_panel);

        // Both ends start at today, so the first opening of either dialog shows today.
        updateCurrentFrom(this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH));
        updateCurrentTo(this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH));

        this.pickerDialogFrom = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth)
            {
                updateCurrentFrom(year, month, dayOfMonth);
                setFromDate(year, month, dayOfMonth);
            }
        }, this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH));
        this.pickerDialogTo = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth)
            {
                updateCurrentTo(year, month, dayOfMonth);
                setToDate(year, month, dayOfMonth);
            }
        }, this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH));

        // Moves the calendar to 23:59:59 of today, since getMaximum gives 23 and 59 for a
        // Gregorian calendar. That instant is the latest selectable day, so future dates cannot be
        // picked.
        this.calendar.set(this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH), this.calendar.getMaximum(Calendar.HOUR_OF_DAY), this.calendar.getMaximum(Calendar.MINUTE), this.calendar
                .getMaximum(Calendar.SECOND));
        this.pickerDialogFrom.getDatePicker().setMaxDate(this.calendar.getTimeInMillis());
        this.pickerDialogTo.getDatePicker().setMaxDate(this.calendar.getTimeInMillis());
        this.pickerFrom = (EditText) view.findViewById(ViewIds.position_history_from_date);
        this.pickerFrom.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                // Reopens on the last stored From date instead of the date the dialog was built
                // with.
                pickerDialogFrom.updateDate(currentYearFrom, currentMonthFrom, currentDayFrom);

                // Dismissal happens whether the user confirms or cancels, so a request is fired in
                // both cases. On confirm, onDateSet has already replaced the tag that
                // updateRequest reads.
                pickerDialogFrom.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(final DialogInterface dialog) {
                        updateRequest();
                    }
                });

                pickerDialogFrom.show();
            }
        });
        this.pickerTo = (EditText) view.findViewById(ViewIds.position_history_to_date);
        this.pickerTo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                // Same as the From field: reopen on the stored To date, then refresh on dismissal.
                pickerDialogTo.updateDate(currentYearTo, currentMonthTo, currentDayTo);

                pickerDialogTo.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(final DialogInterface dialog) {
                        updateRequest();
                    }
                });

                pickerDialogTo.show();
            }
        });

        // Builds both spinners and their listeners before the date fields get their initial text
        // and tags.
        initFilterStatusSpinner();

        // setToDate runs first because it leaves the calendar at 23:59:59 of today, and
        // setFromDate then resets it to 00:00:00. initialRequest relies on the calendar holding
        // today's midnight. Calendar.DATE is the same field as DAY_OF_MONTH.
        setToDate(this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DATE));
        setFromDate(this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DATE));

        final WithdrawalHistoryDataHolder dataHolder = getDataHolder();
        // Seeds the holder with today's range before initialRequest moves the From field back a
        // day.
        dataHolder.setDateFrom((Long) pickerFrom.getTag());
        dataHolder.setDateTo((Long) pickerTo.getTag());

        initialRequest();
    }

    /**
     * Rebuilds the list from the response's requests on every call, replacing both the adapter and
     * the layout manager.
     */
    private void applyWithdrawalHistoryResponse(final WithdrawalHistoryResponse response) {
        List data = new ArrayList<>();
        data.addAll(response.getRequests());
        recyclerView.setAdapter(new WithdrawalHistoryAdapter(data, this, getContext()));
        LinearLayoutManager lln = new LinearLayoutManager(getContext());
        lln.setOrientation(LinearLayoutManager.VERTICAL);
        // This guard keeps repeated responses from stacking one more divider decoration each time.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecorator(ContextCompat.getDrawable(getContext(), DrawableIds.withdrawal_history_divider_background)));
        }
        recyclerView.setLayoutManager(lln);

        // Derives the spinner choice from the request the server answered. The 0 and
        // Long.MAX_VALUE bounds that updateRequest sends for ALL map back to ALL. A range with
        // both ends inside, for example from 1000 to 2000, maps to SELECTED.
        final WithdrawalHistoryRequest changeRequest = (WithdrawalHistoryRequest) response.getChangeRequest();
        final DateOptions filterValue = changeRequest.getTimeTo() < Long.MAX_VALUE && changeRequest.getTimeFrom() > 0 ? DateOptions.SELECTED : DateOptions.ALL;
        // The position equals the ordinal because the date adapter lists DateOptions.values() in
        // order. If the selection changes, the spinner's listener runs and calls updateRequest
        // again.
        dateSpinner.setSelection(filterValue.ordinal());
    }

    private WithdrawalHistoryDataHolder getDataHolder() {
        return getDataHolder(WithdrawalHistoryDataHolder.class);
    }

    /**
     * Fills the date spinner as well as the status spinner, and wires both to updateRequest.
     */
    private void initFilterStatusSpinner() {
        final PopupListAdapter dateAdapter = new PopupListAdapter<DateOptions>(getContext(), Arrays.asList(DateOptions.values())) {
            @Override
            protected String getItemTitle(final DateOptions item) {
                return context.getString(item.getStringResId());
            }
        };
        dateSpinner.setAdapter(dateAdapter);
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                final DateOptions item = (DateOptions) dateSpinner.getAdapter().getItem(position);
                // Only the SELECTED option shows the From/To panel. Any other option hides it, and
                // updateRequest then sends the open range.
                if (DateOptions.SELECTED == item) {
                    datePanel.setVisibility(View.VISIBLE);
                } else {
                    datePanel.setVisibility(View.GONE);
                }

                updateRequest();
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });

        // Fixed status list in display order. UNDEFINED comes first and is also the value stored
        // when nothing is selected.
        List<WithdrawalStatus> advancedOptions = new ArrayList<>();
        advancedOptions.add(WithdrawalStatus.UNDEFINED);
        advancedOptions.add(WithdrawalStatus.IN_PROGRESS);
        advancedOptions.add(WithdrawalStatus.CANCELLING);
        advancedOptions.add(WithdrawalStatus.CANCELLED);
        advancedOptions.add(WithdrawalStatus.REJECTED);
        advancedOptions.add(WithdrawalStatus.PROCESSED);
        advancedOptions.add(WithdrawalStatus.COMPLETED);

        final PopupListAdapter filterAdapter = new PopupListAdapter<WithdrawalStatus>(getContext(), advancedOptions) {
            @Override
            protected String getItemTitle(final WithdrawalStatus item) {
                final int stringResId = WithdrawalUtils.resolveStatusText(item);
                // A zero id means the status has no text. getString would throw for id 0, so an
                // empty title is shown instead.
                return stringResId == 0 ? "" : context.getString(stringResId);
            }
        };
        statusSpinner.setAdapter(filterAdapter);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                final WithdrawalStatus filterStatus = (WithdrawalStatus) parent.getItemAtPosition(position);
                // Stores the status first, because updateRequest reads it back from the data
                // holder.
                getDataHolder().setFilterStatus(filterStatus);
                updateRequest();
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                getDataHolder().setFilterStatus(WithdrawalStatus.UNDEFINED);
                updateRequest();
            }
        });
    }

    private void setFieldText(final int year, final int month, final int day, final EditText picker) {
        // Formats the date as dd/MM/yy. The month is zero-based, so day 5 with month 11 prints as
        // 05/12, and substring(2) keeps the last two digits of a four-digit year.
        picker.setText(String.format("%02d/%02d/%s",
                day,
                (month + 1),
                String.valueOf(year).substring(2)));
    }

    /**
     * Tells the user the cancel request was refused, with the customer support string embedded in
     * the message text.
     */
    private void showFailedCancelDialog() {
        // Nothing is shown when the displayer reports that dialogs are not allowed for this
        // context.
        if (MessageDisplayer.isDisplayAllowed(getContext())) {
            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                    .setTitle(StringResourceIds.withdrawal_cancel_request_rejected_title)
                    .setMessage(getContext().getString(StringResourceIds.withdrawal_cancel_request_rejected_description, getContext().getString(StringResourceIds.withdrawal_customer_support)))
                    .setDefaultPositiveButton()
                    .build()
                    .show();
        }
    }

    private void showSuccessfulCancelDialog() {
        if (MessageDisplayer.isDisplayAllowed(getContext())) {
            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                    .setTitle(StringResourceIds.withdrawal_cancel_request_success_title)
                    .setMessage(StringResourceIds.withdrawal_cancel_request_success_description)
                    .setDefaultPositiveButton()
                    .setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            getPerformer().fireEvent(new GetWithdrawalHistoryEvent(this, getDataHolder().getDateFrom(), getDataHolder().getDateTo(), getDataHolder().getFilterStatus()));
                        }
                    })
                    .build()
                    .show();
        }
    }

    private void updateCurrentTo(final int year, final int month, final int day)
    {
        currentDayTo = day;
        currentMonthTo = month;
        currentYearTo = year;
    }

    /**
     * Moves the From field one day back from the date the calendar holds. After the constructor
     * that date is today at midnight UTC, so the range opens as yesterday to today. The data
     * holder is not touched here; updateRequest copies the tag later.
     */
    protected void initialRequest() {
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        setFromDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        updateCurrentFrom(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Stores the start of the range: text for display, and the epoch milliseconds of 00:00:00.000
     * UTC of that day in the field's tag, which updateRequest reads.
     */
    protected void setFromDate(int year, int month, int day) {
        updateCurrentFrom(year, month, day);
        setFieldText(year, month, day, pickerFrom);

        calendar.set(year, month, day, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long utc = calendar.getTimeInMillis();

        pickerFrom.setTag(utc);
    }

    /**
     * Stores the end of the range as 23:59:59 UTC of that day, covering the whole chosen day, in
     * the To field's tag.
     */
    protected void setToDate(int year, int month, int day) {
        updateCurrentTo(year, month, day);
        setFieldText(year, month, day, pickerTo);

        calendar.set(year, month, day, calendar.getMaximum(Calendar.HOUR_OF_DAY), calendar.getMaximum(Calendar.MINUTE), calendar.getMaximum(Calendar.SECOND));
        long utc = calendar.getTimeInMillis();

        pickerTo.setTag(utc);
    }

    protected void updateCurrentFrom(int year, int month, int day)
    {
        this.currentDayFrom = day;
        this.currentMonthFrom = month;
        this.currentYearFrom = year;
    }

    /**
     * With ALL, the range is 0 to Long.MAX_VALUE; with SELECTED, it is taken from the two field
     * tags. The holder is updated first, then the event is built from it together with the status
     * stored by the status spinner.
     */
    protected void updateRequest() {
        WithdrawalHistoryDataHolder dataHolder = getDataHolder();

        Long from = 0L;
        Long to = Long.MAX_VALUE;

        DateOptions selectedDate = (DateOptions) dateSpinner.getAdapter().getItem(dateSpinner.getSelectedItemPosition());
        if (DateOptions.SELECTED == selectedDate) {
            from = (Long) pickerFrom.getTag();
            to = (Long) pickerTo.getTag();
        }

        dataHolder.setDateFrom(from);
        dataHolder.setDateTo(to);

        getPerformer().fireEvent(new GetWithdrawalHistoryEvent(WithdrawalHistoryViewHolder.this, dataHolder.getDateFrom(), dataHolder.getDateTo(), dataHolder.getFilterStatus()));
    }

    /**
     * Only UpdateResponse objects are passed on; any other update yields null.
     */
    @Override
    protected UpdateResponse getObjectFromUpdate(Object update) {
        if (update instanceof UpdateResponse) {
            return (UpdateResponse) update;
        }

        return null;
    }

    @Override
    public void setDataFromObject(UpdateResponse data)
    {
        // History responses rebuild the list. Cancel responses choose a dialog by whether their
        // error equals ErrorTO.EMPTY. Other response types are ignored.
        if (data instanceof WithdrawalHistoryResponse) {
            applyWithdrawalHistoryResponse((WithdrawalHistoryResponse) data);
        } else if (data instanceof CancelWithdrawalResponse) {
            final CancelWithdrawalResponse withdrawalResponse = (CancelWithdrawalResponse) data;
            if (withdrawalResponse.getError().equals(ErrorTO.EMPTY)) {
                showSuccessfulCancelDialog();
            } else {
                showFailedCancelDialog();
            }
        }
    }
}
