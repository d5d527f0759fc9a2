/*
 * Runs a handshake in a producer scope by registering a handshake listener on the registry's
 * handshake live object.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.model.lo.HandshakeLO
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Unit>.performHandshake(transport: TransportApiServiceImpl) {
    val lo = HandshakeLO.getInstance(transport.app.registry)
    val listener = HandshakeListener(transport, this)
    lo.addLiveObjectListener(listener)
    // awaitClose suspends until the channel is closed or cancelled, then removes the listener.
    awaitClose(RemoveHandshakeListenerAction(lo, listener))
}
