/*
 * Produces the side-menu content and decides what each tap on it does. Construction registers a
 * listener on the properties holder. Once properties are ready, a coroutine loads user data,
 * stores the server's state-machine menu actions in navigationItems, and rebuilds the shared items
 * list. The rebuild runs a fixed sequence of add-methods, each checking feature flags, account
 * type, standalone mode or response fields before appending an entry. The finished list is
 * published through menuItems. Taps come back through onMenuItemClicked, which compares the target
 * with the DEPOSIT and ORDERS ConnectorTarget names and the companion ids, then sets the matching
 * LiveData event streams the screen observes.
 */
package ua.gartevan.cosmos.ui.menu

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent
import com.fenvetro.dxmarket.client.ui.order.editor.OpenPositionSource
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.StateMachineNavigationItem
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.util.AccountUtils
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse

import app.resources.ColorResources
import app.resources.DrawableIds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ua.gartevan.cosmos.core.event.Event
import ua.gartevan.cosmos.old.features.connectors.ConnectorTarget
import ua.gartevan.cosmos.repository.BaseDataRepository
import ua.gartevan.cosmos.utils.DataHolderProvider

/**
 * Builds the side-menu item tree from feature flags, account state and server state-machine
 * actions. It turns menu clicks into one-shot Event events for the screen.
 */
class MenuViewModel(private val app: CosmosApplication, private val repository: BaseDataRepository) : ViewModel() {
    /**
     * Item ids that are not ConnectorTarget names. onMenuItemClicked matches the tapped target
     * against these to choose a non-flow action. LOG_OUT_ITEM_ID is also used as its item's label.
     */
    companion object {
        private const val LOG_OUT_ITEM_ID = "menu_item_log_out"
        private const val SUPPORT_ITEM_ID = "menu_item_support"
        private const val FAQ_ITEM_ID = "menu_item_faq"
        private const val CONTACT_US_ITEM_ID = "menu_item_contact_us"
        private const val SWITCH_ACCOUNT_ITEM_ID = "switch_account"
        private const val LEGAL_DOCUMENTS_EXTERNAL_ID = "external_legal_documents"
        private const val LEGAL_DOCUMENTS_INTERNAL_ID = "internal_legal_documents"
        private const val HOW_TO_FILE_A_COMPLAINT_ITEM_ID = "menu_item_how_to_file_a_complaint"
        /**
         * Sent as the second half of the complaint pair, next to HOW_TO_FILE_A_COMPLAINT_ITEM_ID.
         * No menu item uses it as an id.
         */
        private const val HOW_TO_FILE_A_COMPLAINT_GUEST_MODE = "how_to_file_a_complaint_a"
        private const val TRADING_ANNOUNCEMENTS_ITEM_ID = "menu_item_trading_announcements"
        private const val POSITIONS_TAKE_TOUR_ITEM_ID = "positions_take_tour"
        /**
         * Bundle key under which createFragmentBundle stores the tapped target.
         */
        private const val DEFAULT_FRAGMENT_KEY = "default_fragment_key"
    }

    /**
     * Holds the list from the latest buildMenu. Nothing is posted until the first user-data fetch
     * completes.
     */
    private val _menuItems = MutableLiveData<List<MenuParentItem>>()
    val menuItems: LiveData<List<MenuParentItem>> get() = _menuItems

    /**
     * Each tap with isPrimary set puts a new Event here, so repeated taps on one item produce
     * separate events.
     */
    private val _fragmentEvent = MutableLiveData<Event<Bundle>>()
    val fragmentEvent: LiveData<Event<Bundle>> get() = _fragmentEvent

    /**
     * Carries the complaint item id paired with the guest-mode key.
     */
    private val _complaintEvent = MutableLiveData<Event<Pair<String, String>>>()
    val complaintEvent: LiveData<Event<Pair<String, String>>> get() = _complaintEvent

    private val _intentEvent = MutableLiveData<Event<Intent>>()
    val intentEvent: LiveData<Event<Intent>> get() = _intentEvent

