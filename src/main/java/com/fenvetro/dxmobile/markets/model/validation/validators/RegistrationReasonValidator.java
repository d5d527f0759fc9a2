package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

import java.util.regex.Pattern;

/**
 * The reason for registration typed in when "other" is chosen: 2 to 50 characters, only letters
 * (any script), spaces and the marks . , ' - /.
 */
public class RegistrationReasonValidator extends ValueSizeValidator {
    private static final Pattern DETAILS_PATTERN = Pattern.compile("[\\p{L}\\p{M} .,'/\\-]+");

    public RegistrationReasonValidator(FieldValidationErrorStringProvider provider) {
        super(provider);
    }

    @Override
    public String getErrorString() {
        return provider.getReasonOfRegistrationError();
    }

    @Override
    public boolean validateValue(String value) {
        return super.validateValue(value) && DETAILS_PATTERN.matcher(value).matches();
    }
}
