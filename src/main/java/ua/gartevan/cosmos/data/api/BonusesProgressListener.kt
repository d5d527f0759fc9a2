/*
 * Delivers a BonusesProgressResponse to a suspended coroutine once, on the first change the live
 * object reports.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BonusesProgressListener(
    private val continuation: Continuation<BonusesProgressResponse>
) : SimpleLiveObjectListener() {
    override fun dataChanged(lo: LiveObject?) {
        // The listener detaches first so later changes do not reach this continuation again, and
        // the session is reset before the value is read.
        lo?.removeLiveObjectListener(this)
        lo?.resetSession()
        val response = lo?.current as BonusesProgressResponse
        continuation.resume(response)
    }
}
