/*
 * Wraps an EditText and a separate error TextView as one validatable form field, with concrete
 * subclasses supplying the validators through getValidators. validate reads the trimmed text,
 * clears any earlier error, then runs the validators in order. The first one that fails has its
 * message shown: the field's background is swapped for an error drawable and the error view is
 * revealed. The original background is captured once at construction so that clearError can put it
 * back.
 */
package com.fenvetro.dxmobile.cosmos.validation;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

import app.resources.DrawableIds;

public abstract class CosmosEditTextFieldContainer implements BaseFieldValueContainer<EditText> {
    private final EditText editText;
    private final TextView errorView;
    /**
     * When true, a cleared error view is removed from layout (GONE). When false, it stays
     * INVISIBLE and keeps its space.
     */
    private final boolean errorMode;
    private final int errorDrawableId;
    private final Drawable defaultEditTextBackground;

    public CosmosEditTextFieldContainer(EditText editText, TextView errorView) {
        this(editText, errorView, true, DrawableIds.bg_error_edit_text);
    }

    public CosmosEditTextFieldContainer(EditText editText, TextView errorView, boolean errorMode) {
        this(editText, errorView, errorMode, DrawableIds.bg_error_edit_text);
    }

    public CosmosEditTextFieldContainer(EditText editText, TextView errorView, boolean errorMode, int errorDrawableId) {
        this.editText = editText;
        this.errorView = errorView;
        this.errorMode = errorMode;
        this.errorDrawableId = errorDrawableId;
        // Read before any error styling is applied, so this is the field's normal background, and
        // clearError restores exactly this drawable.
        defaultEditTextBackground = editText.getBackground();
    }

    @Override
    public void clearError() {
        editText.setBackgroundDrawable(defaultEditTextBackground);
        errorView.setVisibility(errorMode ? View.GONE : View.INVISIBLE);
    }

    @Override
    public EditText getView() {
        return editText;
    }

    @Override
    public String getValue() {
        Editable editable = editText.getText();
        return editable != null ? editable.toString().trim() : "";
    }

    @Override
    public void showError(String message) {
        editText.setBackgroundResource(errorDrawableId);
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean validate() {
        String value = getValue();
        FieldValueValidator[] validators = getValidators();
        // Clearing first means a field that was invalid on an earlier pass loses its error styling
        // once every validator passes. An empty validator array leaves isValidated true.
        clearError();
        boolean isValidated = true;
        for (FieldValueValidator validator : validators) {
            isValidated = validator.validateValue(value);
            if (!isValidated) {
                showError(validator.getErrorString());
                break;
            }
        }
        return isValidated;
    }
}
