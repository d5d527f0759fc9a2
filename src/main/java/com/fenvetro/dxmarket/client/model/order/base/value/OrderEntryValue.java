/*
 * Holds one editable order field as a LongDecimal-encoded long and checks it against a buy and a
 * sell ParameterRuleChecker, picked by side index. Each value change goes through doSetValue,
 * which gives both checkers a fresh six-item parameter array before any bounds check or default
 * lookup. The array holds this value plus parent price, offset, price, P/L and quantity from the
 * resolver. Typed input, stepping and refresh each set the value, re-check the side's checker and
 * push a checker default into every registered dependant. The listener hears of an error or
 * warning only when its text changes, and awaitDefault decides whether refresh swaps in the
 * checker default.
 */
package com.fenvetro.dxmarket.client.model.order.base.value;

import com.fenvetro.dxmarket.api.order.validation.ParameterRuleChecker;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.util.ArrayList;

/**
 * Base class for the entries that depend on other entries.
 */
public class OrderEntryValue {
    /**
     * Side indexes into checkers: BUY selects the first (buy) checker and SELL the second.
     */
    public static final int BUY = 0;
    public static final int SELL = 1;
    private static final int PARAMS_COUNT = 6;
    private final ParameterRuleChecker[] checkers;
    private final ArrayList /* OrderEntryValue */ dependantValues = new ArrayList();
    private final ArrayList /* ParameterRuleChecker[] */ dependantRules = new ArrayList();
    private final OrderEntryValueListener valueListener;
    private final OrderEntryValueParamsResolver resolver;
    /**
     * Starts at 1L, the same raw value the string validation yields for blank or unparsable input.
     */
    private long value = 1L;
    private int precision;
    private double increment;
    private double minOrderIncrement;
    /**
     * Ten to the power of minus precision, e.g. precision 2 gives 0.01; used as the step when the
     * chosen increment is zero.
     */
    private double precisionStep;
    private String error = "";
    private String warning = "";
    private boolean editable = true;
    /**
     * While true, refresh replaces the value with the side checker's default; valid input or a
     * valid step clears it and reset sets it again.
     */
    private boolean awaitDefault = true;
    private boolean manuallyChanged = false;

    public OrderEntryValue(ParameterRuleChecker parameterRuleChecker, int precision,
            OrderEntryValueListener valueListener, OrderEntryValueParamsResolver resolver) {
        // The one checker serves both sides.
        this(parameterRuleChecker, parameterRuleChecker, precision, valueListener, resolver);
    }

    public OrderEntryValue(ParameterRuleChecker buyChecker, ParameterRuleChecker sellChecker,
            OrderEntryValueListener valueListener, OrderEntryValueParamsResolver resolver) {
        // Precision 0 gives a precisionStep of 1 until setPrecision is called again.
        this(buyChecker, sellChecker, 0, valueListener, resolver);
    }

    public OrderEntryValue(ParameterRuleChecker buyChecker, ParameterRuleChecker sellChecker, int precision,
            OrderEntryValueListener valueListener, OrderEntryValueParamsResolver resolver) {
        this.checkers = new ParameterRuleChecker[] { buyChecker, sellChecker };
        setPrecision(precision);
        this.valueListener = valueListener;
        this.resolver = resolver;
    }

    /**
     * Prefers the first violated bound, then the second, and is empty when the checker reports
     * neither.
     */
    private static String bounds(ParameterRuleChecker checker) {
        String lo = checker.getFirstViolatedBoundString();
        String hi = checker.getSecondViolatedBoundString();
        if (lo != null) {
            return lo;
        } else if (hi != null) {
            return hi;
        }
        return "";
    }

    /**
     * Each call builds a new array, reading the resolver at that moment.
     */
    private long[] buildParams() {
        // value, parent price, offset, price, P/L, quantity
        return new long[] { value, resolver.resolveParentPrice(), resolver.resolveOffset(), resolver.resolvePrice(),
                resolver.resolvePl(), resolver.resolveQuantity() };
    }

    /**
     * On failure the error builder gets this entry and the violated bound text; on success the
     * error is cleared.
     */
    private void checkError(ParameterRuleChecker checker) {
        if (checker.checkBounds()) {
            doUpdateError("");
        } else {
            doUpdateError(resolver.resolveErrorBuilder().buildErrorWithBounds(this, bounds(checker)));
        }
    }

    private void doUpdateError(String newError) {
        if (!error.equals(newError)) {
            error = newError;
            valueListener.errorUpdated(error);
        }
    }

    /**
     * Both sides are updated, so a later check or default lookup for either side sees the current
     * value.
     */
    private void doUpdateParams() {
        for (int pos = 0; pos < checkers.length; pos++) {
            checkers[pos].setParams(buildParams(), precision);
        }
    }

