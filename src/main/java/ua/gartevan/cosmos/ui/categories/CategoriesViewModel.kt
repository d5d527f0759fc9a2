/*
 * Turns the manager's categories-loaded flag into category rows: a true emission maps every
 * category path to a CategoryItem with its localized name, and a false one yields an empty list.
 * Either way, the loading indicator is switched off, and the mapping runs only while the list has
 * an active observer.
 */
package ua.gartevan.cosmos.ui.categories

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import ua.gartevan.cosmos.api.result.CategoriesTreeDataManager
import ua.gartevan.cosmos.ui.categories.items.CategoryItem

class CategoriesViewModel(
    private val categoriesTreeDataManager: CategoriesTreeDataManager
) : ViewModel() {

    val loadingState = ObservableBoolean(true)
    private val categoriesListLiveData: LiveData<List<CategoryItem>>

    val categoriesList: LiveData<List<CategoryItem>>
        get() = categoriesListLiveData

    private fun mapCategoriesList(loaded: Boolean): List<CategoryItem> {
        val categories: List<CategoryItem> =
            if (loaded) {
                categoriesTreeDataManager.categoryPaths.map {
                    // Ids are the path's hash code, so the same path keeps the same id across
                    // reloads.
                    CategoryItem(it.hashCode().toLong(), it,
                                 categoriesTreeDataManager.getLocalizedName(it))
                }
            } else {
                ArrayList()
            }
        loadingState.set(false)
        return categories
    }

    init {
        val data = categoriesTreeDataManager.categoriesLoaded
        categoriesListLiveData = Transformations.map(data) {
            mapCategoriesList(it)
        }
    }
}
