package com.fenvetro.dxmarket.api.order.validation;

/**
 * Checks an order parameter against the bounds of a ParameterRuleTO and gives its default value.
 */
public interface ParameterRuleChecker {
    void setRule(ParameterRuleTO rule);

    /**
     * Sets the current values (decimals) of the rule's parameters and the precision used to show
     * them.
     */
    void setParams(long[] params, int prec);

    void setViolatedBoundsMode(int mode);

    /**
     * Returns true when both bounds hold for the current params.
     */
    boolean checkBounds();

    long getDefaultValue();

    String getFirstViolatedBoundString();

    String getSecondViolatedBoundString();
}