    private void doUpdateWarning(String newWarning) {
        if (!warning.equals(newWarning)) {
            warning = newWarning;
            valueListener.warningUpdated(warning);
        }
    }

    /**
     * Updates params first so the checker computes its default from the current value and resolver
     * state.
     */
    private long getDefaultValue(int side) {
        doUpdateParams();
        return checkers[side].getDefaultValue();
    }

    /**
     * Takes the dependency checker's default as the new value and notifies the listener. It then
     * re-feeds that checker with params holding the new value before checking bounds, because its
     * params still held the old one. This entry's own dependants are not updated.
     */
    private void updateByDependency(ParameterRuleChecker depChecker) {
        doSetValue(depChecker.getDefaultValue());
        valueListener.valueUpdated(value);
        depChecker.setParams(buildParams(), precision);
        checkError(depChecker);

    }

    /**
     * Sets and checks this value, then for each dependant feeds both of its rule checkers with the
     * dependant's own params and precision. The checker for the current side then supplies the
     * dependant's new value.
     */
    private void updateValueWithDependencies(int side, long newValue) {
        doSetValue(newValue);
        checkError(checkers[side]);
        for (int apos = 0; apos < dependantValues.size(); apos++) {
            OrderEntryValue dependantValue = (OrderEntryValue)dependantValues.get(apos);
            ParameterRuleChecker[] buySellCheckers = (ParameterRuleChecker[])dependantRules.get(apos);
            for (int pos = 0; pos < buySellCheckers.length; pos++) {
                buySellCheckers[pos].setParams(dependantValue.buildParams(), dependantValue.precision);
            }
            dependantValue.updateByDependency(buySellCheckers[side]);
        }
    }

    /**
     * Turns a stepped double back into text at this precision so it passes the same pattern check
     * as typed input.
     */
    private static ValueValidationResult validateValue(double value, String pattern, int precision, long defaultValue) {
        return validateValue(LongDecimal.toString(LongDecimal.compose(value, precision, precision)), pattern, precision,
                defaultValue);
    }

    /**
     * Adds dependent values
     */
    public void addDependentValue(OrderEntryValue value, ParameterRuleChecker buyChecker, ParameterRuleChecker sellChecker) {
        // The checker pair is stored at the same index as the value, keeping both lists aligned
        // for updateValueWithDependencies.
        dependantValues.add(value);
        dependantRules.add(new ParameterRuleChecker[] { buyChecker, sellChecker });
    }

    /**
     * Appends error to the current error
     */
    public void appendError(String errorString) {
        // Joins with one space; the listener is told only if the resulting text differs.
        doUpdateError(error + " " + errorString);
    }

    /**
     * Appends warning to the current warning.
     */
    public void appendWarning(String warningString) {
        String result;
        if (warning != null) {
            result = warning;
        } else {
            result = "";
        }
        // A non-empty current warning gets the new text on a new line, or stays as is when the new
        // text is empty; otherwise the new text replaces it, with null becoming empty.
        if (!TextUtils.isEmpty(warning)) {
            if (!TextUtils.isEmpty(warningString)) {
                result += "\n" + warningString;
            }
        } else {
            if (warningString != null) {
                result = warningString;
            } else {
                result = "";
            }
        }
        doUpdateWarning(result);
    }

    /**
     * Sets value and updates parameters for validation.
     */
    public void doSetValue(long value) {
        // Params are rebuilt at once so later bounds checks and default lookups see this value.
        this.value = value;
        doUpdateParams();
    }

    public long getDecimalValue() {
        return value;
    }

    public ArrayList getDependantRules() {
        return dependantRules;
    }

    public ArrayList getDependantValues() {
        return dependantValues;
    }

    public String getError() {
        return error;
    }

    public double getMinOrderIncrement() {
        return minOrderIncrement;
    }

    public double getNextQuantityValue(int side, boolean increase) {
        return getNextQuantityValue(side, increase, false);
    }

    public String getWarning() {
        return warning;
    }