    private val _legalDocumentsEvent = MutableLiveData<Event<Unit>>()
    val legalDocumentsEvent: LiveData<Event<Unit>> get() = _legalDocumentsEvent

    private val _logOutEvent = MutableLiveData<Event<Unit>>()
    val logOutEvent: LiveData<Event<Unit>> get() = _logOutEvent

    private val _tourEvent = MutableLiveData<Event<Unit>>()
    val tourEvent: LiveData<Event<Unit>> get() = _tourEvent

    /**
     * Shared stream for deposit and switch-account requests, both created with this view model as
     * their source.
     */
    private val _uiEvent = MutableLiveData<Event<AbstractUIEvent>>()
    val uiEvent: LiveData<Event<AbstractUIEvent>> get() = _uiEvent

    /**
     * State-machine menu actions from fetched responses. addDepositItem and
     * addVerifyCreditCardItem add their entries only when an action with a matching id is present
     * here. Entries are appended and never removed.
     */
    private val navigationItems = ArrayList<StateMachineNavigationItem>()
    /**
     * True while the user-data request and menu build are running. It is set and cleared inside
     * the main-dispatcher coroutine, so bound views see the change on the UI thread.
     */
    val loading = ObservableBoolean(false)
    /**
     * Working list that every add-method appends to. buildMenu clears it first and then posts this
     * same instance, so the published list is the object the next rebuild mutates.
     */
    private val items = ArrayList<MenuParentItem>()


    /**
     * Loading starts at construction. The menu stays empty until the properties holder reports
     * ready and the fetch returns.
     */
    init {
        fetchUserData()
    }

    /**
     * The fetch and the menu build run inside the properties-ready listener. As a result, every
     * flag check in the add-methods happens after the holder reports ready.
     */
    private fun fetchUserData() {
        DataHolderProvider
            .getPropertiesDataHolder(app)
            .addPropertiesReadyListener {
                // Runs on the main dispatcher, so loading changes and the later postValue are
                // issued from the UI thread.
                viewModelScope.launch(Dispatchers.Main) {
                    loading.set(true)
                    val response = repository.fetchUserData()
                    // Each action is cast to StateMachineActionTO and wrapped before buildMenu
                    // runs. This order matters because the deposit and credit-card checks search
                    // navigationItems by id; building first would miss actions from this response.
                    response.stateMachine.menuActions
                        .map { it as StateMachineActionTO }
                        .forEach { navigationItems.add(StateMachineNavigationItem(it)) }
                    buildMenu(response)
                    loading.set(false)
                }
            }
    }

    /**
     * The order of the calls below is the order of entries in the menu, so moving a call moves the
     * item. The new-design flag and real-account check are read once here and passed down, so
     * dependent helpers agree. Example: with the new design on, the Orders entry is omitted and
     * Support gains the take-tour child.
     */
    private fun buildMenu(userInfoResponse: UserInfoResponse) {
        val propertiesHolder = DataHolderProvider.getPropertiesDataHolder(app)
        val isNewDesignEnabled = propertiesHolder.isNewDesignEnabled
        val isRealAccount = getAccountType() == AccountTypeEnum.REAL_ACCOUNT

        // Clearing first stops a rebuild from duplicating entries appended by the previous run.
        items.clear()
        addManageAccountsItem()
        addClosedPositionsItemsHelper()
        addPriceAlertsItem()
        addOrdersItem(isNewDesignEnabled)
        addDepositItem()
        addWithdrawalItems(isRealAccount)
        addLeverageSettingsItem(userInfoResponse)
        addPendingBonusesItem()
        addSwitchAccountItem()
        addAccountSettingsItems(userInfoResponse)
        addSupportItems()
        addVerificationCenterItem()
        addVerifyCreditCardItem(isRealAccount)
        addTradingAnnouncementsItem()
        addLogOutItem()

        // postValue queues the update for the main thread. Observers receive items itself, not a
        // copy.
        _menuItems.postValue(items)
    }

    /**
     * Always present; opens the position history flow.
     */
    private fun addClosedPositionsItemsHelper() {
        items.add(
            MenuParentItem(
                label = "menu_item_closed_positions",
                id = ConnectorTarget.POSITION_HISTORY.name,
                children = emptyList(),
                startFlow = true
            )
        )
    }

