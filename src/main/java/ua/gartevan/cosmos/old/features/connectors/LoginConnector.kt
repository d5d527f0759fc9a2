/*
 * Handles authentication results and trade completion for the features activity. A missing or
 * failed result shows its error, dismisses progress and reopens the login screen. On success, the
 * trading account id is stored and sent to the events hub, waiting for the account to load if its
 * code is still empty. Pending navigation then runs. When progress is showing, a
 * post-switch-account event takes precedence over the saved deep-link bundle after the flip
 * animation; otherwise the bundle is checked at once.
 */
package ua.gartevan.cosmos.old.features.connectors

import android.os.Bundle
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmarket.client.util.TextUtils
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub
import com.fenvetro.mobtr.model.LiveObject
import ua.gartevan.cosmos.old.features.connectors.helpers.ConnectorActivityHelper
import ua.gartevan.cosmos.utils.KeyboardUtils

class LoginConnector(activity: CosmosDefaultFeaturesActivity) : ConnectorActivityHelper(activity) {

    override fun handleAuthResult(to: AuthResultTO?) {
        // A failure returns here, so the account-id steps below run only after success; the later
        // branches check success again.
        if (to == null || !to.isSuccessful) {
            app.vendorFactory.newDefaultMessageDisplayer(mActivity).showMessage(to?.data?.error)
            mActivity.dismissProgress()
            mActivity.openLoginScreen()
            return
        }

        val account = app.account

        /*
         * Remember the last logged in trading account id once the account is loaded.
         * */
        if (TextUtils.isEmpty(account.accountCode)) {
            // The listener acts on the next account change, writing the code to preferences and
            // the hub. It then removes itself so later updates do not rewrite it.
            AccountLO.getInstance(app.registry)
                .addLiveObjectListener(object : SimpleLiveObjectListener() {
                    override fun dataChanged(liveObject: LiveObject) {
                        app.defaultSharedPreferences
                            .edit()
                            .putString(
                                "last_login_trading_account_id", app.account.accountCode
                            )
                            .apply()
                        // The hub receives the code read after the account has loaded, not the
                        // empty code seen at login time.
                        CosmosEventsHub.getInstance().setTpId(app.account.accountCode)
                        AccountLO.getInstance(app.registry)
                            .removeLiveObjectListener(this)
                    }
                })
        } else {
            CosmosEventsHub.getInstance().setTpId(app.account.accountCode)
        }

        if (mActivity.progress != null && to != null && to.isSuccessful) {
            val afterAnimation = Runnable {
                val loginInfo = app.loginInfo
                loginInfo.tradingAccountId = ""
                val postSwitchAccountEvent: UIEvent? = app.postSwitchAccountEvent
                if (postSwitchAccountEvent == null) {
                    mActivity.deepLinksController.checkDeepLinkBundle(mActivity.bundleBackup)
                    // Replacing the backup with an empty bundle means a later login result passes
                    // no stale deep link to the controller.
                    mActivity.bundleBackup = Bundle.EMPTY
                } else {
                    mActivity.onEvent(postSwitchAccountEvent)
                }
            }
            mActivity.playFlipAnimation(afterAnimation)
        } else if (to != null && to.isSuccessful) {
            mActivity.deepLinksController.checkDeepLinkBundle(mActivity.bundleBackup)
            mActivity.bundleBackup = Bundle.EMPTY
        }
    }

    override fun onTradeCompleted() {
        KeyboardUtils.hideKeyboard(mActivity)
        mActivity.onBackPressed()
    }
}
