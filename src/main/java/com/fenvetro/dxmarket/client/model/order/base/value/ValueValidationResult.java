package com.fenvetro.dxmarket.client.model.order.base.value;

/**
 * Outcome of checking a typed or stepped value: whether it was accepted, and the value as a
 * LongDecimal.
 */
class ValueValidationResult {
    boolean validated;
    long value;
}
