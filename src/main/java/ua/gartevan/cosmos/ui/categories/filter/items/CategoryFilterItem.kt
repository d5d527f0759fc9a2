/*
 * A filter group whose childCategories map of path to title becomes child rows. Each child copies
 * the group's selectedChildPath, so the adapter can highlight the matching row.
 */
package ua.gartevan.cosmos.ui.categories.filter.items

import ua.gartevan.cosmos.utils.expandable.ExpandableRecyclerViewAdapter

data class CategoryFilterItem(
    val id: Long,
    val childCategoryPath: List<String>,
    val descTitle: String,
    val selectedChildPath: String,
    val selectedChildTitle: String,
    val childCategories: Map<String, String>
) : ExpandableRecyclerViewAdapter.ExpandableItem<CategoryFilterChildItem>() {

    override fun getChildItems(): List<CategoryFilterChildItem> {
        val childCategoryItems = ArrayList<CategoryFilterChildItem>(childCategories.size)
        // Each child's id is the hash of its map entry, so equal path and title pairs get equal
        // ids. Children follow the map's iteration order.
        childCategories.forEach { entry ->
            CategoryFilterChildItem(
                entry.hashCode().toLong(),
                selectedChildPath,
                childCategoryPath = entry.key,
                childCategoryTitle = entry.value
            ).let { categoryFilterChildItem ->
                childCategoryItems.add(categoryFilterChildItem)
            }
        }
        // Each call builds and returns a new list.
        return ArrayList(childCategoryItems)
    }


}
