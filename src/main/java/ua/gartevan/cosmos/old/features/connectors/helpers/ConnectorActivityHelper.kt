/*
 * Adapts the shared smartphone activity helper to the connector activity, mostly by returning the
 * activity itself for login and auth callbacks and forwarding menu and root navigation to it. The
 * main path is handleAuthResult. On failure it shows the error and returns to the login screen. On
 * success it records the trading account code for the events hub and resets several data holders.
 * It then handles a post-switch event or deep link, either after a flip animation or at once. Exit
 * goes through confirmExit, whose positive button runs mExitRunnable, and onExit logs out unless
 * the user chose to stay logged in.
 */
package ua.gartevan.cosmos.old.features.connectors.helpers

import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.client.application.auth.AuthListener
import com.fenvetro.dxmarket.client.application.auth.AutoLoginPerformer
import com.fenvetro.dxmarket.client.conf.data.DataHolder
import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmarket.client.ui.generic.activity.base.SmartphoneActivityHelper
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder
import com.fenvetro.dxmarket.client.ui.quote.details.QuoteDetailsFragment
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmarket.client.util.TextUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.dataholders.SwitchAccountDataHolder
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingDataHolder
import com.fenvetro.dxmobile.cosmos.ui.quote.CosmosQuoteDetailsFragment
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub
import com.fenvetro.mobtr.model.LiveObject

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.resources.DrawableIds
import app.resources.StringResourceIds

import ua.gartevan.cosmos.utils.DataHolderProvider

open class ConnectorActivityHelper : SmartphoneActivityHelper<UIConnectorActivity> {

    constructor(ca: UIConnectorActivity) : super(ca) {}

    override fun onExit() {
        // The state listener is always removed; logout happens only when keep-logged-in is off.
        app.getState().removeStateListener(mActivity)
        val loginInfo = app.getLoginInfo()
        if (!loginInfo.isKeepLoggedIn()) {
            mActivity.logout()
        }
    }

