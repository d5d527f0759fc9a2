/*
 * Gives DeepLinkActions the navigation hooks it calls to carry out a link, and through
 * UIEventListener it also receives the events those actions post.
 */
package ua.gartevan.cosmos.old.features.connectors.deeplink

import android.os.Bundle

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum

/**
 * The interface that should be implemented on the listener side to provide handler's source.
 */
interface DeepLinkListener : UIEventListener {
    fun goToElectiveProfessionalQuestionnairePage()

    fun open(fragment: GenericFragment)

    fun checkActionAvailableAndExecute(action: StateMachineActionEnum)

    /**
     * Menu items are named by key strings such as ".faq" or ".bonuses", which the implementation
     * must resolve.
     */
    fun requestAccountMenuItemClick(menuItem: String)

    fun tradeRequestedInstrument(deepLinkParams: Bundle)

    fun showInstrumentDetails(deepLinkParams: Bundle)

    fun requestMyTradingFragmentTabClick(itemId: Int)

}
