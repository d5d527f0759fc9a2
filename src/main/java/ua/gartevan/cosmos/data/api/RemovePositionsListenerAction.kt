/*
 * Function object that, when invoked, removes the given PositionsListener from the given
 * PositionsLO; every call makes the same removal.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.model.lo.PositionsLO

internal class RemovePositionsListenerAction(
    private val lo: PositionsLO,
    private val listener: PositionsListener
) : () -> Unit {
    override fun invoke() {
        listener.removeListener()
    }

    private fun PositionsListener.removeListener() {
        lo.removeLiveObjectListener(this)
    }
}
