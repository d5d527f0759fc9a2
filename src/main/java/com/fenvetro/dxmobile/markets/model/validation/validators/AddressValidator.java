package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

import java.util.regex.Pattern;

/**
 * A street address: 2 to 100 characters of letters (any script), digits, spaces and the marks
 * . , ' - / #, with at least one letter.
 */
public class AddressValidator extends ValueSizeValidator {
    private static final int ADDRESS_SIZE_MAX = 100;
    private static final Pattern ADDRESS_PATTERN = Pattern.compile("[\\p{L}\\p{M}0-9 .,'/#\\-]*\\p{L}[\\p{L}\\p{M}0-9 .,'/#\\-]*");

    public AddressValidator(FieldValidationErrorStringProvider provider) {
        super(provider, 2, ADDRESS_SIZE_MAX);
    }

    @Override
    public String getErrorString() {
        return provider.getAddressError();
    }

    @Override
    public boolean validateValue(String value) {
        return super.validateValue(value) && ADDRESS_PATTERN.matcher(value).matches();
    }
}
