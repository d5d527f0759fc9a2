/*
 * Accepts a string whose length lies within inclusive bounds, two to fifty by default, and reports
 * a message built from those bounds. It holds no per-call state, so getErrorString returns the
 * same text whatever was last validated.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

public class ValueSizeValidator implements FieldValueValidator {
    private static final int DEFAULT_SIZE_MIN = 2;
    private static final int DEFAULT_SIZE_MAX = 50;

    private final int minSize;
    private final int maxSize;

    public ValueSizeValidator(final FieldValidationErrorStringProvider provider) {
        this(provider, DEFAULT_SIZE_MIN, DEFAULT_SIZE_MAX);
    }

    public ValueSizeValidator(final FieldValidationErrorStringProvider provider, final int minSize, final int maxSize) {
        this.provider = provider;
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    protected final FieldValidationErrorStringProvider provider;

    @Override
    public String getErrorString() {
        // Reads the same fields that validateValue compares against, so the message quotes the
        // rule actually enforced.
        return provider.getCustomSizeError(minSize, maxSize);
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMinSize() {
        return minSize;
    }

    @Override
    public boolean validateValue(String value) {
        if (value == null) {
            return false;
        }
        int length = value.length();
        // Both ends are inclusive: with the defaults a one-character value fails, while values of
        // two and of fifty characters pass.
        return length >= minSize && length <= maxSize;
    }
}
