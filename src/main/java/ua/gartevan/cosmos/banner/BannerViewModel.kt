/*
 * Turns each user-info emission into the state of a dismissible banner, published as text, icon,
 * banner visibility and button visibility LiveData. Each emission's state-machine banner action,
 * bonus configuration and account pick the text. shouldHideBanner then decides whether the banner
 * is shown. The banner data holder from DataHolderProvider is shared state: it keeps the current
 * action and a cancelled flag across emissions. updateBanner, shouldHideBanner, resolveBannerText,
 * onBannerClick and dismissBanner all read or write it, so the order of reads and writes decides
 * which action the banner and its click follow.
 */
package ua.gartevan.cosmos.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.resources.R
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerDemoScreenClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerVerifyCreditCardClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowMCPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.dxmobile.cosmos.util.DateTimeViewHelper
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.mobtr.api.LongDecimal
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ua.gartevan.cosmos.repository.UserInfoSource
import ua.gartevan.cosmos.events.ActivityEventListener
import ua.gartevan.cosmos.utils.DataHolderProvider

/**
 * The listener is nullable, and every click dispatch uses a safe call, so with no listener, clicks
 * on the banner do nothing.
 */
class BannerViewModel internal constructor(
    private val app: CosmosApplication,
    private val repository: UserInfoSource,
    private val dateTimeHelper: DateTimeViewHelper,
    private val eventListener: ActivityEventListener?
) : ViewModel() {
    /**
     * Holds the last resolved text. It is not rewritten while a margin call is held, so the
     * previous text stays on screen then.
     */
    private val bannerTextData: MutableLiveData<String?> = MutableLiveData()
    /**
     * Holds View.GONE or View.VISIBLE, so the view can bind it straight to its visibility.
     */
    private val bannerVisibilityData: MutableLiveData<Int> = MutableLiveData()
    private val bannerIconData: MutableLiveData<Drawable?> = MutableLiveData()
    /**
     * This class only ever sets it to View.GONE, so the button stays hidden whenever a banner is
     * shown.
     */
    private val buttonVisibilityData: MutableLiveData<Int> = MutableLiveData()

    init {
        // The collection starts at construction and runs until viewModelScope is cancelled when
        // the ViewModel is cleared. It runs on the Main dispatcher because updateBanner uses
        // setValue, which must run on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            repository.getUserInfoFlow().collect { userInfo ->
                updateBanner(userInfo)
            }
        }
    }

    /**
     * Reads the held action before writing a new one, so both the hide test and the keep-rule
     * compare the new emission with the previous state.
     */
    private fun updateBanner(userInfo: UserInfoResponse) {
        val bannerAction = userInfo.stateMachine.bannerAction
        val bannerText = resolveBannerText(app, userInfo)
        // Read before the write further down; shouldHideBanner reads the same holder field and so
        // sees this same old value.
        val oldBannerAction = DataHolderProvider.getCosmosBannerDataHolder(app).currentAction.action
        // When the banner is hidden, the text, icon and holder are left untouched. A later
        // emission that shows the banner rewrites them.
        if (shouldHideBanner(userInfo, bannerText)) {
            getBannerVisibilityData().value =
                View.GONE
        } else {
            // Clearing the flag on every shown banner makes a dismissal last only until some
            // banner is shown again. For example, dismiss SWITCH_TO_REAL, then a DEPOSIT emission
            // shows and clears it, so a later SWITCH_TO_REAL shows again.
            DataHolderProvider.getCosmosBannerDataHolder(app).isCancelled = false
            // the current action is kept while a margin call or deposit bonus action is in progress
            if (oldBannerAction != StateMachineActionEnum.MARGIN_CALL
                && oldBannerAction != StateMachineActionEnum.DEPOSIT_BONUS
            ) {
                // Nothing in this class moves currentAction away from MARGIN_CALL or DEPOSIT_BONUS
                // once it holds one of them, so clicks and the deposit-bonus text keep following
                // that held action.
                DataHolderProvider.getCosmosBannerDataHolder(app).currentAction = bannerAction
            }
            // if margin call - start time counter, else show banner
            if (oldBannerAction == StateMachineActionEnum.MARGIN_CALL) {
                // While a margin call is held, the timer helper is started and the text LiveData
                // is not set; for any other held action it is stopped and the new text is
                // published.
                dateTimeHelper.onStart()
            } else {
                dateTimeHelper.onStop()
                getBannerTextData().setValue(bannerText)
            }
            // The icon follows the newly emitted action, not the held one, so during a held margin
            // call it can differ from what a click dispatches.
            getBannerIconData().setValue(getActionIcon(app, bannerAction))
            getButtonVisibilityData().setValue(View.GONE)
            getBannerVisibilityData().setValue(View.VISIBLE)
        }
    }

    fun getBannerIcon(): LiveData<Drawable?> {
        return getBannerIconData()
    }

    fun getBannerText(): LiveData<String?> {
        return getBannerTextData()
    }

    fun getBannerVisibility(): LiveData<Int> {
        return getBannerVisibilityData()
    }

    fun getButtonVisibility(): LiveData<Int> {
        return getButtonVisibilityData()
    }

    /**
     * Dispatches on the held action in the data holder, not on the last emission, so a held
     * MARGIN_CALL opens the margin call popup even after newer emissions.
     */
    fun onBannerClick() {
        val dataHolder = DataHolderProvider.getCosmosBannerDataHolder(app)
        val currentAction: StateMachineActionTO = dataHolder.currentAction
        val actionEnum = currentAction.action
        if (actionEnum == StateMachineActionEnum.FIRST_DEPOSIT_NO_BONUS) {
            eventListener?.onEvent(DepositRequestedEvent(this, false))
        } else if (actionEnum == StateMachineActionEnum.SWITCH_TO_REAL) {
            eventListener?.onEvent(SwitchAccountRequestedEvent(this))
        } else if (actionEnum == StateMachineActionEnum.CREDIT_CARD_VERIFY) {
            eventListener?.onEvent(BannerVerifyCreditCardClickedEvent(this))
        } else if (actionEnum == StateMachineActionEnum.MARGIN_CALL) {
            eventListener?.onEvent(ShowMCPopupEvent(this))
        } else if (actionEnum == StateMachineActionEnum.DEMO_FULL_REGISTRATION || actionEnum == StateMachineActionEnum.DEMO_FULL_REGISTRATION_BONUS || actionEnum == StateMachineActionEnum.DEMO_DEPOSIT || actionEnum == StateMachineActionEnum.DEMO_DEPOSIT_BONUS || actionEnum == StateMachineActionEnum.DEMO_VERIFY_ACCOUNT || actionEnum == StateMachineActionEnum.DEMO_VERIFY_ACCOUNT_BONUS || actionEnum == StateMachineActionEnum.DEMO_CREDIT_CARD_VERIFY || actionEnum == StateMachineActionEnum.DEMO_SMS_VERIFICATION || actionEnum == StateMachineActionEnum.DEMO_QUIZ || actionEnum == StateMachineActionEnum.DEMO_QUIZ_FAILED || actionEnum == StateMachineActionEnum.DEMO_DOCUMENTS_EXPIRED || actionEnum == StateMachineActionEnum.DEMO_DOCUMENTS_GOING_TO_EXPIRE || actionEnum == StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ) {
            eventListener?.onEvent(BannerDemoScreenClickedEvent(this, dataHolder.currentAction))
        } else {
            // Every other action, including DEPOSIT and DEPOSIT_BONUS, falls through to the
            // generic click event with the held action.
            eventListener?.onEvent(BannerClickedEvent(this, dataHolder.currentAction))
        }
    }

    /**
     * Sets the cancelled flag that shouldHideBanner checks, so the next emission with the same
     * action (or any emission while a margin call is held) stays hidden.
     */
    fun dismissBanner() {
        getBannerVisibilityData().value = View.GONE
        DataHolderProvider.getCosmosBannerDataHolder(app).isCancelled = true
    }

    private fun getBannerIconData(): MutableLiveData<Drawable?> {
        return bannerIconData
    }

    private fun getBannerTextData(): MutableLiveData<String?> {
        return bannerTextData
    }

    private fun getBannerVisibilityData(): MutableLiveData<Int> {
        return bannerVisibilityData
    }

    private fun getButtonVisibilityData(): MutableLiveData<Int> {
        return buttonVisibilityData
    }

    /**
     * Only SWITCH_TO_REAL gets a drawable; every other action yields null, which the view receives
     * as no icon.
     */
    private fun getActionIcon(c: Context, action: StateMachineActionTO): Drawable? {
        return if (action.action == StateMachineActionEnum.SWITCH_TO_REAL) {
            c.resources.getDrawable(R.drawable.ic_banner)
        } else {
            null
        }
    }

    /**
     * Walks the emitted action through an if-else chain, first match wins. Several branches also
     * send an analytics display event. This happens on every emission that reaches them, even when
     * shouldHideBanner then hides the banner.
     */
    private fun resolveBannerText(
        c: CosmosApplication,
        userInfoResponse: UserInfoResponse
    ): String {
        val action = userInfoResponse.stateMachine.bannerAction.action
        val bonusMap = userInfoResponse.bonusMap
        // Without an account, it returns this resource string before any branch runs, so no
        // analytics event is sent.
        val account = c.account?: return c.getString(R.string.empty_string)
        val managedBonusConfiguration = userInfoResponse.bonusMap.bonusConfiguration
        val bannerDataHolder = DataHolderProvider.getCosmosBannerDataHolder(c)
        if (action == StateMachineActionEnum.SMS_VERIFICATION) {
            return if (!BonusUtils.isBonusActive(
                    managedBonusConfiguration,
                    BonusType.SMS_VERIFICATION_BONUS
                )
            ) {
                c.getString(R.string.banner_sms_verification_no_bonus)
            } else {
                c.getString(
                    R.string.banner_sms_verification,
                    account.formatCurrency(
                        BonusUtils.getBonusAmount(
                            managedBonusConfiguration,
                            BonusType.SMS_VERIFICATION_BONUS
                        )
                    )
                )
            }
        } else if (action == StateMachineActionEnum.DEPOSIT) {
            // A null list and an empty list are treated alike, as not eligible for the deposit
            // bonus.
            val depositBonusList = BonusUtils.getFirstDepositBonusList(bonusMap)
            return if (depositBonusList == null || depositBonusList.isEmpty()) {
                c.getString(R.string.banner_deposit_new)
            } else {
                c.getString(R.string.banner_deposit_eligible_new)
            }
        } else if (action == StateMachineActionEnum.UPLOAD_DOCUMENTS) {
            // The eligible text needs both the ID and the residence bonus active; if only one is
            // active, the plain text is shown.
            return if (BonusUtils.isBonusActive(
                    managedBonusConfiguration,
                    BonusType.VERIFIED_ID_BONUS
                ) && BonusUtils.isBonusActive(
                    managedBonusConfiguration,
                    BonusType.VERIFIED_RESIDENCE_BONUS
                )
            ) {
                // Both bonus amounts go through cashConverter and are added. The sum is printed to
                // a string and parsed back into a LongDecimal for formatCurrency. For example,
                // amounts converting to 10 and 15 show as the formatted 25.
                val sum = (
                        (CosmosUtils.cashConverter(
                            BonusUtils.getBonusAmount(
                                managedBonusConfiguration,
                                BonusType.VERIFIED_ID_BONUS
                            )
                        )
                                + CosmosUtils.cashConverter(
                            BonusUtils.getBonusAmount(
                                managedBonusConfiguration,
                                BonusType.VERIFIED_RESIDENCE_BONUS
                            )
                        ))
                        )
                c.getString(
                    R.string.banner_upload_documents_eligible_new,
                    account.formatCurrency(LongDecimal.parse(sum.toString()))
                )
            } else {
                // In this non-demo branch only the non-eligible case is tracked; the demo branch
                // below also tracks the eligible case.
                trackBannerEvent(
                    R.string.verifyAccountBannerNonElig_subCategory,
                    R.string.action_display
                )
                c.getString(R.string.banner_upload_documents_new)
            }
        } else if ((action == StateMachineActionEnum.UNDEFINED ||
            action == StateMachineActionEnum.SWITCH_TO_REAL) &&
            bannerDataHolder.currentAction
                .action == StateMachineActionEnum.DEPOSIT_BONUS
        ) {
            // The minimum and bonus amounts come from the holder's depositBonusBanner, not from
            // this emission's bonus map.
            return c.getString(
                R.string.banner_deposit_bonus,
                account.formatCurrency(bannerDataHolder.depositBonusBanner.minimumAmount),
                account.formatCurrency(bannerDataHolder.depositBonusBanner.amount)
            )
        } else if (action == StateMachineActionEnum.SWITCH_TO_REAL) {
            return c.getString(R.string.banner_switch_to_real)
        } else if (action == StateMachineActionEnum.CREDIT_CARD_VERIFY) {
            return c.getString(R.string.banner_verify_credit_card)
        } else if (action == StateMachineActionEnum.FIRST_DEPOSIT_NO_BONUS) {
            return c.getString(R.string.banner_deposit_new)
        } else if (action == StateMachineActionEnum.FULL_REGISTRATION) {
            // Tracked before the variant is chosen, so the non-eligible path sends both this event
            // and the NonElig event below.
            trackBannerEvent(
                R.string.bannerCompleteRegistration_subCategory,
                R.string.action_display
            )
            // The SMS flag is checked first, so when SMS verification and its bonus are both
            // active, the SMS text wins even if a full-registration bonus is also active.
            return if (DataHolderProvider.getPropertiesDataHolder(c)
                    .isFeatureEnabled("sms.verification.enabled")
                && BonusUtils.isBonusActive(
                    managedBonusConfiguration,
                    BonusType.SMS_VERIFICATION_BONUS
                )
            ) {
                c.getString(
                    R.string.banner_start_with_full_registration_and_verify_phone_bonus,
                    account.formatCurrency(
                        BonusUtils.getBonusAmount(
                            managedBonusConfiguration,
                            BonusType.SMS_VERIFICATION_BONUS
                        )
                    )
                )
            } else if (!BonusUtils.isBonusActive(
                    managedBonusConfiguration,
                    BonusType.FULL_REGISTRATION_BONUS
                )
            ) {
                trackBannerEvent(
                    R.string.bannerCompleteRegistrationNonElig_subCategory,
                    R.string.action_display
                )
                c.getString(R.string.banner_start_with_full_registration)
            } else {
                // The eligible text comes from the localization service by key rather than from an
                // Android string resource.
                c.localizationService.getFormattedTextForKey(
                    "banner_eligible_start_with_full_registration",
                    arrayOf(
                        account.formatCurrency(
                            BonusUtils.getBonusAmount(
                                managedBonusConfiguration,
                                BonusType.FULL_REGISTRATION_BONUS
                            )
                        ), ""
                    )
                )
            }
        } else if (action == StateMachineActionEnum.DEMO_FULL_REGISTRATION) {
            // Same choice as the non-demo branch, but the flag is read through c.properties and
            // only the non-eligible case is tracked.
            return if (c.properties.isFeatureEnabled("sms.verification.enabled")
                && BonusUtils.isBonusActive(
                    managedBonusConfiguration,
                    BonusType.SMS_VERIFICATION_BONUS
                )
            ) {
                c.getString(
                    R.string.banner_start_with_full_registration_and_verify_phone_bonus,
                    account.formatCurrency(
                        BonusUtils.getBonusAmount(
                            managedBonusConfiguration,
                            BonusType.SMS_VERIFICATION_BONUS
                        )
                    )
                )
            } else if (!BonusUtils.isBonusActive(
                    managedBonusConfiguration,
                    BonusType.FULL_REGISTRATION_BONUS
                )
            ) {
                trackBannerEvent(
                    R.string.demoCompleteRegBannerNonElig_subCategory,
                    R.string.action_display
                )
                c.getString(R.string.banner_start_with_full_registration)
            } else {
                c.localizationService.getFormattedTextForKey(
                    "banner_eligible_start_with_full_registration",
                    arrayOf(
                        account.formatCurrency(
                            BonusUtils.getBonusAmount(
                                managedBonusConfiguration,
                                BonusType.FULL_REGISTRATION_BONUS
                            )
                        ), ""
                    )
                )
            }
        } else if (action == StateMachineActionEnum.DEMO_SMS_VERIFICATION) {
            // The demo twin of the SMS branch; the text is chosen the same way and nothing is
            // tracked.
            return if (!BonusUtils.isBonusActive(
                    managedBonusConfiguration,
                    BonusType.SMS_VERIFICATION_BONUS
                )
            ) {
                c.getString(R.string.banner_sms_verification_no_bonus)
            } else {
                c.getString(
                    R.string.banner_sms_verification,
                    account.formatCurrency(
                        BonusUtils.getBonusAmount(
                            managedBonusConfiguration,
                            BonusType.SMS_VERIFICATION_BONUS
                        )
                    )
                )
            }
        } else if (action == StateMachineActionEnum.DEMO_DEPOSIT || action == StateMachineActionEnum.DEMO_DEPOSIT_BONUS) {
            // Either outcome is tracked here, with a separate sub-category for eligible and
            // non-eligible.
            val list = BonusUtils.getFirstDepositBonusList(bonusMap)
            return if (list == null || list.isEmpty()) {
                trackBannerEvent(
                    R.string.demoDepositBannerNonElig_subCategory,
                    R.string.action_display
                )
                c.getString(R.string.banner_deposit_new)
            } else {
                trackBannerEvent(
                    R.string.demoDepositBanner_subCategory,
                    R.string.action_display
                )
                c.getString(R.string.banner_deposit_eligible_new)
            }
        } else if (action == StateMachineActionEnum.DEMO_VERIFY_ACCOUNT || action == StateMachineActionEnum.DEMO_VERIFY_ACCOUNT_BONUS) {
            return if (BonusUtils.isBonusActive(
                    managedBonusConfiguration,
                    BonusType.VERIFIED_ID_BONUS
                ) && BonusUtils.isBonusActive(
                    managedBonusConfiguration,
                    BonusType.VERIFIED_RESIDENCE_BONUS
                )
            ) {
                // Same sum as in the non-demo branch: both converted amounts are added, then
                // parsed back into a LongDecimal.
                val sum = (
                        (CosmosUtils.cashConverter(
                            BonusUtils.getBonusAmount(
                                managedBonusConfiguration,
                                BonusType.VERIFIED_ID_BONUS
                            )
                        )
                                + CosmosUtils.cashConverter(
                            BonusUtils.getBonusAmount(
                                managedBonusConfiguration,
                                BonusType.VERIFIED_RESIDENCE_BONUS
                            )
                        ))
                        )
                trackBannerEvent(
                    R.string.demoVerifyAccountBanner_subCategory,
                    R.string.action_display
                )
                c.getString(
                    R.string.banner_upload_documents_eligible_new,
                    account.formatCurrency(LongDecimal.parse(sum.toString()))
                )
            } else {
                trackBannerEvent(
                    R.string.demoVerifyAccountBannerNonElig_subCategory,
                    R.string.action_display
                )
                c.getString(R.string.banner_upload_documents_new)
            }
        } else if (action == StateMachineActionEnum.DEMO_CREDIT_CARD_VERIFY) {
            // Always tracked, then the same text as the non-demo credit card branch.
            trackBannerEvent(
                R.string.demoVerifyCreditCardBanner_subCategory,
                R.string.action_display
            )
            return c.getString(R.string.banner_verify_credit_card)
        } else if (action == StateMachineActionEnum.QUIZ || action == StateMachineActionEnum.DEMO_QUIZ) {
            // QUIZ and DEMO_QUIZ share one text, chosen by whether QUIZ_ASIC_BONUS is active.
            return if (BonusUtils.isBonusActive(
                    managedBonusConfiguration,
                    BonusType.QUIZ_ASIC_BONUS
                )
            ) {
                c.getString(
                    R.string.banner_quiz,
                    account.formatCurrency(
                        BonusUtils.getBonusAmount(
                            managedBonusConfiguration,
                            BonusType.QUIZ_ASIC_BONUS
                        )
                    )
                )
            } else {
                c.getString(R.string.banner_quiz_no_bonus)
            }
        } else if (action == StateMachineActionEnum.QUIZ_FAILED || action == StateMachineActionEnum.DEMO_QUIZ_FAILED) {
            return c.getString(R.string.quiz_incomplete_title)
        } else if (action == StateMachineActionEnum.DOCUMENTS_IN_REVIEW) {
            return c.getString(R.string.banner_documents_in_review)
        } else if (action == StateMachineActionEnum.DOCUMENTS_EXPIRED
            || action == StateMachineActionEnum.DEMO_DOCUMENTS_EXPIRED
        ) {
            return c.getString(R.string.banner_verify_account_continue_trading)
        } else if (action == StateMachineActionEnum.DOCUMENTS_GOING_TO_EXPIRE
            || action == StateMachineActionEnum.DEMO_DOCUMENTS_GOING_TO_EXPIRE
        ) {
            return c.getString(R.string.banner_upload_documents_continue_trading)
        } else if (action == StateMachineActionEnum.ECDD_PENDING_PHONE_VERIFICATION) {
            return c.getString(R.string.banner_wait_a_call)
        } else if (action == StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ) {
            // With the multiple-quiz flag off, this returns "", which shouldHideBanner treats as
            // empty, so the banner hides.
            if (DataHolderProvider.getPropertiesDataHolder(c)
                    .isFeatureEnabled("multiple.quiz.enabled")
            ) {
                return c.localizationService.getTextForKey(
                    "multiple_quizzes_state_machine_action_banner_name_QUIZ"
                )
            }
            return ""
        } else {
            // Actions not listed, such as MARGIN_CALL or UNDEFINED without a held DEPOSIT_BONUS,
            // resolve to "" and so are hidden.
            return ""
        }
    }

    /**
     * Hides when any of four conditions is true. First, a demo account with full registration
     * completed, a LOW score, and no partner quiz eligibility. Second, an EMPTY action with
     * neither MARGIN_CALL nor DEPOSIT_BONUS held. Third, the cancelled flag set while the action
     * repeats or a margin call is held. Fourth, empty resolved text.
     */
    private fun shouldHideBanner(
        userInfoResponse: UserInfoResponse,
        resolvedBannerText: String?
    ): Boolean {
        val currentCredentials = app.loginInfo.currentCredentials
        // Reads the login credentials, not the user-info response, to decide whether this is a
        // demo account.
        val isDemoAccount = currentCredentials.accountType == AccountTypeEnum.DEMO_ACCOUNT
        val bannerAction = userInfoResponse.stateMachine.bannerAction
        val oldBannerAction = DataHolderProvider.getCosmosBannerDataHolder(app).currentAction.action

        // && binds tighter than ||, so each line group forms one of the four conditions above.
        return (isDemoAccount
                && userInfoResponse.isFullRegistrationCompleted
                && userInfoResponse.scoreLevel == MarketsScoreLevelEnum.LOW &&
                !isPartnerQuizEligible(userInfoResponse)
                || StateMachineActionTO.EMPTY == bannerAction
                && oldBannerAction != StateMachineActionEnum.MARGIN_CALL
                && oldBannerAction != StateMachineActionEnum.DEPOSIT_BONUS
                || (bannerAction.action == oldBannerAction
                && DataHolderProvider.getCosmosBannerDataHolder(app).isCancelled
                || oldBannerAction == StateMachineActionEnum.MARGIN_CALL
                && DataHolderProvider.getCosmosBannerDataHolder(app).isCancelled)
                || TextUtils.isEmpty(resolvedBannerText))
    }

    /**
     * Sends every event under the fixed onboarding-flow category, with one null string passed
     * through the vararg spread.
     */
    private fun trackBannerEvent(subCategory: Int, action: Int) {
        val analyticsManager = app.vendorFactory.analyticsManager
        analyticsManager.trackEventsHubEvent(
            R.string.onBoardFlow_category,
            subCategory,
            action,
            *arrayOfNulls<String>(1)
        )
    }

    private fun isPartnerQuizEligible(userInfoResponse: UserInfoResponse): Boolean {
        // The trim drops spaces and control characters, and the ROOT-locale uppercase makes the
        // comparison ignore case. For example, " sta global " matches.
        val partnerName = userInfoResponse.partnerCompanyName.trim { it <= ' ' }
        // Only this partner name can make the result true, and then only for the multiquiz action
        // with its feature flag on. This is what exempts that case from the demo low-score rule in
        // shouldHideBanner.
        if (partnerName.uppercase(Locale.ROOT) == "STA GLOBAL") {
            val action = userInfoResponse.stateMachine.bannerAction
            if (action.action == StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ) {
                return DataHolderProvider.getPropertiesDataHolder(app)
                    .isFeatureEnabled("multiple.quiz.enabled")
            }
        }
        return false
    }
}
