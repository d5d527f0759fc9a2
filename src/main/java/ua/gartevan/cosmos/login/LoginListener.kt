/*
 * Callbacks LoginHandler needs: events, deferred campaigns, the dialogs controller and the
 * launching intent.
 */
package ua.gartevan.cosmos.login

import android.content.Intent
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener

interface LoginListener : UIEventListener {

    fun handleInternalCampaigns(): Boolean

    val dialogsController: DialogsController?

    fun getIntent(): Intent

}
