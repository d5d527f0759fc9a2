/*
 * Resumes a suspended coroutine with the first DepositAmountsResponse a live object produces,
 * built on the multi-object listener base.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener
import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsResponse
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DepositAmountsListener(
    private val continuation: Continuation<DepositAmountsResponse>
) : MultiLiveObjectListener() {
    override fun dataChangedImpl(liveObject: LiveObject) {
        // Detaching before resume keeps any later change from reaching a continuation that has
        // already been resumed.
        liveObject.removeLiveObjectListener(this)
        val result = liveObject.current as DepositAmountsResponse
        continuation.resume(result)
    }
}
