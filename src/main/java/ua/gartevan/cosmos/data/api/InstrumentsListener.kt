/*
 * Forwards the instruments list of each instruments response into a producer channel without
 * converting its elements.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.InstrumentsResponseTO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.channels.ProducerScope

class InstrumentsListener(
    private val channel: ProducerScope<ListTO<*>>
) : SimpleLiveObjectListener() {
    override fun dataChanged(liveObject: LiveObject) {
        // The cast to InstrumentsResponseTO throws if the live object's current value has any
        // other type.
        channel.offer(
            (liveObject.current as InstrumentsResponseTO)
                .instruments
        )
    }
}
