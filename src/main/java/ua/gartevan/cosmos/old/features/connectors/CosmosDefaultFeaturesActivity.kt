/*
 * Hosts one feature screen picked from the launching intent's extras, using a my-trading stack
 * manager whose default fragment comes from matching the "default_fragment_key" string against
 * ConnectorTarget names. onCreate installs that stack manager before calling super. It then
 * registers for back-stack changes, wires a chart requester into the shared multi-quote object
 * and, when social sign-in is enabled, sets up the social auth controller; onDestroy undoes the
 * listener, the chart params and the analytics activity. On back, the activity finishes with
 * RESULT_UPDATE_STATES once the default fragment is current; otherwise the fragment, the helper or
 * the stack manager handles it. UI events go first to the private Process connector, which turns
 * close-fragment events into back presses and quiz-popup events into a finished result.
 */
package ua.gartevan.cosmos.old.features.connectors

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager

import com.fenvetro.dxmarket.api.authentication.AuthActionTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder
import com.fenvetro.dxmarket.client.ui.web.DefaultWebFragment
import com.fenvetro.dxmobile.cosmos.CosmosLoginActivity
import com.fenvetro.dxmobile.cosmos.alerts.AlertEditorFragment
import com.fenvetro.dxmobile.cosmos.alerts.InstrumentAlertsFragment
import com.fenvetro.dxmobile.cosmos.common.auth.controller.SocialAuthController
import com.fenvetro.dxmobile.cosmos.common.docs.UploadDocumentFragment
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalChooseMethodFragment
import com.fenvetro.dxmobile.cosmos.order.editor.CosmosCommonOrderDataViewHolder
import com.fenvetro.dxmobile.cosmos.platform.settings.ui.TimeZoneFragment
import com.fenvetro.dxmobile.cosmos.position.history.PositionHistoryFragment
import com.fenvetro.dxmobile.cosmos.ui.chat.LiveChatFragment
import com.fenvetro.dxmobile.cosmos.ui.creditcards.CosmosCreditCardVerificationFragment
import com.fenvetro.dxmobile.cosmos.ui.deposit.FirstDepositCySecViewHolder
import com.fenvetro.dxmobile.cosmos.ui.deposit.amounts.DepositAmountsViewHolder
import com.fenvetro.dxmobile.cosmos.ui.deposit.solidpayments.DepositAmountViewHolder
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosDepositAmountFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosDepositAmountsFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFirstDepositCySecFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFirstDepositFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFullSignUpFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosOrdersFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosPendingBonusFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosSmsVerificationFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosSpecialOffersFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.DepositWebFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.MyTradingFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.MenuFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.ChangePasswordFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.CustomerInformationFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.LeverageSettingsFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.NotificationSettingsFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.SpreadRebateFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.AccountClassificationFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.ElectiveProfessionalDescFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.ElectiveProfessionalLastPageFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountsMainFragment
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.MultipleQuizzesPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.TradingIsClosePopupDataHolder
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireFragment
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireViewController
import com.fenvetro.dxmobile.cosmos.ui.quote.CosmosQuoteDetailsFragment
import com.fenvetro.dxmobile.cosmos.ui.showcase.signup.ShowcaseSignUpViewPagerHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpCongratulationsBaseViewHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpCongratulationsFragment
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpLeverageDonePageViewHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpLeverageFragment
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpLeverageViewController
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpRiskCautionAcceptFragment
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpRiskCautionAcceptViewHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpSMSVerificationFragment
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpSMSVerificationPageViewHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpSMSVerificationViewController
import com.fenvetro.dxmobile.cosmos.ui.sms.CosmosSmsVerificationViewController
import com.fenvetro.dxmobile.cosmos.util.CosmosActions
import com.fenvetro.dxmobile.cosmos.withdrawal.MakeWithdrawalFragment
import com.fenvetro.dxmobile.cosmos.withdrawal.ManageWithdrawalFragment
import com.fenvetro.dxmobile.cosmos.withdrawal.WithdrawalHistoryFragment
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalAvailableViewHolder
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu

import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringResourceIds
import app.resources.ViewIds

import ua.gartevan.cosmos.old.features.connectors.helpers.ConnectorActivityHelper
import ua.gartevan.cosmos.old.features.connectors.helpers.MyTradingStackManager
import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivity
import ua.gartevan.cosmos.utils.BottomNavPreferences
import ua.gartevan.cosmos.utils.DataHolderProvider
import ua.gartevan.cosmos.utils.KeyboardUtils

