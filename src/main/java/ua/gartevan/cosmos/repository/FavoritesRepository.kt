/*
 * Implements TradingInstrumentsRepository over two sources: add, remove and contains read and
 * write the application's globalFavoritesManager, while setInstruments and both instrument flows
 * go straight to the ClientRepository. Add and remove rebuild the full symbol list and push it
 * back whole with syncFavorites.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.api.ClientRepository

class FavoritesRepository(
    private val transportApi: ClientRepository,
    private val app: CosmosApplication,
) : TradingInstrumentsRepository {

    override fun addInstrument(instrumentSymbol: String) {
        val manager = app.globalFavoritesManager
        // Each stored favorite is cast to InstrumentTO, so an element of any other type throws
        // ClassCastException.
        val favorites = manager.getFavoritesTO().map { (it as InstrumentTO).symbol }.toMutableList()
        // No duplicate check is made, so adding a symbol already present lists it twice.
        favorites.add(instrumentSymbol)
        manager.syncFavorites(favorites, app)
    }

    override fun removeInstrument(instrumentSymbol: String) {
        val manager = app.globalFavoritesManager
        val favorites = manager.getFavoritesTO().map { (it as InstrumentTO).symbol }.toMutableList()
        // Drops only the first matching symbol and leaves the list unchanged if the symbol is
        // absent.
        favorites.remove(instrumentSymbol)
        manager.syncFavorites(favorites, app)
    }

    override fun setInstruments(symbols: List<String>?) {
        transportApi.syncFavorites(symbols)
    }

    override fun containsInstrument(instrumentSymbol: String): Boolean {
        val favoritesTO = app.globalFavoritesManager.getFavoritesTO()
        // The result depends on how InstrumentTO defines equals, since this probe object carries
        // only the symbol.
        val instrumentTO = InstrumentTO().also { it.symbol = instrumentSymbol }
        return favoritesTO.contains(instrumentTO)
    }

    override fun getInstrumentsFlow(
        type: TradingInstrumentsTypeEnum,
        instrumentSymbols: Array<String>,
    ): Flow<List<TradingInstrumentItemTO>> =
        transportApi.observeInstruments(type, instrumentSymbols)

    override fun getAllInstrumentsFlow(): Flow<List<TradingInstrumentItemTO>> =
        transportApi.observeTradingInstruments()
}
