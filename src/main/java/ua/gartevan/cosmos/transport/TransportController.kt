/*
 * Holds one TransportServiceManager for the activity. startTransport creates and binds it, resume
 * and pause connect and disconnect it, and stopTransport unbinds and drops it. The shared
 * finishRunnable serves as both the handshake-error callback and the exit-dialog confirmation.
 * Both paths therefore log out unless the user is kept logged in, stop the service, and finish
 * with resultCode.
 */
package ua.gartevan.cosmos.transport

import com.fenvetro.dxmarket.client.ui.generic.activity.HandshakeErrorListenerImpl
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmarket.client.util.UIUtils
import app.resources.StringResourceIds
import ua.gartevan.cosmos.base.CosmosTransportActivity

/**
 * Controls TransportService lifecycle: bind, unbind,
 * resume/pause connection, logout and exit dialog.
 */
class TransportController(val activity: CosmosTransportActivity) {

    private val cosmosApp get() = activity.app

    /**
     * This fixed value is passed to setResult when finishRunnable ends the activity.
     */
    val resultCode: Int = 100500

    private var transportManager: TransportServiceManager? = null

    /**
     * The logout check runs before the service stops, and setResult runs before finish so the
     * result is attached to the finishing activity.
     */
    private val finishRunnable = Runnable {
        logoutIfNotKeptLoggedIn()
        transportManager?.stopService()
        activity.setResult(resultCode)
        activity.finish()
    }

    fun startTransport() {
        // Each call creates a new manager and overwrites the reference held from any earlier call.
        transportManager = TransportServiceManager(cosmosApp)
        transportManager?.let { manager ->
            manager.setHandshakeErrorListener(
                HandshakeErrorListenerImpl(activity, manager, finishRunnable)
            )
            manager.setAutoLoginPerformer(activity)
            val loginInfo = cosmosApp.loginInfo
            val authResultTO = loginInfo.authResultTO
            // A stored auth result is applied to the activity before the auth listener is set and
            // the service is bound.
            if (authResultTO != null) {
                activity.applyAuthResult(authResultTO)
            }
            manager.setAuthListener(activity)
            manager.bindService()
        }
    }

    fun stopTransport() {
        transportManager?.unbindService()
        // Clearing the listener and nulling the field turns later resume, pause and finish calls
        // on the manager into no-ops.
        transportManager?.setAuthListener(null)
        transportManager = null
    }

    fun logoutIfNotKeptLoggedIn() {
        cosmosApp.state.removeStateListener(activity)
        if (!cosmosApp.loginInfo.isKeepLoggedIn) {
            activity.logout()
        }
    }

    fun resumeTransport() {
        transportManager?.updateListeners()
        transportManager?.connect()
    }

    fun pauseTransport() {
        // Disconnects only when no activity in the application is still resumed, keeping the
        // connection while another one is in the foreground.
        if (!cosmosApp.hasResumedActivities()) {
            transportManager?.disconnect()
        }
    }

    fun showExitDialog() {
        UIUtils.showConfirmationDialog(activity, StringResourceIds.confirm_exit, finishRunnable)
    }

    fun getTransportManager(): TransportServiceManager? = transportManager
}