    /**
     * All three conditions must hold: the account is not a low-scored demo, the manage-accounts
     * flag is on, and the app is not standalone.
     */
    private fun addManageAccountsItem() {
        val enabled = !AccountUtils.isLowScoredDemoAccount(app) &&
                app.properties.isFeatureEnabled("manage.accounts.menu.enabled") &&
                !app.isStandaloneApp
        if (enabled) {

            items.add(
                MenuParentItem(
                    label = "menu_item_manage_accounts",
                    id = ConnectorTarget.MANAGE_ACCOUNTS.name,
                    children = emptyList(),
                    startFlow = true
                )
            )
        }
    }

    /**
     * Uses AccountUtils.isRealAccount rather than the isRealAccount value computed in buildMenu,
     * and also requires the price-alerts flag.
     */
    private fun addPriceAlertsItem() {
        val enabled = AccountUtils.isRealAccount(app) &&
                app.properties.isFeatureEnabled("pricealerts.enabled")
        if (enabled) {
            items.add(
                MenuParentItem(
                    label = "menu_item_price_alerts",
                    id = ConnectorTarget.INSTRUMENT_ALERTS.name,
                    children = emptyList(),
                    startFlow = true
                )
            )
        }
    }

    /**
     * Orders appears only with the old design.
     */
    private fun addOrdersItem(isNewDesignEnabled: Boolean) {
        if (!isNewDesignEnabled) {
            items.add(
                MenuParentItem(
                    label = "menu_item_orders",
                    id = ConnectorTarget.ORDERS.name,
                    children = emptyList(),
                    startFlow = true
                )
            )
        }
    }

    /**
     * Requires a non-standalone app and a ".deposit" action from the state machine. With no such
     * action, no deposit entry appears for any account type.
     */
    private fun addDepositItem() {
        if (!app.isStandaloneApp) {
            val item = navigationItems.find { it.id == ".deposit" }
            if (item != null) {
                items.add(
                    MenuParentItem(
                        label = "menu_item_deposit",
                        id = ConnectorTarget.DEPOSIT.name,
                        children = emptyList(),
                        startFlow = true
                    )
                )
            }
        }
    }

    /**
     * Applies to real, non-standalone accounts only. With automatic withdrawal on, the entry is a
     * parent whose three children open the withdraw, payment-method and request-status flows.
     * Otherwise it is a single entry that starts the WITHDRAWAL flow directly. Demo and standalone
     * users get neither.
     */
    private fun addWithdrawalItems(isRealAccount: Boolean) {
        val children = ArrayList<MenuChildItem>()
        val propertiesHolder = DataHolderProvider.getPropertiesDataHolder(app)

        if (isRealAccount && !app.isStandaloneApp) {
            if (propertiesHolder.isFeatureEnabled("automatic.withdrawal.enabled")) {
                children.add(
                    MenuChildItem(
                        label = "menu_item_withdraw",
                        startFlow = true,
                        id = ConnectorTarget.WITHDRAWAL.name
                    )
                )
                children.add(
                    MenuChildItem(
                        label = "menu_item_manage_payment_methods",
                        startFlow = true,
                        id = ConnectorTarget.MANAGE_WITHDRAWAL.name
                    )
                )
                children.add(
                    MenuChildItem(
                        label = "menu_item_withdrawal_requests_status",
                        startFlow = true,
                        id = ConnectorTarget.WITHDRAWAL_HISTORY.name
                    )
                )
                // The parent id is a plain string, not a ConnectorTarget name. If it reaches
                // onMenuItemClicked it matches no branch of the when.
                items.add(MenuParentItem(label = "menu_item_withdrawal", id = "menu_item_withdrawal", children = children))

            } else {
                items.add(
                    MenuParentItem(
                        label = "menu_item_withdrawal",
                        id = ConnectorTarget.WITHDRAWAL.name,
                        children = emptyList(),
                        startFlow = true
                    )
                )
            }
        }
    }

