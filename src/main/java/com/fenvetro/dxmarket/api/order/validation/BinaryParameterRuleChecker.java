package com.fenvetro.dxmarket.api.order.validation;

import com.fenvetro.dxmarket.api.LongListTO;
import com.fenvetro.mobtr.api.IntListTO;
import com.fenvetro.mobtr.api.LongDecimal;

/**
 * Implementation of {@link ParameterRuleChecker} for binary serialized rules. This is the RPN format.
 * Values and variables are placed on stack until an operation is encountered, which takes its operands from the stack.
 * Operation specifiers are declared in {@link ParameterRuleExpressionTO} (see {@link ParameterRuleExpressionTO#OP_AND} etc)
 * Arithmetic operations (+, -, *, /), comparisons (<, >, <=, >=, ==) and logical and/or
 * have 2 operands.
 * Abs and not functions have 1 operand.
 * If has 3 operands.
 * Sample rule for tax with 2 parameters looks like {p0 < 0.1 * (100 + p1), default p0}
 * The right side 0.1 * (100 + p1) converts to tokens=[TOKEN_VALUE TOKEN_VALUE TOKEN_VARIABLE TOKEN_OP TOKEN_OP]
 * with values=[0.1 100 1 OP_PLUS OP_MUL]
 * @see ParameterRuleExpressionTO
 */
public class BinaryParameterRuleChecker implements ParameterRuleChecker {

  // current values double[] array
  private double[] params;
  // operations precision
  private int prec;
  // mode of "violated bounds" strings
  private int violatedBoundsMode = 0;
  /**
   * Index 0 is the first bound and index 1 the second; null means no violation recorded since the
   * last setParams or setRule.
   */
  private String[] violatedBounds = new String[2];

  // current rule
  private ParameterRuleTO rule = ParameterRuleTO.EMPTY;

  private double calcExpr(ParameterRuleExpressionTO expr) {
    // Unboxes the visitor result; an empty expression, or one whose list lengths differ, yields
    // NaN.
    return (Double) parseTokens(expr, new CalculateTokenVisitor(params));
  }

  /**
   * Any comparison with NaN is false, so a bound whose side evaluates to NaN is reported as
   * violated.
   */
  private static boolean check(double lower, double upper, int sign) {
    if (sign == ParameterRuleBoundTO.SIGN_L) {
      return lower < upper;
    }
    if (sign == ParameterRuleBoundTO.SIGN_G) {
      return lower > upper;
    }
    if (sign == ParameterRuleBoundTO.SIGN_LoE) {
      return lower <= upper;
    }
    if (sign == ParameterRuleBoundTO.SIGN_GoE) {
      return lower >= upper;
    }
    throw new IllegalStateException("Illegal sign");
  }

  private boolean checkBound(ParameterRuleBoundTO bound, int n) {
    // The right side is evaluated once and reused for the message in mode 0.
    double expr = calcExpr(bound.getExpressionRight());
    boolean ret = check(calcExpr(bound.getExpressionLeft()), expr, bound.getBoundSign());
    if (!ret) {
      // mode 0: numeric value of the bound, otherwise: text of the bound expression
      String s = violatedBoundsMode == 0 ? LongDecimal.toString(LongDecimal.compose(expr, prec, prec)) :
          toStr(bound.getExpressionRight());
      // The message is the sign text, a space, then the bound.
      violatedBounds[n] = toStr(bound.getBoundSign()) + " " + s;
    }
    return ret;
  }

  private static Object parseTokens(ParameterRuleExpressionTO expr, TokenVisitor v) {
    LongListTO values = expr.getValues();
    IntListTO tokens = expr.getTokens();
    // Token and value lists must pair up index by index; otherwise nothing is evaluated.
    if (values.size() != tokens.size() || tokens.size() == 0) {
      return v.getEmptyValue();
    } else {
      for (int i = 0; i < tokens.size(); i++) {
        int code = tokens.getInt(i);
        long val = values.getLong(i);
        if (code == ParameterRuleExpressionTO.TOKEN_OP) {
          v.visitOperation((int) val);
        } else if (code == ParameterRuleExpressionTO.TOKEN_VALUE) {
          v.visitValue(val);
        } else if (code == ParameterRuleExpressionTO.TOKEN_VARIABLE) {
          v.visitVariable((int) val);
        }
      }
      return v.getResult();
    }
  }

  private void resetBounds() {
    for (int i = 0; i < violatedBounds.length; i++) {
      violatedBounds[i] = null;
    }
  }

  private String toStr(ParameterRuleExpressionTO expr) {
    return (String) parseTokens(expr, new StringTokenVisitor(new StringBuilder(), params, prec));
  }

  @Override
  public boolean checkBounds() {
    // A missing bound counts as satisfied.
    boolean ret = true;
    ParameterRuleBoundTO b = rule.getFirstBound();
    if (!ParameterRuleBoundTO.EMPTY.equals(b)) {
      ret = checkBound(b, 0);
    }
    b = rule.getSecondBound();
    if (!ParameterRuleBoundTO.EMPTY.equals(b)) {
      // &= does not short-circuit, so the second bound is still checked and its message filled
      // even if the first failed.
      ret &= checkBound(b, 1);
    }
    return ret;
  }

  @Override
  public long getDefaultValue() {
    double val = calcExpr(rule.getDefaultExpression());
    return LongDecimal.compose(val, prec, prec);
  }

  @Override
  public String getFirstViolatedBoundString() {
    return violatedBounds[0];
  }

  @Override
  public String getSecondViolatedBoundString() {
    return violatedBounds[1];
  }

  @Override
  public void setParams(long[] p, int prec) {
    this.prec = prec;
    // Converted once here; a variable token n reads params[n], so n must be below p.length.
    params = new double[p.length];
    for (int i = 0; i < p.length; i++) {
      params[i] = LongDecimal.toDouble(p[i]);
    }
    // New parameters make earlier violation messages stale.
    resetBounds();
  }

  @Override
  public void setRule(ParameterRuleTO rule) {
    if (rule == null) {
      throw new IllegalArgumentException("Rule can't be null");
    }
    this.rule = rule;
    // A new rule makes earlier violation messages stale.
    resetBounds();
  }

  @Override
  public void setViolatedBoundsMode(int mode) {
    violatedBoundsMode = mode;
  }

  private static String toStr(int sign) {
    if (sign == ParameterRuleBoundTO.SIGN_L) {
      return "<";
    }
    if (sign == ParameterRuleBoundTO.SIGN_G) {
      return ">";
    }
    if (sign == ParameterRuleBoundTO.SIGN_LoE) {
      return "<=";
    }
    if (sign == ParameterRuleBoundTO.SIGN_GoE) {
      return ">=";
    }
    throw new IllegalStateException("Illegal sign");
  }
}
