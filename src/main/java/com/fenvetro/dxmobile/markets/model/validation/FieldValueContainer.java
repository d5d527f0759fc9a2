package com.fenvetro.dxmobile.markets.model.validation;

/**
 * A form field together with its validators and its error display. Data holders keep the
 * containers of a screen and call validate() on each before a request is sent.
 */
public interface FieldValueContainer<T> {

    void clearError();

    FieldValueValidator[] getValidators();

    String getValue();

    void showError(String error);

    /**
     * Runs the validators against the current value, shows the first error and returns whether
     * the value passed.
     */
    boolean validate();
}
