/*
 * Declares instrument search access, where searchInstruments starts a query and returns nothing,
 * and getSearchResults supplies its results as a flow.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.mobtr.api.ListTO
import kotlinx.coroutines.flow.Flow

/** Abstraction over instrument-search data access. */
interface InstrumentSearchSource {
    fun syncFavorites(symbols: List<String>?)
    fun searchInstruments(searchText: String)
    fun getSimilarInstruments(instrumentTO: InstrumentTO): Flow<ListTO<*>>
    fun getSearchResults(): Flow<ListTO<*>>
}
