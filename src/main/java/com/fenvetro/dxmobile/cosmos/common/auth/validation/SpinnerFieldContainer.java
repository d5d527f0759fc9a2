/*
 * Adapts a Spinner into a required form field. validate fails when nothing is selected and shows
 * an empty-value message built from the field title; otherwise it hides the error. The check reads
 * the spinner's selection directly, so getValidators and getValue take no part in it.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.validation;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

import app.resources.StringResourceIds;

public class SpinnerFieldContainer implements BaseFieldValueContainer<View> {
    private final Spinner spinner;
    private final TextView errorView;
    private final String title;

    public SpinnerFieldContainer(Spinner spinner, TextView errorView, String title) {
        this.spinner = spinner;
        this.errorView = errorView;
        this.title = title;
    }

    @Override
    public void clearError() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public FieldValueValidator[] getValidators() {
        return new FieldValueValidator[0];
    }

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public View getView() {
        return spinner;
    }

    @Override
    public void showError(String error) {
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean validate() {
        if (spinner.getSelectedItem() == null) {
            // Takes the Context from the error view to format the title into the template, so this
            // class needs no separate Context.
            showError(errorView.getContext().getString(StringResourceIds.sign_up_validation_empty_error, title));
            return false;
        }
        clearError();
        return true;
    }
}
