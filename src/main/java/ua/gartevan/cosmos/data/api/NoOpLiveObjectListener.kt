/*
 * Live object listener that ignores every data change.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject

class NoOpLiveObjectListener : SimpleLiveObjectListener() {
    /**
     * The body is empty, so each update is received and dropped.
     */
    override fun dataChanged(liveObject: LiveObject) {
    }
}
