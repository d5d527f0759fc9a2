/*
 * Decides whether the user may start trading by checking the first intermediate step of the trade
 * action in the stored user info, and records analytics either way.
 */
package ua.gartevan.cosmos.utils

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionContext
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionPerformer
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO

fun isReadyToTrade(app: CosmosApplication): Boolean {
    val tradeAction: StateMachineActionTO = UserInfoLO.getInstance(app.registry).userInfo.stateMachine.tradeAction
    val nextStep = tradeAction.intermediateActions.firstOrNull() as? StateMachineActionEnum
    // Only a first step of FULL_REGISTRATION blocks trading: it stores a performer for that action
    // on the app. An empty list or any other step returns true.
    if (nextStep == StateMachineActionEnum.FULL_REGISTRATION) {
        app.stateMachineActionPerformer = StateMachineActionPerformer(
            tradeAction,
            StateMachineActionContext()
        )
        app.vendorFactory?.analyticsManager?.trackStateMachineIntermediateDialog(tradeAction)
        return false
    } else {
        app.vendorFactory.analyticsManager.trackStartTrade()
        return true
    }
}