    /**
     * Needs both a completed full registration in the response and the leverage flag.
     */
    private fun addLeverageSettingsItem(userInfoResponse: UserInfoResponse) {
        val isFullRegistrationCompleted = userInfoResponse.isFullRegistrationCompleted
        val propertiesHolder = DataHolderProvider.getPropertiesDataHolder(app)
        val enabled =
            isFullRegistrationCompleted && propertiesHolder.isFeatureEnabled("account-settings.leverage.enabled")

        if (enabled) {
            items.add(
                MenuParentItem(
                    label = "menu_item_leverage_settings",
                    id = ConnectorTarget.LEVERAGE.name,
                    children = emptyList(),
                    startFlow = true
                )
            )
        }
    }

    /**
     * Reads the pending-bonus response already held in the banner data holder. The entry exists
     * only while BonusUtils reports that bonus as in progress.
     */
    private fun addPendingBonusesItem() {
        val bannerData = DataHolderProvider.getCosmosBannerDataHolder(app)
        val statusInProgress =
            BonusUtils.isBonusStatusInProgress(bannerData.pendingBonusResponse)

        if (statusInProgress) {
            items.add(
                MenuParentItem(
                    label = "menu_item_pending_bonuses",
                    id = ConnectorTarget.PENDING_BONUS.name,
                    children = emptyList(),
                    startFlow = true
                )
            )
        }
    }

    /**
     * Support is always added. Contact us and FAQ are fixed children, while live chat and
     * complaints depend on flags. Legal documents always appears exactly once, with its id chosen
     * by flag.
     */
    private fun addSupportItems() {
        val children = ArrayList<MenuChildItem>()
        val propertiesHolder = DataHolderProvider.getPropertiesDataHolder(app)

        children.add(MenuChildItem(label = "menu_item_contact_us", id = CONTACT_US_ITEM_ID))
        children.add(MenuChildItem(label = "menu_item_faq", id = FAQ_ITEM_ID))

        if (propertiesHolder.isFeatureEnabled("live.chat.enabled")) {
            children.add(
                MenuChildItem(
                    label = "menu_item_live_chat",
                    startFlow = true,
                    id = ConnectorTarget.LIVE_CHAT.name
                )
            )
        }

        if (propertiesHolder.isFeatureEnabled("file.complaint.enabled")) {
            children.add(MenuChildItem(label = "menu_item_how_to_file_a_complaint", id = HOW_TO_FILE_A_COMPLAINT_ITEM_ID))
        }

        // The id decides the click result: the external id opens a browser intent with the
        // localized link, and the internal id sets legalDocumentsEvent.
        if (propertiesHolder.isFeatureEnabled("external.legal_documents.enabled")) {
            children.add(MenuChildItem(label = "menu_item_legal_documents", id = LEGAL_DOCUMENTS_EXTERNAL_ID))
        } else {
            children.add(MenuChildItem(label = "menu_item_legal_documents", id = LEGAL_DOCUMENTS_INTERNAL_ID))
        }

        // This is the same flag that removes Orders in addOrdersItem.
        if (propertiesHolder.isNewDesignEnabled) {
            children.add(MenuChildItem(label = "positions_take_tour", id = POSITIONS_TAKE_TOUR_ITEM_ID))
        }

        items.add(
            MenuParentItem(
                label = "menu_item_support",
                id = SUPPORT_ITEM_ID,
                children = children
            )
        )
    }

