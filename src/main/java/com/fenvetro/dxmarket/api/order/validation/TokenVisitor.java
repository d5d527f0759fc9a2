package com.fenvetro.dxmarket.api.order.validation;

/**
 * Receives the tokens of a binary rule expression in order (RPN) and gives the value they make.
 */
interface TokenVisitor {
    void visitOperation(int code);

    void visitValue(long value);

    void visitVariable(int index);

    /**
     * The value of the tokens visited so far.
     */
    Object getResult();

    /**
     * The value of an expression without tokens.
     */
    Object getEmptyValue();
}
