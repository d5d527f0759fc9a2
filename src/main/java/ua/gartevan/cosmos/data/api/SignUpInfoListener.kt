package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoResponse
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes a suspended coroutine with the SignUpInfoResponse held by a live object when that object
 * reports a change.
 */
class SignUpInfoListener(
    private val continuation: Continuation<SignUpInfoResponse>
) : SimpleLiveObjectListener() {
    override fun dataChanged(liveObject: LiveObject) {
        // The cast throws if the live object's current value is not a SignUpInfoResponse.
        val response = liveObject.current as SignUpInfoResponse
        continuation.resume(response)
    }
}
