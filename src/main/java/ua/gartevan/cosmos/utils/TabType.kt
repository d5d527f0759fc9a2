/*
 * Two tab kinds, each tied to a fixed string key.
 */
package ua.gartevan.cosmos.utils

enum class TabType(val key: String) {
    HOME("home_tab_key"),
    BET("bet_tab_key")
}