class CosmosDefaultFeaturesActivity : UIConnectorActivity(),
    FragmentManager.OnBackStackChangedListener {
    /**
     * Holds the fragment that was current when closeSingleScreen ran while already on the root; a
     * later close that lands back on this same fragment triggers a back press.
     */
    private var rootFragment: GenericFragment? = null
    /**
     * Initialized only when social sign-in is enabled, and logout checks the same condition before
     * using it; reading it in any other case throws UninitializedPropertyAccessException.
     */
    private lateinit var socialAuthController: SocialAuthController
    /**
     * Created with this activity at construction, so it is ready before any event reaches onEvent,
     * where it is asked first.
     */
    private val eventProcessor = Process(this)

    override fun getSlidingMenu(): SlidingMenu {
        TODO("not implemented")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The stack manager is installed before super.onCreate runs, so it is already in place
        // during the base class setup.
        setCosmosStackManager(
            object : MyTradingStackManager(this@CosmosDefaultFeaturesActivity) {
                // Builds the fragment from the intent extras, stores it as the default instance
                // and returns that stored instance; onBackPressed compares the current fragment
                // with it to decide when to finish the activity.
                override fun newDefaultFragment(): GenericFragment {
                    setDefaultFragmentInstance(
                        buildFragment(
                            this@CosmosDefaultFeaturesActivity.intent.extras
                        )
                    )
                    return getDefaultFragmentInstance() as GenericFragment
                }
            })
        super.onCreate(savedInstanceState)
        // All safe calls, so nothing happens when the vendor factory or analytics builder is
        // absent; onDestroy passes null to the same setter.
        app.vendorFactory?.analyticsManager?.firebaseAnalyticsBuilder?.setActivity(this)
        // Removed again in onDestroy; each back-stack change re-runs setupActionBar through
        // onBackStackChanged.
        supportFragmentManager.addOnBackStackChangedListener(this)
        // The toolbar must exist in the sidenav_main layout returned by getActivityLayoutId.
        val toolbar: Toolbar =  findViewById(ViewIds.my_toolbar)
        setSupportActionBar(toolbar);
        setupActionBar()
        // Runs after setupActionBar, so the logo stays hidden after the base setup.
        getActionBarHelper().setDisplayUseLogoEnabled(false)
        // A fresh params object takes the chart data id from the shared ChartDataHolder; the
        // requester built over multiQuoteLO and these params is stored in the holder, and the
        // params are added to multiQuoteLO. onDestroy removes them by that same chart data id.
        val symbolDetailsParamsTO = SymbolDetailsParamsTO()
        val chartDataHolder: ChartDataHolder = DataHolderProvider.getChartDataHolder(app)
        symbolDetailsParamsTO.setId(chartDataHolder.chartDataId)
        val chartRequester =
            UIConnectorActivity.MultiQuoteChartRequester(multiQuoteLO, symbolDetailsParamsTO)
        chartDataHolder.params.setChartRequester(chartRequester)
        multiQuoteLO.addParams(symbolDetailsParamsTO)
        initCosmosEventListener()
        // Paired with stopSendingRequests in onDestroy on the same demo-info popup holder.
        DataHolderProvider.getDemoInfoPopupDataHolder(app).ensureShowPopupFlagsIsSync()
        // The controller is created only in this branch, which keeps the lateinit field unset when
        // social sign-in is off.
        if (SocialAuthController.isSocialSignInEnabled(this)) {
            socialAuthController = SocialAuthController(this, app)
            socialAuthController.initSmartLockSignOutApiClient()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DataHolderProvider.getDemoInfoPopupDataHolder(app).stopSendingRequests()
        // Resetting the flag means the next reader of this holder sees the trading-closed dialog
        // as not yet shown.
        getDataHolder(TradingIsClosePopupDataHolder::class.java).isDialogWasShown = false
        supportFragmentManager.removeOnBackStackChangedListener(this)
        // Removes the chart params added in onCreate, looked up by the holder's chart data id.
        MultiQuoteDetailsLO.getInstance(app.registry)
            .removeParams(getDataHolder(ChartDataHolder::class.java).chartDataId)
        val vendorFactory = app.vendorFactory
        if (vendorFactory != null) {
            vendorFactory.analyticsManager?.firebaseAnalyticsBuilder?.setActivity(null)
        }
    }

    override fun updateOrientation() {}

    override fun getActivityLayoutId(): Int = LayoutIds.sidenav_main

    /**
     * Progress for auth actions is not shown on this screen; both progress callbacks and closeMenu
     * are left empty.
     */
    override fun showProgress(actionTO: AuthActionTO?) {
    }

    override fun hideProgress(actionTO: AuthActionTO?) {
    }

    override fun closeMenu() {}

    /**
     * On the root, nothing is popped; the current fragment is only remembered. Otherwise super
     * pops one screen, and if that lands on the remembered root, onBackPressed runs. Example: a
     * close on the root stores it, a screen is pushed, and closing that screen returns to the
     * stored root, which triggers a back press. That press finishes the activity if the root is
     * the default fragment.
     */
    override fun closeSingleScreen() {
        if (stackManager?.isRootFragment == true) {
            rootFragment = stackManager?.currentFragment()
        } else {
            super.closeSingleScreen()
            if (stackManager?.isRootFragment == true && stackManager?.currentFragment() == rootFragment) {
                onBackPressed()
            }
        }
    }

    /**
     * The key is read only from a non-null bundle, so a null bundle or a missing or unknown key
     * falls through to MyTradingFragment. Extras must carry ConnectorTarget constant names
     * exactly. Most branches return a new fragment at once; only DEPOSIT, DEPOSIT_AMOUNT and
     * OPEN_IN_BROWSER configure the local fragment and reach the final return.
     */
    private fun buildFragment(value: Bundle?): GenericFragment {
        var fragment: GenericFragment? = null
        var name: String? = null
        if (value != null) {
            name = value.getString("default_fragment_key")
        }
        // Checked before the main chain; fragments routed through activityHelper.listenTo need a
        // non-null helper and result, or the !! throws NullPointerException.
        if (name == ConnectorTarget.MY_ACCOUNT.name) {
            return activityHelper?.listenTo(MenuFragment())!!
        }
        if (name == ConnectorTarget.DEPOSIT.name) {
            fragment = DepositWebFragment()
            // The bundle cannot be null here because name is only set from a non-null bundle; the
            // URL itself is passed on as read, null if the extra is absent.
            val depositUrl = value!!.getString("deposit_url")
            fragment.setArguments(
                DefaultWebFragment.prepareArguments(
                    StringResourceIds.deposit_funds,
                    depositUrl
                )
            )
        } else if (name == ConnectorTarget.DEPOSIT_AMOUNT.name) {
            // Gets the deposit funds title and the amount string carried under "deposit_amount".
            fragment = CosmosDepositAmountFragment()
            fragment.setActionBarTitleId(StringResourceIds.deposit_funds)
            fragment.setAmount(value!!.getString("deposit_amount"))
        } else if (name == ConnectorTarget.DEPOSIT_AMOUNTS.name) {
            return CosmosDepositAmountsFragment()
        } else if (name == ConnectorTarget.FIRST_DEPOSIT.name) {
            return CosmosFirstDepositFragment()
        } else if (name == ConnectorTarget.FIRST_DEPOSIT_CYSEC.name) {
            return CosmosFirstDepositCySecFragment()
        } else if (name == ConnectorTarget.UPLOAD_DOCUMENT.name) {
            return activityHelper?.listenTo(UploadDocumentFragment())!!
        } else if (name == ConnectorTarget.CREDIT_CARD_VERIFICATION.name) {
            return activityHelper?.listenTo(CosmosCreditCardVerificationFragment())!!
        } else if (name == ConnectorTarget.INSTRUMENT_DETAILS.name) {
            return CosmosQuoteDetailsFragment()
        } else if (name == ConnectorTarget.ORDER_EDITOR.name) {
            return app.vendorFactory.newOrderEditor()
        } else if (name == ConnectorTarget.PENDING_BONUS.name) {
            return CosmosPendingBonusFragment()
        } else if (name == ConnectorTarget.WITHDRAWAL.name) {
            return MakeWithdrawalFragment()
        } else if (name == ConnectorTarget.MANAGE_WITHDRAWAL.name) {
            return ManageWithdrawalFragment()
        } else if (name == ConnectorTarget.WITHDRAWAL_HISTORY.name) {
            return WithdrawalHistoryFragment()
        } else if (name == ConnectorTarget.POSITION_HISTORY.name) {
            return PositionHistoryFragment()
        } else if (name == ConnectorTarget.ORDERS.name) {
            return CosmosOrdersFragment()
        } else if (name == ConnectorTarget.LEVERAGE.name) {
            return LeverageSettingsFragment()
        } else if (name == ConnectorTarget.SPREAD_REBATE.name) {
            return SpreadRebateFragment()
        } else if (name == ConnectorTarget.SIGN_UP_RISK_CAUTION_ACCEPT.name) {
            return SignUpRiskCautionAcceptFragment()
        } else if (name == ConnectorTarget.SIGN_UP_CONGRATULATIONS.name) {
            return SignUpCongratulationsFragment()
        } else if (name == ConnectorTarget.SIGN_UP_LEVERAGE.name) {
            return SignUpLeverageFragment()
        } else if (name == ConnectorTarget.SIGN_UP_SMS_VERIFICATION.name) {
            return SignUpSMSVerificationFragment()
        } else if (name == ConnectorTarget.SMS_VERIFICATION.name) {
            return activityHelper?.listenTo(CosmosSmsVerificationFragment())!!
        } else if (name == ConnectorTarget.FULL_REGISTRATION.name) {
            return CosmosFullSignUpFragment()
        } else if (name == ConnectorTarget.QUESTIONNAIRE.name) {
            return QuestionnaireFragment()
        } else if (name == ConnectorTarget.ELECTIVE_PROFESSIONAL_DESC.name) {
            return ElectiveProfessionalDescFragment()
        } else if (name == ConnectorTarget.OPEN_IN_BROWSER.name) {
            fragment = DefaultWebFragment()
            // Same web fragment setup as DEPOSIT, but with the empty-string title resource and the
            // URL under "browser_url".
            val url = value!!.getString("browser_url")
            fragment.setArguments(
                DefaultWebFragment.prepareArguments(
                    StringResourceIds.empty_string,
                    url
                )
            )
        } else if (name == ConnectorTarget.INSTRUMENT_PRICE_ALERT_EDITOR.name) {
            return AlertEditorFragment()
        } else if (name == ConnectorTarget.INSTRUMENT_ALERTS.name) {
            return InstrumentAlertsFragment()
        } else if (name == ConnectorTarget.CUSTOMER_INFORMATION.name) {
            return CustomerInformationFragment()
        } else if (name == ConnectorTarget.ACCOUNT_CLASSIFICATION.name) {
            return AccountClassificationFragment()
        } else if (name == ConnectorTarget.CHANGE_PASSWORD.name) {
            return ChangePasswordFragment()
        } else if (name == ConnectorTarget.NOTIFICATION_SETTINGS.name) {
            return NotificationSettingsFragment()
        } else if (name == ConnectorTarget.TIME_ZONE.name) {
            return TimeZoneFragment()
        } else if (name == ConnectorTarget.LIVE_CHAT.name) {
            return LiveChatFragment()
        } else if (name == ConnectorTarget.MANAGE_ACCOUNTS.name) {
            return ManageAccountsMainFragment()
        } else {
            // Fallback for any name not matched above, including a null name.
            return MyTradingFragment()
        }
        // Reached only from the three branches that assign fragment without returning.
        return fragment
    }

    /**
     * Used by onBackPressed to report RESULT_UPDATE_STATES to the caller.
     */
    private fun finishWithCode(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    /**
     * Used by Process to return the quiz popup data with RESULT_MULTIPLE_QUIZ_POPUP.
     */
    private fun finishWithResultData(resultCode: Int, data: Intent) {
        setResult(resultCode, data)
        finish()
    }

    override fun logout() {
        // Same check as in onCreate, so the controller is initialized whenever this branch runs.
        if (SocialAuthController.isSocialSignInEnabled(this)) {
            socialAuthController.disableAutoSignIn()
        }
        // Prefers the helper's transport auth manager and falls back to the vendor factory's; the
        // logout action is skipped if the factory cannot create one.
        val authManager = activityHelper?.transportManager?.authManager ?: app.vendorFactory?.authManager
        val action: AbstractAtomicRequestPerformer? = app.vendorFactory?.newLogoutAction(null, authManager)
        action?.execute()
        // After the logout action, shared holders are reset, a user-info state machine update is
        // requested, the saved bottom navigation is cleared and all app event listeners are
        // dropped.
        DataHolderProvider.getCosmosBannerDataHolder(app).resetCancelled()
        DataHolderProvider.getDocumentsDataHolder(app).setDocumentId("")
        DataHolderProvider.getDepositBonusDataHolder(app).clear()
        DataHolderProvider.getPropertiesDataHolder(app).clear()
        UserInfoLO.getInstance(app.registry).requestStateMachineUpdate()
        DataHolderProvider.getDepositAmountsDataHolder(app).clearTradingAccountId()
        BottomNavPreferences.clearSavedNavigation(this)
        app.clearEventListeners()
    }

    protected override fun newActivityHelper(): ConnectorActivityHelper {
        return ConnectorActivityHelper(this)
    }

    override fun onBackPressed() {
        // The default fragment is checked first, so back on it finishes the activity and the
        // fragment's own back handling does not run.
        if (stackManager?.currentFragment() == (stackManager as? MyTradingStackManager)?.getDefaultFragmentInstance()) {
            finishWithCode(CosmosActions.RESULT_UPDATE_STATES)
            return
        }
        // The order matters: the fragment may consume back, then it gets onBeforeFragmentClose,
        // then the helper may consume it, and only then is one screen closed.
        // onBeforeFragmentClose runs even when the helper then consumes the press.
        if (stackManager?.currentFragment()?.handleBackBtnPressed() == true) return
        stackManager?.currentFragment()?.onBeforeFragmentClose()
        if (activityHelper?.dispatchBackPressed() == true) return
        closeSingleScreen()
    }

    override fun onBackStackChanged() {
        // Re-applying the setup restores the back arrow set in setupActionBar after each stack
        // change.
        setupActionBar()
    }

    override fun openLoginScreen() {
        val intent = Intent(this, CosmosLoginActivity::class.java)
        startActivity(intent)
        // finishAffinity also finishes the activities below this one with the same affinity, so
        // the login screen is left as the task's screen.
        finishAffinity()
    }

    override fun setupActionBar() {
        super.setupActionBar()
        // The back-arrow icon is applied after the base setup on every call, including each
        // back-stack change.
        getSupportActionBar()?.setHomeAsUpIndicator(DrawableIds.abc_ic_ab_back_material)
    }

    override fun onEvent(event: UIEvent): Boolean {
        // Short-circuit: super.onEvent runs only when the processor reports the event as not
        // handled.
        return event.processBy(eventProcessor) || super.onEvent(event)
    }

    /**
     * Event connector bound to this activity, so it can reach the private finish helpers and back
     * handling.
     */
    private class Process(override val activity: CosmosDefaultFeaturesActivity) : UiEventConnector(activity) {
        override fun process(e: CloseFragmentEvent?): Boolean {
            // Events from these sources return false, which lets onEvent pass them to
            // super.onEvent. Any other source, a null source or a null event hides the keyboard
            // and runs a back press, consuming the event. Example: a close from LiveChatFragment
            // hides the keyboard and calls onBackPressed.
            when (e?.source) {
                is QuestionnaireViewController -> return false
                is ElectiveProfessionalLastPageFragment -> return false
                is CosmosFirstDepositFragment -> return false
                is CosmosCommonOrderDataViewHolder -> return false
                is FirstDepositCySecViewHolder -> return false
                is DepositAmountsViewHolder -> return false
                is DepositAmountViewHolder -> return false
                is SignUpCongratulationsBaseViewHolder -> return false
                is SignUpLeverageDonePageViewHolder -> return false
                is SignUpLeverageViewController -> return false
                is SignUpRiskCautionAcceptViewHolder -> return false
                is SignUpSMSVerificationPageViewHolder -> return false
                is SignUpSMSVerificationViewController -> return false
                is CosmosSmsVerificationViewController -> return false
                is WithdrawalAvailableViewHolder -> return false
                is WithdrawalChooseMethodFragment -> return false
                is CosmosSpecialOffersFragment -> return false
                is DepositWebFragment -> return false
                is ShowcaseSignUpViewPagerHolder -> return false
            }
            KeyboardUtils.hideKeyboard(activity)
            activity.onBackPressed()
            return true
        }

        override fun process(e: MultipleQuizzesPopupEvent?): Boolean {
            // Packs the score level ordinal and the eligibility flag into a result intent, null
            // when the event is null, and finishes the activity with that data.
            val data = Intent()
            data.putExtra(
                MultipleQuizzesPopupEvent.SCORE_LEVEL,
                e?.scoreLevel?.ordinal()
            )
            data.putExtra(
                MultipleQuizzesPopupEvent.MULTIPLE_QUIZZES_ELIGIBLE,
                e?.isMultipleQuizzesEligible
            )
            activity.finishWithResultData(
                CosmosActions.RESULT_MULTIPLE_QUIZ_POPUP,
                data
            )
            return true
        }
    }
}
