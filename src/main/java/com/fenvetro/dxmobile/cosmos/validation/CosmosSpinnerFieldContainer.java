/*
 * Adapts a Spinner and an error TextView into a form field whose only check is that an item is
 * selected; validate never consults the empty validator list. On failure the spinner background
 * switches to an error drawable and a message is shown, built from the field title when one is
 * given. On success the background captured at construction is restored and the error view is
 * hidden.
 */
package com.fenvetro.dxmobile.cosmos.validation;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

import app.resources.DrawableIds;
import app.resources.StringResourceIds;

public class CosmosSpinnerFieldContainer implements BaseFieldValueContainer<View> {
    private final Spinner spinner;
    private final TextView errorView;
    private final String title;
    private final int errorDrawableId;
    private final Drawable defaultEditTextBackground;

    public CosmosSpinnerFieldContainer(Spinner spinner, TextView errorView, String title) {
        this(spinner, errorView, title, DrawableIds.spinner_error);
    }

    public CosmosSpinnerFieldContainer(Spinner spinner, TextView errorView, String title, int errorDrawableId) {
        this.spinner = spinner;
        this.errorView = errorView;
        this.title = title;
        this.errorDrawableId = errorDrawableId;
        defaultEditTextBackground = spinner.getBackground();
    }

    @Override
    public void clearError() {
        spinner.setBackgroundDrawable(defaultEditTextBackground);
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
    public void showError(String message) {
        spinner.setBackgroundResource(errorDrawableId);
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean validate() {
        // Any non-null selected item counts as valid, so failure happens only when the spinner
        // reports no selected item, as with an empty adapter.
        Object selectedItem = spinner.getSelectedItem();
        if (selectedItem == null) {
            // TextUtils.isEmpty treats null and "" alike, so a field without a title gets the
            // generic empty-spinner text. Otherwise the title is formatted into the empty-field
            // message.
            String message = TextUtils.isEmpty(title)
                ? errorView.getContext().getString(StringResourceIds.sign_up_validation_empty_spinner_error)
                : errorView.getContext().getString(StringResourceIds.sign_up_validation_empty_error, title);
            showError(message);
            return false;
        }
        clearError();
        return true;
    }
}
