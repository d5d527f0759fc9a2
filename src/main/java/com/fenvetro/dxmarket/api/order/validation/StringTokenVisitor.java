/*
 * Renders visited tokens as text by appending each operation symbol, value or variable, followed
 * by a space, to the caller's StringBuilder in visiting order, which leaves a trailing space.
 * Variables are written as the numeric value params holds at that index, converted through
 * LongDecimal.compose at prec, rather than as variable tokens. getResult returns the builder's
 * current text and getEmptyValue the empty string.
 */
package com.fenvetro.dxmarket.api.order.validation;

import com.fenvetro.mobtr.api.LongDecimal;

class StringTokenVisitor implements TokenVisitor {

    private final StringBuilder sb;
    private final double[] params;
    private final int prec;

    public StringTokenVisitor(StringBuilder sb, double[] params, int prec) {
        this.sb = sb;
        this.params = params;
        this.prec = prec;
    }

    @Override
    public Object getResult() {
        return sb.toString();
    }

    @Override
    public void visitOperation(int operation) {
        // An operation code not listed below leaves o empty, so only a space is appended.
        String o = "";
        switch (operation) {
            case 65546:
                o = "abs";
                break;
            case 65543:
                o = "!";
                break;
            case 131073:
                o = "+";
                break;
            case 131074:
                o = "-";
                break;
            case 131075:
                o = "*";
                break;
            case 131076:
                o = "/";
                break;
            case 131078:
                o = "eq";
                break;
            case 131080:
                o = "and";
                break;
            case 131081:
                o = "or";
                break;
            case 131085:
                o = "<=";
                break;
            case 131086:
                o = ">=";
                break;
            case 131083:
                o = "<";
                break;
            case 131084:
                o = ">";
                break;
            case 196613:
                o = "if";
                break;
        }
        sb.append(o).append(' ');
    }

    @Override
    public void visitValue(long valueDecimal) {
        sb.append(LongDecimal.toString(valueDecimal)).append(' ');
    }

    @Override
    public void visitVariable(int index) {
        // An index outside params throws ArrayIndexOutOfBoundsException.
        sb.append(LongDecimal.toString(LongDecimal.compose(params[index], prec, prec))).append(' ');
    }

    @Override
    public Object getEmptyValue() {
        return "";
    }
}
