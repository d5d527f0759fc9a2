/*
 * Builds an in-memory tree of categories from the list repository and answers path, leaf and
 * localized-name queries against it. fetchCategoriesTree must run first: it copies each transfer
 * object recursively into CategoryTreeItem nodes keyed by dotted path, then publishes whether
 * anything loaded. Later lookups walk that tree from the root one segment at a time. Aliases let
 * one path stand for another in leaf queries only.
 */
package ua.gartevan.cosmos.api.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.CategoryTreeItemTO
import com.fenvetro.mobtr.api.ListTO
import ua.gartevan.cosmos.repository.ListRepository
import ua.gartevan.cosmos.ui.categories.CategoryTreeItem

/**
 * The application supplies the localization service, and the repository supplies the raw tree.
 */
class CategoriesTreeDataManager constructor(
    private val app: CosmosApplication,
    private val repository: ListRepository,
) {

    /**
     * Top-level nodes keyed by full path, in arrival order; children sit in each node's own
     * treeNodeMap.
     */
    private val categoriesTreeNodeMap = LinkedHashMap<String, CategoryTreeItem>()
    private val categoriesLoadedLiveData = MutableLiveData<Boolean>()
    /**
     * Maps a requested path to the path whose leaves getLeafPaths should actually collect.
     */
    private val categoryPathAliases = HashMap<String, String>()


    /**
     * Each node gets a fresh child map that the recursion fills, so the tree mirrors the transfer
     * object at any depth; every child must be a CategoryTreeItemTO or the cast throws.
     */
    private fun addCategoryNode(
        map: LinkedHashMap<String, CategoryTreeItem>,
        to: CategoryTreeItemTO
    ) {
        val treeNodes = LinkedHashMap<String, CategoryTreeItem>()
        val item = CategoryTreeItem(
            to.category,
            to.path,
            to.localizedNameKey,
            to.isEmptyCategory,
            to.instruments,
            treeNodes
        )

        // A duplicate path replaces the earlier node but keeps its original position in the
        // LinkedHashMap.
        map[to.path] = item

        to.treeNodeMap.forEach { child ->
            addCategoryNode(treeNodes, child as CategoryTreeItemTO)
        }
    }

    private fun collectLeafPaths(item: CategoryTreeItem, list: ArrayList<String>) {
        // A node with no instruments counts as a branch and is searched through its children; a
        // node that has instruments but is flagged empty is skipped, and so is everything under
        // it.
        if (item.instruments == ListTO.EMPTY) {
            item.treeNodeMap.keys.forEach { key ->
                item.treeNodeMap.get(key)?.let { collectLeafPaths(it, list) }
            }
        } else if (!item.empty) {
            list.add(item.path)
        }
    }

    private fun isTreeEmpty() = categoriesTreeNodeMap.isEmpty()

    /**
     * Adds to the existing map without clearing it, so repeated calls merge by path.
     */
    suspend fun fetchCategoriesTree() {
        repository.fetchCategoriesTree().forEach { to ->
            addCategoryNode(categoriesTreeNodeMap, to as CategoryTreeItemTO)
        }
        // Uses setValue, which LiveData allows only on the main thread; false means nothing was
        // loaded.
        categoriesLoadedLiveData.value = !isTreeEmpty()
    }

    // Walks the dotted path segment by segment, keeping the deepest node found so far.
    fun getCategoryItem(categoryName: String): CategoryTreeItem {
        var node: CategoryTreeItem = CategoryTreeItem()
        var path = ""
        for (segment in categoryName.split(".")) {
            path += (if (path.isEmpty()) "" else ".") + segment
            // Until a node with a non-empty category is found, segments are looked up in the
            // top-level map; after that, in the current node's children. Since keys are full
            // paths, "a.b" finds "a" at the top and then "a.b" among its children. A missing
            // segment keeps the previous node, and the next, longer path is tried under it.
            node = if (node.category == "") {
                categoriesTreeNodeMap[path] ?: node
            } else {
                node.treeNodeMap.get(path) ?: node
            }
        }
        return node
    }

    /**
     * Keys are the children's full paths, and each name walks the tree again from the root.
     */
    fun getChildNameMap(parentCategoryName: String): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        getCategoryItem(parentCategoryName).treeNodeMap.keys.forEach { key ->
            result[key] = getLocalizedName(key)
        }
        return result
    }

    fun getLocalizedName(categoryName: String): String {
        return localizeCategory(getCategoryItem(categoryName))
    }


    fun localizeCategory(categoryTreeItem: CategoryTreeItem): String {
        val localizedKey = categoryTreeItem.localizedNameKey

        // An empty translation falls back to the raw category, for example "FOREX_MAJOR" becomes
        // "FOREX MAJOR".
        return app.localizationService.getTextForKey(localizedKey).ifEmpty {
             categoryTreeItem.category.replace("_", " ")
        }
    }

    val categoriesLoaded: LiveData<Boolean>
        get() = categoriesLoadedLiveData

    /**
     * A snapshot of the top-level paths only, in insertion order.
     */
    val categoryPaths: List<String>
        get() = categoriesTreeNodeMap.keys.toList()

    fun getLeafPaths(categoryPath: String): List<String> {
        // Only one alias step is followed; an alias that points at another alias is not resolved
        // further.
        val path = categoryPathAliases[categoryPath] ?: categoryPath
        val leafPaths = ArrayList<String>()
        path.let { collectLeafPaths(getCategoryItem(path), leafPaths) }
        return leafPaths
    }

    /**
     * A second call with the same key replaces the earlier target.
     */
    fun addCategoryAlias(patentCategoryPath: String, categoryFilterPath: String) {
        categoryPathAliases[patentCategoryPath] = categoryFilterPath
    }

    companion object
}
