/*
 * Supplies the state machine with a deposit-requested event as its source. The event's flag is
 * true when BonusUtils reports that the stored user-info response's bonus map is not empty.
 */
package ua.gartevan.cosmos.old.features.connectors

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionContext
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse

class DepositRequestBonusCheckContext(private val response: UserInfoResponse) :
        StateMachineActionContext() {

    override fun prepareDepositEvent(): UIEvent {
        return DepositRequestedEvent(this, !BonusUtils.isBonusMapEmpty(response))
    }
}
