/*
 * Runs the instrument search. Each assignment to searchText starts a repository search once the
 * text is at least two characters long. Results come back through the repository's flow, which
 * init collects. They are turned into SearchItems, filtered by the current text, flagged from
 * favoriteSymbols and published together with the loading and empty flags. The favorites listener
 * registered in init is removed in onCleared.
 */
package ua.gartevan.cosmos.ui.search

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.client.util.FavoritesManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.ListTO
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ua.gartevan.cosmos.repository.InstrumentSearchSource
import ua.gartevan.cosmos.ui.search.item.SearchItem
import kotlin.properties.Delegates

class SearchViewModel(
    private val app: CosmosApplication,
    private val searchRepository: InstrumentSearchSource,
) : ViewModel() {

    val loading = ObservableBoolean(false)
    val empty = ObservableBoolean(false)

    private val mutableResults = MutableLiveData<List<SearchItem>>()
    private val mutableSearchEnabled = MutableLiveData<Boolean>()

    /**
     * Delegates.observable calls runSearch on every assignment, even when the text is unchanged.
     */
    var searchText by Delegates.observable("") { _, _, newValue -> runSearch(newValue) }
    private val favoriteSymbols = ArrayList<String>()

    private val favoritesListener = object : FavoritesManager.SubscriptionChangeListener {
        override fun onSubscriptionChanged(manager: FavoritesManager, subscribed: Boolean) {
            applyFavorites(manager.favoritesTO)
        }
    }

    val results: LiveData<List<SearchItem>>
        get() = mutableResults

    val searchEnabled: LiveData<Boolean>
        get() = mutableSearchEnabled

    /**
     * Refills favoriteSymbols from the manager's list, or leaves it empty on null. It then reruns
     * the current search so the star flags are rebuilt.
     */
    private fun applyFavorites(favorites: ListTO<*>?) {
        favoriteSymbols.clear()
        if (favorites != null) {
            favoriteSymbols.addAll(favorites.map { (it as InstrumentTO).symbol })
        }
        runSearch(searchText)
    }

    init {
        app.globalFavoritesManager.addSubscriptionChangeListener(favoritesListener)
        loadInitialData()
        viewModelScope.launch {
            searchRepository.getSearchResults().collect { handleData(it) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        app.globalFavoritesManager.removeSubscriptionChangeListener(favoritesListener)
    }

    /**
     * Runs for each list the repository emits. It uses favoriteSymbols and searchText as they
     * stand at that moment.
     */
    private fun handleData(data: ListTO<*>) {
        viewModelScope.launch {
            val searchItems = buildSearchItems(data)
            mutableResults.value = searchItems
            empty.set(searchItems.isEmpty() && mutableResults.value != null)
            loading.set(false)
        }
    }

    /**
     * For example, "e" only disables search and clears empty. "eu" also sets loading and queries
     * the repository, and handleData clears loading again.
     */
    private fun runSearch(current: String) {
        // A search is only started from two characters on
        val searchEnabled = current.length >= 2
        mutableSearchEnabled.value = searchEnabled
        empty.set(false)
        if (searchEnabled) {
            loading.set(true)
            searchRepository.searchInstruments(current)
        }
    }

    /**
     * The id comes from the instrument's hashCode. The case-insensitive filter keeps EURUSD and
     * drops GBPUSD for the text "eur".
     */
    private fun buildSearchItems(it: ListTO<*>): List<SearchItem> {
        return it.map { instrument ->
            SearchItem(
                id = instrument.hashCode().toLong(),
                name = CosmosUtils.getInstrumentDisplayName(instrument as InstrumentTO),
                symbol = instrument.symbol,
                markFavourite = favoriteSymbols.contains(instrument.symbol)
            )
        }.filter { it.symbol.contains(searchText, true) }
    }

    fun loadInitialData() {
        searchRepository.syncFavorites(null)
    }

    /**
     * Flips the symbol locally, so a starred symbol is removed. Then the whole set is sent to the
     * repository.
     */
    fun toggleFavorite(instrumentSymbol: String) {
        if (favoriteSymbols.contains(instrumentSymbol))
            favoriteSymbols.remove(instrumentSymbol)
        else favoriteSymbols.add(instrumentSymbol)
        searchRepository.syncFavorites(favoriteSymbols)
    }

    companion object

}
