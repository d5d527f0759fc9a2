/*
 * Evaluates the string forms of a ParameterRuleTO against a set of numeric parameters. setParams
 * converts the long-decimal parameters to doubles and keeps the precision, setRule selects the
 * rule, and both clear the recorded violations; checkBounds and getDefaultValue need both to have
 * been called first. Each expression is evaluated in reverse Polish order on a reused double
 * stack, where logical results are 1 for true and -1 for false and any positive value counts as
 * true. A failed bound stores a text such as "<= 100", which the two getters return.
 */
package com.fenvetro.dxmarket.api.order.validation;

import com.fenvetro.mobtr.api.LongDecimal;

public class StringParameterRuleChecker implements ParameterRuleChecker {

    /**
     * Precision used when doubles are turned back into long decimals, both for the default value
     * and for violation texts.
     */
    private int prec;
    private double[] params;

    /**
     * Mode 0 makes violation texts show the evaluated limit; any other mode keeps the limit
     * expression as written. Slot 0 belongs to the first bound rule and slot 1 to the second.
     */
    private int violatedBoundsMode = 0;
    private String[] violatedBounds = new String[2];

    /**
     * Internal codes for the comparison in a bound rule; check throws on any other value,
     * including the -1 used for an unrecognised comparison.
     */
    private final static int L = 1;
    private final static int G = 2;
    private final static int LoE = 3;
    private final static int GoE = 4;

    /**
     * Operand stack shared by every calcExpr call; head indexes the top value and is -1 when the
     * stack is empty.
     */
    private double[] stack = new double[10];
    private int head = -1;

    private ParameterRuleTO rule = ParameterRuleTO.EMPTY;

    private boolean isUnaryOperation(String op) {
        return ParameterRuleTO.STR_OP_NOT.equals(op)
               || ParameterRuleTO.STR_OP_ABS.equals(op);
    }

    private boolean isBinaryOperation(String op) {
        return ParameterRuleTO.STR_OP_PLUS.equals(op)
               || ParameterRuleTO.STR_OP_MINUS.equals(op)
               || ParameterRuleTO.STR_OP_MUL.equals(op)
               || ParameterRuleTO.STR_OP_DIV.equals(op)
               || ParameterRuleTO.STR_OP_LESS_EQ.equals(op)
               || ParameterRuleTO.STR_OP_MORE_EQ.equals(op)
               || ParameterRuleTO.STR_OP_LESS.equals(op)
               || ParameterRuleTO.STR_OP_MORE.equals(op)
               || ParameterRuleTO.STR_OP_EQ.equals(op)
               || ParameterRuleTO.STR_OP_AND.equals(op)
               || ParameterRuleTO.STR_OP_OR.equals(op);
    }

    private boolean isTernaryOperation(String op) {
        return ParameterRuleTO.STR_OP_IF.equals(op);
    }

    private boolean isVar(String var) {
        return var.startsWith(ParameterRuleTO.PARAM_VAR);
    }

    /**
     * Example for "!": 3 gives -1, while -1 and 0 both give 1, since only positive values count as
     * true.
     */
    private double doOperation(String operation, double op1) {
        if (ParameterRuleTO.STR_OP_NOT.equals(operation)) {
            return op1 > 0 ? -1 : 1;
        } else if (ParameterRuleTO.STR_OP_ABS.equals(operation)) {
            return Math.abs(op1);
        }
        throw new IllegalArgumentException("Illegal operation: " + operation);
    }

