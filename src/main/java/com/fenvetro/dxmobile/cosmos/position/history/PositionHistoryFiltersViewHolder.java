/*
 * Drives the closed-position history screen: a date-range spinner, a side spinner and two date
 * pickers build a `CosmosPositionHistoryAction` request, and the response fills the list and the
 * total profit/loss line. Every filter change, picker dismissal or scroll to the list end calls
 * `updateRequest`. That method disables the controls and asks for rows 0 to `endPage` for the
 * first account. When data arrives, `updateUI` re-enables the controls, grows `endPage` and syncs
 * the spinners and pickers back to the request the response carries. One shared `Calendar` in the
 * user's time zone is reused for every date conversion, so the order of calls that touch it
 * matters.
 */
package com.fenvetro.dxmobile.cosmos.position.history;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.position.history.PositionHistoryRequest;
import com.fenvetro.dxmarket.api.position.history.PositionHistoryResponse;
import com.fenvetro.dxmarket.api.position.history.PositionSideEnum;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmarket.client.util.PositionUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.enums.DateOptions;
import com.fenvetro.dxmobile.cosmos.platform.timezones.TimeZoneHelper;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.Calendar;

import static com.fenvetro.dxmarket.api.position.history.PositionSideEnum.ALL;
import static com.fenvetro.dxmarket.api.position.history.PositionSideEnum.BUY;
import static com.fenvetro.dxmarket.api.position.history.PositionSideEnum.SELL;
import static java.util.Arrays.asList;
import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_YEAR;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.SECOND;
import static java.util.Calendar.YEAR;

public class PositionHistoryFiltersViewHolder extends GenericViewHolder<PositionHistoryResponse> {
    /**
     * Rows added per load; also the first page size, since `endPage` starts here, and `endPage`
     * equal to this value is how the request listener recognises the first page.
     */
    public static final int PAGE_SIZE_INCREMENT = 15;

    private final PositionHistoryListView positionHistoryListView;

    private final View datePanel;
    private final View positionHistoryTotalLayout;
    private final TextView positionHistoryTotalView;
    private final TextView positionHistoryTotalTitle;
    private final ImageView positionHistoryTotalQuestion;
    private final Spinner dateSpinner;
    private final Spinner directionSpinner;
    private final EditText pickerFrom;
    private final EditText pickerTo;
    private final DatePickerDialog pickerDialogFrom;
    private final DatePickerDialog pickerDialogTo;

    /**
     * Last picked dates, fed to `updateDate` when a picker reopens; months are zero-based as in
     * `Calendar`.
     */
    private int currentDayFrom;
    private int currentMonthFrom;
    private int currentYearFrom;
    private int currentDayTo;
    private int currentMonthTo;
    private int currentYearTo;
    /**
     * Shared scratch calendar: `setFromDate`, `setToDate`, `oneWeekRequest` and `updateUI` each
     * set it and read it back at once, and `oneWeekRequest` depends on the value the constructor
     * leaves in it.
     */
    private final Calendar calendar = TimeZoneHelper.createUserTimeZoneCalendar(getApp());
    private int currentPageSize = 0;
    /**
     * Exclusive upper bound of rows requested; the request always starts at 0, so each load
     * refetches the whole grown list.
     */
    private int endPage = PAGE_SIZE_INCREMENT;
    private int maxCount = 0;
    /**
     * True while the last response reported more rows in total than it returned; gates
     * scroll-triggered loads.
     */
    private boolean hasMoreItems = false;
    /**
     * Set by `updateRequest` and cleared only in `updateUI`, so the scroll listener cannot stack
     * requests while one is pending.
     */
    private boolean mLoading;

