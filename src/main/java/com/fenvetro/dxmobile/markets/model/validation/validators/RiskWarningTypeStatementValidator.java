package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

/**
 * The user must type the risk warning statement. Callers pass the statement already stripped of
 * punctuation and quote marks and lower-cased; the typed text is normalised the same way, and
 * runs of whitespace count as one space.
 */
public class RiskWarningTypeStatementValidator implements FieldValueValidator {
    private static final String IGNORED_MARKS = "[.,\"“”«»„“]";

    private final FieldValidationErrorStringProvider provider;
    private final String statement;

    public RiskWarningTypeStatementValidator(FieldValidationErrorStringProvider provider, String statement) {
        this.provider = provider;
        this.statement = normalize(statement);
    }

    private static String normalize(String text) {
        return text.replaceAll(IGNORED_MARKS, "").toLowerCase().trim().replaceAll("\\s+", " ");
    }

    @Override
    public String getErrorString() {
        return provider.getRiskWarningTypeStatementError();
    }

    @Override
    public boolean validateValue(String value) {
        return value != null && statement.equals(normalize(value));
    }
}
