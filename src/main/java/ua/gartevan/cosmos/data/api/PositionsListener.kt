/*
 * Extracts the first position list from each positions response and sends it to a producer channel
 * as a list of positions.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.api.position.PositionsResponseTO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.channels.ProducerScope

class PositionsListener(
    private val channel: ProducerScope<List<PositionTO>>
) : SimpleLiveObjectListener() {
    /**
     * When the value is not a positions response, the positions list is empty, or its first
     * element is not a ListTO, nothing is sent; each element is still cast hard.
     */
    override fun dataChanged(liveObject: LiveObject) {
        (liveObject.current as? PositionsResponseTO)
            ?.positions
            ?.firstOrNull()
            .let { it as? ListTO<PositionTO> }
            ?.let { channel.offer(it.map { position -> position as PositionTO }) }
    }
}
