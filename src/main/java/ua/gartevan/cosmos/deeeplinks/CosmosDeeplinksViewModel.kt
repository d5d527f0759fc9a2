/*
 * Turns an incoming deep-link Bundle into navigation Actions and publishes them on a LiveData
 * stream for the screen to consume. handleDeepLink is the entry point: it resolves the link type
 * and records analytics, either at once or after the first base-data update. It then does one of
 * three things: asks for a platform switch, backs up the bundle when login is required, or hands
 * the parameters to routeDeepLink. routeDeepLink emits at most one Action per link, and many links
 * are dropped for demo or standalone sessions; TRADE and INSTRUMENT_DETAILS first run an
 * asynchronous instrument search. The orderEditorPending flag links requestTradeInstrument to
 * openPendingOrderEditor.
 */
package ua.gartevan.cosmos.deeeplinks

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.ui.order.editor.OpenPositionSource
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent
import com.fenvetro.dxmobile.cosmos.common.link.DeepLinkingModel
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel.LinkType
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel.LinkType.*
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingUtils
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub
import com.fenvetro.dxmobile.cosmos.util.CosmosPlatformSwitcher
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireStatusEnum
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import app.resources.StringResourceIds
import app.resources.ViewIds
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ua.gartevan.cosmos.core.event.Event
import ua.gartevan.cosmos.old.features.connectors.ConnectorTarget
import ua.gartevan.cosmos.repository.AccountRepository
import ua.gartevan.cosmos.repository.BaseDataRepository
import ua.gartevan.cosmos.repository.InstrumentSearchSource
import ua.gartevan.cosmos.ui.instrument.details.InstrumentDetailsArgs
import ua.gartevan.cosmos.action.Action
import ua.gartevan.cosmos.utils.DataHolderProvider
import ua.gartevan.cosmos.utils.createOrder
import ua.gartevan.cosmos.utils.TabType

/**
 * The app supplies login state, feature properties and resource strings. The instrument search
 * source resolves symbols, the account repository serves the classification questionnaire, and the
 * base-data repository provides user info and the updates flow.
 */
