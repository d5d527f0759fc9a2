package com.fenvetro.dxmarket.client.util;

/**
 * Builds the text a confirmation dialog shows for an object (an order request, an order, a
 * position), using the localized words of its builder helper.
 */
public abstract class ConfirmationStringBuilder {
    private final Object builderHelper;

    public ConfirmationStringBuilder(Object builderHelper) {
        this.builderHelper = builderHelper;
    }

    protected Object getBuilderHelper() {
        return builderHelper;
    }

    public abstract CharSequence getConfirmationString(Object obj, CharSequenceBuilder builder);
}
