/*
 * Adapts the UI event listener interface to a CosmosEventProcessor built for the given activity.
 */
package ua.gartevan.cosmos.events

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import ua.gartevan.cosmos.base.CosmosTransportActivity

class ActivityEventListener(activity: CosmosTransportActivity) : UIEventListener {

    private val handler = CosmosEventProcessor(activity)
    override fun onEvent(event: UIEvent?): Boolean {
        // A null event is reported as not handled.
        return event?.processBy(handler) ?: false
    }

}
