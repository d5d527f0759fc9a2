/*
 * Manages a settings tab that lists the favourite chart timescales, each a pair of candle period
 * and chart range, and lets the user add new ones. onStart loads the list from the app's
 * timescales manager and registers this controller as its listener, and onTimescalesChanged
 * reloads the list whenever the manager reports a change. The action-bar item opens a dialog with
 * two number pickers, one for range and one for period. Each picker is wrapped in a ValueAdapter
 * so that a change on one side can read and correct the other, keeping the pair valid. Confirming
 * the dialog hands the new pair to the manager, and onStop unregisters the listener and dismisses
 * any open dialog.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chartsettings;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsStringProvider;
import com.fenvetro.dxmarket.client.model.chart.data.ChartSettingsUtils;
import com.fenvetro.dxmarket.client.ui.generic.controller.ListViewController;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarActivity;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarHelper;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;

import java.util.ArrayList;
import java.util.List;

public class TimescalesTabViewController extends ListViewController<ChartParamsPair,TimescalesListView>
    implements TimescalesManager.TimescalesListener {
    /**
     * Menu item id that onPrepareOptionsMenu adds and onOptionsItemSelected matches to open the
     * add dialog.
     */
    private static final int MENU_ADD_TIMESCALE = 278;

    /**
     * Holds the open add dialog, or null when none is shown; showTimescalesDialog uses it to avoid
     * opening a second one.
     */
    private AlertDialog dialog;
    /**
     * Gives the labels shown in both pickers and is passed into each new ChartParamsPair built on
     * confirm.
     */
    private final ChartParamsStringProvider stringProvider = getApp().getVendorFactory().newChartParamsStringProvider(getApp());

    public TimescalesTabViewController(Context context) {
        super(context);
    }

    private abstract class SpinnerValueAdapter<OT> extends ValueAdapter<OT> {
        private final Spinner dataSpinner;
        private final List<OT> data;

        SpinnerValueAdapter(Spinner dataSpinner, List<OT> data) {
            this.dataSpinner = dataSpinner;
            this.data = data;
            
            dataSpinner.setAdapter(new PopupListAdapter<OT>(getContext(), this.data) {
                @Override
                protected String getItemTitle(OT value) {
                    return valueToString(value);
                }
            });

            this.dataSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    listener.onChange(SpinnerValueAdapter.this.data.get(position));
                }
    
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            
        }
        
        protected abstract String valueToString(OT value);

        @Override
        public OT getValue() {
            return data.get(dataSpinner.getSelectedItemPosition());
        }

        @Override
        public void setValue(OT value) {
            dataSpinner.setSelection(data.indexOf(value));
        }
        
    }

    /**
     * Binds a list of values to a NumberPicker by position, so picker value i stands for
     * data.get(i) and getValue and setValue convert between the two.
     */
    private abstract class PickerValueAdapter<OT> extends ValueAdapter<OT> {
        private final NumberPicker dataPicker;
        private final List<OT> data;

        PickerValueAdapter(NumberPicker dataPicker, List<OT> data) {
            this.dataPicker = dataPicker;
            this.data = data;

            // Together with the picker's minimum of 0, this makes the picker's range match the
            // list's valid indices exactly.
            dataPicker.setMaxValue(data.size() - 1);
            // Keeps the picker's inner text field from taking focus, so values are chosen by
            // scrolling rather than typed.
            dataPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

            ArrayList<String> displayValues = Utils.transform(this.data, new Utils.Transformator<OT, String>() {
                @Override
                public String transform(OT function) {
                    return valueToString(function);
                }
            });
            // Displayed labels are matched to picker values by position, so this array must follow
            // the same order as data.
            dataPicker.setDisplayedValues(displayValues.toArray(new String[data.size()]));

            dataPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                    // The listener must be set before the user can change the value;
                    // showTimescalesDialog sets it right after building each adapter.
                    listener.onChange(PickerValueAdapter.this.data.get(newValue));
                }
            });

            // Older pickers don't size themselves to the longest displayed value
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                checkMaxWidth(dataPicker, displayValues);
            }
        }

        protected abstract String valueToString(OT value);

        @Override
        public OT getValue() {
            return data.get(dataPicker.getValue());
        }

        @Override
        public void setValue(OT value) {
            // Setting the picker's value in code does not fire its change listener, so a
            // correction made from the other picker's listener does not bounce back.
            dataPicker.setValue(data.indexOf(value));
        }
    }

    // Widens the picker so that the longest of the given strings fits into its text field
    private static void checkMaxWidth(NumberPicker npicker, ArrayList<String> list) {
        int maxWidth = 0;

        EditText editText = null;
        for (int i = 0; i < npicker.getChildCount(); i++) {
            View child = npicker.getChildAt(i);
            if (child instanceof EditText) {
                editText = (EditText) child;
                break;
            }
        }

        if (editText == null) {
            return;
        }

        // The paint copies the field's text size and typeface so that the measured widths match
        // how the labels are drawn.
        int textSize = (int) editText.getTextSize();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setTypeface(editText.getTypeface());

        for (String str : list) {
            float width = paint.measureText(str);
            if (width > maxWidth) {
                // The width is cut down to a whole pixel, so labels measuring 40.7 and 55.2 give
                // 55; with 8 px padding on each side the picker gets a minimum width of 71.
                maxWidth = (int) width;
            }
        }

        maxWidth += editText.getPaddingLeft() + editText.getPaddingRight();

        // If the field already has exactly this width there is nothing to change, so the relayout
        // is skipped.
        if (editText.getWidth() == maxWidth) {
            return;
        }

        npicker.setMinimumWidth(maxWidth);
        npicker.invalidate();
    }

    /**
     * Builds and shows the add-timescale dialog, unless one is already open.
     */
    private void showTimescalesDialog() {
        if (dialog != null) {
            return;
        }

        LayoutInflater inf = LayoutInflater.from(getContext());
        View view = inf.inflate(R.layout.chart_timescale_select_layout, null);

        final NumberPicker rangePicker = (NumberPicker)view.findViewById(R.id.range_picker);
        final NumberPicker periodPicker = (NumberPicker)view.findViewById(R.id.period_picker);

        final List<ChartRangeEnum> ranges = ChartSettingsUtils.getRanges();
        final List<ChartAggregationPeriodEnum> periods = ChartSettingsUtils.getPeriods();

        final ValueAdapter<ChartRangeEnum> rangeAdapter = new PickerValueAdapter<ChartRangeEnum>(rangePicker, ranges) {
            @Override
            protected String valueToString(ChartRangeEnum f) {
                return ChartParamsPair.toFullString(f, stringProvider);
            }
        };
        final ValueAdapter<ChartAggregationPeriodEnum> periodAdapter = new PickerValueAdapter<ChartAggregationPeriodEnum>(periodPicker, periods) {
            @Override
            protected String valueToString(ChartAggregationPeriodEnum f) {
                return ChartParamsPair.toFullString(f, stringProvider);
            }
        };

        // When the range changes and the current period is not valid with it, the range is kept
        // and the period is moved to a valid one near the current choice.
        rangeAdapter.setListener(new ValueListener<ChartRangeEnum>() {
            @Override
            public void onChange(ChartRangeEnum selectedRange) {
                ChartAggregationPeriodEnum selectedPeriod = periodAdapter.getValue();
                ChartRangeEnum range = rangeAdapter.getValue();
                if (!ChartSettingsUtils.isValidPair(selectedPeriod, range)) {
                    periodAdapter.setValue(ChartSettingsUtils.getValidPeriod(range, selectedPeriod));
                }
            }
        });

        // Mirror of the range rule: a period change keeps the period and moves the range instead,
        // so whichever picker the user touched wins.
        periodAdapter.setListener(new ValueListener<ChartAggregationPeriodEnum>() {
            @Override
            public void onChange(ChartAggregationPeriodEnum selectedPeriod) {
                ChartAggregationPeriodEnum period =  periodAdapter.getValue();
                ChartRangeEnum range = rangeAdapter.getValue();
                if (!ChartSettingsUtils.isValidPair(period, range)) {
                    rangeAdapter.setValue(ChartSettingsUtils.getValidRange(period, range));
                }
            }
        });

        dialog = new AlertDialog.Builder(getContext())
            .setTitle(R.string.add_timescale)
            .setView(view)
            .setPositiveButton(getContext().getString(R.string.select), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The pair takes the period first and then the range; the list itself is
                    // refreshed through onTimescalesChanged, not here.
                    getApp().getTimescalesManager().addFavorite(new ChartParamsPair(periodAdapter.getValue(), rangeAdapter.getValue(), stringProvider));
                    dialog.dismiss();
                }
            })
            .setNeutralButton(getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
            .show();

        // The listener is attached after show() and clears the field on every way the dialog
        // closes, so the next menu tap can open a fresh dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                TimescalesTabViewController.this.dialog = null;
            }
        });
    }

    /**
     * Replaces the whole data container with one built over the manager's current favourites,
     * rather than changing rows one at a time.
     */
    private void updateListData() {
        getList().getAdapter().setListDataContainer(new SimpleListDataContainer<ChartParamsPair>(getApp().getTimescalesManager().getFavorites()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case MENU_ADD_TIMESCALE:
                showTimescalesDialog();
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Adds the add-timescale item; on an ActionBarActivity it is always shown in the action
        // bar, not in the overflow menu.
        MenuItem item = menu.add(Menu.NONE, MENU_ADD_TIMESCALE, Menu.NONE, R.string.add_timescale).setIcon(R.drawable.ic_menu_add);
        if (getContext() instanceof ActionBarActivity) {
            ((ActionBarActivity)getContext()).getActionBarHelper().setShowAsAction(item, ActionBarHelper.ShowAsAction.ALWAYS);
        }
    }

    @Override
    protected void onStart() {
        updateListData();

        getApp().getTimescalesManager().addListener(this);
    }

    @Override
    protected void onStop() {
        // Undoes the registration of onStart, so each start of the tab adds just one.
        getApp().getTimescalesManager().removeListener(this);
        // Closing the dialog here keeps it from outliving the tab; the field is cleared at once as
        // well as in the dismiss listener.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onTimescalesChanged(TimescalesManager manager) {
        updateListData();
    }

    @Override
    protected TimescalesListView newList(Context context, LayoutInflater inf) {
        TimescalesListView list = new TimescalesListView(context, null);
        // A transparent cache colour hint lets the list's background show through while it
        // scrolls.
        list.setCacheColorHint(context.getResources().getColor(android.R.color.transparent));
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return list;
    }

    @Override
    protected int getBackgroundResource() {
        return 0;
    }

    private interface ValueListener<T> {
        void onChange(T value);
    }

    /**
     * Widget-neutral access to a picked value, so the two pickers' listeners can read and set each
     * other through the same calls.
     */
    private static abstract class ValueAdapter<T> {
        protected ValueListener<T> listener;
        public void setListener(ValueListener<T> listener) {
            this.listener = listener;
        }
        public abstract T getValue();
        public abstract void setValue(T value);
    }

}
