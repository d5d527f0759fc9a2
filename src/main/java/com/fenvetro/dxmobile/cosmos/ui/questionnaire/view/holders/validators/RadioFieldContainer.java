/*
 * Validates a single-choice question backed by a RadioGroup, which passes only when some button in
 * the group is checked. validate() takes the one validator from getValidators(); on success it
 * hides the error TextView, and on failure it shows the subclass's getError() text in that view.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.validators;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

public abstract class RadioFieldContainer implements BaseFieldValueContainer<View> {

    private final RadioGroup radioGroup;
    private final TextView errorView;

    public RadioFieldContainer(RadioGroup radioGroup, TextView errorView) {
        this.radioGroup = radioGroup;
        this.errorView = errorView;
    }

    @Override
    public void clearError() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public FieldValueValidator[] getValidators() {
        return new FieldValueValidator[]{
                new FieldValueValidator() {
                    @Override
                    public String getErrorString() {
                        return RadioFieldContainer.this.getError();
                    }

                    @Override
                    public boolean validateValue(String value) {
                        // RadioGroup reports -1 when no button is checked, so this is true exactly
                        // when an answer has been chosen; the value string passed in is not
                        // consulted.
                        return radioGroup.getCheckedRadioButtonId() != -1;
                    }
                }
        };
    }

    /**
     * Subclasses provide the message shown when no option is chosen.
     */
    abstract protected String getError();

    @Override
    public String getValue() {
        // Encodes the same check as the text "true" or "false", not as the id of the chosen
        // button.
        return String.valueOf(radioGroup.getCheckedRadioButtonId() != -1);
    }

    @Override
    public View getView() {
        return radioGroup;
    }

    @Override
    public void showError(String error) {
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean validate() {
        // Only the first validator is used, and the array holds exactly one.
        FieldValueValidator validator = getValidators()[0];
        boolean isValidated = validator.validateValue(getValue());

        if (isValidated) {
            clearError();
        } else {
            showError(validator.getErrorString());
        }

        return isValidated;
    }

}
