/*
 * Turns trading-instrument responses into lists of instrument items for a producer channel, but
 * only while the favorites manager reports that it is synchronized.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.FavoritesManager
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.channels.ProducerScope

class FavoriteInstrumentsListener(
    private val channel: ProducerScope<List<TradingInstrumentItemTO>>,
    private val manager: FavoritesManager
) : SimpleLiveObjectListener() {
    override fun dataChanged(liveObject: LiveObject) {
        // Updates that arrive before synchronization are dropped, not buffered, so no list is sent
        // for them.
        if (manager.isSynchronized) {
            (liveObject.current as TradingInstrumentsResponse).let { tradingInstrumentsResponse ->
                if (tradingInstrumentsResponse == TradingInstrumentsResponse.EMPTY) {
                    channel.offer(emptyList())
                } else {
                    // Each element is cast to the item type, and any other element type throws.
                    channel.offer(tradingInstrumentsResponse.instruments.map { it as TradingInstrumentItemTO })
                }
            }
        }
    }
}
