/*
 * Runs the setup that follows a login and turns later user-info updates into popups or
 * account-switch requests. Creating the view model starts collection of the repository's user-info
 * flow. The first usable emission runs the full login setup, which starts several fetch coroutines
 * that fill DataHolderProvider holders. Every later emission takes exactly one popup path. Results
 * reach the UI through LiveData events and through events sent to the ActivityEventListener, and
 * the isInitialLoad flag is the state that separates the first emission from later ones.
 */
package ua.gartevan.cosmos.ui.login.authorized

import android.annotation.TargetApi
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.fenvetro.dxmobile.cosmos.common.util.Countries
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateUsDialogType
import com.fenvetro.dxmobile.cosmos.events.RateUsEvent
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub
import com.fenvetro.dxmobile.cosmos.util.ShortcutHelper
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositTypeEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.mobtr.api.ListTO
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.resources.StringResourceIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ua.gartevan.cosmos.core.event.Event
import ua.gartevan.cosmos.api.result.CategoriesTreeDataManager
import ua.gartevan.cosmos.repository.UserRepository
import ua.gartevan.cosmos.events.ActivityEventListener
import ua.gartevan.cosmos.login.DialogsController
import ua.gartevan.cosmos.utils.DataHolderProvider

/**
 * Has no public methods, so all of its work starts from init. Each coroutine is launched in
 * viewModelScope and ends when the view model is cleared.
 */
