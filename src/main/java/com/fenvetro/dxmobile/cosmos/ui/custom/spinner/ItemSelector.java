/*
 * Wraps a spinner and its layout, which has a description and an optional question-mark icon, and
 * turns spinner selections into change notifications for a typed listener. The constructor finds
 * the views and builds a SpinnerController with a hint text. applyData passes the list and the
 * stored flags to that controller, along with a callback that asks the resolver for each title and
 * filters out repeated selections. The resolver must be set before the spinner renders titles. The
 * flags must be set before applyData, since they are copied only then.
 */
package com.fenvetro.dxmobile.cosmos.ui.custom.spinner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.util.List;

public class ItemSelector<T> {

    public interface QuestionMarkClickListener<T> {
        void onQuestionMarkClick(T item, View view);
    }

    private boolean defaultSelection;
    private boolean disableIfEmpty;

    private final ImageView questionMarkView;
    private final TextView descriptionView;
    private final Context context;
    private final Spinner spinner;

    private QuestionMarkClickListener<T> questionMarkClickListener;
    private OnItemSelectListener<T> selectListener;
    private ContentResolver<T> resolver;
    private SpinnerController spinnerController;
    private T currentItem;

    public ItemSelector(OnItemSelectListener<T> selectListener, View initializationView) {
        this.selectListener = selectListener;
        this.context = initializationView.getContext();

        spinner = (Spinner) initializationView.findViewById(ViewIds.chooser_spinner);
        descriptionView = (TextView) initializationView.findViewById(ViewIds.chooser_description);
        questionMarkView = (ImageView) initializationView.findViewById(ViewIds.item_selector_question_mark);

        initQuestionMarkView();
        initSpinnerController();
    }

    private void initQuestionMarkView() {
        // The question-mark view may be absent from the layout. A click passes the current
        // selection, or null if there is none, and does nothing until a listener is set.
        if (questionMarkView != null) {
            questionMarkView.setOnClickListener(
                    view -> {
                        if (questionMarkClickListener != null) {
                            questionMarkClickListener.onQuestionMarkClick(currentItem, view);
                        }
                    });
        }
    }

    private final void initSpinnerController() {
        spinnerController = new SpinnerController(context);
        spinnerController.setSpinner(spinner);
        spinnerController.setHintTextId(StringResourceIds.sign_up_hint_please_select);
    }

    /**
     * getTitle treats the resolver's result as a string resource id.
     */
    private SpinnerSelectCallBack<T> newSpinnerCallback() {
        return new SpinnerSelectCallBack<T>() {
            @Override
            public String getTitle(T item) {
                return context.getString(resolver.resolveTitle(item));
            }

            @Override
            public void onItemSelected(T item) {
                // notify the listener only when the selection actually changes
                boolean isEmpty;
                // Example: with no current item, selecting A notifies with A. Selecting A again
                // does nothing. Then selecting the hint row's null notifies with null.
                if (item != null) {
                    isEmpty = !item.equals(currentItem);
                } else {
                    isEmpty = (currentItem != null);
                }
                currentItem = item;
                if (isEmpty) {
                    selectListener.onItemSelected(currentItem);
                }
            }

        };
    }

    /**
     * The flags are pushed on every call, so setDefaultSelection and setDisabledIfEmpty take
     * effect at the next applyData. defaultSelected is used only when default selection is on.
     */
    public void applyData(List<T> data, T defaultSelected) {
        spinnerController.setDefaultSelection(defaultSelection);
        spinnerController.setDisableIfEmpty(disableIfEmpty);
        spinnerController.applyData(data, newSpinnerCallback(), defaultSelected);
    }

    public void setDefaultSelection(boolean defaultSelection) {
        this.defaultSelection = defaultSelection;
    }

    /**
     * An id of 0 means no description and hides the view.
     */
    public void setDescription(int descriptionId) {
        if (descriptionId != 0) {
            descriptionView.setText(descriptionId);
            descriptionView.setVisibility(View.VISIBLE);
        } else
            descriptionView.setVisibility(View.GONE);
    }

    /**
     * One-way: nothing here turns this back off.
     */
    public void setDisabledIfEmpty() {
        disableIfEmpty = true;
    }

    /**
     * SpinnerController only stores this flag; the spinner's enabled state changes at the next
     * applyData.
     */
    public void setEnabled(boolean enable) {
        spinnerController.setEnabled(enable);
    }

    public void setQuestionMarkClickListener(QuestionMarkClickListener<T> questionMarkClickListener) {
        this.questionMarkClickListener = questionMarkClickListener;
    }

    public void setResolver(ContentResolver<T> resolver) {
        this.resolver = resolver;
    }

    /**
     * With default selection on and no default item, the first item gets picked.
     */
    public void applyData(List<T> data) {
        applyData(data, null);
    }
}
