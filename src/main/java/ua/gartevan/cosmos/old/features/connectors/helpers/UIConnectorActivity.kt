package ua.gartevan.cosmos.old.features.connectors.helpers

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.fenvetro.dxmarket.api.authentication.AuthActionTO
import com.fenvetro.dxmarket.api.authentication.AuthActionVisitorAdapter
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.api.authentication.CredentialsTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.client.application.ApplicationStateListener
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult
import com.fenvetro.dxmarket.client.application.auth.AuthListener
import com.fenvetro.dxmarket.client.application.auth.AuthManager
import com.fenvetro.dxmarket.client.application.auth.AutoLoginPerformer
import com.fenvetro.dxmarket.client.conf.data.DataHolder
import com.fenvetro.dxmarket.client.model.chart.data.ChartRequester
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO
import com.fenvetro.dxmarket.client.ui.auth.DefaultAutoLoginPerformer
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity
import com.fenvetro.dxmarket.client.ui.generic.activity.base.BaseActionBarActivity
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmarket.client.ui.generic.navigation.FragmentedNavigationItem
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem
import com.fenvetro.dxmarket.client.ui.generic.navigation.visitor.NavigationItemVisitor
import com.fenvetro.dxmarket.client.ui.quote.details.QuoteDetailsFragment
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.CosmosEventListenerBase
import com.fenvetro.dxmobile.cosmos.CosmosLoginActivity
import com.fenvetro.dxmobile.cosmos.StateMachineIntermediateActivity
import com.fenvetro.dxmobile.cosmos.common.docs.UploadDocumentFragment
import com.fenvetro.dxmobile.cosmos.dialogs.EventsDialogHandler
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.OpenAccountScreenEvent
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedDataHolder
import com.fenvetro.dxmobile.cosmos.platform.settings.actions.GetPlatformSettingsAction
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.cosmos.rest.commentary.actions.GetCommentaryListAction
import com.fenvetro.dxmobile.cosmos.rest.commentary.actions.GetNewsListAction
import com.fenvetro.dxmobile.cosmos.ui.campaigns.InternalCampaignsResolver
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.InternalCampaignsResolverV2
import com.fenvetro.dxmobile.cosmos.ui.creditcards.CosmosCreditCardVerificationFragment
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressDialog
import com.fenvetro.dxmobile.cosmos.ui.deposit.CosmosDepositUrlAction
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFullSignUpFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosSpecialOffersFragment
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.dxmobile.cosmos.ui.fragment.MyTradingFragment
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CategoryNavigationItem
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.ExpandableNavigationItem
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.StateMachineNavigationItem
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.visitor.DefaultCosmosNavVisitor
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.ElectiveProfessionalDescFragment
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionContext
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionPerformer
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingUtils
import com.fenvetro.dxmarket.client.ui.order.editor.OpenPositionSource
import com.fenvetro.dxmobile.cosmos.util.CosmosActions
import com.fenvetro.dxmobile.cosmos.util.SwitchServerDataHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.MakeWithdrawalFragment
import com.fenvetro.dxmobile.cosmos.withdrawal.ManageWithdrawalFragment
import com.fenvetro.dxmobile.cosmos.withdrawal.WithdrawalHistoryFragment
import com.fenvetro.dxmobile.markets.api.deposit.DepositBonusRequestTypeEnum
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositTypeEnum
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import com.fenvetro.dxmobile.markets.model.lo.AccountsInfoLO
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObject
import com.fenvetro.mobtr.model.LiveObjectListener
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu

import app.resources.BoolResources
import app.resources.StringResourceIds

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ua.gartevan.cosmos.campaign.CampaignHelper
import ua.gartevan.cosmos.campaign.InternalCampaignsViewModel
import ua.gartevan.cosmos.login.DialogsController
import ua.gartevan.cosmos.login.LoginListener
import ua.gartevan.cosmos.old.features.connectors.deeplink.DeepLinkActions
import ua.gartevan.cosmos.old.features.connectors.deeplink.DeepLinkHost
import ua.gartevan.cosmos.old.features.connectors.deeplink.DeepLinkListener
import ua.gartevan.cosmos.old.features.connectors.deeplink.DeepLinkRouter
import ua.gartevan.cosmos.utils.DataHolderProvider
import ua.gartevan.cosmos.utils.createOrder

