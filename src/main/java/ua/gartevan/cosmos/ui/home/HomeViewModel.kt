/*
 * Turns the categories-loaded flag into the list of home tabs. A watchlist tab is always present.
 * When categories are loaded, one CUSTOM tab is added for each non-null node under the
 * trending_now category, with the popular node put first. The loading flag is cleared after each
 * mapping, whether or not categories were loaded.
 */
package ua.gartevan.cosmos.ui.home

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.client.localization.LocalizationService
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import ua.gartevan.cosmos.api.result.CategoriesTreeDataManager

class HomeViewModel(
        private val categoriesTreeDataManager: CategoriesTreeDataManager,
        app: CosmosApplication
) : ViewModel() {
    private val localizationService: LocalizationService = app.localizationService

    /**
     * mapTabs runs again on every value of categoriesLoaded while the LiveData has an active
     * observer.
     */
    val tabs: LiveData<List<HomeTabItem>> =
            Transformations.map(categoriesTreeDataManager.categoriesLoaded, ::mapTabs)

    /**
     * Starts true and becomes false after the first mapping, even when categories are not loaded
     * yet.
     */
    val loading = ObservableBoolean(true)

    private fun mapTabs(loaded: Boolean): List<HomeTabItem> {
        // With loaded false the result is only this watchlist tab.
        val items = mutableListOf(
            HomeTabItem(
                type = TradingInstrumentsTypeEnum.FAVORITES,
                title = localizationService.getTextForKey("tab_watchlist")
            )
        )
        if (loaded) {
            val categoryItem = categoriesTreeDataManager.getCategoryItem("trending_now")
            // Tab order after the popular one follows the key order of treeNodeMap; keys whose
            // node is null are skipped.
            for (key in categoryItem.treeNodeMap.keys) {
                val node = categoryItem.treeNodeMap[key]
                if (node != null) {
                    // The popular category goes in front, the others after the tabs added so far
                    val index =
                        if (key == "trending_now.popular") 0 else items.size
                    val title = categoriesTreeDataManager.localizeCategory(node)
                    // Every instrument is cast to InstrumentTO, so an instrument of another type
                    // throws ClassCastException here.
                    val symbols = node.instruments.map { instrument -> (instrument as InstrumentTO).symbol }
                    
                    // Example: keys A, trending_now.popular, B give [watchlist] → [watchlist, A] →
                    // [popular, watchlist, A] → [popular, watchlist, A, B], so the popular tab
                    // also comes before the watchlist.
                    items.add(
                        index,
                        HomeTabItem(
                            type = TradingInstrumentsTypeEnum.CUSTOM,
                            title = title,
                            instrumentSymbols = symbols,
                            categoryPath = node.path
                        )
                    )
                }
            }
        }
        loading.set(false)
        return items
    }
}
