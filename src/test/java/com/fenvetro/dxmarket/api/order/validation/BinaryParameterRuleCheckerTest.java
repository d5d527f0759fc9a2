/*
 * Builds one rule with BinaryParameterRuleBuilder as three token sequences, each opened by begin
 * and closed by end, and hands it to a BinaryParameterRuleChecker. The test then feeds three
 * parameter sets through setParams and checks the default value and which bound is reported as
 * broken. A bound string comes from getFirstViolatedBoundString or getSecondViolatedBoundString,
 * and is null when that bound holds.
 */
package com.fenvetro.dxmarket.api.order.validation;

import static com.fenvetro.dxmarket.api.order.validation.ParameterRuleExpressionTO.OP_ABS;
import static com.fenvetro.dxmarket.api.order.validation.ParameterRuleExpressionTO.OP_IF;
import static com.fenvetro.dxmarket.api.order.validation.ParameterRuleExpressionTO.OP_MINUS;
import static com.fenvetro.dxmarket.api.order.validation.ParameterRuleExpressionTO.OP_MORE;
import static com.fenvetro.dxmarket.api.order.validation.ParameterRuleExpressionTO.OP_MUL;
import static com.fenvetro.dxmarket.api.order.validation.ParameterRuleExpressionTO.OP_PLUS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenvetro.mobtr.api.LongDecimal;

import org.junit.Test;

/**
 * The order entry's validation: a rule the server builds (a default and two bounds over the
 * order's parameters, in reverse Polish tokens) checked against the values the user enters.
 */
public class BinaryParameterRuleCheckerTest {
    @Test
    public void ruleGivesItsDefaultAndReportsTheBoundAValueBreaks() {
        // The getters below show that begin's argument picks the slot: 3 for the default, 1 for
        // the first bound and 2 for the second.
        BinaryParameterRuleBuilder builder = new BinaryParameterRuleBuilder();
        // default: p0 > 0 ? p1 * 1.5 : p1
        builder.begin(3).var(0).value(0).doOp(OP_MORE).var(1).value(1.5).doOp(OP_MUL).var(1).doOp(OP_IF);
        builder.end();
        // p0 >= p1 + 0.5
        builder.begin(1).var(0).sign(ParameterRuleBoundTO.SIGN_GoE).var(1).value(0.5).doOp(OP_PLUS);
        builder.end();
        // p0 < abs(100 - p1)
        builder.begin(2).var(0).sign(ParameterRuleBoundTO.SIGN_L).value(100).var(1).doOp(OP_MINUS).doOp(OP_ABS);
        builder.end();
        BinaryParameterRuleChecker checker = new BinaryParameterRuleChecker();
        checker.setRule(builder.build());

        checker.setParams(params(2, 1.25), 2);
        // p0 = 2 is above 0, so the default is 1.25 * 1.5 = 1.875, shown as 1.88. Both bounds
        // hold: 2 >= 1.75 and 2 < abs(100 - 1.25) = 98.75.
        assertEquals("1.88", LongDecimal.toString(checker.getDefaultValue()));
        assertTrue(checker.checkBounds());

        // p0 = -1 picks the plain p1 default of 1.25. It breaks the first bound, since -1 is below
        // 1.25 + 0.5 = 1.75, but still meets the second.
        checker.setParams(params(-1, 1.25), 2);
        assertEquals("1.25", LongDecimal.toString(checker.getDefaultValue()));
        assertFalse(checker.checkBounds());
        assertEquals(">= 1.75", checker.getFirstViolatedBoundString());
        assertNull(checker.getSecondViolatedBoundString());

        // p0 = 120 meets the first bound but not the second, 120 < 98.75, so only the second
        // string is set.
        checker.setParams(params(120, 1.25), 2);
        assertFalse(checker.checkBounds());
        assertNull(checker.getFirstViolatedBoundString());
        assertEquals("< 98.75", checker.getSecondViolatedBoundString());
        checker.setViolatedBoundsMode(1);
        // checkBounds is run again so the bound strings are rebuilt under mode 1, which shows the
        // bound's tokens with p1's value in place instead of the computed 98.75.
        checker.checkBounds();
        assertEquals("< 100 1.25 - abs ", checker.getSecondViolatedBoundString());
    }

    private static long[] params(double... values) {
        // The doubles become LongDecimal values in order, so params(2, 1.25) gives p0 and p1.
        long[] params = new long[values.length];
        for (int i = 0; i < values.length; i++)
            params[i] = LongDecimal.compose(values[i]);
        return params;
    }
}
