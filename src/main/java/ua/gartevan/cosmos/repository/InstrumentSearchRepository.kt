/*
 * Passes each InstrumentSearchSource call to the ClientRepository. searchInstruments only sends
 * the query, and the results arrive separately through the getSearchResults flow.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.mobtr.api.ListTO
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.api.ClientRepository

class InstrumentSearchRepository(
    private val transportApi: ClientRepository,
) : InstrumentSearchSource {

    /**
     * Makes the same syncFavorites call as FavoritesRepository.setInstruments and does not
     * touch the global favorites manager.
     */
    override fun syncFavorites(symbols: List<String>?) {
        transportApi.syncFavorites(symbols)
    }

    override fun searchInstruments(searchText: String) {
        transportApi.searchInstruments(searchText)
    }

    /**
     * Similar instruments are read from the quotes stream observed for the given instrument.
     */
    override fun getSimilarInstruments(instrumentTO: InstrumentTO): Flow<ListTO<*>> =
        transportApi.observeQuotes(instrumentTO)

    /**
     * Search results are read from the watchlist stream.
     */
    override fun getSearchResults(): Flow<ListTO<*>> =
        transportApi.observeWatchlist()
}
