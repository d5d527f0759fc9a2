/*
 * Builds and wires the popup handlers for one screen. At construction it first obtains the
 * application-wide DialogManager and gives it the UI event listener. It then creates each handler
 * with this screen's context and registers it with that manager. It also answers
 * DialogHandlerInterface queries for its own currentDialog, and it exposes a click listener that
 * passes button presses on to the manager. After releaseDialogManager, manager-bound calls here
 * are skipped instead of reaching a manager.
 */
package ua.gartevan.cosmos.login

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmobile.cosmos.dialogs.BonusDialogHandler
import com.fenvetro.dxmobile.cosmos.dialogs.ComplianceDialogHandler
import com.fenvetro.dxmobile.cosmos.dialogs.DepositDialogHandler
import com.fenvetro.dxmobile.cosmos.dialogs.DialogHandlerInterface
import com.fenvetro.dxmobile.cosmos.dialogs.DialogManager
import com.fenvetro.dxmobile.cosmos.dialogs.MultipleQuizDialogHandler
import com.fenvetro.dxmobile.cosmos.dialogs.RateUsDialogHandler
import com.fenvetro.dxmobile.cosmos.dialogs.StateTDialogHandler
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener
import com.fenvetro.dxmobile.cosmos.util.QuizDialogHandler
import com.fenvetro.dxmobile.cosmos.util.RegistrationDialogHandler
import com.fenvetro.dxmobile.cosmos.util.VerifyAccountDialogHandler

class DialogsController(private val context: Context, private val uiEventListener: UIEventListener) : DialogHandlerInterface {
    /**
     * Dialog that haveActiveDialog and eliminateActiveDialog look at; this class never assigns it,
     * so it stays null unless set from outside.
     */
    var currentDialog: AlertDialog? = null
    /**
     * Null after releaseDialogManager; every use goes through ?., so calls made after release are
     * skipped rather than failing.
     */
    var dialogManager: DialogManager? = null
        private set
    var verifyAccountHandler: VerifyAccountDialogHandler? = null
        private set
    var registrationHandler: RegistrationDialogHandler? = null
        private set
    var depositHandler: DepositDialogHandler? = null
        private set
    var quizHandler: QuizDialogHandler? = null
        private set
    var complianceHandler: ComplianceDialogHandler? = null
        private set
    var bonusHandler: BonusDialogHandler? = null
        private set
    var multipleQuizHandler: MultipleQuizDialogHandler? = null
        private set
    var stateTHandler: StateTDialogHandler? = null
        private set
    var rateUsHandler: RateUsDialogHandler? = null
        private set
    /**
     * Assigned once in init; its methods read dialogManager at click time, so after a release
     * their forwarding does nothing.
     */
    val dialogClickListener: DialogClickListener

    private fun createDialogHandlers() {
        verifyAccountHandler = VerifyAccountDialogHandler(context)
        registrationHandler = RegistrationDialogHandler(context)
        depositHandler = DepositDialogHandler(context)
        quizHandler = QuizDialogHandler(context)
        complianceHandler = ComplianceDialogHandler(context)
        bonusHandler = BonusDialogHandler(context)
        multipleQuizHandler = MultipleQuizDialogHandler(context)
        rateUsHandler = RateUsDialogHandler(context)
        // Only the StateT handler gets the UI event listener in addition to the context.
        stateTHandler = StateTDialogHandler(context, uiEventListener)
        // Relies on initDialogManager having run first in init; with a null manager every
        // registration below would be silently skipped.
        dialogManager?.registerDialogHandler(verifyAccountHandler)
        dialogManager?.registerDialogHandler(registrationHandler)
        dialogManager?.registerDialogHandler(depositHandler)
        dialogManager?.registerDialogHandler(quizHandler)
        dialogManager?.registerDialogHandler(complianceHandler)
        dialogManager?.registerDialogHandler(bonusHandler)
        dialogManager?.registerDialogHandler(multipleQuizHandler)
        dialogManager?.registerDialogHandler(rateUsHandler)
        dialogManager?.registerDialogHandler(stateTHandler)

    }

    private fun initDialogManager() {
        // Casts the context to Activity to reach the Application that the shared manager is keyed
        // on, so a non-Activity context throws ClassCastException here.
        dialogManager = DialogManager.instance((context as Activity).application)
        dialogManager?.setUiEventListener(uiEventListener)
    }

    fun releaseDialogManager() {
        // Cleans up the shared manager before dropping this controller's reference to it.
        dialogManager?.cleanup()
        dialogManager = null
    }

    /**
     * Order matters: the manager must exist before createDialogHandlers registers anything with
     * it.
     */
    init {
        initDialogManager()
        createDialogHandlers()
        dialogClickListener = object : DialogClickListener {
            override fun onNegativeButtonClicked(dialog: DialogInterface, type: DialogType) {
                // Negative clicks close the dialog here before the manager sees them; positive
                // clicks leave any dismissal to the manager.
                dialog.dismiss()
                dialogManager?.onNegativeButtonClicked(dialog, type)
            }

            override fun onPositiveButtonClicked(dialog: DialogInterface, type: DialogType) {
                dialogManager?.onPositiveButtonClicked(dialog, type)
            }
        }
    }

    override fun eliminateActiveDialog(): Boolean {
        // Returns true only when a dialog was showing and has been dismissed; a null or hidden
        // dialog gives false.
        if (haveActiveDialog()) {
            currentDialog?.dismiss()
            return true
        }
        return false
    }

    /**
     * Closes this controller's dialog and the one the manager shows, as the screen goes away.
     */
    fun dismissAll() {
        eliminateActiveDialog()
        dialogManager?.dismissActiveDialog()
    }

    override fun getManager(): DialogManager? {
        return dialogManager
    }

    /**
     * Fixed priority of 0 for this controller's own dialog.
     */
    override fun getPriority(): Int {
        return 0
    }

    override fun haveActiveDialog(): Boolean {
        // A dialog that is set but not showing counts as inactive.
        return currentDialog != null && currentDialog!!.isShowing
    }

    override fun onRegistered(dialogManager: DialogManager) {

    }
}