    /**
     * op1 is the top of the stack and so the right operand: for "7 2 -" op1 is 2, op2 is 7 and the
     * result is 5.
     */
    private double doOperation(String operation, double op1, double op2) {
        if (ParameterRuleTO.STR_OP_PLUS.equals(operation)) {
            return op2 + op1;
        } else if (ParameterRuleTO.STR_OP_MINUS.equals(operation)) {
            return op2 - op1;
        } else if (ParameterRuleTO.STR_OP_MUL.equals(operation)) {
            return op2 * op1;
        } else if (ParameterRuleTO.STR_OP_DIV.equals(operation)) {
            return op2 / op1;
        } else if (ParameterRuleTO.STR_OP_LESS_EQ.equals(operation)) {
            return op2 <= op1 ? 1 : -1;
        } else if (ParameterRuleTO.STR_OP_MORE_EQ.equals(operation)) {
            return op2 >= op1 ? 1 : -1;
        } else if (ParameterRuleTO.STR_OP_LESS.equals(operation)) {
            return op2 < op1 ? 1 : -1;
        } else if (ParameterRuleTO.STR_OP_MORE.equals(operation)) {
            return op2 > op1 ? 1 : -1;
        } else if (ParameterRuleTO.STR_OP_EQ.equals(operation)) {
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the
            // == operator.
            return Double.compare(op2, op1) == 0 ? 1 : -1;
        } else if (ParameterRuleTO.STR_OP_AND.equals(operation)) {
            return op1 > 0 && op2 > 0 ? 1 : -1;
        } else if (ParameterRuleTO.STR_OP_OR.equals(operation)) {
            return op1 > 0 || op2 > 0 ? 1 : -1;
        }
        throw new IllegalArgumentException("Illegal operation: " + operation);
    }

    // Operands come in pop order, so the condition is the last one popped.
    private double doOperation(String operation, double op1, double op2, double op3) {
        // Example: "1 10 20 if" pops 20, 10 and 1; the condition 1 is positive, so 10 is returned.
        if (ParameterRuleTO.STR_OP_IF.equals(operation)) {
            return op3 > 0 ? op2 : op1;
        }
        throw new IllegalArgumentException("Illegal operation: " + operation);
    }

    private double fromVar(String var) {
        if (!var.startsWith(ParameterRuleTO.PARAM_VAR)) {
            throw new IllegalArgumentException("Unsupported variable: " + var);
        }
        // The suffix must be a decimal index within params: "$PARAM$x" throws
        // NumberFormatException, and an index past the array end throws
        // ArrayIndexOutOfBoundsException.
        int index = Integer.parseInt(var.substring(ParameterRuleTO.PARAM_VAR.length()));
        return params[index];
    }

    private void push(double value) {
        if (head + 1 == stack.length) {
            // Grows by half when full, so the capacity goes 10, 15, 22 and so on.
            double[] newStack = new double[stack.length * 3 / 2];
            System.arraycopy(stack, 0, newStack, 0, stack.length);
            stack = newStack;
        }
        stack[++head] = value;
    }

    private double pop() {
        return stack[head--];
    }

