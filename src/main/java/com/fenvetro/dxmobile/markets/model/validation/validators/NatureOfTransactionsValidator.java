package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

import java.util.regex.Pattern;

/**
 * The purpose and nature of transactions typed in when "other" is chosen: 2 to 50 characters,
 * only letters (any script), spaces and the marks . , ' - /.
 */
public class NatureOfTransactionsValidator extends ValueSizeValidator {
    private static final Pattern DETAILS_PATTERN = Pattern.compile("[\\p{L}\\p{M} .,'/\\-]+");

    public NatureOfTransactionsValidator(FieldValidationErrorStringProvider provider) {
        super(provider);
    }

    @Override
    public String getErrorString() {
        return provider.getNatureOfTransactionsError();
    }

    @Override
    public boolean validateValue(String value) {
        return super.validateValue(value) && DETAILS_PATTERN.matcher(value).matches();
    }
}
