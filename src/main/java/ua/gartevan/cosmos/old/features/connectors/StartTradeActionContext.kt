/*
 * Rebuilds a start-trade event with this context as its source. It copies instrument, type,
 * quantity, side and stop-loss and take-profit flags from the original event.
 */
package ua.gartevan.cosmos.old.features.connectors

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.ui.order.StartTradeEvent
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionContext

class StartTradeActionContext(private val event: StartTradeEvent) : StateMachineActionContext() {

    override fun prepareTradeEvent(): UIEvent {
        return StartTradeEvent(this, event.instrument, event.type, event.quantity, event.isBuy, event.isSLEnabled, event.isTPEnabled)
    }
}
