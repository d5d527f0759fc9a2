/*
 * Contract a host context implements to restore saved state and expose its event listener.
 */
package ua.gartevan.cosmos.base

import android.os.Bundle
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener

interface CosmosListenerHost {
    fun restoreState(savedInstanceState: Bundle?)
    val eventListener: UIEventListener
}
