/*
 * Function object that, when invoked, removes the given InstrumentsListener from the given
 * InstrumentsLO; every call makes the same removal.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.model.lo.InstrumentsLO

internal class RemoveInstrumentsListenerAction(
    private val lo: InstrumentsLO,
    private val listener: InstrumentsListener
) : () -> Unit {
    override fun invoke() {
        listener.removeListener()
    }

    private fun InstrumentsListener.removeListener() {
        lo.removeLiveObjectListener(this)
    }
}
