/*
 * Treats a missing comment as valid and otherwise applies the inherited size check with bounds 0
 * and 1000.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

/**
 * The optional comment of a withdrawal: empty is fine, at most 1000 characters.
 */
public class CommentValidator extends ValueSizeValidator {
    private static final int COMMENT_SIZE_MAX = 1000;

    public CommentValidator(FieldValidationErrorStringProvider provider) {
        super(provider, 0, COMMENT_SIZE_MAX);
    }

    @Override
    public String getErrorString() {
        return provider.getCommentError();
    }

    @Override
    public boolean validateValue(String value) {
        // Null short-circuits to true, so the size check only ever sees non-null text.
        return value == null || super.validateValue(value);
    }
}
