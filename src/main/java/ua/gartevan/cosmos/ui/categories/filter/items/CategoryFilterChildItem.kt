/*
 * Holds one child row's data, plus the group's selected path.
 */
package ua.gartevan.cosmos.ui.categories.filter.items

data class CategoryFilterChildItem(
    val id: Long,
    val selectedChildPath: String,
    val childCategoryPath: String,
    val childCategoryTitle: String
)
