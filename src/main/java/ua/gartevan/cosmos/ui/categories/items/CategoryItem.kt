/*
 * One category row: its numeric id, path name and localized name.
 */
package ua.gartevan.cosmos.ui.categories.items

data class CategoryItem(val id: Long, val name: String, val localizedName: String)
