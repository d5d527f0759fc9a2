/*
 * Stand-in for the trading server: (being written).
 */
package stubs.trading;

final class TradeDesk {
    private TradeDesk() {
    }

    static void register() {
    }
}
