/*
 * Wires an Android Spinner to a typed list of choices with a trailing "please select" hint entry.
 * initSpinnerField copies the list, appends a null hint, installs a PopupListAdapter that titles
 * items through the callback, preselects the first item or the hint, then passes real selections
 * to the callback.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

public class SpinnerFieldUtils {

    /**
     * Callers supply both the label for each item and the action for a chosen one; neither method
     * is called for the null hint.
     */
    public static interface SpinnerSelectCallBack<T> {
        void onItemSelected(T item);
        String getTitle(T item);
    }

    public static <T> void initSpinnerField(Context context, View v, int spinnerViewId, final List<T> itemsList,
            SpinnerSelectCallBack<T> callBack) {
        // Passes false for defaultEmpty, so the first item starts selected; itemsList must not be
        // empty, or get(0) throws.
        initSpinnerField(context, v, spinnerViewId, itemsList, callBack, false);
    }

    public static <T> void selectSpinnerItem(Spinner spinner, T value) {
        // The spinner's adapter must be a PopupListAdapter, as set up below, or this cast throws;
        // for those adapters getCount equals itemsList.size(), which is the index of the appended
        // null.
        int position = ((PopupListAdapter) spinner.getAdapter()).getPosition(value);
        // not found selects the trailing hint item
        spinner.setSelection(position == -1 ? spinner.getCount() : position, false);
    }

    public static <T> Spinner initSpinnerField(final Context context, View v, int spinnerViewId,
            final List<T> itemsList, final SpinnerSelectCallBack<T> callBack, boolean defaultEmpty) {
        final Spinner spinner = (Spinner) v.findViewById(spinnerViewId);
        List<T> items = new ArrayList<T>(itemsList);
        items.add(null);
        final PopupListAdapter<T> adapter = new PopupListAdapter<T>(context, items, true) {
            @Override
            protected String getItemTitle(T spinnerItem) {
                return spinnerItem != null ?
                        callBack.getTitle(spinnerItem) :
                        context.getString(StringResourceIds.sign_up_hint_please_select);
            }

            @Override
            public int getCount() {
                // Counting the original list rather than items leaves the null hint out of the
                // count: with three items the count is 3 and the hint sits at index 3.
                return itemsList.size();
            }
        };
        spinner.setAdapter(adapter);
        selectSpinnerItem(spinner, defaultEmpty ? null : itemsList.get(0));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                T selectedSpinnerItem = adapter.getItem(arg2);
                // Skips the hint entry, so selecting it never reaches the callback.
                if (selectedSpinnerItem != null) {
                    callBack.onItemSelected(selectedSpinnerItem);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // do nothing
            }
        });
        return spinner;
    }
}
