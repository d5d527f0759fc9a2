/*
 * Waits until a user-info live object reports up-to-date data, then resumes the coroutine with
 * that UserInfoResponse exactly once.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UserInfoUpToDateListener(
    private val lo: UserInfoLO,
    private val continuation: Continuation<UserInfoResponse>
) : SimpleLiveObjectListener() {

    override fun dataChanged(liveObject: LiveObject) {
        // Changes that arrive while the data is not yet up to date are ignored, and the listener
        // stays attached.
        if (liveObject.isUpToDate) {
            // Detaching from the stored lo before resume stops later changes from resuming the
            // continuation again.
            lo.removeLiveObjectListener(this)
            val response = (liveObject.current as UserInfoResponse)
            continuation.resume(response)
        }
    }
}