class AuthorizedUserViewModel(
    private val app: CosmosApplication,
    private val repository: UserRepository,
    private val categoriesTreeDataManager: CategoriesTreeDataManager,
    private var uiEventListener: ActivityEventListener,
    private var dialogsController: DialogsController
) : ViewModel() {

    /**
     * Receives the user info once, at the end of the login setup and after all other setup calls
     * have been made.
     */
    private val _userInfoLiveData = MutableLiveData<Event<UserInfoResponse>>()
    val userInfoLiveData: LiveData<Event<UserInfoResponse>> = _userInfoLiveData

    /**
     * Posted right after the user info event with that same emission's customer id, so observers
     * of both see matching values.
     */
    private val _customerIdLiveData = MutableLiveData<Event<String>>()
    val customerIdLiveData: LiveData<Event<String>> = _customerIdLiveData

    /**
     * Posted only when a later emission needs no registration dialog, no account switch and no
     * bonus approval.
     */
    private val _bonusDoneLiveData = MutableLiveData<Event<Unit>>()
    val bonusDoneLiveData: LiveData<Event<Unit>> = _bonusDoneLiveData

    /**
     * Read and written only inside the user-info collector, which handles one emission at a time.
     */
    private var isInitialLoad = true

    init {
        fetchUserData()
    }

    /**
     * Called once from init. The launched coroutine stays suspended in collect for as long as the
     * flow keeps emitting.
     */
    private fun fetchUserData() {
        viewModelScope.launch {
            repository.getUserInfoFlow().collect { userInfo ->
                if (TextUtils.isEmpty(userInfo.customerId) && !app.isStandaloneApp) {
                    return@collect
                }
                // Runs for every emission that is kept, before the first-load or popup branch.
                DataHolderProvider.getTimeZonesDataHolder(app)
                    .updateCurrentTimeZone(userInfo.userTimeZone)

                // The first emission runs the full login flow, later ones only show popups
                if (!isInitialLoad) {
                    processUserInfo(userInfo)
                } else {
                    fetchLocalizations(userInfo)
                    // Cleared only after the login setup returns. If the localizations fetch
                    // throws, the flag stays true and the collector ends with the exception.
                    isInitialLoad = false
                }
            }
            // Reached only after the user-info flow completes normally, because collect does not
            // return before then.
            repository.requestStateMachineUpdate()
        }
    }

    private suspend fun fetchLocalizations(userInfoResponse: UserInfoResponse) {
        // The collector suspends here, so the next user info emission is not handled until the
        // localizations fetch and login setup return.
        repository.fetchLocalizations()
        onLoginDataReady(userInfoResponse)
    }

    private fun processUserInfo(userInfo: UserInfoResponse) {
        showInfoPopup(userInfo)
    }

    /**
     * Checks the cases in a fixed priority: partial registration, then a required account switch,
     * then bonus approval. Only the first matching case acts. Each partial-registration emission
     * launches its own sign-up collector.
     */
    private fun showInfoPopup(userInfo: UserInfoResponse) {
        if (userInfo.isPartialRegistrationRequired) {
            viewModelScope.launch(Dispatchers.Main) {
                repository.getSignUpInfoFlow().collect { signUpInfoResponse ->
                    val signUpTO = signUpInfoResponse.marketsSignUpTO
                    Countries.updateAllowedCountriesList(app, signUpTO.allowedCountries)
                    // The holder receives a changed copy made by change(), while the countries
                    // list above is taken from the received sign-up object.
                    val tmpSignUpTO = signUpInfoResponse.marketsSignUpTO.change()
                    DataHolderProvider.getPartialSignUpDataHolder(app)
                        .setSignUpTO(tmpSignUpTO as MarketsSignUpTO)
                    val registrationHandler = dialogsController.registrationHandler
                    // If no registration handler is set, the data is still stored but no dialog
                    // appears.
                    registrationHandler?.showPartialRegistrationDialog()
                }
            }
        } else if (isSwitchAccountRequired(AccountTypeEnum.REAL_ACCOUNT, userInfo)) {
            uiEventListener.onEvent(SwitchAccountRequestedEvent(app))
        } else {
            val bonusMap = userInfo.bonusMap
            if (!bonusMap.bonusApprovalList.isEmpty()) {
                val bonusController = dialogsController.bonusHandler
                bonusController?.showBonusApprovePopup(userInfo, dialogsController.dialogClickListener)
            } else {
                // postValue delivers on the main thread. If several posts happen before it runs,
                // observers see only the last one.
                _bonusDoneLiveData.postValue(Event(Unit))
            }
        }
    }

    /**
     * Most fetches here start their own coroutines and return at once. The LiveData events are
     * posted last, so they are not held back waiting for those fetches to finish.
     */
    private fun onLoginDataReady(userInfo: UserInfoResponse) {
        CosmosEventsHub.getInstance().setCustomerId(userInfo.customerId)
        setCrashlyticsUser(userInfo.customerId)
        trackLoginAnalytics()
        restoreShortcuts()
        viewModelScope.launch(Dispatchers.Main) {
            categoriesTreeDataManager.fetchCategoriesTree()
        }
        fetchDepositBonus(userInfo)
        fetchDepositAmounts(userInfo)
        repository.fetchBasketInstruments()
        repository.fetchTimeZones()
        uiEventListener.onEvent(RateUsEvent(this, RateUsDialogType.AFTER_LOGIN))
        repository.sendPushNotificationData()
        uiEventListener.onEvent(PendingBonusRequestEvent(this))
        _userInfoLiveData.postValue(Event(userInfo))
        _customerIdLiveData.postValue(Event(userInfo.customerId))
    }

    /**
     * True only if all three hold. For example, a REAL_ACCOUNT login with full registration and
     * score level LOW returns true. If login info or credentials are null, the account type is
     * null, the comparison fails and the result is false.
     */
    private fun isSwitchAccountRequired(accountTypeEnum: AccountTypeEnum, userInfo: UserInfoResponse): Boolean {
        val loginInfo = app.loginInfo
        val credentials = loginInfo?.currentCredentials
        val currentAccType = credentials?.accountType
        return currentAccType == accountTypeEnum &&
                userInfo.isFullRegistrationCompleted &&
                userInfo.scoreLevel == MarketsScoreLevelEnum.LOW
    }

    /**
     * Only the first banner-active bonus is used, and it triggers the state-machine update. For
     * example, bonuses [A, B] with only B banner-active store the list [A, B, NO_BONUS] and B as
     * the banner.
     */
    private fun fetchDepositBonus(userInfo: UserInfoResponse) {
        if (userInfo.isEligableForBonus) {
            viewModelScope.launch(Dispatchers.Main) {
                repository.getDepositUrlFlow().collect { firstDepositTO ->
                    if (!firstDepositTO.depositBonusesList.isEmpty()) {
                        // The stored copy gets an extra "no bonus" option appended
                        var depositBonusesList = firstDepositTO.depositBonusesList.clone() as ListTO<Any?>
                        val noBonusInfoTO = FirstDepositBonusTO()
                        noBonusInfoTO.firstDepositType = FirstDepositTypeEnum.NO_BONUS
                        depositBonusesList.add(noBonusInfoTO)
                        DataHolderProvider.getDepositBonusDataHolder(app)
                            .setDepositBonusesList(depositBonusesList)
                        // Iterates the received list, not the stored copy, so the appended
                        // NO_BONUS entry is never checked for a banner.
                        depositBonusesList = firstDepositTO.depositBonusesList!!
                        for (bonusItem in depositBonusesList) {
                            if ((bonusItem as FirstDepositBonusTO).isBannerActive) {
                                DataHolderProvider.getCosmosBannerDataHolder(app)
                                    .setDepositBonusBanner(bonusItem)
                                updateStartAction()
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    private fun fetchDepositAmounts(userInfo: UserInfoResponse) {
        if (userInfo.isDepositEnabled) {
            viewModelScope.launch(Dispatchers.Main) {
                repository.getDepositAmountsFlow().collect { response ->
                    if (response.error.isEmpty()) {
                        val depositAmountsDataHolder = DataHolderProvider.getDepositAmountsDataHolder(app)
                        depositAmountsDataHolder.setDepositAmounts(response.atmOptions)
                        depositAmountsDataHolder.setDefaultAmount(response.defaultAmount)
                        depositAmountsDataHolder.setMinAmount(response.minAmount)
                        depositAmountsDataHolder.setMaxAmount(response.maxAmount)
                    }
                }
            }
        }
    }

    /**
     * Crash reports are keyed by account code as the user id, and the customer id is attached as a
     * custom key.
     */
    private fun setCrashlyticsUser(customerId: String) {
        val crashReporter = FirebaseCrashlytics.getInstance()
        val account = app.account
        crashReporter.setUserId(account.accountCode)
        crashReporter.setCustomKey("customer_id", customerId)
        crashReporter.setCustomKey("prod_server", app.isProdServer)
    }

    private fun trackLoginAnalytics() {
        val preferences = app.getDefaultSharedPreferences()
        // True when the secure preference holds any non-empty string.
        val isFirstTimeSignIn = !TextUtils.isEmpty(
            app.getSecureSharedPreferences()
                .getString("first_open_email_login", "")
        )
        val notificationEnabled = NotificationManagerCompat.from(app.getApplicationContext()).areNotificationsEnabled()

        val subCategory = StringResourceIds.login_subCategory
        val authMethod = preferences.getString(
            ".authMethod",
            app.getString(StringResourceIds.auth_type_undefined)
        )
        // If no start time is stored, the default is the current time, so authTime comes out near
        // 0. A start time stored 1500 ms earlier gives 1500.
        val startTime = preferences.getLong(
            ".authStartTime",
            System.currentTimeMillis()
        )
        val authTime = System.currentTimeMillis() - startTime
        // The same formatted strings are sent both to the events-hub call and to the performance
        // trace.
        val privateProps = arrayOf(
            app.getString(StringResourceIds.open_app_first_open_email, java.lang.Boolean.valueOf(isFirstTimeSignIn)),
            app.getString(StringResourceIds.open_app_notifications_status, java.lang.Boolean.valueOf(notificationEnabled)),
            app.getString(StringResourceIds.auth_type, authMethod),
            app.getString(StringResourceIds.auth_time, java.lang.Long.valueOf(authTime))
        )

        app.getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
            StringResourceIds.onBoardFlow_category,
            subCategory,
            StringResourceIds.action_after_login,
            *privateProps
        )

        app.getVendorFactory().getAnalyticsManager().tracePerformance(
            app.getApplicationContext().getString(subCategory),
            false,
            *privateProps
        )
    }

    @TargetApi(25)
    private fun restoreShortcuts() {
        // N_MR1 is API 25, matching the TargetApi annotation, so on older devices shortcuts are
        // not restored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutHelper(app).restoreDynamicShortcuts()
        }
    }

    /**
     * Runs right after the deposit bonus banner is stored. A real account with an active bonus
     * takes precedence and yields UNDEFINED even when a banner exists. Otherwise a banner yields
     * DEPOSIT_BONUS.
     */
    private fun updateStartAction() {
        val logInInfo = app.loginInfo
        val credentials = logInInfo?.currentCredentials
        var isCurrentAccReal = false
        if (credentials != null) {
            isCurrentAccReal = credentials.accountType == AccountTypeEnum.REAL_ACCOUNT
        }
        val activeBonus = DataHolderProvider.getCosmosBannerDataHolder(app).activeBonus
        val bonusActive = activeBonus != null
        val depositBonusBanner = DataHolderProvider.getCosmosBannerDataHolder(app).depositBonusBanner
        val isDepositBonusBannerActive = depositBonusBanner != null
        val actionTO = StateMachineActionTO()

        if (isCurrentAccReal && bonusActive) {
            actionTO.action = StateMachineActionEnum.UNDEFINED
        } else if (isDepositBonusBannerActive) {
            actionTO.action = StateMachineActionEnum.DEPOSIT_BONUS
        } else {
            actionTO.action = StateMachineActionEnum.UNDEFINED
        }

        DataHolderProvider.getCosmosBannerDataHolder(app).setCurrentAction(actionTO)
        // Asks the repository for a state-machine update after the new action has been stored in
        // the holder.
        repository.requestStateMachineUpdate()
    }
}