/**
 * Base of the Cosmos screens built on the fragment stack (the side-navigation main screen and the
 * default-features screen). It connects UI events, dialogs, deep links, account switching and the
 * state-machine actions of the user to the screens of the stack.
 */
abstract class UIConnectorActivity : BaseActionBarActivity(), AuthListener, ApplicationStateListener,
    AutoLoginPerformer, UIEventListener, LoginListener, DeepLinkListener, CampaignHelper,
    CosmosApplication.TimeTickListener {

    private var cosmosStackManager: AbstractActionBarActivity.StackManager = AbstractActionBarActivity.StackManagerStub()
    private var dialogs: DialogsController? = null
    private var cosmosEventListener: CosmosEventListenerBase? = null
    private var deepLinkRouter: DeepLinkRouter? = null
    /**
     * The side menu's category shown last while it is in the stack, and the state that Back from it
     * gives back.
     */
    private var category: MyTradingFragment? = null
    private var belowCategory = Bundle()

    /**
     * Margin-call and trade-event popups; created with the event listener in initCosmosEventListener.
     */
    var eventDialogHandler: EventsDialogHandler? = null
        private set

    /**
     * The progress shown while the account switches or a deposit URL is requested; null when none.
     */
    var progress: CosmosProgressDialog? = null

    var isSwitchingAccounts = false

    /**
     * A deep link kept until login or the account switch finishes.
     */
    var bundleBackup: Bundle? = Bundle.EMPTY

    private val campaignsViewModel: InternalCampaignsViewModel by viewModel { parametersOf(dialogs, this) }

    val isRealAccount: Boolean
        get() = app.loginInfo.currentCredentials.accountType == AccountTypeEnum.REAL_ACCOUNT

    abstract fun getSlidingMenu(): SlidingMenu

    abstract fun logout()

    abstract fun closeMenu()

    override fun onCreate(savedInstanceState: Bundle?) {
        updateOrientation()
        super.onCreate(savedInstanceState)
        dialogs = DialogsController(this, this)
        app.state.addStateListener(this)
    }

    /**
     * Tablets keep landscape with the old design; phones and the new design stay in portrait.
     */
    open fun updateOrientation() {
        requestedOrientation = if (!DataHolderProvider.getPropertiesDataHolder(app).isNewDesignEnabled
            && resources.getBoolean(BoolResources.isTablet)) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Up navigation shows off the root screen of the stack.
     */
    open fun setupActionBar() {
        actionBarHelper.setDisplayHomeAsUpEnabled(stackManager?.isRootFragment == false)
    }

    override fun onStart() {
        super.onStart()
        dialogs?.dialogManager?.onStart()
    }

    override fun onStop() {
        dialogs?.dialogManager?.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        app.state.removeStateListener(this)
        cosmosEventListener?.let { app.removeEventListener(it) }
        app.unsubscribeTimeTick(this)
        dismissProgress()
        super.onDestroy()
    }

    public override fun getApp(): CosmosApplication = application as CosmosApplication

    override fun newActivityHelper(): ConnectorActivityHelper = ConnectorActivityHelper(this)

    /**
     * Installed by the subclass before super.onCreate, so the stack exists while the base creates
     * the screen. A screen without a fragment stack keeps the stub.
     */
    fun setCosmosStackManager(stackManager: MyTradingStackManager) {
        cosmosStackManager = stackManager
    }

    public override fun getStackManager(): AbstractActionBarActivity.StackManager = cosmosStackManager

    public override fun open(fragment: GenericFragment) {
        super.open(fragment)
    }

    fun showRoot() {
        stackManager?.showRoot()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : DataHolder> getDataHolder(holderClass: Class<T>): T = activityHelper.getDataHolder(holderClass, null) as T

    val multiQuoteLO: MultiQuoteDetailsLO
        get() = MultiQuoteDetailsLO.getInstance(app.registry)

    override val dialogsController: DialogsController?
        get() = dialogs

    val deepLinksController: DeepLinkRouter
        get() = deepLinkRouter ?: DeepLinkRouter(app, DeepLinkActions(app, this), object : DeepLinkHost {
            override val stackManager: MyTradingStackManager?
                get() = this@UIConnectorActivity.stackManager as? MyTradingStackManager

            override fun showProgress() = this@UIConnectorActivity.showProgress()

            override fun setBundleBackup(bundle: Bundle?) {
                bundleBackup = bundle
            }

            override fun startSwitchingServer(data: SwitchServerDataHolder?) =
                this@UIConnectorActivity.startSwitchingServer(data)
        }).also { deepLinkRouter = it }

    fun checkDeepLink() {
        deepLinksController.checkDeepLinkBundle(bundleBackup)
        bundleBackup = Bundle.EMPTY
    }

    /**
     * Creates the listener of server trade events and its dialog handler, and registers both.
     */
    fun initCosmosEventListener() {
        val listener = CosmosEventListenerBase(this, app)
        val handler = EventsDialogHandler(app, this, this, this)
        listener.setEventsDialogHandler(handler)
        dialogs?.dialogManager?.registerDialogHandler(handler)
        app.addEventListener(listener)
        cosmosEventListener = listener
        eventDialogHandler = handler
    }

    /**
     * The margin-call countdown ends at tick 0, which takes the margin-call banner away.
     */
    override fun onTimeTick(tickTime: Long) {
        if (tickTime == 0L) {
            eventDialogHandler?.showMCBanner(false)
        }
    }

    // ---------------------------------------------------------------- auth and state

    override fun showProgress(authActionTO: AuthActionTO?) {
        if (isSwitchingAccounts) {
            showProgress()
        }
    }

    override fun hideProgress(authActionTO: AuthActionTO?) {
    }

    /**
     * A logout (the menu's Logout, say) ends on the login screen; an account switch logs in again
     * instead. The connector (the activity helper) takes the result of each login, the one after an
     * account switch included.
     */
    override fun onActionPerformed(actionWithResult: AuthActionWithResult?) {
        actionWithResult?.visit(object : AuthActionVisitorAdapter() {
            override fun processLogoutWithResult(result: AuthResultTO?) {
                if (!isSwitchingAccounts && !isFinishing) openLoginScreen()
            }

            override fun processLoginWithResult(credentials: CredentialsTO?, result: AuthResultTO?) {
                (activityHelper as? ConnectorActivityHelper)?.handleAuthResult(result)
            }
        })
    }

    override fun stateChanged(oldState: Int, newState: Int) {
    }

    override fun performAutoLogin(authManager: AuthManager?): Boolean {
        return DefaultAutoLoginPerformer(app).performAutoLogin(authManager)
    }

    open fun openLoginScreen() {
        startActivity(Intent(this, CosmosLoginActivity::class.java))
        finishAffinity()
    }

    // ---------------------------------------------------------------- progress and account switch

    private fun newProgress(): CosmosProgressDialog {
        val dialog = CosmosProgressDialog(this)
        dialog.setMessage(getString(StringResourceIds.please_wait))
        dialog.setCancelable(false)
        return dialog
    }

    fun showProgress() {
        val dialog = progress ?: newProgress().also { progress = it }
        DataHolderProvider.getFullscreenChartDataHolder(app).showAndRegisterAsBlocker(dialog) {
            progress = null
        }
    }

    fun dismissProgress() {
        progress?.dismiss()
        progress = null
    }

    /**
     * Reconnects to the demo or live server; the login that follows brings the other account.
     */
    fun startSwitchingServer(data: SwitchServerDataHolder?) {
        activityHelper.transportManager?.changeServer(
            app.serverDataHolder.lastServerKey,
            if (data == null || data.isSwitchToDemo) "demo" else "live",
            data?.isForceConnectRequired ?: false
        )
    }

    /**
     * The progress is prepared here; the caller shows it while the switch runs.
     */
    fun switchAccount(data: SwitchServerDataHolder) {
        isSwitchingAccounts = true
        if (progress == null) {
            progress = newProgress()
        }
        startSwitchingServer(data)
    }

    /**
     * The screen turns over after an account switch; the runnable runs once it faces the user again.
     */
    fun playFlipAnimation(endRunnable: Runnable) {
        dismissProgress()
        isSwitchingAccounts = false
        val content: View = findViewById(android.R.id.content) ?: window.decorView
        content.animate().rotationY(90f).setDuration(150).withEndAction {
            content.rotationY = -90f
            content.animate().rotationY(0f).setDuration(150).withEndAction(endRunnable).start()
        }.start()
    }

    /**
     * The switch is confirmed by the user. switchToDemo tells the direction of the switch.
     */
    fun showSwitchAccountDialog(
        switchToDemo: Boolean, titleId: Int, messageId: Int, positiveId: Int,
        negativeListener: DialogInterface.OnClickListener
    ): Boolean {
        val dialog = app.vendorFactory.newDefaultMessageDisplayer(this).dialogBuilder
            .setTitle(titleId)
            .setMessage(messageId)
            .setPositiveButtonMessage(positiveId)
            .setPositiveButtonClickHandler { d, _ ->
                d.dismiss()
                switchAccount(SwitchServerDataHolder(switchToDemo))
                showProgress()
            }
            .setNegativeButtonMessage(StringResourceIds.cancel)
            .setNegativeButtonClickHandler(negativeListener)
            .build()
        return dialogs?.dialogManager?.showDialog(dialog) ?: false
    }

    /**
     * True when the current account is of the given type, its full registration is done and its
     * score is low.
     */
    fun isLowScoredAccount(accountType: AccountTypeEnum): Boolean {
        val userInfo = UserInfoLO.getInstance(app.registry).userInfo
        return app.loginInfo.currentCredentials.accountType == accountType
                && userInfo.isFullRegistrationCompleted && userInfo.scoreLevel == MarketsScoreLevelEnum.LOW
    }

    fun showLowScoredDialog(): Boolean {
        val dialog = app.vendorFactory.newDefaultMessageDisplayer(this).dialogBuilder
            .setTitle(StringResourceIds.low_scored_user_registration_s_popup_title)
            .setMessage(StringResourceIds.low_scored_user_registration_s_popup)
            .setDefaultPositiveButton()
            .build()
        return dialogs?.dialogManager?.showDialog(dialog) ?: false
    }

    /**
     * Deposit is not allowed for the user. After a redirect from the intermediate screen the stack
     * goes back to its root first.
     */
    @JvmOverloads
    fun showDepositForbiddenDialog(redirected: Boolean = false) {
        if (redirected) {
            showRoot()
        }
        val dialog = app.vendorFactory.newDefaultMessageDisplayer(this).dialogBuilder
            .setTitle(StringResourceIds.deposit_forbidden_dialog_header)
            .setMessage(StringResourceIds.deposit_forbidden_dialog_message)
            .setDefaultPositiveButton()
            .build()
        dialogs?.dialogManager?.showDialog(dialog)
    }

    /**
     * Shown until the user dismisses it; then it is not shown again for this login.
     */
    fun showMT4Popup() {
        app.vendorFactory.newDefaultMessageDisplayer(this).dialogBuilder
            .setTitle(StringResourceIds.mt4_first_login_popup_title)
            .setMessage(StringResourceIds.mt4_first_login_popup_message)
            .setPositiveButtonMessage(StringResourceIds.mt4_first_login_popup_dismiss_button)
            .setPositiveButtonClickHandler { d, _ ->
                getLocalSharedPreferences(app).edit().putBoolean("PREF_KEY_SHOW_MT4_POPUP_", false).apply()
                d.dismiss()
            }
            .build().show()
    }

    fun checkPartialRegistration() {
        dialogs?.registrationHandler?.showPartialRegistrationDialog()
    }

    // ---------------------------------------------------------------- state machine

    /**
     * An action with intermediate steps runs them in StateMachineIntermediateActivity first; its
     * result CosmosActions.RESULT_PERFORM_SM_ACTION brings the main action back here.
     */
    @JvmOverloads
    fun performStateMachineAction(action: StateMachineActionTO, context: StateMachineActionContext = StateMachineActionContext()) {
        val performer = StateMachineActionPerformer(action, context)
        if (performer.hasIntermediates()) {
            app.stateMachineActionPerformer = performer
            startStateMachineIntermediateActivity()
        } else {
            performer.doAction(this)
        }
    }

    fun startStateMachineIntermediateActivity() {
        startActivityForResult(Intent(this, StateMachineIntermediateActivity::class.java), CosmosActions.REQUEST_PERFORM_SM_ACTION)
    }

    private fun findAllowedAction(action: StateMachineActionEnum): StateMachineActionTO? {
        return UserInfoLO.getInstance(app.registry).userInfo.stateMachine.allowedActions
            .find { (it as StateMachineActionTO).action == action } as StateMachineActionTO?
    }

    override fun checkActionAvailableAndExecute(action: StateMachineActionEnum) {
        findAllowedAction(action)?.let { performStateMachineAction(it) }
    }

    /**
     * Full registration runs as the user's state-machine action, so its intermediate steps come
     * first; without one the registration screen opens directly.
     */
    fun startFullRegistrationProcess() {
        val action = findAllowedAction(StateMachineActionEnum.FULL_REGISTRATION)
        if (action != null) {
            performStateMachineAction(action)
        } else {
            open(CosmosFullSignUpFragment())
        }
    }

    // ---------------------------------------------------------------- screens

    fun newNavigationVisitor(): NavigationItemVisitor {
        return object : DefaultCosmosNavVisitor() {
            override fun visit(item: FragmentedNavigationItem) {
                val fragment = item.newDefaultFragment()
                // An item prepares its screen (the orders row sets the trading list's type and filter);
                // once that screen is popped, the screen below gets its own back (unless a category chosen
                // over it, which popped it, shows now).
                val myTrading = DataHolderProvider.getMyTradingDataHolder(app)
                val below = Bundle(myTrading.save())
                val categoryBelow = category
                item.prepareFragment(fragment, activityHelper)
                fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY && category === categoryBelow)
                        myTrading.restore(below)
                })
                // under the row's tag where it has one (the orders screen's, which showRoot returns to)
                stackManager?.put(activityHelper.listenTo(fragment), item.tag ?: fragment.backStackName)
                closeMenu()
            }

            override fun visit(item: StateMachineNavigationItem) {
                performStateMachineAction(item.action)
                closeMenu()
            }

            override fun visit(item: ExpandableNavigationItem) {
                DataHolderProvider.getNavigationItemsDataHolder(app).switchExpandItem(item.id)
            }

            /**
             * A category of the side menu opens the trading list of all its instruments, titled with its
             * name; once that list is popped, the screen below gets its own title, type and tab back.
             */
            override fun visit(item: CategoryNavigationItem) {
                val myTrading = DataHolderProvider.getMyTradingDataHolder(app)
                // one chosen over another still in the stack (popped: the same back-stack name) returns
                // where the first would
                if (this@UIConnectorActivity.category == null) belowCategory = Bundle(myTrading.save())
                val below = belowCategory
                myTrading.setScreenTitle(item.textStr)
                myTrading.setType(TradingInstrumentsTypeEnum.CATEGORY)
                myTrading.setFilter(0)
                MyTradingUtils.getTradingLO(app.registry, TradingInstrumentsTypeEnum.CATEGORY).setCategory(item.categoryPath)
                val category = MyTradingFragment()
                this@UIConnectorActivity.category = category
                // given back once, when popped (the back stack is shallower than when it was shown), not when
                // a screen opens over it: on its stop, or on its destroy when popped with the screen over it
                var shownAt = 0
                category.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_START) shownAt = supportFragmentManager.backStackEntryCount
                    if (this@UIConnectorActivity.category !== category) return@LifecycleEventObserver
                    val popped = category.isRemoving && supportFragmentManager.backStackEntryCount < shownAt
                    if ((event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_DESTROY) && popped) {
                        myTrading.restore(below)
                        shownAt = 0
                    }
                    if (event == Lifecycle.Event.ON_DESTROY) this@UIConnectorActivity.category = null
                })
                stackManager?.put(activityHelper.listenTo(category))
                closeMenu()
            }

            override fun visitDefault(item: NavigationItem<*>) {
                item.buttonCallback?.run()
            }
        }
    }

    override fun requestMyTradingFragmentTabClick(itemId: Int) {
        DataHolderProvider.getMyTradingDataHolder(app).setActiveTab(itemId)
    }

    /**
     * The account menu opens and clicks the item once the user info arrives.
     */
    override fun requestAccountMenuItemClick(menuItem: String) {
        DataHolderProvider.getNavigationItemsDataHolder(app).setRequestedItemId(menuItem)
        onEvent(OpenAccountScreenEvent(this))
        UserInfoLO.getInstance(app.registry).requestStateMachineUpdate()
    }

    override fun goToElectiveProfessionalQuestionnairePage() {
        open(ElectiveProfessionalDescFragment())
    }

    /**
     * The order editor opens for the instrument, side and amounts the link carries.
     */
    override fun tradeRequestedInstrument(deepLinkParams: Bundle) {
        val symbol = deepLinkParams.getString(getString(StringResourceIds.deep_link_data_symbol))
        if (symbol.isNullOrEmpty()) return
        val side = deepLinkParams.getString(getString(StringResourceIds.deep_link_data_side))
        DataHolderProvider.getOpenPositionSourceDataHolder(app).setOpenPositionSource(OpenPositionSource.DEEP_LINK)
        createOrder(
            app, symbol,
            side == null || side == getString(StringResourceIds.deep_link_value_buy),
            deepLinkParams.getString(getString(StringResourceIds.deep_link_data_quantity)),
            CosmosDeepLinkingUtils.getOrderType(app, deepLinkParams.getString(getString(StringResourceIds.deep_link_data_type))),
            deepLinkParams.getString(getString(StringResourceIds.deep_link_data_sl)).toBoolean(),
            deepLinkParams.getString(getString(StringResourceIds.deep_link_data_tp)).toBoolean()
        )
        open(app.vendorFactory.newOrderEditor())
    }

    override fun showInstrumentDetails(deepLinkParams: Bundle) {
        val symbol = deepLinkParams.getString(getString(StringResourceIds.deep_link_data_symbol))
        if (symbol.isNullOrBlank()) return
        // no or an unknown chart period: the chart keeps its current one
        CosmosDeepLinkingUtils.getChartPeriod(
            app, deepLinkParams.getString(getString(StringResourceIds.deep_link_data_chart))
        )?.let { DataHolderProvider.getChartDataHolder(app).params.period = it }
        val instrument = InstrumentTO()
        instrument.symbol = symbol
        onEvent(OpenQuotesDetailsEvent(this, instrument))
    }

    /**
     * Without a URL one is requested for the amount (the answer comes back here with the URL), unless
     * the amount is to be specified first: the brand's deposit screen then asks for it.
     */
    fun openDepositPage(url: String?, amount: String?) {
        if (url.isNullOrEmpty() && !app.properties.isFeatureEnabled("deposit.other.specify.amount.dialog.enabled")) {
            onEvent(DepositUrlRequestEvent(this).setOpenAmount(amount))
            return
        }
        open(app.brandResourceProvider.getDepositFragment(StringResourceIds.deposit_funds, url, amount))
    }

    fun openSpecialOffers() {
        open(CosmosSpecialOffersFragment())
    }

    fun openCreditCardVerification() {
        DataHolderProvider.getDocumentsDataHolder(app).setDocumentId("")
        stackManager?.put(activityHelper.listenTo(CosmosCreditCardVerificationFragment()), "cosmos_credit_card_verification_fragment")
    }

    fun openUploadDocuments() {
        stackManager?.put(activityHelper.listenTo(UploadDocumentFragment()))
    }

    fun openContactUs() {
        app.menuConfiguration.getContactUsNavigationItem(this, app, ".support").buttonCallback.run()
    }

    fun openManageWithdrawalMethodsScreen() {
        open(ManageWithdrawalFragment())
    }

    fun openMakeWithdrawalMethodsScreen() {
        open(MakeWithdrawalFragment())
    }

    fun openWithdrawalHistoryScreen() {
        open(WithdrawalHistoryFragment())
    }

    // ---------------------------------------------------------------- data

    private fun fetchFeed(holder: BaseFeedDataHolder, period: Long, request: (LiveObjectListener) -> Unit) {
        if (holder.fetchAllowed() && holder.requireUpdate(period)) {
            request(object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject) {
                    liveObject.removeLiveObjectListener(this)
                    holder.updateDataList(liveObject.current as FreeFormResponse)
                }
            })
        }
    }

    fun fetchCommentaryList(period: Long) {
        fetchFeed(DataHolderProvider.getCommentaryFeedDataHolder(app), period) {
            GetCommentaryListAction(DefaultRequestContext(app), it).execute()
        }
    }

    fun fetchNewsList(period: Long) {
        fetchFeed(DataHolderProvider.getNewsFeedDataHolder(app), period) {
            GetNewsListAction(DefaultRequestContext(app), it).execute()
        }
    }

    fun fetchPlatformSettings(listener: LiveObjectListener?, settingsNames: List<String>) {
        GetPlatformSettingsAction(this, listener).addSettingNames(settingsNames).execute()
    }

    fun fetchManageAccountsData(listener: LiveObjectListener?) {
        val accountsInfoLO = AccountsInfoLO.getInstance(app.registry)
        if (listener != null) {
            accountsInfoLO.addLiveObjectListener(listener)
        }
        accountsInfoLO.requestChange(accountsInfoLO.newManageAccountsRequest())
    }

    fun fetchDepositBonus(listener: LiveObjectListener?) {
        CosmosDepositUrlAction(this, FifoUIEventPerformer(), DepositBonusRequestTypeEnum.DEPOSIT_BONUS,
            object : MultiLiveObjectListener() {
                override fun dataChangedImpl(liveObject: LiveObject) {
                    liveObject.removeLiveObjectListener(this)
                    handleDepositBonus(liveObject.current as DepositUrlResponseTO)
                }
            }.addListener(listener)
        ).execute()
    }

    /**
     * Keeps the offered bonuses, with a no-bonus choice added, and shows the first bonus whose
     * banner is active.
     */
    fun handleDepositBonus(response: DepositUrlResponseTO) {
        val bonuses = response.depositBonusesList
        if (bonuses == null || bonuses.isEmpty()) return
        val stored = bonuses.clone() as ListTO<Any?>
        val noBonus = FirstDepositBonusTO()
        noBonus.firstDepositType = FirstDepositTypeEnum.NO_BONUS
        stored.add(noBonus)
        DataHolderProvider.getDepositBonusDataHolder(app).setDepositBonusesList(stored)
        val banner = bonuses.firstOrNull { (it as FirstDepositBonusTO).isBannerActive } as FirstDepositBonusTO?
        if (banner != null) {
            val bannerData = DataHolderProvider.getCosmosBannerDataHolder(app)
            bannerData.setDepositBonusBanner(banner)
            val action = StateMachineActionTO()
            action.action = if (isRealAccount && bannerData.activeBonus != null)
                StateMachineActionEnum.UNDEFINED else StateMachineActionEnum.DEPOSIT_BONUS
            bannerData.setCurrentAction(action)
        }
    }

    // ---------------------------------------------------------------- campaigns

    fun fetchInternalCampaigns(customerId: String) {
        campaignsViewModel.startCampaigns(customerId)
    }

    override fun handleInternalCampaigns(): Boolean = campaignsViewModel.handleInternalCampaigns()

    override fun createResolverV2(): InternalCampaignsResolverV2 = InternalCampaignsResolverV2(this, deepLinksController)

    override fun createResolver(): InternalCampaignsResolver = InternalCampaignsResolver(this, deepLinksController)

    override fun shouldSkipFetch(): Boolean = false

    override fun isRealAccountType(): Boolean = isRealAccount

    override fun haveNoDialogs(): Boolean = dialogs?.dialogManager?.haveActiveDialogs() != true

    /**
     * The chart of the quote-details screens requests the multi-quote live object with the params
     * registered for the chart data holder.
     */
    class MultiQuoteChartRequester(liveObject: MultiQuoteDetailsLO, params: SymbolDetailsParamsTO) :
        ChartRequester by QuoteDetailsFragment.SymbolDetailsChartRequester(liveObject, params)
}
