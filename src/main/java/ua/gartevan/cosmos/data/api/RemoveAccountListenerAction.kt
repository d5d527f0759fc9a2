/*
 * Function object that, when invoked, removes the given AccountListener from the given AccountLO;
 * every call makes the same removal.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.model.lo.AccountLO

internal class RemoveAccountListenerAction(
    private val lo: AccountLO,
    private val listener: AccountListener
) : () -> Unit {
    override fun invoke() {
        listener.removeListener()
    }

    private fun AccountListener.removeListener() {
        lo.removeLiveObjectListener(this)
    }
}
