package com.fenvetro.dxmarket.api.order.validation;

/**
 * Builds a ParameterRuleTO section by section: begin a section, add values, variables and
 * operations (and the bound sign), end it, then build.
 */
public interface ParameterRuleBuilder {
    ParameterRuleBuilder begin(int code);

    ParameterRuleBuilder value(double value);

    ParameterRuleBuilder var(int code);

    ParameterRuleBuilder doOp(int code);

    ParameterRuleBuilder sign(int code);

    void end();

    ParameterRuleTO build();
}
