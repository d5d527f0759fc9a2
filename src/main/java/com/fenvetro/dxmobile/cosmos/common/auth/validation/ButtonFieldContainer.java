/*
 * Wraps a Button used as a selection field, along with a TextView that shows its error, so the
 * form can check it like any other field. getValue turns the button label into the field value and
 * treats the please-select hint as no value. validate hides any old error, then runs the
 * validators from getValidators. Because getValidators returns none, validate as written only
 * clears the error and reports success.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.validation;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

import app.resources.StringResourceIds;

public class ButtonFieldContainer implements BaseFieldValueContainer<Button> {
    private final Context context;

    private final Button button;
    private final TextView errorView;
    /**
     * Picks how clearError hides the error text: true uses GONE so the layout closes the gap,
     * false uses INVISIBLE so the space stays reserved.
     */
    private final boolean errorMode;

    public ButtonFieldContainer(Context context, Button button, TextView errorView) {
        // Defaults errorMode to true, so a cleared error collapses its space.
        this(context, button, errorView, true);
    }

    public ButtonFieldContainer(Context context, Button button, TextView errorView, boolean errorMode) {
        this.context = context;
        this.button = button;
        this.errorView = errorView;
        this.errorMode = errorMode;
    }

    @Override
    public void clearError() {
        if (errorMode)
            errorView.setVisibility(View.GONE);
        else
            errorView.setVisibility(View.INVISIBLE);
    }

    @Override
    public Button getView() {
        return button;
    }

    @Override
    public FieldValueValidator[] getValidators() {
        return new FieldValueValidator[0];
    }

    @Override
    public String getValue() {
        CharSequence text = button.getText();
        // Yields an empty string while the label still equals the hint; otherwise it yields the
        // label trimmed of surrounding spaces.
        return text != null && !context.getString(StringResourceIds.sign_up_hint_please_select).equals(text) ? text.toString().trim() : "";
    }

    @Override
    public void showError(String error) {
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean validate() {
        String value = getValue();
        boolean result = true;
        FieldValueValidator[] validators = getValidators();

        clearError();

        // Stops at the first failing validator so only its message is shown; with no validators
        // the loop is skipped and true is returned.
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
