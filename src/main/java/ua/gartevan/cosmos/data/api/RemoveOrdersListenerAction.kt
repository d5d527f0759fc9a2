/*
 * Function object that, when invoked, removes the given OrdersListener from the given OrdersLO;
 * every call makes the same removal.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.model.lo.OrdersLO

internal class RemoveOrdersListenerAction(
    private val lo: OrdersLO,
    private val listener: OrdersListener
) : () -> Unit {
    override fun invoke() {
        listener.removeListener()
    }

    private fun OrdersListener.removeListener() {
        lo.removeLiveObjectListener(this)
    }
}
