/*
 * Length rule for email fields: the 6 and 50 bounds go to ValueSizeValidator, which does the
 * check, and the provider supplies the email size message.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

/**
 * An email address is 6 to 50 characters long.
 */
public class EmailSizeValidator extends ValueSizeValidator {
    /**
     * Changing these bounds does not change the message text, which comes from the provider.
     */
    private static final int EMAIL_SIZE_MIN = 6;
    private static final int EMAIL_SIZE_MAX = 50;

    public EmailSizeValidator(FieldValidationErrorStringProvider provider) {
        super(provider, EMAIL_SIZE_MIN, EMAIL_SIZE_MAX);
    }

    @Override
    public String getErrorString() {
        return provider.getEmailSizeError();
    }
}
