/*
 * Fills a spinner from a list and adds a trailing null row that shows a hint text instead of an
 * item. applyData copies the list, appends the null, sets the spinner's enabled state and installs
 * an adapter. That adapter takes its titles from the callback and hides the null row from its
 * count while enabled. applyData then forwards every selection to the callback and picks the
 * initial row. setSpinner must come before applyData, and the layout, texts and flags are read
 * only during applyData or later rendering.
 */
package com.fenvetro.dxmobile.cosmos.ui.custom.spinner;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

public class SpinnerController<T> {
    private final Context context;

    private boolean disableIfEmpty;
    private boolean enabled = true;
    private boolean haveDefaultSelection;

    private Spinner spinner;

    /**
     * The hint and disabled texts default to the same resource, so unless setDisabledTextId is
     * called the null row reads the same either way.
     */
    private int disabledTextId = StringResourceIds.sign_up_hint_please_select;
    private int hintTextId = StringResourceIds.sign_up_hint_please_select;
    private int layoutId = LayoutIds.custom_spinner_item;
    private int layoutTextFieldId = android.R.id.text1;

    public SpinnerController(Context context) {
        this.context = context;
    }

    private void configureSpinnerState(List<T> data) {
        // Parsed as (disableIfEmpty && empty) || !enabled. The check runs on the list before the
        // null row is added, so an empty caller list counts as empty.
        if (disableIfEmpty && data.isEmpty() || !enabled) {
            spinner.setEnabled(false);
        } else {
            spinner.setEnabled(true);
        }
    }

    private String prepareTextForItem(T item, SpinnerSelectCallBack<T> callBack) {
        if (item != null) {
            return callBack.getTitle(item);
        } else {
            // A null item is the appended hint row; its text follows the spinner's enabled state
            // each time the row is rendered.
            return context.getString(spinner.isEnabled() ? hintTextId : disabledTextId);
        }
    }

    public void applyData(List<T> data, SpinnerSelectCallBack<T> callBack) {
        applyData(data, callBack, null);
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public boolean isEnabled() {
        return spinner.isEnabled();
    }

    /**
     * Selects pData's row without animation. When the adapter reports -1, the spinner's count is
     * used as the position. While enabled that equals originData.size(), the index of the trailing
     * null row. Example: three items and an unknown value give position 3.
     */
    public <T> void selectSpinnerItem(final Spinner pSpinner, T pData) {
        int pos = ((PopupListAdapter) pSpinner.getAdapter()).getPosition(pData);
        if (pos == -1) {
            pos = pSpinner.getCount();
        }
        pSpinner.setSelection(pos, false);
    }

    /**
     * If true the given item (or else the first one) is selected by default, otherwise the hint is shown
     */
    public void setDefaultSelection(boolean defaultSelection) {
        haveDefaultSelection = defaultSelection;
    }

    public void setDisableIfEmpty(boolean disableIfEmpty) {
        this.disableIfEmpty = disableIfEmpty;
    }

    public void setDisabledTextId(int disabledTextId) {
        this.disabledTextId = disabledTextId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHintTextId(int hintTextId) {
        this.hintTextId = hintTextId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setSpinner(Spinner spinner) {
        this.spinner = spinner;
    }

    public void applyData(final List<T> originData, final SpinnerSelectCallBack<T> callBack,
                          T defaultItem) {
        // The copy leaves the caller's list unchanged while the null hint row is appended;
        // originData remains the visible list.
        List<T> data = new ArrayList<>(originData);
        data.add(null);
        // This must run before the adapter is installed, because getCount and prepareTextForItem
        // read spinner.isEnabled().
        configureSpinnerState(originData);

        final PopupListAdapter<T> adapter =
                new PopupListAdapter<T>(
                        context,
                        data,
                        haveDefaultSelection) {
                    @Override
                    protected String getItemTitle(T item) {
                        return prepareTextForItem(item, callBack);
                    }

                    // the trailing null (hint) item is counted only while the spinner is disabled
                    @Override
                    public int getCount() {
                        if (!spinner.isEnabled()) {
                            return data.size();
                        }
                        return originData.size();
                    }
                };
        adapter.setLayoutId(layoutId);
        adapter.setLayoutTextFieldId(layoutTextFieldId);

        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView,
                                               View view, int i, long l) {
                        // Choosing the hint row yields null, which reaches the callback as a
                        // selection of nothing.
                        T item = adapter.getItem(i);

                        callBack.onItemSelected(item);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {}
                });

        // An enabled spinner with an empty list has a count of 0, so no row is selected.
        // Otherwise, default selection picks defaultItem if the list contains it, or else the
        // first item: items A and B with default C select A. Without default selection the null
        // hint row is selected.
        if (spinner.getCount() > 0) {
            if (haveDefaultSelection) {
                T item = originData.contains(defaultItem)? defaultItem
                        : originData.isEmpty() ? null : originData.get(0);
                selectSpinnerItem(spinner, item);
            } else {
                selectSpinnerItem(spinner, null);
            }
        }
    }
}
