/*
 * Stand-in for the trading server: (being written).
 */
package stubs.trading;

final class MarketDesk {
    private MarketDesk() {
    }

    static void register() {
    }
}
