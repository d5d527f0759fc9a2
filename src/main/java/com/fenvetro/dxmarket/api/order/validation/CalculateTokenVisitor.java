/*
 * Evaluates one expression on a stack as parseTokens feeds it tokens in order. Values and
 * variables are pushed as doubles. Each operation pops as many operands as its arity bits say and
 * pushes its result. getResult pops the final value and requires the stack to be empty afterwards.
 * Logical results are 1 for true and -1 for false, and any operand above 0 counts as true.
 */
package com.fenvetro.dxmarket.api.order.validation;

import com.fenvetro.mobtr.api.LongDecimal;

/**
 * {@link TokenVisitor} implementation for numeric calculations
 */
class CalculateTokenVisitor implements TokenVisitor {

  private final double[] params;
  /**
   * Grows by half when full: 10, 15, 22 entries.
   */
  private double[] stack = new double[10];
  /**
   * -1 means empty; a pop on an empty stack reads index -1 and throws
   * ArrayIndexOutOfBoundsException.
   */
  private int head = -1; // head pointer

  public CalculateTokenVisitor(double[] params) {
    this.params = params;
  }

  @Override
  public Object getEmptyValue() {
    return Double.NaN;
  }

  @Override
  public Object getResult() {
    double o = pop();
    if (head >= 0) {
      throw new IllegalStateException("Impossible state: stack is not empty");
    }
    return o;
  }

  @Override
  public void visitOperation(int code) {
    // The high 16 bits give the arity: OP_PLUS is 0x20001, which masks to 0x20000.
    int type = code & ParameterRuleExpressionTO.MASK_OP_TYPE;
    double ret;
    switch (type) {
      case ParameterRuleExpressionTO._OP_UNARY:
        ret = doOperation(code, pop());
        push(ret);
        break;
      case ParameterRuleExpressionTO._OP_BINARY:
        // Java evaluates arguments left to right, so the first pop (the top, i.e. the right
        // operand) becomes p2; for tokens 5, 3, OP_MINUS the result is 5 - 3 = 2.
        ret = doOperation(code, pop(), pop());
        push(ret);
        break;
      case ParameterRuleExpressionTO._OP_TERNARY:
        // For OP_IF the condition was pushed first and arrives as p1, the then-value as p2 and the
        // else-value (the top) as p3.
        ret = doOperation(code, pop(), pop(), pop());
        push(ret);
        break;
      default:
        throw new IllegalStateException("Wrong operation " + code);
    }
  }

  @Override
  public void visitValue(long val) {
    push(LongDecimal.toDouble(val));
  }

  @Override
  public void visitVariable(int n) {
    push(params[n]);
  }

  private double doOperation(int code, double p1) {
    switch (code) {
      case ParameterRuleExpressionTO.OP_ABS:
        return Math.abs(p1);
      case ParameterRuleExpressionTO.OP_NOT:
        return p1 > 0 ? -1 : 1;
      default:
        throw new IllegalArgumentException("Illegal operation: " + code);
    }
  }

  private double doOperation(int code, double p2, double p1) {
    switch (code) {
      case ParameterRuleExpressionTO.OP_AND:
        return p1 > 0 && p2 > 0 ? 1 : -1;
      case ParameterRuleExpressionTO.OP_DIV:
        return p1 / p2;
      case ParameterRuleExpressionTO.OP_EQ:
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        return Double.compare(p1, p2) == 0 ? 1 : -1;
      case ParameterRuleExpressionTO.OP_LESS:
        return p1 < p2 ? 1 : -1;
      case ParameterRuleExpressionTO.OP_LESS_EQ:
        return p1 <= p2 ? 1 : -1;
      case ParameterRuleExpressionTO.OP_MINUS:
        return p1 - p2;
      case ParameterRuleExpressionTO.OP_MORE:
        return p1 > p2 ? 1 : -1;
      case ParameterRuleExpressionTO.OP_MORE_EQ:
        return p1 >= p2 ? 1 : -1;
      case ParameterRuleExpressionTO.OP_MUL:
        return p1 * p2;
      case ParameterRuleExpressionTO.OP_OR:
        return p1 > 0 || p2 > 0 ? 1 : -1;
      case ParameterRuleExpressionTO.OP_PLUS:
        return p1 + p2;
      default:
        throw new IllegalArgumentException("Illegal operation: " + code);
    }
  }

  private double doOperation(int code, double p3, double p2, double p1) {
    if (code == ParameterRuleExpressionTO.OP_IF) {
      return p1 > 0 ? p2 : p3;
    } else {
      throw new IllegalArgumentException("Illegal operation: " + code);
    }
  }

  private double pop() {
    return stack[head--];
  }

  private void push(double p) {
    ++head;
    if (head == stack.length) {
      double[] tmp = new double[stack.length * 3 / 2];
      System.arraycopy(stack, 0, tmp, 0, stack.length);
      stack = tmp;
    }
    stack[head] = p;
  }

}
