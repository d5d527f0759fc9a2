/*
 * Stand-in for the trading server: (being written).
 */
package stubs.trading;

final class FreeFormDesk {
    private FreeFormDesk() {
    }

    static void register() {
    }
}