    private double calcExpr(String expr) {

        // A blank expression gives NaN; every comparison with NaN is false, so a bound with a
        // blank side fails.
        if (expr.trim().length() == 0) {
            return Double.NaN;
        }

        // Resets the stack so values left behind by an earlier evaluation that threw do not leak
        // into this one.
        head = -1;
        String[] ops = expr.split(ParameterRuleTO.EXPR_DELIM);
        // Any token that is neither a variable nor an operator must parse as a double, otherwise
        // NumberFormatException; too few operands make pop read index -1 and throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ops.length; i++) {
            String op = ops[i];
            if (isVar(op)) {
                push(fromVar(op));
            } else if (isUnaryOperation(op)) {
                push(doOperation(op, pop()));
            } else if (isBinaryOperation(op)) {
                push(doOperation(op, pop(), pop()));
            } else if (isTernaryOperation(op)) {
                push(doOperation(op, pop(), pop(), pop()));
            } else {
                push(Double.parseDouble(op));
            }
        }
        // A well-formed expression leaves exactly one value; any extra values mean operators are
        // missing.
        double result = pop();
        if (head >= 0) {
            throw new IllegalStateException("Impossible state: stack is not empty");
        }
        return result;
    }

    private boolean check(double left, double right, int sign) {
        boolean boundStatus = false;
        if (sign == L) {
            boundStatus = left < right;
        } else if (sign == G) {
            boundStatus = left > right;
        } else if (sign == LoE) {
            boundStatus = left <= right;
        } else if (sign == GoE) {
            boundStatus = left >= right;
        } else {
            throw new IllegalStateException("Illegal sign");
        }
        return boundStatus;
    }

    /**
     * Example: "$PARAM$0;<=;100" with parameter 150 evaluates 150 <= 100, which fails, and stores
     * "<= " plus the limit in slot ruleIdx. A rule with fewer than three parts throws
     * ArrayIndexOutOfBoundsException.
     */
    private boolean checkBound(String rule, int ruleIdx) {
        String[] tokens = rule.split(ParameterRuleTO.DELIM);

        String var = tokens[0];
        String limit = tokens[2];
        String comparisonOP = tokens[1];
        int sign;
        if (comparisonOP.equals(ParameterRuleTO.STR_OP_LESS)) {
            sign = L;
        } else if (comparisonOP.equals(ParameterRuleTO.STR_OP_MORE)) {
            sign = G;
        } else if (comparisonOP.equals(ParameterRuleTO.STR_OP_MORE_EQ)) {
            sign = GoE;
        } else if (comparisonOP.equals(ParameterRuleTO.STR_OP_LESS_EQ)) {
            sign = LoE;
        } else {
            // Any other comparison, "==" included, reaches check with -1, and check throws
            // IllegalStateException.
            sign = -1;
        }

        double limitVal = calcExpr(limit);

        boolean boundStatus = check(calcExpr(var), limitVal, sign);
        if (!boundStatus) {
            String limitStr = limit;
            int mode = violatedBoundsMode;
            // In mode 0 the evaluated limit is passed through LongDecimal.compose at prec and
            // formatted; otherwise the raw limit expression text is used.
            if (mode == 0) {
                limitStr = LongDecimal.toString(LongDecimal.compose(limitVal, prec, prec));
            }
            violatedBounds[ruleIdx] = comparisonOP + " " + limitStr;
        }

        return boundStatus;
    }

    private void resetBounds() {
        for (int i = 0; i < violatedBounds.length; i++) {
            violatedBounds[i] = null;
        }
    }

    @Override
    public void setViolatedBoundsMode(int mode) {
        this.violatedBoundsMode = mode;
    }

    @Override
    public void setParams(long[] params, int prec) {
        this.prec = prec;
        this.params = new double[params.length];
        for (int i = 0; i < params.length; i++) {
            this.params[i] = LongDecimal.toDouble(params[i]);
        }
        resetBounds();
    }

    @Override
    public void setRule(ParameterRuleTO rule) {
        if (rule == null) {
            throw new IllegalArgumentException("Rule can't be null");
        }
        this.rule = rule;
        resetBounds();
    }

    /**
     * Each present bound is always checked, because checkBound runs before &= combines the
     * results, so one call can fill both violation slots. An empty rule string counts as
     * satisfied.
     */
    @Override
    public boolean checkBounds() {
        boolean valid = true;

        String rule1 = rule.firstBoundRule;
        if (rule1.length() > 0) {
            valid = checkBound(rule1, 0);
        }
        String rule2 = rule.secondBoundRule;
        if (rule2.length() > 0) {
            valid &= checkBound(rule2, 1);
        }
        return valid;
    }

    @Override
    public long getDefaultValue() {
        // Evaluates with the current parameters and converts back at prec; a blank expression
        // passes NaN to compose.
        double dVal = calcExpr(rule.defaultExpression);
        return LongDecimal.compose(dVal, prec, prec);
    }

    /**
     * Null until a checkBounds call made after the last setParams or setRule finds the first bound
     * violated.
     */
    @Override
    public String getFirstViolatedBoundString() {
        return violatedBounds[0];
    }

    @Override
    public String getSecondViolatedBoundString() {
        return violatedBounds[1];
    }

}