    /**
     * The parent is added even when no child qualifies. For example, a standalone app with every
     * account-settings flag off gets an empty child list. Classification needs both the response's
     * elective-professional field and its flag, and spread rebate needs the account setting and
     * its flag.
     */
    private fun addAccountSettingsItems(userInfoResponse: UserInfoResponse) {
        val children = ArrayList<MenuChildItem>()
        val properties = app.properties
        val classificationAccAvailable = userInfoResponse.isElectiveProfessionalEnabled &&
                properties.isFeatureEnabled("account-settings.account_classification.enabled")

        // Customer information, password and notification entries are hidden in standalone mode.
        // Classification, spread rebate and time zone are not.
        if (!app.isStandaloneApp) {
            children.add(
                MenuChildItem(
                    label = "menu_item_customer_information",
                    startFlow = true,
                    id = ConnectorTarget.CUSTOMER_INFORMATION.name
                )
            )
        }

        if (classificationAccAvailable) {
            children.add(
                MenuChildItem(
                    label = "menu_item_client_classification",
                    startFlow = true,
                    id = ConnectorTarget.ACCOUNT_CLASSIFICATION.name
                )
            )
        }

        val rebateAvailability = app.account.isSpreadRebateEnabled &&
                properties.isFeatureEnabled("account-settings.spread-rebate.enabled")

        if (rebateAvailability) {
            children.add(
                MenuChildItem(
                    label = "menu_item_spread_rebate",
                    startFlow = true,
                    id = ConnectorTarget.SPREAD_REBATE.name
                )
            )
        }

        if (properties.isFeatureEnabled("account-settings.password.enabled") && !app.isStandaloneApp) {
            children.add(
                MenuChildItem(
                    label = "menu_item_change_password",
                    startFlow = true,
                    id = ConnectorTarget.CHANGE_PASSWORD.name
                )
            )
        }

        if (properties.isFeatureEnabled("account-settings.notifications.enabled") && !app.isStandaloneApp) {
            children.add(
                MenuChildItem(
                    label = "menu_item_notification_settings",
                    startFlow = true,
                    id = ConnectorTarget.NOTIFICATION_SETTINGS.name
                )
            )
        }

        if (properties.isFeatureEnabled("user.timezone.enabled")) {
            // The current display time zone is shown as the item's value beside its label.
            val timeZone = DataHolderProvider.getTimeZonesDataHolder(app).displayTimeZone
            children.add(
                MenuChildItem(
                    label = "menu_item_time_zone",
                    value = timeZone,
                    startFlow = true,
                    id = ConnectorTarget.TIME_ZONE.name
                )
            )
        }

        items.add(
            MenuParentItem(
                label = "menu_item_account_settings",
                id = "menu_item_account_settings",
                children = children
            )
        )
    }

    /**
     * Always added. The label names the account to switch to. A demo session shows switch-to-real
     * with an icon and blue text; any other account type shows switch-to-practice with no icon or
     * colour override.
     */
    private fun addSwitchAccountItem() {
        val isDemoAccount = getAccountType() == AccountTypeEnum.DEMO_ACCOUNT
        items.add(
            MenuParentItem(
                label = if (isDemoAccount) "menu_item_switch_to_real" else "menu_item_switch_to_practice",
                id = SWITCH_ACCOUNT_ITEM_ID,
                children = emptyList(),
                resIdIcon =  if (isDemoAccount) DrawableIds.ic_switch else null,
                resIdTextColor = if (isDemoAccount) ColorResources.selectable_blue_text else null)
        )
    }

    /**
     * Flag-gated. A tap opens the localized trading announcement link in a browser intent.
     */
    private fun addTradingAnnouncementsItem() {
        val availability = app.properties.isFeatureEnabled("support.trading.announcement.link.enabled")
        if (availability) {
            items.add(
                MenuParentItem(
                    label = "menu_item_trading_announcements",
                    id = TRADING_ANNOUNCEMENTS_ITEM_ID,
                    children = emptyList()
                )
            )
        }
    }

    /**
     * Always present; opens the document upload flow.
     */
    private fun addVerificationCenterItem() {
        items.add(
            MenuParentItem(
                label = "menu_item_verification_center",
                id = ConnectorTarget.UPLOAD_DOCUMENT.name,
                children = emptyList(),
                startFlow = true
            )
        )
    }

    /**
     * Shown only for real, non-standalone accounts that have a ".verify_credit_card" state-machine
     * action.
     */
    private fun addVerifyCreditCardItem(isRealAccount: Boolean) {
        if (isRealAccount) {
            val item = navigationItems.find { it.id == ".verify_credit_card" }
            if (item != null && !app.isStandaloneApp) {
                items.add(
                    MenuParentItem(
                        label = "menu_item_verify_credit_card",
                        id = ConnectorTarget.CREDIT_CARD_VERIFICATION.name,
                        children = emptyList(),
                        startFlow = true
                    )
                )
            }
        }
    }

