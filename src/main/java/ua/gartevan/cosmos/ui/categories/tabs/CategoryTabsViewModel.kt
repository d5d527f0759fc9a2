/*
 * Turns one named category of the loaded tree into a list of tabs. The tabItems and
 * filteredTabItems outputs both run mapTabs. tabItems fires when categoriesLoaded emits, and
 * filteredTabItems fires when setFilterEnabled(true) pushes into filterState. A category that
 * holds instruments becomes a single tab. Otherwise each child node becomes a tab, and a child's
 * symbols come from its own instruments, a pathOverrides entry, or its last leaf path. Every
 * mapTabs run clears filterEnabled.
 */
package ua.gartevan.cosmos.ui.categories.tabs

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.mobtr.api.ListTO

import java.util.ArrayList
import java.util.HashMap

import ua.gartevan.cosmos.api.result.CategoriesTreeDataManager
import ua.gartevan.cosmos.ui.categories.CategoryTreeItem

class CategoryTabsViewModel(
    categoriesTreeDataManager: CategoriesTreeDataManager,
    private val categoryName: String
) : ViewModel() {

    private val dataManager = categoriesTreeDataManager

    private val filterState = MutableLiveData<Boolean>()

    /**
     * Looked up and localized on every read, so it follows the data manager's current tree.
     */
    val categoryTitle: String
        get() {
            val selectedCategoryItem = dataManager.getCategoryItem(categoryName)
            return dataManager.localizeCategory(selectedCategoryItem)
        }

    /**
     * Maps a child category path to another path whose instruments stand in for that child; it is
     * checked before the leaf lookup.
     */
    private val pathOverrides = HashMap<String, String>()

    val tabItems: LiveData<List<CategoryTabItem>> = Transformations.map(
        dataManager.categoriesLoaded,
        CallbackMapper(::mapTabs)
    )

    val filteredTabItems: LiveData<List<CategoryTabItem>> = Transformations.map(
        filterState,
        CallbackMapper(::mapTabs)
    )

    /**
     * Only true reaches filterState and rebuilds filteredTabItems; false just clears filterEnabled
     * without emitting.
     */
    fun setFilterEnabled(state: Boolean) {
        if (state) {
            filterState.value = state
        } else {
            filterEnabled.set(false)
        }
    }

    val filterEnabled = ObservableBoolean(true)

    var lastSelectedCategory: String = ""

    // Builds the tabs only when the source emits true; the flag is cleared in both cases.
    private fun mapTabs(ready: Boolean): List<CategoryTabItem> {
        val items = if (ready) buildTabs() else arrayListOf()
        filterEnabled.set(false)
        return items
    }

    private fun buildTabs(): ArrayList<CategoryTabItem> {
        val categoryItem = dataManager.getCategoryItem(categoryName)
        val items: ArrayList<CategoryTabItem>

        // A category with its own instruments yields one tab; an empty one yields one tab per
        // child node.
        if (categoryItem.instruments.isEmpty()) {
            items = buildTabItems(categoryItem)
        } else {
            items = buildSingleTabItem(categoryItem)
        }
        return items
    }

    private fun buildTabItems(categoryItem: CategoryTreeItem): ArrayList<CategoryTabItem> {
        val items = arrayListOf<CategoryTabItem>()

        // Tab order follows the key iteration order of treeNodeMap, and a key that maps to null is
        // skipped.
        for (categoryID in categoryItem.treeNodeMap.keys) {
            val subcategoryItem = categoryItem.treeNodeMap[categoryID] ?: continue
            if (!subcategoryItem.instruments.isEmpty()) {
                items.add(buildTabItem(subcategoryItem, subcategoryItem.instruments))
            } else {
                // Stays empty when the override entry maps to null.
                var instruments: ListTO<*> = ListTO.EMPTY
                if (pathOverrides.containsKey(subcategoryItem.path)) {
                    val overridePath = pathOverrides[subcategoryItem.path]
                    instruments = if (overridePath != null) dataManager.getCategoryItem(overridePath).instruments else instruments
                } else {
                    // Uses the last path returned by getLeafPaths; an empty result makes last()
                    // throw NoSuchElementException.
                    val path = dataManager.getLeafPaths(subcategoryItem.path).last()

                    instruments = dataManager.getCategoryItem(path).instruments
                }
                items.add(buildTabItem(subcategoryItem, instruments))
            }
        }

        return items
    }

    private fun buildSingleTabItem(categoryItem: CategoryTreeItem): ArrayList<CategoryTabItem> {
        val items = arrayListOf<CategoryTabItem>()
        items.add(buildTabItem(categoryItem, categoryItem.instruments))
        return items
    }

    /**
     * Each element is cast to InstrumentTO to read its symbol. The flag is true exactly when the
     * category has no direct instruments, for example a child tab filled from its leaf path.
     */
    private fun buildTabItem(categoryItem: CategoryTreeItem, instruments: ListTO<*>) = CategoryTabItem(
        dataManager.localizeCategory(categoryItem),
        instruments.map { ins -> (ins as InstrumentTO).symbol },
        categoryItem.path,
        hasNoInstruments(categoryItem)
    )

    private fun hasNoInstruments(categoryItem: CategoryTreeItem) =
        categoryItem.instruments.isEmpty()
}
