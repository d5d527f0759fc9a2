/*
 * Resumes a suspended coroutine with the first DepositUrlResponseTO that a live object produces.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DepositUrlListener(
    private val continuation: Continuation<DepositUrlResponseTO>
) : MultiLiveObjectListener() {
    override fun dataChangedImpl(liveObject: LiveObject) {
        // The listener removes itself first, so a second change cannot call resume on the same
        // continuation.
        liveObject.removeLiveObjectListener(this)
        val result = liveObject.current as DepositUrlResponseTO
        continuation.resume(result)
    }
}
