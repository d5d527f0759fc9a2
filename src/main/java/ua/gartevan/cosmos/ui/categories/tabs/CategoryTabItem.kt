/*
 * Holds one tab's title, instrument symbols, category path and filter flag.
 */
package ua.gartevan.cosmos.ui.categories.tabs

data class CategoryTabItem(
    val title: String,
    val instrumentSymbols: List<String> = listOf(),
    val categoryPath: String,
    val filterEnabled: Boolean
)
