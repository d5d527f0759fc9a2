/*
 * Wires Android form widgets to enum-keyed choice tables. Multi-select dialogs get their labels
 * from enumToArray and their first check marks from checkedArray, then edit the caller's selection
 * list in place as boxes are toggled; setButtonText summarizes that list on a button. Spinner
 * setup appends a null hint entry that getCount hides, and selectSpinnerItem falls back to that
 * entry's position. protectedInputAllowPaste can block the text selection menu on an EditText.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.mobtr.api.BaseEnum;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import static app.resources.StringResourceIds.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MarketsTextFieldUtils {

    /**
     * When a spinner callback also implements this, initSpinnerField labels real items with
     * getTitle and never calls getTitleId.
     */
    public interface SpinnerSelectStringCallBack<T extends BaseEnum> extends SpinnerSelectCallBack<T> {

        String getTitle(T value);
    }

    /**
     * When a multi-select callback implements this, enumToArray takes label text from getTitle
     * instead of resolving getTitleId.
     */
    public interface MultiSelectStringPopupCallBack<T> extends MultiSelectPopupCallBack<T> {

        String getTitle(T value);
    }

    /**
     * getTitleId receives the map value looked up for an item and returns the string resource id
     * of its label.
     */
    public interface MultiSelectPopupCallBack<T> {

        int getTitleId(T value);
    }

    /**
     * onItemSelected is called only for real items, never for the trailing null hint entry.
     */
    public interface SpinnerSelectCallBack<T extends BaseEnum> {

        int getTitleId(T value);

        void onItemSelected(T value);
    }

    /**
     * Returns one label per element of list, in list order. Each element is looked up in enum_ and
     * the mapped value goes to the callback, e.g. list [A, B] yields labels for enum_.get(A) and
     * enum_.get(B); an element missing from enum_ passes null.
     */
    public static <T extends BaseEnum, F> String[] enumToArray(Context c, List<T> list, Map<T, F> enum_, MultiSelectPopupCallBack<F> multiSelectCallBack) {
        String[] answer = new String[list.size()];
        for (int i = 0; i < list.size(); i++)
            answer[i] = MultiSelectStringPopupCallBack.class.isInstance(multiSelectCallBack) ?
                    ((MultiSelectStringPopupCallBack<F>) multiSelectCallBack).getTitle(enum_.get(list.get(i))) :
                    c.getString(multiSelectCallBack.getTitleId(enum_.get(list.get(i))));
        return answer;
    }

    /**
     * Position i is true when selectedItems contains list.get(i), e.g. list [A, B, C] with
     * selection [C] gives [false, false, true]; an empty selection gives all false.
     */
    public static <T extends BaseEnum> boolean[] checkedArray(List<T> list, List<T> selectedItems) {
        boolean[] answer = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++)
            answer[i] = selectedItems.contains(list.get(i));
        return answer;
    }

    /**
     * Shows the dialog and returns at once. selectedItems changes as each box is toggled, so
     * Cancel leaves those changes in place; only OK runs runIfOk.
     */
    public static <T extends BaseEnum, F> void showMultiselectDialog(Context context, String title, List<T> selectedItems,
                                                                     List<T> list, Map<T, F> enum_, boolean hasNoneValue,
                                                                     MultiSelectPopupCallBack<F> callBack, Runnable runIfOk) {
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(context);
        // The same array goes to the dialog and is cleared by the listener, so stored check states
        // stay aligned with the list view when the none rule unchecks items.
        final boolean[] items = checkedArray(list, selectedItems);
        dialog.setTitle(title)
                .setMultiChoiceItems(enumToArray(context, list, enum_, callBack), items,
                        (DialogInterface dialogInterface, int i, boolean b) -> {
                            if (b) {
                                if (hasNoneValue) {
                                    // the last item is the "none" choice and excludes all others
                                    if (i == list.size() - 1) {
                                        // Clears positions 0 to size-2, all but the none entry;
                                        // e.g. list [A, B, NONE] with A and B selected leaves
                                        // selection [NONE] once NONE is checked.
                                        for (int j = 0; j <= list.size() - 2; j++) {
                                            items[j] = false;
                                            ((AlertDialog) dialogInterface).getListView().setItemChecked(j, false);
                                            if (selectedItems.contains(list.get(j)))
                                                selectedItems.remove(list.get(j));
                                        }
                                    } else {
                                        // Checking any ordinary item unchecks the none entry at
                                        // the last index and drops it from the selection.
                                        items[list.size() - 1] = false;
                                        ((AlertDialog) dialogInterface).getListView().setItemChecked(list.size() - 1, false);
                                        if (selectedItems.contains(list.get(list.size() - 1)))
                                            selectedItems.remove(list.get(list.size() - 1));
                                    }
                                }
                                // The checked item is appended, so selection order follows click
                                // order, not list order; setButtonText shows whichever item is
                                // first.
                                selectedItems.add(list.get(i));
                            } else if (selectedItems.contains(list.get(i)))
                                selectedItems.remove(list.get(i));
                        })
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        runIfOk.run();
                    }
                }).setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Empty selection shows the please-select hint, one item shows its mapped resource text, and
     * more show the first item's text plus "...", e.g. items labeled "Stocks" and "Bonds" give
     * "Stocks...".
     */
    public static <T extends BaseEnum> void setButtonText(Context c, List<T> selectedItems, Button buttonSelect, Map<T, Integer> enum_) {
        if (selectedItems.isEmpty()) {
            buttonSelect.setText(sign_up_hint_please_select);
        } else if (selectedItems.size() == 1) {
            buttonSelect.setText(enum_.get(selectedItems.get(0)));
        } else {
            buttonSelect.setText(c.getString(enum_.get(selectedItems.get(0))) + "...");
        }
    }

    /**
     * Resolves titleId with context.getString and delegates to the String-title overload.
     */
    public static <T extends BaseEnum, F> void showMultiselectDialog(Context context, int titleId, List<T> selectedItems,
                                                                     List<T> list, Map<T, F> enum_, boolean hasNoneValue,
                                                                     MultiSelectPopupCallBack<F> callBack, Runnable runIfOk) {
        showMultiselectDialog(context, context.getString(titleId), selectedItems, list, enum_, hasNoneValue, callBack, runIfOk);
    }

    public static <T extends BaseEnum> void initSpinnerField(Context context, View rootView, int spinnerId, List<T> list,
                                                             SpinnerSelectCallBack<T> callBack
    ) {
        initSpinnerField(context, rootView, spinnerId, list, callBack, false);
    }

    /**
     * rootView must contain a Spinner with spinnerId; that spinner is returned after its adapter,
     * first selection and listener are set.
     */
    public static <T extends BaseEnum> Spinner initSpinnerField(Context context, View rootView, int spinnerId, List<T> list,
                                                                SpinnerSelectCallBack<T> callBack, boolean selectFirst) {
        Spinner spinnerSelect = rootView.findViewById(spinnerId);
        List<T> mList = new ArrayList<>(list);
        // trailing null entry stands for the "please select" hint
        mList.add(null);

        PopupListAdapter<T> adapter = new PopupListAdapter<T>(context, mList, true) {
            @Override
            protected String getItemTitle(T value) {
                // Raw cast: the string callback's getTitle labels real items, while the null hint
                // still uses the hint resource string.
                if (SpinnerSelectStringCallBack.class.isInstance(callBack)) {
                    SpinnerSelectStringCallBack multiSelectCallBack = (SpinnerSelectStringCallBack) callBack;
                    return value != null ? multiSelectCallBack.getTitle(value) : context.getString(sign_up_hint_please_select);
                }
                return context.getString(value != null ? callBack.getTitleId(value) : sign_up_hint_please_select);
            }

            @Override
            public int getCount() {
                // Counts only the real items, so the trailing null hint at index list.size() stays
                // out of the dropdown but remains in the backing list.
                return list.size();
            }
        };

        spinnerSelect.setAdapter(adapter);
        // With selectFirst false the first item is preselected, so list must not be empty. With
        // true, null is passed, and selectSpinnerItem selects getCount(), equal to list.size(),
        // the hint slot, when the adapter finds no position for it.
        selectSpinnerItem(spinnerSelect, !selectFirst ? list.get(0) : null);

        spinnerSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                T value = adapter.getItem(position);
                // A null value is the hint entry and produces no callback.
                if (value != null)
                    callBack.onItemSelected(value);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return spinnerSelect;
    }

    /**
     * The spinner's adapter must be a PopupListAdapter. A value it cannot find (-1) selects
     * getCount(), one past the last counted item; e.g. with three items an unknown value selects
     * position 3, the hint entry in spinners built by initSpinnerField.
     */
    public static <T> void selectSpinnerItem(Spinner spinner, T value) {
        int pos = ((PopupListAdapter<T>) spinner.getAdapter()).getPosition(value);
        spinner.setSelection(pos == -1 ? spinner.getCount() : pos, false);
    }

    /**
     * With allow false, installs a selection action-mode callback whose onCreateActionMode returns
     * false, so the cut/copy/paste menu never starts. With allow true nothing changes, and a
     * callback set earlier stays in place.
     */
    public static void protectedInputAllowPaste(EditText editText, boolean allow) {
        if (!allow)
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
            });
    }
}
