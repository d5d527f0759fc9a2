/*
 * Lets the deep link router reach its host screen to reset the My Trading stack, show progress,
 * keep a bundle for later and start a server switch.
 */
package ua.gartevan.cosmos.old.features.connectors.deeplink

import android.os.Bundle

import com.fenvetro.dxmobile.cosmos.util.SwitchServerDataHolder

import ua.gartevan.cosmos.old.features.connectors.helpers.MyTradingStackManager

interface DeepLinkHost {
    val stackManager: MyTradingStackManager?
    fun showProgress()
    fun setBundleBackup(bundle: Bundle?)
    fun startSwitchingServer(data: SwitchServerDataHolder?)
}
