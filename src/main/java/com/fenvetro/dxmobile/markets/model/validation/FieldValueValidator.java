package com.fenvetro.dxmobile.markets.model.validation;

/**
 * One rule for a field's text value. Field containers run their validators in order and show the
 * error string of the first one that rejects the value.
 */
public interface FieldValueValidator {

    String getErrorString();

    boolean validateValue(String value);
}