class CosmosDeeplinksViewModel(
    private val app: CosmosApplication,
    private val searchRepository: InstrumentSearchSource,
    private val accountRepository: AccountRepository,
    private val baseDataRepository: BaseDataRepository
) : ViewModel() {

    /**
     * Each action is wrapped in Event so one emission can be told apart from a re-delivered
     * value.
     */
    private val navigationEvents = MutableLiveData<Event<Action>>()
    /**
     * Read-only view of navigationEvents. It carries emissions set directly on the main thread as
     * well as those posted from background coroutines.
     */
    val navigationLiveData: LiveData<Event<Action>> get() = navigationEvents

    /**
     * When the switcher decides a switch is needed, its updatePlatform callback emits
     * StartSwitchingServer with the requested demo flag. LiveData.setValue must run on the main
     * thread, so this callback has to be invoked there.
     */
    private val platformSwitcher = object : CosmosPlatformSwitcher() {
        override fun updatePlatform(demo: Boolean) {
            navigationEvents.value = Event(Action.StartSwitchingServer(demo))
        }
    }

    /**
     * Set true by requestTradeInstrument after an order has been created, and cleared by
     * openPendingOrderEditor once the editor event is emitted. Code outside this class can read or
     * reset it.
     */
    var orderEditorPending = false

    /**
     * Becomes true whenever handleDeepLink recognises a link type, even if routing later emits
     * nothing. This class never sets it back to false.
     */
    var linkHandled = false

    /**
     * The bundle here is the extracted deep-link parameters, not the raw extras. Cases guarded by
     * !isLastLoginDemo && !isStandaloneApp emit nothing for demo or standalone sessions, so such a
     * link is silently dropped.
     */
    private fun routeDeepLink(type: LinkType, bundle: Bundle) {
        when (type) {
            DEPOSIT -> {
                // Example: with a demo login the condition is false, no Action is emitted, and the
                // link is ignored even though linkHandled is already true.
                if (!app.loginInfo.isLastLoginDemo && !app.isStandaloneApp) {
                    navigationEvents.value =
                        createFragmentEvent(ConnectorTarget.DEPOSIT.name, keepState = true)
                }
            }

            UPLOAD_DOCUMENTS -> {
                if (!app.loginInfo.isLastLoginDemo && !app.isStandaloneApp) {
                    navigationEvents.value =
                        createFragmentEvent(ConnectorTarget.UPLOAD_DOCUMENT.name, keepState = true)
                }
            }

            PENDING_BONUS -> {
                if (!app.loginInfo.isLastLoginDemo && !app.isStandaloneApp) {
                    navigationEvents.value =
                        createFragmentEvent(ConnectorTarget.PENDING_BONUS.name, keepState = true)
                }
            }

            WITHDRAWAL -> {
                if (!app.loginInfo.isLastLoginDemo && !app.isStandaloneApp) {
                    navigationEvents.value =
                        createFragmentEvent(ConnectorTarget.WITHDRAWAL.name, keepState = true)
                }
            }

            // All four conditions must hold: a real login, incomplete full registration, a
            // non-standalone app, and FULL_REGISTRATION present among the user's allowed
            // state-machine actions. If any one fails, nothing is emitted.
            FULL_REGISTRATION -> {
                if (!app.loginInfo.isLastLoginDemo) {
                    val userInfo = UserInfoLO.getInstance(app.registry).userInfo
                    if (!userInfo.isFullRegistrationCompleted && !app.isStandaloneApp) {
                        val smA = StateMachineActionEnum.FULL_REGISTRATION
                        val action = findStateMachineAction(smA)

                        if (action != null) {
                            navigationEvents.value = Event(Action.StateMachineAction(action))
                        }
                    }
                }
            }

            // NavigationPosition takes a page index and a tab. POPULAR and FAVORITES open pages 0
            // and 1 of HOME, while OPEN_POSITIONS and ORDERS open pages 0 and 1 of BET.
            POPULAR -> navigationEvents.value = Event(Action.NavigationPosition(0, TabType.HOME))
            // Unlike the account links, there is no demo or standalone guard here; the only
            // requirement is that the state machine allows the action.
            SMS_VERIFICATION -> {
                val smA = StateMachineActionEnum.SMS_VERIFICATION
                val action = findStateMachineAction(smA)

                if (action != null) {
                    navigationEvents.value = Event(Action.StateMachineAction(action))
                }
            }

            OPEN_POSITIONS -> navigationEvents.value =
                Event(Action.NavigationPosition(0, TabType.BET))

            FAVORITES -> navigationEvents.value = Event(Action.NavigationPosition(1, TabType.HOME))
            POSITION_HISTORY -> {
                navigationEvents.value =
                    createFragmentEvent(ConnectorTarget.POSITION_HISTORY.name, keepState = true)
            }

            // FAQ passes a literal fragment key instead of a ConnectorTarget name.
            FAQ -> {
                navigationEvents.value =
                    createFragmentEvent("menu_item_faq", keepState = true)
            }

            ORDERS -> navigationEvents.value = Event(Action.NavigationPosition(1, TabType.BET))
            INSTRUMENT_CATEGORY -> {
                // The category is read under a key resolved from a string resource. If the key is
                // absent, nothing is emitted.
                val category = bundle.getString(
                    app.applicationContext.getString(
                        StringResourceIds.deep_link_data_category
                    )
                )

                if (category != null) {
                    navigationEvents.value = Event(Action.InstrumentCategory(category))
                }
            }

            INSTRUMENT_DETAILS -> {
                showInstrumentDetails(bundle)
            }

            TRADE -> {
                requestTradeInstrument(bundle)
            }

            CC_VERIFY -> {
                if (!app.loginInfo.isLastLoginDemo && !app.isStandaloneApp) {
                    navigationEvents.value =
                        createFragmentEvent(
                            ConnectorTarget.CREDIT_CARD_VERIFICATION.name,
                            keepState = true
                        )
                }
            }

            LEVERAGE_SETTINGS -> {
                if (!app.loginInfo.isLastLoginDemo && !app.isStandaloneApp) {
                    navigationEvents.value = createFragmentEvent(
                        ConnectorTarget.LEVERAGE.name,
                        keepState = true
                    )
                }
            }

            ACCOUNT_LEVEL_SETTINGS -> {
                if (!app.loginInfo.isLastLoginDemo && !app.isStandaloneApp) {
                    navigationEvents.value =
                        createFragmentEvent(
                            ConnectorTarget.ACCOUNT_LEVEL_SETTINGS.name,
                            keepState = true
                        )
                }
            }

            // The decision waits until properties are ready. Both the feature flag and the
            // account's spread-rebate setting must be on, and there is no demo or standalone
            // guard.
            SPREAD_REBATE -> {
                app.properties.addPropertiesReadyListener(object :
                    PropertiesDataHolder.PropertiesReadyListener {
                    override fun onReady() {
                        if (app.properties.isFeatureEnabled("account-settings.spread-rebate.enabled") &&
                            app.account.isSpreadRebateEnabled
                        ) {
                            navigationEvents.value = createFragmentEvent(
                                ConnectorTarget.SPREAD_REBATE.name,
                                keepState = true
                            )
                        }
                    }
                })
            }

            MY_ACCOUNT -> {
                if (!app.loginInfo.isLastLoginDemo && !app.isStandaloneApp) {
                    navigationEvents.value =
                        createFragmentEvent(ConnectorTarget.MANAGE_ACCOUNTS.name, true)
                }
            }

            ACCOUNT_CLASSIFICATION -> {
                if (!app.loginInfo.isLastLoginDemo && !app.isStandaloneApp) {
                    navigationEvents.value =
                        createFragmentEvent(ConnectorTarget.CUSTOMER_INFORMATION.name, true)
                }
            }

            // This also waits for properties. When elective professional is enabled for the user
            // and the classification feature flag is on, it emits IdleAction.
            PRO_APP_FORM -> {
                app.properties.addPropertiesReadyListener(object :
                    PropertiesDataHolder.PropertiesReadyListener {
                    override fun onReady() {
                        val isElectiveProfessionalEnabled =
                            baseDataRepository.getUserInfo().isElectiveProfessionalEnabled
                        if (isElectiveProfessionalEnabled && app.properties.isFeatureEnabled(
                                "account-settings.account_classification.enabled"
                            )
                        ) {
                            navigationEvents.value =
                                Event(
                                    Action.IdleAction
                                )
                        }
                    }
                })
            }

            // The questionnaire event is built first. A real-account user is sent to demo through
            // a forced switch, and the event is parked in app.postSwitchAccountEvent so it can be
            // replayed afterwards; a demo user gets it immediately.
            MULTIPLE_QUIZZES -> {
                val createdEvent = OpenQuestionnaireEvent(
                    this@CosmosDeeplinksViewModel,
                    QuestionnaireTypeEnum.MULTIPLE_QUIZZES,
                    true
                )

                if (!app.loginInfo.isLastLoginDemo) {
                    //save an event to launch after switching the account
                    app.postSwitchAccountEvent = createdEvent
                    navigationEvents.value =
                        wrapUiEvent(
                            SwitchAccountRequestedEvent(
                                this,
                                SwitchAccountRequestedEvent.ForceSwitchAction.DEMO
                            )
                        )
                } else {
                    navigationEvents.value = wrapUiEvent(createdEvent)
                }
            }

            NEWS -> {
                navigationEvents.value = Event(Action.NavigationDestination(ViewIds.feeds_fragment))
            }

            // This requests an account switch with no forced target, unlike the forced DEMO switch
            // used for quizzes.
            SWITCH_TO_DEMO_LOW_SCORED -> {
                navigationEvents.value = wrapUiEvent(SwitchAccountRequestedEvent(this))
            }

            else -> Log.i("CosmosDeeplinksVm", "Unrecognized deep-link!")
        }
    }

    /**
     * Adapts a legacy UIEvent into the Action stream so both kinds travel through the same
     * LiveData.
     */
    private fun wrapUiEvent(event: UIEvent): Event<Action.CosmosUiEvent> {
        return Event(Action.CosmosUiEvent(event))
    }

    /**
     * Stores the fragment key under DEFAULT_FRAGMENT_KEY in a fresh Bundle and passes keepState
     * through unchanged.
     */
    private fun createFragmentEvent(
        fragmentKey: String,
        keepState: Boolean
    ): Event<Action.DefaultFeatureAction> {
        val args = Bundle().apply {
            putString(DEFAULT_FRAGMENT_KEY, fragmentKey)
        }
        return Event(Action.DefaultFeatureAction(args, keepState))
    }

    /**
     * Scans the current user's allowed state-machine actions and returns the first one whose
     * action equals type, or null if there is none.
     */
    private fun findStateMachineAction(type: StateMachineActionEnum): StateMachineActionTO? {
        return baseDataRepository.getUserInfo().stateMachine.allowedActions
            .find { (it as StateMachineActionTO).action == type }
            ?.let { it as StateMachineActionTO }
    }

    /**
     * Reads all trade parameters using resource-defined keys. String?.toBoolean is true only for
     * "true" in any case, so a missing sl or tp parameter means false.
     */
    private fun requestTradeInstrument(bundle: Bundle) {
        val symbol = bundle.getString(app.getString(StringResourceIds.deep_link_data_symbol))
        val side = bundle.getString(app.getString(StringResourceIds.deep_link_data_side))
        val quantity =
            bundle.getString(app.getString(StringResourceIds.deep_link_data_quantity))
        val type = bundle.getString(app.getString(StringResourceIds.deep_link_data_type))
        val stopLoss = bundle.getString(app.getString(StringResourceIds.deep_link_data_sl))
            .toBoolean()
        val takeProfit = bundle.getString(app.getString(StringResourceIds.deep_link_data_tp))
            .toBoolean()


        // The open-position source is marked DEEP_LINK before the search, so it stays set even
        // when no instrument matches.
        DataHolderProvider
            .getOpenPositionSourceDataHolder(app)
            .setOpenPositionSource(OpenPositionSource.DEEP_LINK)

        // A missing side defaults to buy, and any value other than the buy string means sell.
        // Example: side = null gives isBuy = true.
        val isBuy = side == null || side == app.getString(StringResourceIds.deep_link_value_buy)
        // The type parameter, possibly null, is mapped to an order type by CosmosDeepLinkingUtils
        // before the coroutine starts.
        val orderType = CosmosDeepLinkingUtils.getOrderType(app, type)

        viewModelScope.launch {
            if (!symbol.isNullOrEmpty()) {
                val criteria = InstrumentTO().apply { this.symbol = symbol }
                // first keeps collecting until the lambda returns true, which happens on the first
                // non-empty result list. Empty emissions are skipped and collection waits for the
                // next one. If that first non-empty list has no tradable match, the search ends
                // with no order.
                searchRepository.getSimilarInstruments(criteria).first { quotes ->
                    val instrument =
                        quotes.find {
                            val quote = it as QuoteTO
                            // The symbol match ignores case, and the instrument must also be
                            // tradable for the requested side.
                            criteria.symbol.equals(quote.instrument.symbol, true) &&
                                MyTradingUtils.isInstrumentIsTradable(quote.instrument, isBuy)
                        }

                    if (instrument != null) {
                        createOrder(
                            app,
                            symbol,
                            isBuy,
                            quantity,
                            orderType,
                            stopLoss,
                            takeProfit
                        )
                        // The flag must be set before the call below, because
                        // openPendingOrderEditor does nothing while the flag is false.
                        orderEditorPending = true
                        openPendingOrderEditor()
                    }
                    !quotes.isEmpty()
                }
            }
        }
    }

    /**
     * shortcut_source defaults to -1 when it is absent, and only a real value is sent to
     * analytics.
     */
    private fun trackDeepLink(bundle: Bundle) {
        val shortcudSource = bundle.getInt("shortcut_source", -1)
        if (shortcudSource != -1) {
            app.vendorFactory?.analyticsManager?.trackEventsHubEvent(
                StringResourceIds.onBoardFlow_category,
                StringResourceIds.shortcut_subCategory,
                shortcudSource
            )
        }

        // The raw link copy is URL-encoded as UTF-8 before being formatted into the analytics
        // value; for example "a b" becomes "a+b". A null copy stays null and skips tracking. If
        // encoding throws, the unencoded text is kept.
        var originalCopy = bundle.getString("deep_link_data_original_copy")
        try {
            originalCopy = originalCopy?.let { URLEncoder.encode(it, "UTF-8") }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        if (!TextUtils.isEmpty(originalCopy)) {
            app.vendorFactory?.analyticsManager?.trackEventsHubEvent(
                StringResourceIds.onBoardFlow_category,
                StringResourceIds.notification_subCategory,
                StringResourceIds.action_clk_notification,
                app.applicationContext.getString(
                    StringResourceIds.custom_deeplink_value,
                    originalCopy
                )
            )
        }
    }

    /**
     * A null or blank symbol does nothing. Otherwise it starts a search and then waits on the
     * results flow. The chart timeframe, possibly null, is converted by getChartPeriod when the
     * arguments are built.
     */
    private fun showInstrumentDetails(bundle: Bundle) {
        val symbol = bundle.getString(
            app.getString(StringResourceIds.deep_link_data_symbol)
        )

        val timeframe =
            bundle.getString(app.getString(StringResourceIds.deep_link_data_chart))

        viewModelScope.launch {
            if (!symbol.isNullOrBlank()) {
                searchRepository.searchInstruments(symbol)
                searchRepository.getSearchResults().first { instruments ->
                    instruments.find { (it as InstrumentTO).symbol.equals(symbol, true) }?.let {
                        val instrument = it as InstrumentTO
                        navigationEvents.value = Event(
                            Action.NavigationDestination(
                                ViewIds.instrument_details_fragment,
                                InstrumentDetailsArgs(
                                    instrument.displayName,
                                    instrument.symbol,
                                    CosmosDeepLinkingUtils.getChartPeriod(
                                        app,
                                        timeframe
                                    )
                                ).toBundle()
                            )
                        )
                    }
                    // The wait ends on the first non-empty list, so a non-empty list without the
                    // symbol ends it with no navigation.
                    !instruments.isEmpty()
                }
            }
        }
    }

    /**
     * A null bundle or an unrecognised link type does nothing and leaves linkHandled unchanged.
     * Tracking always runs before the three-way branch, which prefers a platform switch, then the
     * login-required backup, then normal routing.
     */
    fun handleDeepLink(bundle: Bundle?) {
        if (bundle != null) {
            val linkType = CosmosDeepLinkingModel.getLinkTypeFromExtras(bundle)
            if (linkType != null) {
                linkHandled = true
                val deepLinkingParams = DeepLinkingModel.getDeepLinkParams(bundle)
                // If the events hub is not ready yet, tracking is deferred to the first emission
                // of the base-data updates flow, on the main dispatcher. Returning true stops
                // collection after that one call.
                if (CosmosEventsHub.getInstance().isInitialized) {
                    trackDeepLink(deepLinkingParams)
                } else {
                    viewModelScope.launch(Dispatchers.Main) {
                        baseDataRepository.getUpdatesFlow().first {
                            trackDeepLink(deepLinkingParams)
                            true
                        }
                    }
                }

                val platformId =
                    deepLinkingParams.getString(app.getString(StringResourceIds.deep_link_data_platform))
                val demo = app.loginInfo.isLastLoginDemo
                // When the link targets another platform, the original extras, not the extracted
                // parameters, are backed up before the switch is attempted, and the link is not
                // routed now.
                if (platformSwitcher.isNeedToSwitch(platformId, demo)) {
                    navigationEvents.postValue(Event(Action.BundleBackup(bundle)))
                    platformSwitcher.trySwitch(platformId, demo)
                } else if (deepLinkingParams.getBoolean(
                        app.applicationContext.getString(
                            StringResourceIds.deep_link_login_reqired
                        )
                    )
                ) {
                    // The login-required key is removed from the nested deep_link_bundle so the
                    // backed-up bundle no longer carries that flag. If the nested bundle is
                    // absent, the bundle is backed up unchanged.
                    val deeplinkBundle = bundle.getBundle("deep_link_bundle")
                    if (deeplinkBundle != null) {
                        deeplinkBundle.remove(
                            app.applicationContext.getString(
                                StringResourceIds.deep_link_login_reqired
                            )
                        )
                    }
                    navigationEvents.postValue(Event(Action.BundleBackup(bundle)))
                } else {
                    routeDeepLink(linkType, deepLinkingParams)
                }
            }
        }
    }

    /**
     * This does nothing unless an order is pending. It opens the order editor with keepState false
     * and clears the flag, so two calls in a row emit only once.
     */
    fun openPendingOrderEditor() {
        if (orderEditorPending) {
            navigationEvents.value = createFragmentEvent(ConnectorTarget.ORDER_EDITOR.name, false)
            orderEditorPending = false
        }
    }

    fun fetchAccountClassification() {
        // This runs on the IO dispatcher, so the result is delivered with postValue rather than by
        // setting value directly.
        viewModelScope.launch(Dispatchers.IO) {
            val response = accountRepository.getAccountClassification()
            // Only NOT_STARTED, IN_PROGRESS and REJECTED statuses lead to the elective
            // professional description screen; any other status emits nothing.
            if (response.status == QuestionnaireStatusEnum.NOT_STARTED ||
                response.status == QuestionnaireStatusEnum.IN_PROGRESS ||
                response.status == QuestionnaireStatusEnum.REJECTED
            ) {
                navigationEvents.postValue(
                    createFragmentEvent(
                        ConnectorTarget.ELECTIVE_PROFESSIONAL_DESC.name,
                        true
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Bundle key under which createFragmentEvent stores the target fragment name; the receiver
         * of DefaultFeatureAction has to read the same key.
         */
        private const val DEFAULT_FRAGMENT_KEY = "default_fragment_key"
    }
}
