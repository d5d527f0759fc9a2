/*
 * Starts favorites streaming when invoked: an empty favorites set is reported at once as an empty
 * list, and otherwise the trading live object is set to the favorites and the listener is
 * attached.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.FavoritesManager
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.model.lo.TradingLO
import kotlinx.coroutines.channels.ProducerScope

internal class SubscribeFavoritesAction(
    private val channel: ProducerScope<List<TradingInstrumentItemTO>>,
    private val manager: FavoritesManager,
    private val lo: TradingLO,
    private val listener: FavoriteInstrumentsListener
) : () -> Unit {
    override fun invoke() {
        subscribeFavorites()
    }

    private fun subscribeFavorites() {
        if (manager.favoritesTO.isEmpty()) {
            channel.offer(emptyList())
        } else {
            lo.run {
                // The instruments are set before the listener is attached.
                setInstruments(manager.favoritesTO)
                addLiveObjectListener(listener)
                // If the live object already holds current data, the listener is called directly,
                // so a first value is sent without waiting for the next change.
                if (isUpToDate) listener.dataChanged(this)
            }
        }
    }
}
