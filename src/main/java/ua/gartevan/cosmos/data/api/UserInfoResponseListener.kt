package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.channels.ProducerScope

/**
 * Forwards every UserInfoResponse change from a live object into a producer channel, so the
 * updates form a stream rather than a single result.
 */
class UserInfoResponseListener(private val channel: ProducerScope<in UserInfoResponse>) :
    SimpleLiveObjectListener() {
    override fun dataChanged(liveObject: LiveObject) {
        val response = liveObject.current as UserInfoResponse
        // offer does not suspend, so a value the channel cannot accept right away is not
        // delivered.
        channel.offer(response)
    }
}
