/*
 * Builds a ParameterRuleTO step by step, in the token form that BinaryParameterRuleChecker
 * evaluates. Each entity is framed by begin(code) and end(). For code 1 or 2 (a bound), the tokens
 * added before sign(int) become its left expression and those added after become its right. Code 3
 * collects the default expression. value, var and doOp(int) each append one token and one value to
 * the pending lists. build() may only follow end(). For {p0 < 0.1 * (100 + p1)} the calls are
 * begin(1), var(0), sign(SIGN_L), value(0.1), value(100), var(1), doOp(OP_PLUS), doOp(OP_MUL),
 * end().
 */
package com.fenvetro.dxmarket.api.order.validation;

import com.fenvetro.dxmarket.api.LongListTO;
import com.fenvetro.mobtr.api.IntListTO;

/**
 * Implementation of {@link ParameterRuleBuilder} for binary rules serialized with {@link BinaryParameterRuleChecker}
 * @see BinaryParameterRuleChecker
 */
public class BinaryParameterRuleBuilder implements ParameterRuleBuilder {

  private ParameterRuleTO rule = new ParameterRuleTO();
  // entity codes: 1 - first bound, 2 - second bound, 3 - default expression, 0 - none
  private int current = 0;

  /**
   * Set by sign(int) and cleared by end(); end() needs it for codes 1 and 2, and a second sign()
   * before end() is refused.
   */
  private boolean afterSign = false;

  private LongListTO values = new LongListTO();
  private IntListTO tokens = new IntListTO();

  /**
   * Moves the pending lists into a new expression and starts fresh ones, so the next entity does
   * not append to lists that the expression now holds.
   */
  private ParameterRuleExpressionTO buildExpression() {
    ParameterRuleExpressionTO expressionTO = new ParameterRuleExpressionTO();
    expressionTO.setTokens(tokens);
    expressionTO.setValues(values);
    tokens = new IntListTO();
    values = new LongListTO();
    return expressionTO;
  }

  private void checkWorking() {
    if (current == 0) {
      throw new IllegalStateException("Begin must be called first");
    }
  }

  private static String entity(int code) {
    if (code == 1) {
      return "FirstBound";
    }
    if (code == 2) {
      return "SecondBound";
    }
    if (code == 3) {
      return "Default";
    }
    return "unknown" + code;
  }

  @Override
  public ParameterRuleBuilder begin(int code) {
    if (current > 0) {
      throw new IllegalStateException("Already working on " + entity(current));
    }
    // Each entity can be set once per rule: a slot that no longer equals its EMPTY instance is
    // refused.
    if (code == 1 && !rule.getFirstBound().equals(ParameterRuleBoundTO.EMPTY) ||
        code == 2 && !rule.getSecondBound().equals(ParameterRuleBoundTO.EMPTY) ||
        code == 3 && !rule.getDefaultExpression().equals(ParameterRuleExpressionTO.EMPTY)
        ) {
      throw new IllegalStateException(entity(code) + " is already set");
    }
    current = code;
    return this;
  }

  @Override
  public ParameterRuleTO build() {
    if (current > 0) {
      throw new IllegalStateException("end() should be called first");
    }
    // The frozen rule goes to the caller, and the builder goes on with a fresh ParameterRuleTO.
    ParameterRuleTO ret = rule;
    ret.setReadOnly();
    rule = new ParameterRuleTO();
    return ret;
  }

  /**
   * Always throws; only the int operation codes are accepted.
   */
  public ParameterRuleBuilder doOp(String op) {
    throw new IllegalStateException("Only string ops are supported");
  }

  @Override
  public void end() {
    checkWorking();
    // A bound must have had its sign before end(); the default (code 3) takes none.
    if (!afterSign && current < 3) {
      throw new IllegalStateException("Sign hasn't been set to " + entity(current));
    }
    if (current == 1) {
      rule.getFirstBound().setExpressionRight(buildExpression());
    } else if (current == 2) {
      rule.getSecondBound().setExpressionRight(buildExpression());
    } else if (current == 3) {
      rule.setDefaultExpression(buildExpression());
    }
    current = 0;
    afterSign = false;
  }

  /**
   * Always throws; only the int sign codes are accepted.
   */
  public ParameterRuleBuilder sign(String op) {
    throw new IllegalStateException("Only int signs are supported");
  }

  @Override
  public ParameterRuleBuilder value(double value) {
    checkWorking();
    tokens.addInt(ParameterRuleExpressionTO.TOKEN_VALUE);
    values.addDouble(value);
    return this;
  }

  @Override
  public ParameterRuleBuilder var(int code) {
    checkWorking();
    tokens.addInt(ParameterRuleExpressionTO.TOKEN_VARIABLE);
    values.addLong(code);
    return this;
  }

  @Override
  public ParameterRuleBuilder doOp(int code) {
    checkWorking();
    tokens.addInt(ParameterRuleExpressionTO.TOKEN_OP);
    values.addLong(code);
    return this;
  }

  @Override
  public ParameterRuleBuilder sign(int code) {
    checkWorking();
    if (afterSign) {
      throw new IllegalStateException("Can't add more than one sign");
    }
    if (current == 3) {
      throw new IllegalStateException("Can't add sign to default value");
    }
    ParameterRuleBoundTO bound = new ParameterRuleBoundTO();
    bound.setBoundSign(code);
    // The tokens collected so far form the left side, and the bound is stored in the rule at once;
    // end() later adds the right side to this same bound.
    bound.setExpressionLeft(buildExpression());
    if (current == 1) {
      rule.setFirstBound(bound);
    } else {
      rule.setSecondBound(bound);
    }
    afterSign = true;
    return this;
  }
}
