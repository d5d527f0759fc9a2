/*
 * Three TIN kinds, each with a code string equal to its name.
 */
package ua.gartevan.dynamicregistration.components.types

enum class TinType(val code: String) {
    TIN("TIN"),
    TIN2("TIN2"),
    NOT_USER_COUNTY("NOT_USER_COUNTY")
}
