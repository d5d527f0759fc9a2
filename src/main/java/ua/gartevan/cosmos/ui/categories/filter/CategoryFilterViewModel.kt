/*
 * Drives a cascading category filter under one parent path. Once categories load,
 * selectedCategoryLiveData offers the parent path as the starting selection and ends the loading
 * state. Each value passed to selectCategory then rebuilds one filter item per path level below
 * the parent, listing the children available at that level. saveSelectedCategory stores the
 * current selection as an alias of the parent, or the parent itself when the selection is empty.
 */
package ua.gartevan.cosmos.ui.categories.filter

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fenvetro.dxmarket.client.localization.LocalizationService
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.gartevan.cosmos.api.result.CategoriesTreeDataManager
import ua.gartevan.cosmos.ui.categories.filter.items.CategoryFilterItem

class CategoryFilterViewModel(
    private val app: CosmosApplication,
    private val categoriesTreeDataManager: CategoriesTreeDataManager,
    private val parentCategoryPath: String
) : ViewModel() {

    val loadingState = ObservableBoolean(true)
    val selectedCategoryLiveData: LiveData<String>
    private val selectedCategoryMutable = MutableLiveData<String>()
    val updatedSelectedCategoryLiveData: LiveData<ArrayList<CategoryFilterItem>>

    val localizationService: LocalizationService
        get() = app.localizationService

    private fun getCategoryTitle(i: Int): String {
        // Titles follow depth below the parent: index 0 is country, 1 is sector, and deeper levels
        // get a generic prompt.
        return when (i) {
            0 -> localizationService.getTextForKey("category_filters_country")
            1 -> localizationService.getTextForKey("category_filters_sector")
            else -> localizationService.getTextForKey("please_select")
        }
    }

    private fun getDefaultCategory(loaded: Boolean): String {
        // Runs on every loaded-flag emission, so a false flag also hides the loading indicator.
        loadingState.set(false)
        if (loaded) return parentCategoryPath
        return ""
    }

    private fun mapCategoriesList(s: String): ArrayList<CategoryFilterItem> {
        val result = ArrayList<CategoryFilterItem>()
        val leafPaths = categoriesTreeDataManager.getLeafPaths(s)
        // Needs at least one leaf under s, since first() throws on an empty list; for example,
        // parent japan with leaf japan.tokio.it gives the parts tokio and it.
        val leafParts = leafPaths.first().substringAfter(parentCategoryPath + ".")
                            .split(".")

        var parentPath = parentCategoryPath

        // one filter item per path level below the parent category
        leafParts.forEachIndexed { index, leafPart ->
            val candidatePath = parentPath + "." + leafPart

            val localizedName = categoriesTreeDataManager.getLocalizedName(candidatePath)

            // Options for each level are the children of the path built so far: japan for tokio,
            // then japan.tokio for it.
            val itemsMap = categoriesTreeDataManager.getChildNameMap(parentPath)
            result.add(
                CategoryFilterItem(
                    itemsMap.hashCode().toLong(),
                    itemsMap.keys.toList(),
                    getCategoryTitle(index),
                    candidatePath,
                    localizedName,
                    itemsMap
                ))

            parentPath = "$parentPath.$leafPart"
        }

        return result
    }

    fun saveSelectedCategory() {
        var selectedCategory = selectedCategoryMutable.value

        // Null means nothing has been selected yet, and then no alias is stored.
        if (selectedCategory != null) {
            if (TextUtils.isEmpty(selectedCategory)) {
                selectedCategory = parentCategoryPath
            }
            categoriesTreeDataManager.addCategoryAlias(parentCategoryPath, selectedCategory)
        }
    }

    fun selectCategory(selectedCategory: String) {
        selectedCategoryMutable.value = selectedCategory
    }

    /**
     * Runs after the property initializers, so selectedCategoryMutable already exists when it is
     * mapped.
     */
    init {

        val data = categoriesTreeDataManager.categoriesLoaded
        selectedCategoryLiveData = Transformations.map(data) {
            getDefaultCategory(it)
        }
        updatedSelectedCategoryLiveData = Transformations.map(selectedCategoryMutable) {
            mapCategoriesList(it)
        }
    }
}
