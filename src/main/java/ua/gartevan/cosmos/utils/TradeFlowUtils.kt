/*
 * Opens the order editor for an instrument when the user may trade; otherwise asks the host to
 * show the trade pre-registration popup.
 */
package ua.gartevan.cosmos.utils

import android.os.Bundle
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowPreRegistrationPopupEvent
import ua.gartevan.cosmos.base.CosmosListenerHost
import ua.gartevan.cosmos.old.features.connectors.ConnectorTarget

fun openTradeScreen(app: CosmosApplication, host: CosmosListenerHost?, instrumentSymbol: String, isLongDeal: Boolean) {
    if (isReadyToTrade(app)) {
        createOrder(
            app,
            instrumentSymbol,
            isLongDeal
        )
        // The order is created before navigating, whatever the host, but only a non-null host
        // receives this bundle naming the order editor target.
        val b = Bundle()
        b.putString("default_fragment_key", ConnectorTarget.ORDER_EDITOR.name)
        host?.restoreState(b)
    } else {
        host?.eventListener?.onEvent(
            ShowPreRegistrationPopupEvent(app, ShowPreRegistrationPopupEvent.PopupType.TRADE)
        )
    }
}
