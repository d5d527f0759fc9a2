/*
 * Sends the quotes list held by a quotes live object to a producer channel on every change.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.model.lo.QuotesLO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.channels.ProducerScope

class QuotesListener(
    private val channel: ProducerScope<ListTO<*>>
) : SimpleLiveObjectListener() {
    override fun dataChanged(liveObject: LiveObject) {
        // This casts the live object itself, not its current value, so registering the listener on
        // anything other than a QuotesLO makes the cast throw.
        channel.offer(
            (liveObject as QuotesLO)
                .quotes
                .quotes
        )
    }
}
