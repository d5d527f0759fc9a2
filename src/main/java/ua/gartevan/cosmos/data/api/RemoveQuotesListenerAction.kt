/*
 * Function object that, when invoked, removes the given QuotesListener from the given QuotesLO;
 * every call makes the same removal.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.model.lo.QuotesLO

internal class RemoveQuotesListenerAction(
    private val lo: QuotesLO,
    private val listener: QuotesListener
) : () -> Unit {
    override fun invoke() {
        listener.removeListener()
    }

    private fun QuotesListener.removeListener() {
        lo.removeLiveObjectListener(this)
    }
}
