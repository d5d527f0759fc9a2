/*
 * Holds a count tagged as positions (1) or orders (2), so one view holder can route it to the
 * right label.
 */
package com.fenvetro.dxmarket.client.uitablet.quotes;

final class CounterValue {
    static final int POSITIONS = 1;
    static final int ORDERS = 2;
    int type;
    int count;

    CounterValue(int type, int count) {
        this.type = type;
        this.count = count;
    }
}