    public PositionHistoryFiltersViewHolder(Context ctx, View view, UIEventListener uiEventListener) {
        super(ctx, view, uiEventListener);

        updateCurrentFrom(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH));
        updateCurrentTo(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH));

        pickerDialogFrom = new DatePickerDialog(ctx, (datePicker, y, month, date) -> {
            updateCurrentFrom(y, month, date);
            setFromDate(y, month, date);
        }, calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH));
        pickerDialogTo = new DatePickerDialog(ctx, (datePicker, y, month, date) -> {
            updateCurrentTo(y, month, date);
            setToDate(y, month, date);
        }, calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH));

        // Moves the calendar to today at 23:59:59, using the Gregorian field maxima, so both
        // pickers allow any day up to and including today.
        calendar.set(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH), calendar.getMaximum(HOUR_OF_DAY),
                calendar.getMaximum(MINUTE), calendar.getMaximum(SECOND));

        pickerDialogFrom.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        pickerDialogTo.getDatePicker().setMaxDate(calendar.getTimeInMillis());

        pickerFrom = (EditText) view.findViewById(ViewIds.position_history_from_date);

        pickerFrom.setOnClickListener(view1 -> {
            pickerDialogFrom.updateDate(currentYearFrom, currentMonthFrom, currentDayFrom);
            // The dismiss listener also fires on cancel, so a request is sent even when no date
            // was chosen.
            pickerDialogFrom.setOnDismissListener(dialog -> updateRequest());
            pickerDialogFrom.show();
        });

        pickerTo = (EditText) view.findViewById(ViewIds.position_history_to_date);
        pickerTo.setOnClickListener(view12 -> {
            pickerDialogTo.updateDate(currentYearTo, currentMonthTo, currentDayTo);
            pickerDialogTo.setOnDismissListener(dialog -> updateRequest());
            pickerDialogTo.show();
        });

        // `setToDate` runs first so that `setFromDate` leaves the calendar at today's
        // 00:00:00.000, which `oneWeekRequest` steps back from.
        setToDate(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH));
        setFromDate(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH));

        positionHistoryTotalQuestion = (ImageView) view.findViewById(ViewIds.position_history_total_pl_question);
        initPositionHistoryTotalQuestion();

        positionHistoryTotalTitle = (TextView) view.findViewById(ViewIds.position_history_total_pl_title);
        positionHistoryTotalTitle.setText(
                getApp().getProperties().isGrossNetPnLEnabled(getApp()) ? getApp().getLocalizationService().getTextForKey(
                        "net_pnl_total_text") : getContext().getString(StringResourceIds.position_history_total_pl_title));

        positionHistoryListView = (PositionHistoryListView) view.findViewById(ViewIds.position_history_list);

        datePanel = view.findViewById(ViewIds.position_history_date_panel);

        dateSpinner = (Spinner) view.findViewById(ViewIds.position_history_date_spinner);
        // Options appear in enum declaration order; `updateUI` depends on this because it selects
        // by `ordinal()`.
        dateSpinner.setAdapter(new PopupListAdapter<DateOptions>(ctx, asList(DateOptions.values())) {

            @Override
            protected String getItemTitle(DateOptions item) {
                return ctx.getString(item.getStringResId());
            }
        });

        directionSpinner = (Spinner) view.findViewById(ViewIds.position_history_direction_spinner);
        // Fixed order ALL, SELL, BUY; `updateUI` finds the side by equality, so this order is free
        // to differ from the enum's.
        directionSpinner.setAdapter(new PopupListAdapter<PositionSideEnum>(ctx, asList(ALL, SELL, BUY)) {

            @Override
            protected String getItemTitle(PositionSideEnum item) {
                if (item.equals(ALL)) {
                    return ctx.getString(StringResourceIds.position_type_all_types);
                } else if (item.equals(BUY)) {
                    return ctx.getString(StringResourceIds.position_type_buy);
                } else {
                    return ctx.getString(StringResourceIds.position_type_sell);
                }
            }
        });

        // Sets the default filter and moves the From date back a week before the listeners below
        // are attached.
        oneWeekRequest();


        directionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                updateRequest();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The date panel is shown only for the SELECTED option, whose bounds come from the
                // pickers.
                if (DateOptions.SELECTED == dateSpinner.getAdapter().getItem(pos)) {
                    datePanel.setVisibility(View.VISIBLE);
                } else {
                    datePanel.setVisibility(View.GONE);
                }
                updateRequest();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        positionHistoryTotalLayout = view.findViewById(ViewIds.position_history_total_pl_layout);
        positionHistoryTotalView = (TextView) view.findViewById(ViewIds.position_history_total_pl_view);

        positionHistoryListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                /**
                 * Checks if there are items to load.
                 */
                int lastVisibleItem = firstVisibleItem + visibleItemCount;
                // Loads more once the last visible row reaches the end, e.g. first 10 + 5 visible
                // = 15 ≥ 15 total; the zero checks skip empty or not-yet-laid-out lists.
                if (!mLoading && visibleItemCount != 0 && totalItemCount != 0 && lastVisibleItem >= totalItemCount && hasMoreItems) {
                    updateRequest();
                }
            }
        });


    }

    /**
     * Uses the first account from the registry; returns -1 when no account is loaded.
     */
    private int getAccountId() {
        ListTO accountsList = AccountLO.getInstance(getApp().getRegistry()).getAccounts().getAccounts();
        if (accountsList.size() > 0) {
            return ((AccountTO) accountsList.get(0)).getId();
        }
        return -1;
    }

    private void initPositionHistoryTotalQuestion() {
        if (getApp().getProperties().isGrossNetPnLEnabled(getApp())) {
            positionHistoryTotalQuestion.setVisibility(View.VISIBLE);
            positionHistoryTotalQuestion.setOnClickListener(view -> {
                DialogBuilder builder = new DialogBuilder(getContext());
                builder.setMessage(getApp().getLocalizationService().getTextForKey("net_pnl_tooltip_text"));
                builder.setDefaultPositiveButton().build().show();
            });
        } else {
            positionHistoryTotalQuestion.setVisibility(View.GONE);
        }
    }

    private void oneWeekRequest() {
        // If ALL is the first option, picks the option after it; otherwise picks the first.
        boolean containsDateOption = dateSpinner.getAdapter().getItem(0) == DateOptions.ALL;
        dateSpinner.setSelection(containsDateOption ? 1 : 0);
        // The calendar holds today's midnight here, so after subtracting 7 days the From field and
        // its tag become midnight seven days ago, while To stays at today's end.
        calendar.add(DAY_OF_YEAR, -7);
        setFromDate(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH));
        updateCurrentFrom(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH));
    }

    @Override
    public void setDataFromObject(PositionHistoryResponse data) {
    }

    @Override
    protected PositionHistoryResponse getObjectFromUpdate(Object updateObject) {
        return null;
    }

    private void setFieldText(int year, int monthOfYear, int dayOfMonth, EditText currentEditText) {
        // Calendar months are zero-based, hence +1; the year keeps only its last two digits, e.g.
        // day 5, month 0 gives "05/01/" and the short year.
        String date = String.format("%02d/%02d/%s", dayOfMonth, (monthOfYear + 1), String.valueOf(year).substring(2));
        currentEditText.setText(date);
    }

    /**
     * Disabled for the duration of a request; `dataChanged` turns the controls back on.
     */
    private void updateControlsView(boolean enabled) {
        dateSpinner.setEnabled(enabled);
        directionSpinner.setEnabled(enabled);
        pickerFrom.setEnabled(enabled);
        pickerTo.setEnabled(enabled);
    }

    private void updateCurrentFrom(int year, int month, int day) {
        currentDayFrom = day;
        currentMonthFrom = month;
        currentYearFrom = year;
    }

    private void updateCurrentTo(int year, int month, int day) {
        currentDayTo = day;
        currentMonthTo = month;
        currentYearTo = year;
    }

    private void updateRequest() {
        mLoading = true;
        long timeFrom = 0;
        long timeTo = 0;

        // Outside the SELECTED option both bounds stay 0, which `updateUI` reads back as no date
        // filter.
        if (DateOptions.SELECTED == dateSpinner.getAdapter().getItem(dateSpinner.getSelectedItemPosition())) {
            // The tags are set as `Long` by `setFromDate`/`setToDate`, which the constructor calls
            // before any request.
            timeFrom = (Long) pickerFrom.getTag();
            timeTo = (Long) pickerTo.getTag();
        }
        updateControlsView(false);

        // Requests rows from offset 0 up to `endPage` for the chosen side and bounds; the listener
        // below receives the outcome.
        CosmosPositionHistoryAction cosmosPositionHistoryAction = new CosmosPositionHistoryAction(getContext(), getPerformer(),
                new LiveObjectListener() {
                    @Override
                    public void becomeUpToDate(LiveObject liveObject) {
                        // The loading indication is driven only for the first page; later pages
                        // show the list's own loading row.
                        if (endPage == PAGE_SIZE_INCREMENT) {
                            getPerformer().fireEvent(new HideIndicationEvent(this, DefaultIndicationTypes.DEFAULT));
                        }
                    }

                    @Override
                    public void becomeNotUpToDate(LiveObject liveObject) {
                        if (endPage == PAGE_SIZE_INCREMENT) {
                            getPerformer().fireEvent(new ShowIndicationEvent(this, DefaultIndicationTypes.DEFAULT));
                        }
                    }

                    @Override
                    public void becomeInactive(LiveObject liveObject) {
                        // Inactivity hides the indication on any page so it cannot stay on screen.
                        getPerformer().fireEvent(new HideIndicationEvent(this, DefaultIndicationTypes.DEFAULT));
                    }

                    @Override
                    public void dataChanged(LiveObject liveObject) {
                        // Every data change rebuilds the list from the full response and unlocks
                        // the filters.
                        updateUI((PositionHistoryResponse) liveObject.getCurrent());
                        updateControlsView(true);
                    }
                }, getAccountId(), (PositionSideEnum) directionSpinner.getAdapter().getItem(directionSpinner.getSelectedItemPosition()), 0, endPage, timeFrom,
                timeTo);
        cosmosPositionHistoryAction.execute();
    }

    private void updateTotalProfitLossLayout(PositionHistoryResponse positionHistoryResponse) {
        // An empty result hides the total entirely instead of showing zero.
        if (!positionHistoryResponse.getResult().isEmpty()) {
            positionHistoryTotalLayout.setVisibility(View.VISIBLE);
            long totalProfitLoss = positionHistoryResponse.getTotalProfitLoss();
            positionHistoryTotalView.setText(getApp().getAccount().formatCurrency(totalProfitLoss));
            positionHistoryTotalView.setTextColor(PositionUtils.newFplColor(getContext(), totalProfitLoss));
        } else {
            positionHistoryTotalLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * Stores the chosen day at 00:00:00.000 in the picker's tag as the request's lower bound.
     */
    protected void setFromDate(int year, int monthOfYear, int dayOfMonth) {
        updateCurrentFrom(year, monthOfYear, dayOfMonth);
        setFieldText(year, monthOfYear, dayOfMonth, pickerFrom);
        calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long time = calendar.getTimeInMillis();
        pickerFrom.setTag(time);
    }

    /**
     * Stores the day at 23:59:59 as the upper bound; milliseconds keep whatever value the calendar
     * held.
     */
    protected void setToDate(int year, int monthOfYear, int dayOfMonth) {
        updateCurrentTo(year, monthOfYear, dayOfMonth);
        setFieldText(year, monthOfYear, dayOfMonth, pickerTo);
        calendar.set(year, monthOfYear, dayOfMonth, calendar.getMaximum(HOUR_OF_DAY), calendar.getMaximum(MINUTE),
                calendar.getMaximum(SECOND));
        long time = calendar.getTimeInMillis();
        pickerTo.setTag(time);
    }

    public void updateUI(PositionHistoryResponse positionHistoryResponse) {
        // More rows exist when the server total exceeds what was returned, e.g. 40 total with 15
        // returned.
        hasMoreItems = positionHistoryResponse.getTotalSize() > positionHistoryResponse.getResult().size();
        mLoading = false;

        maxCount = positionHistoryResponse.getTotalSize();
        currentPageSize = positionHistoryResponse.getResult().size();
        // Grows the next request by one increment, capped at the total: 15 of 40 gives 30, then 30
        // gives 40, and at 40 of 40 it stays unchanged.
        if (currentPageSize < maxCount) {
            endPage = Math.min(currentPageSize + PAGE_SIZE_INCREMENT, maxCount);
        }

        PositionHistoryRequest positionHistoryRequest = (PositionHistoryRequest) positionHistoryResponse.getChangeRequest();
        // Restores the date option from the request: any positive bound means SELECTED. This
        // relies on adapter positions matching enum ordinals.
        dateSpinner.setSelection(positionHistoryRequest.getTimeTo() > 0 || positionHistoryRequest.getTimeFrom() > 0
                ? DateOptions.SELECTED.ordinal()
                : DateOptions.ALL.ordinal());
        // Pickers are rewritten only for positive bounds, leaving the user's last dates otherwise.
        if (positionHistoryRequest.getTimeFrom() > 0) {
            calendar.setTimeInMillis(positionHistoryRequest.getTimeFrom());
            setFromDate(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH));
        }
        if (positionHistoryRequest.getTimeTo() > 0) {
            calendar.setTimeInMillis(positionHistoryRequest.getTimeTo());
            setToDate(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH));
        }

        int adapterItemsCount = directionSpinner.getAdapter().getCount();
        int i = 0;
        // Linear search for the requested side among the spinner's items.
        while (i < adapterItemsCount && !directionSpinner.getAdapter().getItem(i).equals(positionHistoryRequest.getSide())) {
            i++;
        }
        // If the side is not found, `i` equals the count and the modulo wraps to 0, which is ALL.
        directionSpinner.setSelection(i % adapterItemsCount);

        ((PositionHistoryAdapter) positionHistoryListView.getAdapter()).setMaxCount(positionHistoryResponse.getTotalSize());
        positionHistoryListView.getAdapter().setListDataContainer(new SimpleListDataContainer<>(positionHistoryResponse.getResult()));
        updateTotalProfitLossLayout(positionHistoryResponse);
    }
}
