/*
 * On each handshake update, passes the handshake response to the transport's app through
 * initEventsHub and then signals a Unit through the producer channel.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.HandshakeResponseTO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.channels.ProducerScope

class HandshakeListener(
    private val transport: TransportApiServiceImpl,
    private val channel: ProducerScope<Unit>
) : SimpleLiveObjectListener() {
    override fun dataChanged(liveObject: LiveObject) {
        transport.app.run {
            liveObject.current
                .let { it as HandshakeResponseTO }
                .also { initEventsHub(it) }
        }
        // The signal is sent only after initEventsHub returns, and again on every later handshake
        // update.
        channel.offer(Unit)
    }
}
