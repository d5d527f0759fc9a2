package ua.gartevan.cosmos.ui.categories

import com.fenvetro.mobtr.api.ListTO

/**
 * TreeNode structure
 */
data class CategoryTreeItem(
    /**
     * categories key
     */
    val category: String = "",
    /**
     * categories path, e.g. japan.tokio.it
     */
    val path: String = "",
    /**
     * Localization key of the category name
     */
    val localizedNameKey: String = "",
    /**
     * Flag that shows is categories leaf contains instruments
     */
    val empty: Boolean = true,
    /**
     * List of instruments
     */
    val instruments: ListTO<*> = ListTO.EMPTY,
    /**
     * Map of children
     */
    val treeNodeMap: LinkedHashMap<String, CategoryTreeItem> = linkedMapOf()
)
