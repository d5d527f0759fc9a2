/*
 * Base for form fields backed by an EditText. It reads the trimmed text and runs the validators a
 * subclass returns from getValidators. On failure it swaps the field background for an error
 * drawable and shows a message in a companion TextView. The original background is remembered at
 * construction so clearError can put it back. validate clears first, so a field that now passes
 * loses its earlier error.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.validation;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

import app.resources.DrawableIds;

public abstract class EditTextFieldContainer implements BaseFieldValueContainer<EditText> {

    private final EditText editText;
    private final TextView errorView;
    private final boolean errorMode;
    private final int errorDrawableId;

    /**
     * Captured once in the constructor; if other code changes the background later, clearError
     * still restores this earlier one.
     */
    private final Drawable defaultEditTextBackground;

    public EditTextFieldContainer(EditText editText, TextView errorView) {
        this(editText, errorView, true, DrawableIds.bg_error_edit_text);
    }

    public EditTextFieldContainer(EditText editText, TextView errorView, boolean errorMode) {
        this(editText, errorView, errorMode, DrawableIds.bg_error_edit_text);
    }

    public EditTextFieldContainer(EditText editText, TextView errorView, boolean errorMode, int errorDrawableId) {
        this.editText = editText;
        this.errorView = errorView;
        this.errorMode = errorMode;
        this.errorDrawableId = errorDrawableId;

        defaultEditTextBackground = editText.getBackground();
    }

    @Override
    public void clearError() {
        editText.setBackgroundDrawable(defaultEditTextBackground);
        // errorMode true collapses the error view with GONE, while false keeps its space with
        // INVISIBLE so the layout does not shift.
        if (errorMode)
            errorView.setVisibility(View.GONE);
        else
            errorView.setVisibility(View.INVISIBLE);
    }

    @Override
    public EditText getView() {
        return editText;
    }

    @Override
    public String getValue() {
        Editable text = editText.getText();
        // Trimming means input of only spaces reaches the validators as an empty string.
        return text != null ? text.toString().trim() : "";
    }

    @Override
    public void showError(String error) {
        editText.setBackgroundResource(errorDrawableId);
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean validate() {
        String value = getValue();
        boolean result = true;
        FieldValueValidator[] validators = getValidators();

        clearError();

        // Validators run in array order and the first failure wins. For example, with an
        // empty-check followed by a size-check, a blank field shows only the empty message.
        for (FieldValueValidator validator : validators) {
            result = validator.validateValue(value);
            if (!result) {
                showError(validator.getErrorString());
                break;
            }
        }

        return result;
    }
}
