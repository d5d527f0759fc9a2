/*
 * Price order entry that moves by the chosen step but, unlike the base class, never snaps the
 * result to an increment grid.
 */
package com.fenvetro.dxmarket.client.model.order.base.value;

import com.fenvetro.dxmarket.api.order.validation.ParameterRuleChecker;

public class PriceOrderEntryValue extends OrderEntryValue{

    /**
     * Each constructor passes its arguments unchanged to the matching OrderEntryValue constructor.
     */
    public PriceOrderEntryValue(ParameterRuleChecker priceChecker, int precision, OrderEntryValueListener valueListener, OrderEntryValueParamsResolver resolver) {
        super(priceChecker, precision, valueListener, resolver);
    }

    public PriceOrderEntryValue(ParameterRuleChecker buyPriceChecker, ParameterRuleChecker sellPriceChecker, OrderEntryValueListener valueListener, OrderEntryValueParamsResolver resolver) {
        super(buyPriceChecker, sellPriceChecker, valueListener, resolver);
    }

    public PriceOrderEntryValue(ParameterRuleChecker buyPriceChecker, ParameterRuleChecker sellPriceChecker, int precision, OrderEntryValueListener valueListener, OrderEntryValueParamsResolver resolver) {
        super(buyPriceChecker, sellPriceChecker, precision, valueListener, resolver);
    }

    /**
     * Returns the stepped value as it is, so 1.23 stepped up by 0.5 stays 1.73 instead of being
     * rounded by the base class to 1.5.
     */
    @Override
    protected double normalizeValue(double value, double step, double incrementStep, boolean useMinOrderIncrement) {
        return value;
    }
}
