/*
 * Bridges a live-object callback to a waiting coroutine: when the live object reports a change,
 * its current value is handed to the continuation as an AccountClassificationResponse.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationResponse
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AccountClassificationListener(
    private val continuation: Continuation<AccountClassificationResponse>
) : SimpleLiveObjectListener() {
    override fun dataChanged(lo: LiveObject?) {
        // If lo is null or its current value is of another type, this cast throws before resume is
        // reached.
        val response = lo?.current as AccountClassificationResponse
        continuation.resume(response)
    }
}
