/*
 * Turns an error message returned by a server into a field error on an EditText. The caller stores
 * the message with setServerValidationResult and then calls validate, which checks that stored
 * message rather than the typed text. A null or empty message means the field is valid and the
 * error is cleared. Any other message is shown as the error, together with the error background.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.validation;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

import app.resources.DrawableIds;

public class EditTextFieldServerContainer extends EditTextFieldContainer {
    private final Context context;
    private String serverValidationResult;

    public EditTextFieldServerContainer(Context context, EditText editText, TextView errorView) {
        this(context, editText, errorView, true, DrawableIds.bg_error_edit_text);
    }

    public EditTextFieldServerContainer(Context context, EditText editText, TextView errorView, boolean errorMode) {
        this(context, editText, errorView, errorMode, DrawableIds.bg_error_edit_text);
    }

    public EditTextFieldServerContainer(Context context, EditText editText, TextView errorView, boolean errorMode, int errorDrawableId) {
        super(editText, errorView, errorMode, errorDrawableId);
        this.context = context;
    }

    @Override
    public FieldValueValidator[] getValidators() {
        return new FieldValueValidator[]{
                new FieldValueValidator() {
                    @Override
                    public String getErrorString() {
                        return serverValidationResult;
                    }

                    @Override
                    public boolean validateValue(String value) {
                        // Here value is the server message, so emptiness means there is no server
                        // error.
                        return TextUtils.isEmpty(value);
                    }
                }
        };
    }

    public void setServerValidationResult(String serverValidationResult) {
        this.serverValidationResult = serverValidationResult;
    }

    @Override
    public boolean validate() {
        FieldValueValidator validator = getValidators()[0];
        // Order matters: setServerValidationResult must run first, or the previous message is
        // checked. For example, storing a message and then validating returns false, and storing
        // null afterwards returns true.
        boolean valid = validator.validateValue(serverValidationResult);
        if (valid) {
            clearError();
        } else {
            showError(validator.getErrorString());
        }
        return valid;
    }
}
