/*
 * Converts each trading-instruments response into a list of instrument items for a producer
 * channel, with no synchronization check.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.channels.ProducerScope

class TradingInstrumentsListener(
    private val channel: ProducerScope<List<TradingInstrumentItemTO>>
) : SimpleLiveObjectListener() {
    override fun dataChanged(liveObject: LiveObject) {
        val tradingInstrumentsResponse = liveObject.current as TradingInstrumentsResponse
        // The EMPTY response is matched by equality and mapped to an empty list instead of reading
        // its instruments.
        if (tradingInstrumentsResponse == TradingInstrumentsResponse.EMPTY) {
            channel.offer(emptyList())
        } else {
            // Elements are cast one by one, and an element of any other type throws.
            channel.offer(tradingInstrumentsResponse.instruments.map { it as TradingInstrumentItemTO })
        }
    }
}
