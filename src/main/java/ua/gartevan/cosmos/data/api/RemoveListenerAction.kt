/*
 * Wraps unsubscribing as a () -> Unit, so invoking it removes the stored listener from the given
 * UserInfoLO, as a cleanup callback.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.model.LiveObjectListener

private class RemoveListenerAction(
    private val lo: UserInfoLO,
    private val listener: LiveObjectListener
) : () -> Unit {
    fun unsubscribe() {
        lo.removeLiveObjectListener(listener)
    }

    override fun invoke() {
        unsubscribe()
    }
}
