/*
 * Accepts a city name only when the inherited size check passes and the whole text is letters,
 * combining marks, spaces, dots, apostrophes or hyphens.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

import java.util.regex.Pattern;

/**
 * A city name: 2 to 50 characters, only letters (any script), spaces and the marks . ' -.
 */
public class CityValidator extends ValueSizeValidator {
    private static final Pattern CITY_PATTERN = Pattern.compile("[\\p{L}\\p{M} .'\\-]+");

    public CityValidator(FieldValidationErrorStringProvider provider) {
        super(provider);
    }

    @Override
    public String getErrorString() {
        return provider.getCityError();
    }

    @Override
    public boolean validateValue(String value) {
        // The size check runs first; the pattern needs at least one character and has no digits,
        // so "Area 51" fails.
        return super.validateValue(value) && CITY_PATTERN.matcher(value).matches();
    }
}