    public boolean hasError() {
        return error != null && error.length() > 0;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isManuallyChanged() {
        return manuallyChanged;
    }

    /**
     * Ensures that value is multiple to increment
     *
     * @param value
     *            current value for normalize
     * @param step
     *            in case increment is 0
     * @param incrementStep
     *            step used when increment is set
     * @param useMinOrderIncrement
     *            use min order increment instead of increment
     * @return normalized value
     */
    protected double normalizeValue(double value, double step, double incrementStep, boolean useMinOrderIncrement) {
        // Math.IEEEremainder measures from the nearest multiple, so subtracting it rounds to the
        // nearest multiple, not down: 1.27 with divisor 0.1 gives remainder about -0.03 and a
        // result of about 1.3.
        double remainder;
        if (useMinOrderIncrement) {
            remainder = Math.IEEEremainder(value, minOrderIncrement != 0 ? minOrderIncrement : step);
        } else {
            // With a non-zero increment the divisor is incrementStep, otherwise step; callers pass
            // the increment field as incrementStep.
            remainder = Math.IEEEremainder(value, increment != 0 ? incrementStep : step);
        }
        return value - remainder;
    }

    /**
     * Refreshes the value, using the default one while it is awaited, and updates dependent values.
     *
     * @param side
     *            order side
     */
    public void refresh(int side) {
        long newValue = value;
        if (awaitDefault) {
            newValue = getDefaultValue(side);
        }
        // Compared before the update because updateValueWithDependencies overwrites value; the
        // update still runs when unchanged, so errors and dependants are recomputed.
        boolean notify = newValue != value;
        updateValueWithDependencies(side, newValue);
        if (notify) {
            valueListener.valueUpdated(value);
        }
    }

    /**
     * The value itself is kept; the next refresh replaces it with the checker default.
     */
    public void reset() {
        awaitDefault = true;
        doUpdateError("");
        doUpdateWarning("");
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setManuallyChanged(boolean manuallyChanged) {
        this.manuallyChanged = manuallyChanged;
    }

    /**
     * Stored as increment, the step that step and getNextQuantityValue use when the min order
     * increment is not requested.
     */
    public void setMinIncrement(double value) {
        increment = value;
    }

    public void setMinOrderIncrement(double value) {
        minOrderIncrement = value;
    }

    public boolean setNewValueFromInput(int side, String newStringValue, String pattern) {
        // getDefaultValue also refreshes both checkers' params before validation. On success
        // awaitDefault is cleared so refresh keeps the typed value; this entry's own valueUpdated
        // is not called here, unlike in step.
        ValueValidationResult result = validateValue(newStringValue, pattern, precision, getDefaultValue(side));
        if (result.validated) {
            awaitDefault = false;
            updateValueWithDependencies(side, result.value);
        }
        return result.validated;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
        this.precisionStep = Math.pow(10, -precision);
    }

    public void step(int side, boolean increase, String pattern) {
        step(side, increase, pattern, false);
    }

    private static ValueValidationResult validateValue(String newStringValue, String pattern, int precision,
            long defaultValue) {
        ValueValidationResult validationResult = new ValueValidationResult();
        // Blank or null input counts as valid and yields 1L; text failing the pattern stays
        // unvalidated, so callers leave the value untouched.
        if (newStringValue != null && !newStringValue.trim().isEmpty()) {
            if (newStringValue.trim().matches(pattern)) {
                validationResult.validated = true;
                try {
                    validationResult.value = LongDecimal.compose(Double.parseDouble(newStringValue), precision,
                            precision);
                } catch (NumberFormatException e) {
                    // The pattern matched but parsing failed: the result stays validated with 1L.
                    validationResult.value = 1L;
                }
            }
        } else {
            validationResult.value = 1L;
            validationResult.validated = true;
        }
        return validationResult;
    }

    /**
     * Example: value 1.5 with increment 0.5 and increase gives 2.0 after normalization; with
     * increment 0 and precision 2 the step is 0.01. Nothing is stored or validated.
     */
    public double getNextQuantityValue(final int side, final boolean increase, final boolean useMinOrderIncrement) {
        final double doubleValue = LongDecimal.toDouble(value);
        double step;

        if (useMinOrderIncrement) {
            // A zero min order increment falls back to precisionStep.
            step = minOrderIncrement == 0.0D ? precisionStep : minOrderIncrement;
        } else {
            step = increment == 0.0D ? precisionStep : increment;
        }

        double inc = doubleValue + step;
        double dec = doubleValue - step;
        double newValue = increase ? inc : dec;
        return normalizeValue(newValue, step, increment, useMinOrderIncrement);
    }

    /**
     * Steps as getNextQuantityValue does, validates the result at this precision and, only on
     * success, stores the composed value, clears awaitDefault and notifies the listener.
     */
    public void step(int side, boolean increase, String pattern, boolean useMinOrderIncrement) {
        double doubleValue = LongDecimal.toDouble(value);
        double step;

        if (useMinOrderIncrement) {
            step = minOrderIncrement == 0 ? precisionStep : minOrderIncrement;
        } else {
            step = increment == 0 ? precisionStep : increment;
        }
        double inc = doubleValue + step;
        double dec = doubleValue - step;
        double newValue = increase ? inc : dec;
        newValue = normalizeValue(newValue, step, increment, useMinOrderIncrement);
        ValueValidationResult result = validateValue(newValue, pattern, precision, getDefaultValue(side));
        if (result.validated) {
            awaitDefault = false;
            updateValueWithDependencies(side, LongDecimal.compose(newValue, precision, precision));
            valueListener.valueUpdated(value);
        }
    }
}