    override fun confirmExit() {
        // The dialog is built here but shown through the fullscreen chart data holder's
        // showAndRegisterAsBlocker rather than show(), with null as the second argument.
        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(mActivity)
            .setTitle(StringResourceIds.confirm)
            .setMessage(StringResourceIds.confirm_exit)
            .setPositiveButton(StringResourceIds.yes,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // The dialog is dismissed before mExitRunnable runs, so it is already
                        // closing when exit work starts.
                        dialog.dismiss()
                        mExitRunnable.run()
                    }
                })
            .setNegativeButton(StringResourceIds.no, DismissListener.DISMISS_LISTENER)
        val alertDialog: AlertDialog = builder.create()
        DataHolderProvider.factory.getFullscreenChartDataHolder(app).showAndRegisterAsBlocker(alertDialog, null)
    }

    override fun getApp(): CosmosApplication {
        // Throws ClassCastException if the application is not a CosmosApplication.
        return super.getApp() as CosmosApplication
    }

    override fun newQuoteDetailsFragment(): QuoteDetailsFragment {
        return CosmosQuoteDetailsFragment()
    }

    override fun getAutoLoginPerformer(): AutoLoginPerformer {
        // The activity itself implements AutoLoginPerformer, so the helper hands it back
        // unchanged.
        return mActivity
    }

    override fun getAuthListener(): AuthListener {
        return mActivity
    }

    public override fun handleAuthResult(authResult: AuthResultTO?) {
        // A null result counts as a failure and shows a null message. Execution then continues
        // into the cleanup steps below; the account steps, the flip animation and deep-link
        // handling require success.
        if (authResult == null || !authResult.isSuccessful()) {
            val messageDisplayer: MessageDisplayer = app.getVendorFactory().newDefaultMessageDisplayer(mActivity)
            // The safe calls make the message null when authResult or its data is null.
            messageDisplayer.showMessage(authResult?.getData()?.getError())
            mActivity.dismissProgress()        //hide progress bar
            mActivity.openLoginScreen()        //go to login screen
        }
        val account = app.getAccount()
        // A failed login has no account id to store or track.
        val succeeded = authResult != null && authResult.isSuccessful()
        // Example: on success with an empty account code, tracking waits for the listener below;
        // with a non-empty code the else branch sets the TP id at once.
        if (succeeded && TextUtils.isEmpty(account.getAccountCode())) {
            // Account code is not known yet: store it once the account data arrives
            AccountLO.getInstance(app.getRegistry()).addLiveObjectListener(object : SimpleLiveObjectListener() {
                // Runs on the first account data change and stores whatever account code is
                // present at that moment.
                override fun dataChanged(liveObject: LiveObject) {
                    val sharedPreferences =
                        app.getDefaultSharedPreferences()
                    sharedPreferences.edit().putString(
                        "last_login_trading_account_id",
                        app.getAccount().getAccountCode()
                    ).apply()
                    CosmosEventsHub.getInstance().setTpId(app.getAccount().getAccountCode())
                    // The listener unregisters itself, so the preference and TP id are written
                    // only once per login.
                    AccountLO.getInstance(app.getRegistry()).removeLiveObjectListener(this)
                }
            })
        } else if (succeeded) {
            CosmosEventsHub.getInstance().setTpId(app.getAccount().getAccountCode())
        }
        // These three resets run on both success and failure.
        DataHolderProvider.factory.getPropertiesDataHolder(app).initProperties()
        app.getSharedDataHolder<SwitchAccountDataHolder>(SwitchAccountDataHolder::class.java).clear()
        DataHolderProvider.factory.getCosmosBannerDataHolder(app).setPendingBonusResponse(null)
        // If the activity has a progress view, the follow-up waits until the flip animation ends;
        // otherwise the deep link bundle is checked straight away.
        if (mActivity.progress != null && authResult != null && authResult.isSuccessful()) {
            val switchAccountAnimationEndRunnable = Runnable {
                val loginInfo = app.getLoginInfo()
                // The stored trading account id is cleared to an empty string only after the
                // animation ends.
                loginInfo.setTradingAccountId("")
                val switchAccountEvent: UIEvent? = app.getPostSwitchAccountEvent()
                // A pending post-switch event takes priority over deep links, and in that case
                // bundleBackup is left as it is.
                if (switchAccountEvent == null) {
                    mActivity.deepLinksController
                        .checkDeepLinkBundle(mActivity.bundleBackup)
                    // Resetting the backup means a later check sees an empty bundle rather than
                    // the same deep link again.
                    mActivity.bundleBackup = Bundle.EMPTY
                } else {
                    mActivity.onEvent(switchAccountEvent)
                }
            }
            mActivity.playFlipAnimation(switchAccountAnimationEndRunnable)
        } else if (authResult != null && authResult.isSuccessful()) {
            mActivity.deepLinksController.checkDeepLinkBundle(mActivity.bundleBackup)
            mActivity.bundleBackup = Bundle.EMPTY
        }
    }

    override fun onTradeCompleted() {
        mActivity.showRoot()
    }

    override fun onSearchRequested(): Boolean {
        // The search key opens the sliding menu instead of search, and returning true reports it
        // as handled.
        mActivity.getSlidingMenu().showMenu(true)
        return true
    }

    override fun isHideAppWideButton(): Boolean {
        return true
    }

    override fun isContextHolder(cl: Class<out DataHolder>): Boolean {
        // Only MyTradingDataHolder counts as a context holder; the order editor and chart holders
        // return false, the same as any other class.
        if (cl == OrderEditorDataHolder::class.java || cl == ChartDataHolder::class.java
        ) {
            return false
        } else if (cl == MyTradingDataHolder::class.java) {
            return true
        }
        return false
    }

    /**
     * Intentionally does nothing for this activity.
     */
    override fun onAppWideButtonPressed() {}
    protected override fun getWideAppIcon(): Int {
        return DrawableIds.ic_menu_right
    }

    override fun getAppWideMenuItemName(): Int {
        return StringResourceIds.app_name
    }

    /**
     * A stateless listener that only dismisses the dialog, so the single shared instance can serve
     * as the negative button of every dialog.
     */
    internal class DismissListener private constructor() :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        companion object {
            val DISMISS_LISTENER: DialogInterface.OnClickListener = DismissListener()
        }
    }
}
