/*
 * Function object that removes the given HandshakeListener from the given HandshakeLO;
 * performHandshake passes it to awaitClose.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.model.lo.HandshakeLO

internal class RemoveHandshakeListenerAction(
    private val lo: HandshakeLO,
    private val listener: HandshakeListener
) : () -> Unit {
    override fun invoke() {
        listener.removeListener()
    }

    private fun HandshakeListener.removeListener() {
        lo.removeLiveObjectListener(this)
    }
}