    /**
     * Appended last, so log out is always the final entry.
     */
    private fun addLogOutItem() {
        items.add(MenuParentItem(label = LOG_OUT_ITEM_ID, id = LOG_OUT_ITEM_ID, children = emptyList()))
    }

    /**
     * Reads the account type from the current login credentials on each call. buildMenu and
     * addSwitchAccountItem each call it separately.
     */
    private fun getAccountType(): AccountTypeEnum {
        val credentials = app.loginInfo.currentCredentials
        return credentials.accountType
    }


    /**
     * Must run on the main thread, because events are set with value rather than postValue.
     * Deposit returns early. Any other target can trigger both a fragment event (when isPrimary)
     * and an action from the when below. Example: a primary tap on FAQ_ITEM_ID emits a bundle
     * holding that id and also a browser intent. Targets that match no companion id fall into the
     * empty else branch, so they produce at most the fragment event.
     */
    fun onMenuItemClicked(target: String, isPrimary: Boolean) {
        if (target == ConnectorTarget.DEPOSIT.name) {
            _uiEvent.value = Event(DepositRequestedEvent(this))
            return
        }
        // ORDERS does not return. It presets the trading holder's filter and type and the
        // open-position source, then continues, so the fragment event still fires when isPrimary
        // is set.
        if (target == ConnectorTarget.ORDERS.name) {
            DataHolderProvider.getMyTradingDataHolder(app)
                .apply {
                    filter = 2
                    type = TradingInstrumentsTypeEnum.FAVORITES
                }

            BaseDataHolderHelper.getOpenPositionSourceDataHolder(app)
                .apply { setOpenPositionSource(OpenPositionSource.ORDERS) }
        }

        if (isPrimary) {
            _fragmentEvent.value = createFragmentBundle(tag = target)
        }
        when (target) {
            FAQ_ITEM_ID -> {
                val link = app.localizationService.faqLink
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                _intentEvent.value = Event(intent)
            }
            TRADING_ANNOUNCEMENTS_ITEM_ID -> {
                val link = app.localizationService.linkTradingAnnouncement
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                _intentEvent.value = Event(intent)
            }
            HOW_TO_FILE_A_COMPLAINT_ITEM_ID -> {
                val item = HOW_TO_FILE_A_COMPLAINT_ITEM_ID to HOW_TO_FILE_A_COMPLAINT_GUEST_MODE
                _complaintEvent.value = Event(item)
            }
            // Reads user info from the repository at tap time. Its isFirstDeposit value selects
            // which contact link the localization service returns.
            CONTACT_US_ITEM_ID -> {
                val userInfo = repository.getUserInfo()
                val isFirstDeposit = userInfo.isFirstDeposit
                val link = app.localizationService.getLinkContactUs(isFirstDeposit)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                _intentEvent.value = Event(intent)
            }
            POSITIONS_TAKE_TOUR_ITEM_ID -> {
                _tourEvent.value = Event(Unit)
            }
            // Passes this view model as the event source, as the deposit branch does.
            SWITCH_ACCOUNT_ITEM_ID -> {
                _uiEvent.value = Event(SwitchAccountRequestedEvent(this@MenuViewModel))
            }
            LOG_OUT_ITEM_ID -> {
                _logOutEvent.value = Event(Unit)
            }
            LEGAL_DOCUMENTS_EXTERNAL_ID -> {
                val link = app.localizationService.legalDocumentsLink
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                _intentEvent.value = Event(intent)
            }
            LEGAL_DOCUMENTS_INTERNAL_ID -> {
                _legalDocumentsEvent.value = Event(Unit)
            }
            else -> {

            }
        }
    }

    /**
     * Wraps the tag under DEFAULT_FRAGMENT_KEY in a fresh Bundle inside a new Event, so each call
     * yields a separate event.
     */
    private fun createFragmentBundle(tag: String): Event<Bundle> {
        return Event(Bundle().apply { putString(DEFAULT_FRAGMENT_KEY, tag) })
    }

}
