/*
 * Function object that, when invoked, removes the given TradingInstrumentsListener from the given
 * TradingLO; every call makes the same removal.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmobile.cosmos.model.lo.TradingLO

internal class RemoveTradingInstrumentsListenerAction(
    private val lo: TradingLO,
    private val listener: TradingInstrumentsListener
) : () -> Unit {
    override fun invoke() {
        listener.removeListener()
    }

    private fun TradingInstrumentsListener.removeListener() {
        lo.removeLiveObjectListener(this)
    }
}
