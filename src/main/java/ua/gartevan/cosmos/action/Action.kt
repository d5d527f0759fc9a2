/*
 * Defines a closed set of actions as variants of one sealed class, so a `when` over Action can
 * cover every case without an else branch.
 */
package ua.gartevan.cosmos.action

import android.os.Bundle
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import ua.gartevan.cosmos.utils.TabType

sealed class Action {
    object IdleAction : Action()
    data class StateMachineAction(val action: StateMachineActionTO) : Action()
    data class DefaultFeatureAction(val bundle: Bundle, val isMyAccount: Boolean) : Action()
    data class CosmosUiEvent(val event: UIEvent) : Action()
    data class NavigationPosition(val position: Int, val destination: TabType) : Action()
    /**
     * Because extras defaults to null, a destination can be sent with no Bundle attached.
     */
    data class NavigationDestination(val destination: Int, val extras: Bundle? = null) : Action()
    data class StartSwitchingServer(val isDemoAccount: Boolean) : Action()
    data class BundleBackup(val extras: Bundle) : Action()
    data class InstrumentCategory(val category: String): Action()
}
