/*
 * Two modes, HIDE and DISABLE, each with a code equal to its name.
 */
package ua.gartevan.dynamicregistration.components.types

enum class HideMode(val code: String) {
    HIDE("HIDE"),
    DISABLE("DISABLE"),
}
